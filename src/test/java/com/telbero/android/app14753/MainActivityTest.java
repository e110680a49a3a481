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

  /** The layer-2 image that the showing splash holds in its view of the given id name. */
  private static Bitmap splashImage(String idName) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    ImageView layer = dialog.findViewById(dialog.getContext().getResources()
        .getIdentifier(idName, "id", dialog.getContext().getPackageName()));
    return ((BitmapDrawable) layer.getDrawable()).getBitmap();
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public void phoneLaunchesPortraitWithPhoneSplash() {
    MainActivity activity = launch(null);
    assertFalse(activity.getWindow().isNavigationBarContrastEnforced());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    assertFalse(SGApplicationInfosUtil.isIsTabletApp());
    // The blue 90x160 image on a 720x1280 screen: not taller than it, so filled to its height.
    Bitmap image = splashImage("UnifiedLaunchScreenLayer2");
    assertEquals(0xff1e88e5, image.getPixel(0, 0));
    assertEquals(720, image.getWidth());
    assertEquals(1280, image.getHeight());
  }

  @Test
  @Config(qualifiers = TABLET)
  public void tabletLaunchesLandscapeWithTabletSplash() {
    MainActivity activity = launch(null);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    assertTrue(SGApplicationInfosUtil.isIsTabletApp());
    // The orange 160x90 image on a 1280x800 screen: filled to its height, 800/90 times.
    Bitmap image = splashImage("UnifiedLaunchScreenTabletLayer2");
    assertEquals(0xfffb8c00, image.getPixel(0, 0));
    assertEquals(1422, image.getWidth());
    assertEquals(800, image.getHeight());
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-mdpi")
  public void configurationChangeWorksOrientationOutAgain() {
    MainActivity activity = launch(null);
    RuntimeEnvironment.setQualifiers(TABLET);
    controller.configurationChange();
    assertSame(activity, controller.get());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    assertTrue(SGApplicationInfosUtil.isIsTabletApp());
  }

  @Test
  public void secondShowReusesTheDialogAndDestroyLeavesNoneForTheNext() {
    MainActivity activity = launch(null);
    Dialog first = ShadowDialog.getLatestDialog();
    SplashScreen.show(activity);
    shadowOf(getMainLooper()).idle();
    assertSame(first, ShadowDialog.getLatestDialog());
    controller.pause().stop().destroy();
    launch(null);
    assertNotSame(first, ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void klaviyoPushOpensAreRecordedOnLaunchAndNewIntent() {
    Intent push = new Intent().putExtra("_k", "{\"c\":\"campaign\"}");
    launch(push);
    controller.newIntent(new Intent().putExtra("title", "not Klaviyo's"));
    controller.newIntent(push);
    assertEquals("push opened: {\"c\":\"campaign\"}\npush opened: {\"c\":\"campaign\"}",
        ShadowLog.getLogsForTag("Klaviyo").stream().map(item -> item.msg).collect(Collectors.joining("\n")));
  }
}
