// Stand-in for React Native's ReactNativeHost: lists the packages whose native modules React Native
// registers.
package com.facebook.react;

import java.util.List;

/**
 * Unlike React Native's, which is built with the Application, this stub takes no constructor
 * argument.
 */
public abstract class ReactNativeHost {
  public abstract List<ReactPackage> getPackages();
}
