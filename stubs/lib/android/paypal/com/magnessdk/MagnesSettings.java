// Stand-in for PayPal's risk SDK (Magnes): the settings it is set up with.
package lib.android.paypal.com.magnessdk;

import android.content.Context;

public class MagnesSettings {
  final Environment environment;

  private MagnesSettings(Environment environment) {
    this.environment = environment;
  }

  public static class Builder {
    private Environment environment = Environment.LIVE;

    public Builder(Context context) {
    }

    public Builder setMagnesEnvironment(Environment environment) {
      this.environment = environment;
      return this;
    }

    public MagnesSettings build() {
      return new MagnesSettings(environment);
    }
  }
}
