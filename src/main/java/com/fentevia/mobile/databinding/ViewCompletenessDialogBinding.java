/*
 * Holds a dialog layout's title text and a web view for its content; getRoot climbs one level from
 * the title, returning null if the title has no parent yet.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewCompletenessDialogBinding implements ViewBinding {
  public final TextView titleText;

  public final WebView contentWebView;

  public ViewCompletenessDialogBinding(final TextView titleText, final WebView contentWebView) {
    this.titleText = titleText;
    this.contentWebView = contentWebView;
  }

  /** The outermost view of the layout, reached from titleText. */
  @Override
  public View getRoot() {
    return (View) titleText.getParent();
  }
}
