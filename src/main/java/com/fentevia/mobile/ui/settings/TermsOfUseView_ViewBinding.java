/*
 * Sets TermsOfUseView's webView to the content_container view under the source and empties it in
 * unbind(). unbind() is single-use: after the first call the stored target is null, and a second
 * call throws.
 */
package com.fentevia.mobile.ui.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public final class TermsOfUseView_ViewBinding implements Unbinder {
  private TermsOfUseView target;

  @UiThread
  public TermsOfUseView_ViewBinding(TermsOfUseView target, View source) {
    this.target = target;

    target.webView = source.findViewById(R.id.content_container);
  }

  @CallSuper
  @Override
  public void unbind() {
    TermsOfUseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
