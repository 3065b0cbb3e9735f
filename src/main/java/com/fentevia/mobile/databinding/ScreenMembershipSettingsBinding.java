package com.fentevia.mobile.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.CsWebView;

/**
 * Holds the web view and toolbar, each stored as given.
 */
public final class ScreenMembershipSettingsBinding implements ViewBinding {
  public final CsWebView webView;
  public final Toolbar toolbar;

  public ScreenMembershipSettingsBinding(CsWebView webView, Toolbar toolbar) {
    this.webView = webView;
    this.toolbar = toolbar;
  }

}
