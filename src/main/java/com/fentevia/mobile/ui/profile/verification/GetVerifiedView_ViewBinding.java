/*
 * Assigns the verification screen's toolbar and web view from the inflated layout to the view's
 * fields, and throws if either id is absent or has the wrong class.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.CsWebView;

public final class GetVerifiedView_ViewBinding implements Unbinder {
  @UiThread
  public GetVerifiedView_ViewBinding(GetVerifiedView target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.csWebView = Utils.castView(Utils.findRequiredView(source, R.id.cs_web_view, "field 'csWebView'"), R.id.cs_web_view, "field 'csWebView'", CsWebView.class);
  }

  /**
   * Empty, so both fields stay set.
   */
  @Override
  public void unbind() {
  }
}
