// Stand-in for the Klaviyo SDK's entry point: records the push token it is given and an opened push,
// one whose intent carries Klaviyo's key, in the log, since Klaviyo's server can't be had here.
package com.klaviyo.analytics;

import android.content.Intent;
import android.util.Log;

import com.klaviyo.pushFcm.KlaviyoRemoteMessage;

public final class Klaviyo {
  public static final Klaviyo INSTANCE = new Klaviyo();

  private Klaviyo() {}

  public void setPushToken(String pushToken) {
    Log.i("Klaviyo", "push token set: " + pushToken);
  }

  public void handlePush(Intent intent) {
    if (intent != null && intent.hasExtra(KlaviyoRemoteMessage.KEY)) {
      Log.i("Klaviyo", "push opened: " + intent.getStringExtra(KlaviyoRemoteMessage.KEY));
    }
  }
}
