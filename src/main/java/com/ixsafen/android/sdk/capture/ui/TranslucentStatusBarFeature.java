/*
 * Makes an activity's status bar translucent through its window flags, and on API 21 and later
 * also paints it with the status_bar_black colour resource. The static applyTranslucentStatusBar
 * does all the work and needs an Activity; create only returns a new instance.
 */
package com.ixsafen.android.sdk.capture.ui;

import android.app.Activity;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.view.WindowManager;

import com.solvovik.mvp.Feature;
import com.ixsafen.android.sdk.capture.R;

public class TranslucentStatusBarFeature implements Feature<Activity> {


  public static TranslucentStatusBarFeature create() {
    return new TranslucentStatusBarFeature();
  }

  public static void applyTranslucentStatusBar(Activity activity) {
    // Below API 19 neither branch runs, so older devices keep their default status bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Update the status bar color and apply transparency
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.status_bar_black));

    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Apply only transparency, setting the status bar color needs Lollipop
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

}
