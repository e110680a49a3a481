/*
 * Launches MainActivity under Robolectric on chosen screens and checks the orientation it asks
 * for, the tablet flag, the splash image scaled to the screen's height, a configuration change
 * handled in place, splash reuse within one activity, and Klaviyo push opens. Each test goes
 * through launch, which keeps the controller for the teardown after it.
 */
package com.telbero.android.app14753;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.telbero.android.app14753.Modules.SplashScreenModule.SplashScreen;

import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * 1280x800 dp at mdpi, one pixel per dp, so a 1280x800-pixel screen.
   */
  private static final String TABLET = "w1280dp-h800dp-mdpi";

  private ActivityController<MainActivity> controller;

  private MainActivity launch(Intent intent) {
    controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    shadowOf(getMainLooper()).idle();
    return controller.get();
  }

  @After
  public void destroy() {
    controller.pause().stop().destroy();
  }

  /**
   * Checks the launch's orientation and tablet flag, and that the showing splash holds the layer-2
   * image of the given colour in its view of the given id name, scaled to the given size.
   */
  private static void assertLaunch(MainActivity activity, int orientation, boolean tablet,
      String idName, int colour, int width, int height) {
    assertEquals(orientation, activity.getRequestedOrientation());
    assertEquals(tablet, SGApplicationInfosUtil.isIsTabletApp());
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The id is looked up by name at run time, so each test names the layer view its screen size
    // should get.
    Bitmap image = ((BitmapDrawable) ((ImageView) dialog.findViewById(activity.getResources()
        .getIdentifier(idName, "id", activity.getPackageName()))).getDrawable()).getBitmap();
    assertEquals(colour, image.getPixel(0, 0));
    assertEquals(width, image.getWidth());
    assertEquals(height, image.getHeight());
  }

  /**
   * 360x640 dp at xhdpi, two pixels per dp, is 720x1280 pixels; 1280 / 160 is 8, so the image's
   * width becomes 90 times 8, 720.
   */
  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public void phoneLaunchesPortraitWithPhoneSplash() {
    MainActivity activity = launch(null);
    // Android enforces navigation-bar contrast by default, so this passes only if the activity
    // turned it off.
    assertFalse(activity.getWindow().isNavigationBarContrastEnforced());
    // The blue 90x160 image on a 720x1280 screen: not taller than it, so filled to its height.
    assertLaunch(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, false,
        "UnifiedLaunchScreenLayer2", 0xff1e88e5, 720, 1280);
  }

  /**
   * The expected width 1422 is the whole part of 160 × 800 / 90 = 1422.2.
   */
  @Test
  @Config(qualifiers = TABLET)
  public void tabletLaunchesLandscapeWithTabletSplash() {
    // The orange 160x90 image on a 1280x800 screen: filled to its height, 800/90 times.
    assertLaunch(launch(null), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, true,
        "UnifiedLaunchScreenTabletLayer2", 0xfffb8c00, 1422, 800);
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-mdpi")
  public void configurationChangeWorksOrientationOutAgain() {
    MainActivity activity = launch(null);
    RuntimeEnvironment.setQualifiers(TABLET);
    // Robolectric recreates the activity on a change its manifest entry doesn't say it handles, so
    // assertSame shows the activity took this change itself and still worked out landscape and the
    // tablet flag.
    controller.configurationChange();
    assertSame(activity, controller.get());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    assertTrue(SGApplicationInfosUtil.isIsTabletApp());
  }

  @Test
  public void secondShowReusesTheDialogAndDestroyLeavesNoneForTheNext() {
    MainActivity activity = launch(null);
    Dialog first = ShadowDialog.getLatestDialog();
    // Idled so anything the second show posted has run before the dialogs are compared.
    SplashScreen.show(activity);
    shadowOf(getMainLooper()).idle();
    assertSame(first, ShadowDialog.getLatestDialog());
    controller.pause().stop().destroy();
    // The relaunch must make a new, showing dialog, so nothing the splash kept for the destroyed
    // activity carries over.
    launch(null);
    assertNotSame(first, ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void klaviyoPushOpensAreRecordedOnLaunchAndNewIntent() {
    Intent push = new Intent().putExtra("_k", "{\"c\":\"campaign\"}");
    launch(push);
    // An intent without "_k" must log nothing, so exactly two opens are expected: the launch and
    // the last new intent.
    controller.newIntent(new Intent().putExtra("title", "not Klaviyo's"));
    controller.newIntent(push);
    assertEquals("push opened: {\"c\":\"campaign\"}\npush opened: {\"c\":\"campaign\"}",
        ShadowLog.getLogsForTag("Klaviyo").stream().map(item -> item.msg).collect(Collectors.joining("\n")));
  }
}
