// Stand-in for the Klaviyo SDK's push message check: a message is Klaviyo's when it carries Klaviyo's
// data key.
package com.klaviyo.pushFcm;

import com.google.firebase.messaging.RemoteMessage;

public final class KlaviyoRemoteMessage {
  public static final KlaviyoRemoteMessage INSTANCE = new KlaviyoRemoteMessage();
  public static final String KEY = "_k";

  private KlaviyoRemoteMessage() {}

  public boolean isKlaviyoMessage(RemoteMessage remoteMessage) {
    return remoteMessage.getData().containsKey(KEY);
  }
}
