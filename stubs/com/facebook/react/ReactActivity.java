// Stand-in for React Native's ReactActivity: a plain Activity that names its main component.
package com.facebook.react;

import android.app.Activity;

public abstract class ReactActivity extends Activity {
  protected abstract String getMainComponentName();
}
