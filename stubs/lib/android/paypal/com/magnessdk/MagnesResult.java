// Stand-in for PayPal's risk SDK (Magnes): the result of a collection.
package lib.android.paypal.com.magnessdk;

public class MagnesResult {
  private final String paypalClientMetaDataId;

  MagnesResult(String paypalClientMetaDataId) {
    this.paypalClientMetaDataId = paypalClientMetaDataId;
  }

  public String getPaypalClientMetaDataId() {
    return paypalClientMetaDataId;
  }
}
