/*
 * ButterKnife view binding for CsWebView: the constructor finds the progress bar, loading
 * container and WebView by id and assigns them to the view's fields, and unbind clears them. A
 * second unbind throws, because the first one nulls the target reference.
 */
package com.fentevia.mobile.util;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

public class CsWebView_ViewBinding implements Unbinder {
  private CsWebView target;

  @UiThread public CsWebView_ViewBinding(CsWebView target, View view) {
    this.target = target;

    target.progressView = (ProgressBar) view.findViewById(R.id.progress);
    target.loadingContainer = (DefaultBaseLoadingView) view.findViewById(R.id.loading_container);
    target.webView = (WebView) view.findViewById(R.id.content_container);
  }

  @Override public void unbind() {
    CsWebView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.progressView = null;
    target.loadingContainer = null;
    target.webView = null;
  }
}
