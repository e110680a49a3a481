// Stand-in for PayPal's risk SDK (Magnes): keeps its settings, and gives each collection a client
// metadata id, the pairing id when one is given, else a new random 32-hex id. PayPal's risk server
// can't be had here, so submitting only logs what would have been sent.
package lib.android.paypal.com.magnessdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

public final class MagnesSDK {
  private static final MagnesSDK instance = new MagnesSDK();

  private MagnesSettings settings;

  private MagnesSDK() {}

  public static MagnesSDK getInstance() {
    return instance;
  }

  public void setUp(MagnesSettings settings) {
    this.settings = settings;
    Log.i("MagnesSDK", "set up for " + settings.environment);
  }

  public MagnesResult collect(Context context) {
    return collect(context, null, new HashMap<>());
  }

  /**
   * Ignores the context and additionalData, which PayPal's Magnes SDK uses to gather the device
   * data it collects.
   */
  public MagnesResult collect(Context context, String pairingId, HashMap<String, String> additionalData) {
    return new MagnesResult(
        pairingId != null ? pairingId : UUID.randomUUID().toString().replace("-", ""));
  }

  public MagnesResult collectAndSubmit(Context context) {
    return collectAndSubmit(context, null, new HashMap<>());
  }

  public MagnesResult collectAndSubmit(Context context, String pairingId, HashMap<String, String> additionalData) {
    MagnesResult result = collect(context, pairingId, additionalData);
    Log.i("MagnesSDK", "no " + settings.environment + " risk server here: "
        + result.getPaypalClientMetaDataId() + " not submitted");
    return result;
  }
}
