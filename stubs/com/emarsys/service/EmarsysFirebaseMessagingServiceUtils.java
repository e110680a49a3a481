// Stand-in for the Emarsys SDK's push handling: claims a message that carries Emarsys's data key and
// shows its notification.
package com.emarsys.service;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import push.PushNotifications;

public class EmarsysFirebaseMessagingServiceUtils {
  public static boolean handleMessage(Context context, RemoteMessage remoteMessage) {
    return PushNotifications.claim(context, "Emarsys", "ems_msg", remoteMessage);
  }
}
