/*
 * Fills SetupActivity's setupView field from the setupView id under the source and empties it on
 * unbind(). The binding's own target reference is cleared first, so a repeated unbind() throws
 * IllegalStateException.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class SetupActivity_ViewBinding implements Unbinder {
  private SetupActivity target;

  @UiThread
  public SetupActivity_ViewBinding(SetupActivity target, View source) {
    this.target = target;

    target.setupView = source.findViewById(R.id.setupView);
  }

  @CallSuper
  @Override
  public void unbind() {
    SetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setupView = null;
  }
}
