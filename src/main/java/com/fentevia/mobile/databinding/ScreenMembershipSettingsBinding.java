/*
 * Pairs the membership settings web view with the toolbar, and finds the root one step above the
 * toolbar.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.CsWebView;

public final class ScreenMembershipSettingsBinding implements ViewBinding {
  public final CsWebView webView;
  public final Toolbar toolbar;

  public ScreenMembershipSettingsBinding(CsWebView webView, Toolbar toolbar) {
    this.webView = webView;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from toolbar. */
  @Override
  public View getRoot() {
    // Yields null if toolbar has no parent at the time of the call.
    return (View) toolbar.getParent();
  }
}
