/*
 * Native module that gives JavaScript the device clock as a string of Unix seconds.
 */
package com.telbero.android.app14753.Modules.ClockModule;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ClockModule extends ReactContextBaseJavaModule {

  public ClockModule(ReactApplicationContext context) {
    super(context);
  }

  @ReactMethod
  public void getTime(Promise promise) {
    // Integer division truncates, so 12345 ms resolves as "12".
    promise.resolve(String.valueOf(System.currentTimeMillis() / 1000L));
  }

  @Override
  public String getName() {
    return "ClockModule";
  }
}
