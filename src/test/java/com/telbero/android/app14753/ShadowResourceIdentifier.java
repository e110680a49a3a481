/*
 * Replaces one native call of the SDK 34 and later asset manager, leaving all other lookups to the
 * ShadowArscAssetManager14 it extends.
 */
package com.telbero.android.app14753;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Android's resource lookup skips a leading '@' in a name such as "@drawable/x"; Robolectric's does
 * not. This drops it and hands on, so that SplashScreen's own lookup runs here as on a device.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowResourceIdentifier extends ShadowArscAssetManager14 {
  @Implementation
  protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
    // Only one leading "@" is dropped, so "@drawable/x" becomes "drawable/x"; a null name is
    // passed on unchanged.
    return ShadowArscAssetManager14.nativeGetResourceIdentifier(
        ptr, name != null && name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
  }
}
