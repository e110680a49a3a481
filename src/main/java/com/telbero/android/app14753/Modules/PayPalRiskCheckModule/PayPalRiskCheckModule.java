/*
 * Bridges PayPal's Magnes risk SDK to JavaScript and resolves each call with the PayPal client
 * metadata id. setup configures the SDK singleton for sandbox or live, and collect and submit then
 * use it. Every call uses a context held in one static field.
 */
package com.telbero.android.app14753.Modules.PayPalRiskCheckModule;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;

import lib.android.paypal.com.magnessdk.Environment;
import lib.android.paypal.com.magnessdk.MagnesSDK;
import lib.android.paypal.com.magnessdk.MagnesSettings;

public class PayPalRiskCheckModule extends ReactContextBaseJavaModule {

  /**
   * Static and overwritten by each new instance, so all calls use the most recently constructed
   * module's context.
   */
  private static ReactApplicationContext reactContext;

  public PayPalRiskCheckModule(ReactApplicationContext context) {
    super(context);
    reactContext = context;
  }

  @ReactMethod
  public void setup(Boolean isSandbox, Promise promise) {
    MagnesSettings magnesSettings =
        new MagnesSettings.Builder(reactContext)
            .setMagnesEnvironment(isSandbox ? Environment.SANDBOX : Environment.LIVE).build();
    MagnesSDK.getInstance().setUp(magnesSettings);
    promise.resolve(true);
  }

  @ReactMethod
  public void collect(String pgGuid, Promise promise) {
    // A null pgGuid uses the overload without a guid; otherwise the guid is passed with an empty
    // options map.
    if (pgGuid == null) {
      promise.resolve(
          MagnesSDK.getInstance().collect(reactContext).getPaypalClientMetaDataId());
    } else {
      HashMap<String, String> options = new HashMap<>();
      promise.resolve(
          MagnesSDK.getInstance().collect(reactContext, pgGuid, options)
              .getPaypalClientMetaDataId());
    }
  }

  @ReactMethod
  public void submit(String pgGuid, Promise promise) {
    // Same null-guid branching as collect, but through collectAndSubmit instead of collect.
    if (pgGuid == null) {
      promise.resolve(
          MagnesSDK.getInstance().collectAndSubmit(reactContext).getPaypalClientMetaDataId());
    } else {
      HashMap<String, String> options = new HashMap<>();
      promise.resolve(
          MagnesSDK.getInstance().collectAndSubmit(reactContext, pgGuid, options)
              .getPaypalClientMetaDataId());
    }
  }

  @Override
  public String getName() {
    return "PayPalRiskCheckModule";
  }
}
