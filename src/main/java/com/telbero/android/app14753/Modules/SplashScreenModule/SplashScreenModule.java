/*
 * Lets JavaScript show and hide the splash dialog through SplashScreen on the current Activity.
 * Each promise resolves with null right away, before the UI-thread work that SplashScreen queues
 * has run.
 */
package com.telbero.android.app14753.Modules.SplashScreenModule;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SplashScreenModule extends ReactContextBaseJavaModule {

  public SplashScreenModule(ReactApplicationContext context) {
    super(context);
  }

  @ReactMethod
  public void show(Promise promise) {
    Activity activity = getCurrentActivity();
    SplashScreen.show(activity);
    promise.resolve(null);
  }

  @ReactMethod
  public void hide(Promise promise) {
    // If no Activity is current, hide falls back to the Activity last passed to show.
    Activity activity = getCurrentActivity();
    SplashScreen.hide(activity);
    promise.resolve(null);
  }

  @Override
  public String getName() {
    return "SplashScreenModule";
  }
}
