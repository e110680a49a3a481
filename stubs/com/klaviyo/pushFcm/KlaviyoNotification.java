// Stand-in for the Klaviyo SDK's push notification: shows a Klaviyo message's notification.
package com.klaviyo.pushFcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import push.PushNotifications;

public class KlaviyoNotification {
  private final RemoteMessage remoteMessage;

  public KlaviyoNotification(RemoteMessage remoteMessage) {
    this.remoteMessage = remoteMessage;
  }

  public void displayNotification(Context context) {
    PushNotifications.post(context, "Klaviyo", remoteMessage);
  }
}
