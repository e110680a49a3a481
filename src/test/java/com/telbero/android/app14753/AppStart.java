/*
 * Drives the app under Robolectric and prints what it sees instead of asserting. A tablet launch
 * is torn down, then a phone launch stays alive for two steps. The React Native step calls each
 * native module as JavaScript would and prints the resolved values and the splash. The Firebase
 * step feeds the messaging service a token and one message per provider, then taps the last
 * Klaviyo notification. Results are read from the splash dialog, the notification manager and
 * Robolectric's log.
 */
package com.telbero.android.app14753;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.firebase.messaging.RemoteMessage;
import com.telbero.android.app14753.Modules.ClockModule.ClockModule;
import com.telbero.android.app14753.Modules.PayPalRiskCheckModule.PayPalRiskCheckModule;
import com.telbero.android.app14753.Modules.SplashScreenModule.SplashScreenModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: runs it in Robolectric as its users run it, and prints what comes of it. Run it
 * with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  private static final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void start() {
    launch("tablet", "w1280dp-h800dp-mdpi").pause().stop().destroy();
    ActivityController<MainActivity> phone = launch("phone", "w360dp-h640dp-xhdpi");
    reactNative(phone.get());
    firebase(phone);
  }

  private static ActivityController<MainActivity> launch(String screen, String qualifiers) {
    // Set before the activity is built so that it is created under that screen; the phone's
    // 360x640 dp at xhdpi, two pixels per dp, is 720x1280 pixels.
    RuntimeEnvironment.setQualifiers(qualifiers);
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    shadowOf(getMainLooper()).idle();
    // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE; every other value, not just portrait's 1,
    // prints as portrait.
    System.out.println("Launch on a " + screen + " screen (" + qualifiers + "): orientation "
        + (controller.get().getRequestedOrientation() == 0 ? "landscape" : "portrait")
        + ", tablet flag " + SGApplicationInfosUtil.isIsTabletApp());
    printSplash();
    return controller;
  }

  private static void printSplash() {
    // The latest dialog is taken to be the splash, and its content view's first child to be the
    // ImageView; anything else fails the casts below.
    Dialog splash = ShadowDialog.getLatestDialog();
    ImageView layer = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
    Bitmap image = ((BitmapDrawable) layer.getDrawable()).getBitmap();
    // For the phone qualifiers MainActivityTest expects a showing splash, its
    // UnifiedLaunchScreenLayer2 image at 720x1280 and colour ff1e88e5.
    System.out.println("  splash " + (splash.isShowing() ? "showing" : "hidden") + ", its "
        + app.getResources().getResourceEntryName(layer.getId()) + " image scaled to "
        + image.getWidth() + "x" + image.getHeight() + ", colour #"
        + Integer.toHexString(image.getPixel(0, 0)));
  }

  private static void reactNative(MainActivity activity) {
    System.out.println("React Native:");
    // Made by hand and given the phone activity as the one in front, which is the activity the
    // splash module shows and hides on.
    ReactApplicationContext reactContext = new ReactApplicationContext(app);
    reactContext.onHostResume(activity);
    Map<String, NativeModule> modules = modules(reactContext);
    ((ClockModule) modules.get("ClockModule")).getTime(print("ClockModule.getTime()"));
    PayPalRiskCheckModule payPal = (PayPalRiskCheckModule) modules.get("PayPalRiskCheckModule");
    // NativeModulesTest expects setup(true) to log SANDBOX, the calls with an id to resolve that
    // id, and the null ones a new 32-digit hex id each.
    payPal.setup(true, print("PayPalRiskCheckModule.setup(true)"));
    payPal.collect("pg-guid-1", print("PayPalRiskCheckModule.collect(\"pg-guid-1\")"));
    payPal.collect(null, print("PayPalRiskCheckModule.collect(null)"));
    payPal.submit("pg-guid-2", print("PayPalRiskCheckModule.submit(\"pg-guid-2\")"));
    payPal.submit(null, print("PayPalRiskCheckModule.submit(null)"));
    SplashScreenModule splash = (SplashScreenModule) modules.get("SplashScreenModule");
    splash.hide(print("SplashScreenModule.hide()"));
    shadowOf(getMainLooper()).idle();
    printSplash();
    splash.show(print("SplashScreenModule.show()"));
    shadowOf(getMainLooper()).idle();
    printSplash();
    printLog("MagnesSDK");
  }

  /** The modules that React Native registers from the application's packages, by name. */
  static Map<String, NativeModule> modules(ReactApplicationContext reactContext) {
    Map<String, NativeModule> modules = new HashMap<>();
    for (ReactPackage reactPackage :
        ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getPackages()) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        // A later module whose name was already seen replaces the earlier one, so names are taken
        // to be unique.
        modules.put(module.getName(), module);
      }
    }
    return modules;
  }

  private static Promise print(String call) {
    // A lambda serves as a Promise because the interface declares only resolve; each resolution
    // prints as the call's text followed by "resolved" and the value.
    return value -> System.out.println("  " + call + " resolved " + value);
  }

  private static void firebase(ActivityController<MainActivity> running) {
    System.out.println("Firebase:");
    SGFirebaseMessagingService service =
        Robolectric.buildService(SGFirebaseMessagingService.class).create().get();
    service.onNewToken("fcm-token-1");
    printLog("Emarsys");
    printLog("Klaviyo");
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    Intent klaviyoTap = null; // what a tap on the last notification, Klaviyo's, opens
    // The order matters: "_k" is the last key that brings a notification, since "other" brings
    // none, so klaviyoTap ends as the Klaviyo notification's tap.
    for (String key : new String[] {"ems_msg", "_ab", "_k", "other"}) {
      manager.cancelAll();
      service.onMessageReceived(new RemoteMessage(Map.of(key, "1", "title", "Sale", "body", "50% off")));
      List<Notification> notifications = shadowOf(manager).getAllNotifications();
      System.out.println("  message with " + key + ": " + notifications.size() + " notification(s)");
      for (Notification notification : notifications) {
        System.out.println("    from " + notification.getChannelId() + ": "
            + notification.extras.getString(Notification.EXTRA_TITLE) + " - "
            + notification.extras.getString(Notification.EXTRA_TEXT));
        // The intent the notification's PendingIntent wraps: the app's launcher intent with the
        // message data, such as "_k" set to "1", as extras.
        klaviyoTap = shadowOf(notification.contentIntent).getSavedIntent();
      }
    }
    System.out.println("  Klaviyo push tapped while running, then tapped to launch:");
    // Cleared so the final print shows only the opens from the two taps below, not the token line
    // from earlier.
    ShadowLog.clear();
    running.newIntent(klaviyoTap);
    running.pause().stop().destroy();
    // A cold start from the same tap on a new activity, which should log the open a second time.
    Robolectric.buildActivity(MainActivity.class, klaviyoTap).setup();
    printLog("Klaviyo");
  }

  private static void printLog(String tag) {
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      System.out.println("  " + tag + " log: " + item.msg);
    }
  }
}
