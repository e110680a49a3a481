// Stand-in for React Native's ReactApplicationContext: wraps the application and knows the activity
// that is in front, as React Native learns it when that activity resumes.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {
  private Activity currentActivity;

  public ReactApplicationContext(Context context) {
    super(context);
  }

  /**
   * Unlike React Native, no lifecycle listeners are told and the activity is held strongly.
   */
  public void onHostResume(Activity activity) {
    currentActivity = activity;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }
}
