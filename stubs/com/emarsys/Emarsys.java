// Stand-in for the Emarsys SDK's entry point: its push part keeps the token it is given and logs it,
// since Emarsys's server can't be had here.
package com.emarsys;

import android.util.Log;

public class Emarsys {
  private static final PushApi push = new PushApi();

  public static PushApi getPush() {
    return push;
  }

  public static class PushApi {
    private String pushToken;

    public void setPushToken(String pushToken) {
      this.pushToken = pushToken;
      Log.i("Emarsys", "push token set: " + pushToken);
    }
  }
}
