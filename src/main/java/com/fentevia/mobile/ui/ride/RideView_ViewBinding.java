/*
 * Binds RideView's screenContainer field to the FrameLayout with id screen_container, and clears
 * that field in unbind.
 */
package com.fentevia.mobile.ui.ride;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public final class RideView_ViewBinding implements Unbinder {
  private RideView target;

  @UiThread
  public RideView_ViewBinding(RideView target, View source) {
    // If the screen_container view is not a FrameLayout, the cast throws ClassCastException; if
    // the id is absent, the field is null.
    this.target = target;

    // Field bindings
    target.screenContainer = (FrameLayout) source.findViewById(R.id.screen_container);
  }

  @Override
  @CallSuper
  public void unbind() {
    RideView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the field is what makes a repeated unbind throw.
    this.target = null;

    target.screenContainer = null;
  }
}
