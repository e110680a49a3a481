/*
 * Makes the application a React Native one: its single host, kept for the application's life,
 * lists one package, SGReactPackage, the source of all the app's native modules.
 */
package com.telbero.android.app14753;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.Collections;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost reactNativeHost = new ReactNativeHost() {
    @Override
    public List<ReactPackage> getPackages() {
      return Collections.singletonList(new SGReactPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }
}
