/*
 * Sets SetupView's screenContainer to the view with the screenContainer id under the source and
 * nulls it in unbind(). unbind() works once per binding and throws IllegalStateException if called
 * again.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class SetupView_ViewBinding implements Unbinder {
  private SetupView target;

  @UiThread
  public SetupView_ViewBinding(SetupView target, View source) {
    this.target = target;

    target.screenContainer = source.findViewById(R.id.screenContainer);
  }

  @CallSuper
  @Override
  public void unbind() {
    SetupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenContainer = null;
  }
}
