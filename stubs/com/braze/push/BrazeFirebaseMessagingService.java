// Stand-in for the Braze SDK's push handling: claims a message that carries Braze's data key and
// shows its notification.
package com.braze.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import push.PushNotifications;

public class BrazeFirebaseMessagingService {
  public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
    return PushNotifications.claim(context, "Braze", "_ab", remoteMessage);
  }
}
