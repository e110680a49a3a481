// Stand-in for the Emarsys SDK's entry point: its push part logs the token it is given, since
// Emarsys's server can't be had here.
package com.emarsys;

import android.util.Log;

public class Emarsys {
  private static final PushApi push = new PushApi();

  public static PushApi getPush() {
    return push;
  }

  public static class PushApi {
    public void setPushToken(String pushToken) {
      Log.i("Emarsys", "push token set: " + pushToken);
    }
  }
}
