/*
 * Builds the app's three native modules, clock, PayPal risk check and splash screen, each bound to
 * the given React context; MainApplication's host lists this package.
 */
package com.telbero.android.app14753;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.telbero.android.app14753.Modules.ClockModule.ClockModule;
import com.telbero.android.app14753.Modules.PayPalRiskCheckModule.PayPalRiskCheckModule;
import com.telbero.android.app14753.Modules.SplashScreenModule.SplashScreenModule;

import java.util.Arrays;
import java.util.List;

/**
 * Hands the app's native modules to React Native.
 */
public class SGReactPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // New instances on every call, so modules made for two contexts are never the same objects.
    return Arrays.asList(
        new ClockModule(reactContext),
        new PayPalRiskCheckModule(reactContext),
        new SplashScreenModule(reactContext));
  }
}
