/*
 * Holds a web view, a loading view and a progress bar, all passed to the constructor; the root is
 * derived from the loading view's parent rather than from the web view.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

public final class ViewCsWebviewBinding implements ViewBinding {
  public final WebView webView;

  public final DefaultBaseLoadingView loadingView;

  public final ProgressBar progressBar;

  public ViewCsWebviewBinding(final WebView webView, final DefaultBaseLoadingView loadingView,
      final ProgressBar progressBar) {
    this.webView = webView;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
  }

  /** The outermost view of the layout, reached from loadingView. */
  @Override
  public View getRoot() {
    // One level up only; null while loadingView is detached.
    return (View) loadingView.getParent();
  }
}
