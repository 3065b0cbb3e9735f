/*
 * Binds OpenSourceLicencesView's webView field to the content_container view under the source, and
 * unbind() clears it so the target stops holding that view. A binding can be unbound once; a
 * second call throws IllegalStateException.
 */
package com.fentevia.mobile.ui.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public final class OpenSourceLicencesView_ViewBinding implements Unbinder {
  private OpenSourceLicencesView target;

  @UiThread
  public OpenSourceLicencesView_ViewBinding(OpenSourceLicencesView target, View source) {
    this.target = target;

    target.webView = source.findViewById(R.id.content_container);
  }

  @CallSuper
  @Override
  public void unbind() {
    OpenSourceLicencesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
