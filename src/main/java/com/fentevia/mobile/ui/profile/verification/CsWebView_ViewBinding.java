/*
 * Fills CsWebView's progressView, loadingContainer and webView fields by looking up progress,
 * loading_container and content_container under the source view.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

public class CsWebView_ViewBinding implements Unbinder {
  private CsWebView target;

  @UiThread
  public CsWebView_ViewBinding(CsWebView target, View source) {
    this.target = target;

    // A view of another type under that id makes the cast throw ClassCastException; a missing id
    // leaves the field null.
    target.progressView = (ProgressBar) source.findViewById(R.id.progress);
    target.loadingContainer = (DefaultBaseLoadingView) source.findViewById(R.id.loading_container);
    target.webView = (WebView) source.findViewById(R.id.content_container);
  }

  /**
   * Does nothing, so the bound fields stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
