/*
 * Calls the three native modules the way JavaScript would, each built fresh through
 * AppStart.modules from a React context resumed with a launched MainActivity. Every resolved value
 * is appended to one list, so each test reads results by position in call order.
 */
package com.telbero.android.app14753;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.telbero.android.app14753.Modules.ClockModule.ClockModule;
import com.telbero.android.app14753.Modules.PayPalRiskCheckModule.PayPalRiskCheckModule;
import com.telbero.android.app14753.Modules.SplashScreenModule.SplashScreenModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeModulesTest {
  private final List<Object> resolved = new ArrayList<>();
  private ActivityController<MainActivity> controller;
  /**
   * Replaced partway through the splash test; modules reads it on every call, so later modules
   * bind to the new context.
   */
  private ReactApplicationContext reactContext;

  @Before
  public void launch() {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    shadowOf(getMainLooper()).idle();
    reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    reactContext.onHostResume(controller.get());
  }

  @After
  public void destroy() {
    controller.pause().stop().destroy();
  }

  private Map<String, NativeModule> modules() {
    return AppStart.modules(reactContext);
  }

  @Test
  public void clockGivesEpochSeconds() {
    // Whole seconds, truncated, taken before and after the call, so the resolved string must fall
    // between them; 1234567 ms is 1234 s.
    long before = System.currentTimeMillis() / 1000L;
    ((ClockModule) modules().get("ClockModule")).getTime(resolved::add);
    long seconds = Long.parseLong((String) resolved.get(0));
    assertTrue(before <= seconds && seconds <= System.currentTimeMillis() / 1000L);
  }

  @Test
  public void payPalSetupChoosesTheEnvironmentAndCollectsIds() {
    PayPalRiskCheckModule payPal = (PayPalRiskCheckModule) modules().get("PayPalRiskCheckModule");
    payPal.setup(true, resolved::add);
    payPal.setup(false, resolved::add);
    payPal.collect("pg-guid", resolved::add);
    payPal.submit("pg-guid", resolved::add);
    payPal.collect(null, resolved::add);
    payPal.submit(null, resolved::add);
    // Both setups resolve true; the calls with an id resolve the id itself, and the log order
    // below shows that true picks SANDBOX.
    assertEquals(List.of(true, true, "pg-guid", "pg-guid"), resolved.subList(0, 4));
    // With no id each call gets a fresh 32-digit lowercase hex id, and the two differ.
    assertTrue(((String) resolved.get(4)).matches("[0-9a-f]{32}"));
    assertTrue(((String) resolved.get(5)).matches("[0-9a-f]{32}"));
    assertNotEquals(resolved.get(4), resolved.get(5));
    List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("MagnesSDK");
    assertEquals("set up for SANDBOX", log.get(0).msg);
    assertEquals("set up for LIVE", log.get(1).msg);
  }

  @Test
  public void splashModuleShowsAndHidesOnTheCurrentActivity() throws InterruptedException {
    SplashScreenModule splash = (SplashScreenModule) modules().get("SplashScreenModule");
    // The splash is showing from the launch, so this first hide is checked after idling the main
    // looper.
    splash.hide(resolved::add);
    shadowOf(getMainLooper()).idle();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    splash.show(resolved::add);
    shadowOf(getMainLooper()).idle();
    // The dialog's context wraps the activity that was resumed into the context, showing that the
    // splash follows the current activity.
    assertSame(controller.get(),
        ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // With no current activity, hide falls back to the activity of the last show.
    reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    ((SplashScreenModule) modules().get("SplashScreenModule")).hide(resolved::add);
    // The hide just made came from a new module on a new context, yet it reaches what the first
    // module showed, so the remembered activity outlives the module instance.
    shadowOf(getMainLooper()).idle();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    // React Native calls from its own thread: two hides queued before either runs on the UI thread.
    splash.show(resolved::add);
    shadowOf(getMainLooper()).idle();
    // join makes sure both hides are queued before the looper runs; the second hide, on an already
    // hidden splash, must do no harm.
    Thread bridge = new Thread(() -> { splash.hide(resolved::add); splash.hide(resolved::add); });
    bridge.start();
    bridge.join();
    shadowOf(getMainLooper()).idle();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }
}
