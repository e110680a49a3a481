/*
 * Hosts the React Native root component and locks orientation from the measured screen diagonal
 * plus a resource flag. It shows the splash dialog on creation and hides it on destruction. Launch
 * and later intents go to Klaviyo push handling only when its key string is non-empty.
 */
package com.telbero.android.app14753;

import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.facebook.react.ReactActivity;
import com.klaviyo.analytics.Klaviyo;
import com.telbero.android.app14753.Modules.SplashScreenModule.SplashScreen;

public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "ReactNativeEngage";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setNavigationBarContrastEnforced exists only from this API level, so older devices skip the
    // call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      getWindow().setNavigationBarContrastEnforced(false);
    }
    // Must run before SplashScreen.show, because it sets the tablet flag that SplashScreen reads
    // to choose its layout and image names.
    setOrientation();
    SplashScreen.show(this);
    if (!getResources().getString(R.string.klaviyo_public_api_key).equals("")) {
      Klaviyo.INSTANCE.handlePush(getIntent());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SplashScreen.hide(this);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Re-runs the measurement so a changed display gets the orientation and tablet flag
    // re-decided.
    setOrientation();
  }
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // This path receives intents delivered while the activity already exists, which the
    // launch-intent check in onCreate never sees.
    if (!getResources().getString(R.string.klaviyo_public_api_key).equals("")) {
      Klaviyo.INSTANCE.handlePush(intent);
    }
  }

  private void setOrientation() {
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    double xPixels = dm.widthPixels;
    double yPixels = dm.heightPixels;
    double dxInches = xPixels / dm.xdpi;
    double dyInches = yPixels / dm.ydpi;
    // Diagonal from physical width and height, e.g. 1080x2400 px at 400 dpi gives 2.7 and 6.0 in,
    // so sqrt(7.29 + 36) ≈ 6.58 in.
    double screenSizeInInches = sqrt(pow(dxInches, 2) + pow(dyInches, 2));

    boolean isTabletApp = getResources().getBoolean(R.bool.isTabletApp);

    // Landscape tablet mode needs both a diagonal above 6.9 in and the isTabletApp resource set,
    // so the 6.58 in example stays portrait either way.
    if (screenSizeInInches <= 6.9 || !isTabletApp) {
      SGApplicationInfosUtil.setIsTabletApp(false);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else if (screenSizeInInches > 6.9) {
      SGApplicationInfosUtil.setIsTabletApp(true);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
  }
}
