package com.fentevia.mobile.databinding;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a title text with a WebView for the content; both fields are final.
 */
public final class ViewCompletenessDialogBinding implements ViewBinding {
  public final TextView titleText;

  public final WebView contentWebView;

  public ViewCompletenessDialogBinding(final TextView titleText, final WebView contentWebView) {
    this.titleText = titleText;
    this.contentWebView = contentWebView;
  }
}
