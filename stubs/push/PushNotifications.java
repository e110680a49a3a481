// Part of the Emarsys, Braze and Klaviyo stand-ins: posts a push message as a real Android
// notification with the message's title and body, whose tap opens the app's launcher activity with
// the message's data as extras.
package push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class PushNotifications {
  private PushNotifications() {}

  /** Posts the message's notification when it carries the provider's data key; says whether it did. */
  public static boolean claim(Context context, String provider, String key, RemoteMessage message) {
    if (!message.getData().containsKey(key)) {
      return false;
    }
    post(context, provider, message);
    return true;
  }

  public static void post(Context context, String provider, RemoteMessage message) {
    Map<String, String> data = message.getData();
    NotificationManager manager = context.getSystemService(NotificationManager.class);
    manager.createNotificationChannel(
        new NotificationChannel(provider, provider, NotificationManager.IMPORTANCE_DEFAULT));
    Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    data.forEach(open::putExtra);
    int id = data.hashCode();
    PendingIntent tap = PendingIntent.getActivity(context, id, open,
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    manager.notify(provider, id, new Notification.Builder(context, provider)
        .setSmallIcon(android.R.drawable.stat_notify_chat)
        .setContentTitle(data.get("title"))
        .setContentText(data.get("body"))
        .setContentIntent(tap)
        .setAutoCancel(true)
        .build());
  }
}
