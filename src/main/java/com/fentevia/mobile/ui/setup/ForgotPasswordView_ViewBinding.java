/*
 * Binds ForgotPasswordView's webContent field to the content_container view under the source and
 * clears it on unbind(). The binding's target is dropped first, so unbinding twice throws
 * IllegalStateException.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class ForgotPasswordView_ViewBinding implements Unbinder {
  private ForgotPasswordView target;

  @UiThread
  public ForgotPasswordView_ViewBinding(ForgotPasswordView target, View source) {
    this.target = target;

    target.webContent = source.findViewById(R.id.content_container);
  }

  @CallSuper
  @Override
  public void unbind() {
    ForgotPasswordView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContent = null;
  }
}
