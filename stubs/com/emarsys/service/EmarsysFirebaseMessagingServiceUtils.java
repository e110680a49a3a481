// Stand-in for the Emarsys SDK's push handling: claims a message that carries Emarsys's data key and
// shows its notification.
package com.emarsys.service;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import push.PushNotifications;

public class EmarsysFirebaseMessagingServiceUtils {
  public static boolean handleMessage(Context context, RemoteMessage remoteMessage) {
    if (!remoteMessage.getData().containsKey("ems_msg")) {
      return false;
    }
    PushNotifications.post(context, "Emarsys", remoteMessage);
    return true;
  }
}
