/*
 * Binds RideActivity's rideView field to the view with id ride_view, and clears that field in
 * unbind.
 */
package com.fentevia.mobile.ui.ride;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public final class RideActivity_ViewBinding implements Unbinder {
  private RideActivity target;

  @UiThread
  public RideActivity_ViewBinding(RideActivity target, View source) {
    // findViewById returns null when source has no ride_view, and rideView is then left null.
    this.target = target;

    // Field bindings
    target.rideView = (RideView) source.findViewById(R.id.ride_view);
  }

  @Override
  @CallSuper
  public void unbind() {
    RideActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rideView = null;
  }
}
