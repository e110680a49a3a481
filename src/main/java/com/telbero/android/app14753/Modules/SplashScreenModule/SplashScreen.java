package com.telbero.android.app14753.Modules.SplashScreenModule;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.telbero.android.app14753.R;
import com.telbero.android.app14753.SGApplicationInfosUtil;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

/**
 * One process-wide splash dialog. Creation, showing and teardown run on the UI thread under lock.
 * The weak reference lets hide(null) find the last activity without keeping it alive.
 */
public class SplashScreen {
  private static final Object lock = new Object();
  private static Dialog dialog;
  private static WeakReference<Activity> weakActivityReference;
  /**
   * Layers are probed from 1 up to this bound. A missing drawable or view just skips that layer.
   */
  private static int MAXIMUM_UNIFIED_LAUNCH_SCREEN_LAYERS = 10;

  /**
   * Shows the Unified Launch Screen on the given Activity
   *
   * @param activity The Activity on which the Splash Screen should be shown
   */
  public static void show(final Activity activity) {
    // Stored before the early return, so hide(null) targets the latest activity even while a
    // dialog is already up.
    weakActivityReference = new WeakReference<>(activity);
    // Unlocked fast path; the state is checked again under lock on the UI thread.
    if (dialog != null && dialog.isShowing()) {
      return;
    }

    activity.runOnUiThread(() -> {
      synchronized (lock) {
        // A finishing activity gets no new dialog window.
        if (activity.isFinishing()) {
          return;
        }

        // init does nothing while a dialog exists, so repeated shows reuse it.
        init(activity);
        if (!dialog.isShowing()) {
          dialog.show();
        }
      }
    });
  }

  /**
   * Hides the Unified Launch Screen
   *
   * @param activity The Activity to hide the Splash Screen, or null to use the last set Activity
   */
  public static void hide(Activity activity) {
    if (activity == null) {
      if (weakActivityReference == null) {
        return;
      }
      activity = weakActivityReference.get();
    }

    if (activity == null || dialog == null) {
      return;
    }

    final Activity activityForUi = activity;

    activity.runOnUiThread(() -> {
      synchronized (lock) {
        // An earlier queued hide may have cleared the dialog already.
        if (dialog == null || !dialog.isShowing()) {
          return;
        }

        // Dismiss only while the activity is alive, since its window may already be gone. The
        // reference is cleared either way, so the next show builds a new dialog.
        if (!activityForUi.isFinishing() && !activityForUi.isDestroyed()) {
          dialog.dismiss();
        }

        dialog = null;
      }
    });
  }

  /**
   * Inits and creates the dialog for the Splash Screen layout
   *
   * @param activity The Activity to show the Splash Screen on
   */
  private static void init(final Activity activity) {
    if (dialog != null) {
      return;
    }
    dialog = new Dialog(activity, R.style.SplashScreen_Fullscreen);
    dialog.setContentView(getUnifiedLaunchScreenLayout());
    // Back presses cannot close it; only hide does.
    dialog.setCancelable(false);
    // Must follow setContentView so the layer views can be found.
    drawUnifiedLaunchScreenLayers(activity);
  }

  private static void drawUnifiedLaunchScreenLayers(final Activity activity) {
    for (int screenLayerNumber = 1; screenLayerNumber <= MAXIMUM_UNIFIED_LAUNCH_SCREEN_LAYERS; screenLayerNumber++) {
      drawUnifiedLaunchScreenLayerImage(activity, screenLayerNumber);
    }
  }

  private static void drawUnifiedLaunchScreenLayerImage(final Activity activity, int screenLayerNumber) {
    // Looks up drawables such as sg_unified_launch_screen_2 or the _tablet_ variant. An id of 0
    // means that layer has no image.
    int resourceIdentifierOfSplashScreenLayer = activity.getBaseContext().getResources().getIdentifier("@drawable/" + getUnifiedLaunchScreenImageName() + "_" + screenLayerNumber, null, activity.getBaseContext().getPackageName());
    if (resourceIdentifierOfSplashScreenLayer == 0) {
      return;
    }

    // The layout may hold fewer layer views than there are images.
    ImageView splashLayer = dialog.findViewById(getResourceIdentifierForUnifiedLaunchScreen(screenLayerNumber));
    if (splashLayer == null) {
      return;
    }
    // Posted, so scaling runs after the current UI message. By then hide may have cleared dialog,
    // which scaleImageFit checks under lock.
    splashLayer.post(() -> {
      scaleImageFit(activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels, resourceIdentifierOfSplashScreenLayer, splashLayer);
    });
  }

  private static int getResourceIdentifierForUnifiedLaunchScreen(int screenLayerNumber) {
    // Ids follow the chosen layout, e.g. layer 2 on phones resolves UnifiedLaunchScreenLayer2.
    String idName = getUnifiedLaunchScreenLayersName(getUnifiedLaunchScreenLayout());
    return dialog.getContext().getResources().getIdentifier(idName + screenLayerNumber, "id", dialog.getContext().getPackageName());
  }

  /**
   * Scales the content of the given ImageView to maintain its aspect ratio using fit.
   *
   * @param width        The view width
   * @param height       The view height
   * @param resourceId   The resourceId of the image
   * @param imageView    The view that holds the image
   */
  private static void scaleImageFit(final int width,
                                    final int height,
                                    final int resourceId,
                                    final ImageView imageView) {

    final BitmapFactory.Options options = new BitmapFactory.Options();
    // Decode without density scaling, so width and height are the raw pixel size of the resource.
    options.inScaled = false;
    options.inSampleSize = 1;

    synchronized (lock) {
      if (dialog == null) {
        return;
      }

      final SoftReference<Bitmap> resourceReference = new SoftReference<>(BitmapFactory.decodeResource(dialog.getContext().getResources(), resourceId, options));
      final int intrinsicWidth = resourceReference.get().getWidth();
      final int intrinsicHeight = resourceReference.get().getHeight();
      final float scale;

      // Taller than the screen means fit to width; otherwise fill to height. E.g. 1242x2688 on
      // 1080x2400: scale 1080/1242 ≈ 0.87, giving 1080x2337.
      if (intrinsicHeight > height) {
        scale = width / (float) intrinsicWidth;
      } else {
        scale = height / (float) intrinsicHeight;
      }

      final SoftReference<Bitmap> bitmapReference =
          new SoftReference<>(Bitmap.createScaledBitmap(
              resourceReference.get(),
              Math.round(intrinsicWidth * scale),
              Math.round(intrinsicHeight * scale),
              true
          ));
      imageView.setImageBitmap(bitmapReference.get());
    }
  }

  /**
   * Scales the content of the given ImageView to maintain its aspect ratio using fill/crop.
   *
   * @param width        The view width
   * @param height       The view height
   * @param resourceId   The resourceId of the image
   * @param imageView    The view that holds the image
   */
  private static void scaleImageFill(final int width,
                                     final int height,
                                     final int resourceId,
                                     final ImageView imageView) {

    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inScaled = false;
    options.inSampleSize = 1;

    synchronized (lock) {
      if (dialog == null) {
        return;
      }
      final SoftReference<Bitmap> resourceReference = new SoftReference<>(
          BitmapFactory.decodeResource(dialog.getContext().getResources(), resourceId, options)
      );

      final int intrinsicWidth = resourceReference.get().getWidth();
      final int intrinsicHeight = resourceReference.get().getHeight();
      int newWidth;
      int newHeight;
      float scalable = Math.min(intrinsicWidth / (float)width, intrinsicHeight / (float)height);
      if (scalable > 1.0f) {
        newWidth = Math.round(intrinsicWidth / scalable);
        newHeight = Math.round(intrinsicHeight / scalable);
      } else {
        newWidth = Math.round(intrinsicWidth * scalable);
        newHeight = Math.round(intrinsicHeight * scalable);
      }

      final SoftReference<Bitmap> bitmapReference = new SoftReference<>(Bitmap.createScaledBitmap(
          resourceReference.get(), newWidth, newHeight, true)
      );

      imageView.setImageBitmap(bitmapReference.get());
    }
  }

  /********************* Utility methods *********************/
  private static int getUnifiedLaunchScreenLayout() {
    // Relies on setIsTabletApp having run first; MainActivity sets it before calling show.
    if (SGApplicationInfosUtil.isIsTabletApp()) {
      return R.layout.unified_launch_screen_tablet;
    } else {
      return R.layout.unified_splash_screen;
    }
  }

  private static String getUnifiedLaunchScreenLayersName(int unifiedLaunchScreenLayout) {
    if (unifiedLaunchScreenLayout == R.layout.unified_launch_screen_tablet) {
      return "UnifiedLaunchScreenTabletLayer";
    } else {
      return "UnifiedLaunchScreenLayer";
    }
  }

  private static String getUnifiedLaunchScreenImageName() {
    if (SGApplicationInfosUtil.isIsTabletApp()) {
      return "sg_unified_launch_screen_tablet";
    } else {
      return "sg_unified_launch_screen";
    }
  }
  /********************* Utility methods *********************/
}
