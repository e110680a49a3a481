// Stand-in for PayPal's risk SDK (Magnes): the environment its data goes to.
package lib.android.paypal.com.magnessdk;

public enum Environment {
  LIVE,
  SANDBOX
}
