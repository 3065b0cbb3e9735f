/*
 * Points PrivacyPolicyView's webView field at the content_container view found under the source
 * and nulls it in unbind(). Because the binding drops its target before clearing, a repeated
 * unbind() throws.
 */
package com.fentevia.mobile.ui.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public final class PrivacyPolicyView_ViewBinding implements Unbinder {
  private PrivacyPolicyView target;

  @UiThread
  public PrivacyPolicyView_ViewBinding(PrivacyPolicyView target, View source) {
    this.target = target;

    target.webView = source.findViewById(R.id.content_container);
  }

  @CallSuper
  @Override
  public void unbind() {
    PrivacyPolicyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
