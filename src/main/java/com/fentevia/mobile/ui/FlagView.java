/*
 * Shows a web page inside a WebView, wires the parent's toolbar to navigate back, and watches
 * loaded URLs for outcome markers. Inflation finds the WebView, runs the base setup, exposes the
 * analytics object to page scripts and hands the view to the presenter; detaching from the window
 * releases it again. The injected fields must be set before onFinishInflate, which uses
 * analyticsWebInterface and presenter.
 */
package com.fentevia.mobile.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface;
import com.fentevia.mobile.ui.webview.BaseWebView;
import com.fentevia.mobile.ui.webview.WebViewPresenter;
import com.fentevia.mobile.util.PlatformUtils;

import javax.inject.Inject;

public class FlagView extends BaseWebView {
  @Inject public WebViewPresenter.Args args;
  @Inject public FlowPath flowPath;
  @Inject public FlagScreen.Presenter presenter;
  @Inject public AnalyticsWebInterface analyticsWebInterface;
  /**
   * Null until onFinishInflate, so getWebView returns null before inflation finishes.
   */
  public WebView webView;

  public FlagView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public String getDefaultErrorLoadingMessage() {
    return getContext().getString(R.string.flag_webview_loading_failed);
  }

  @Override public WebView getWebView() {
    return webView;
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The toolbar is looked up in the parent view, so this view must sit inside a parent holding
    // R.id.toolbar.
    final Toolbar toolbar = (Toolbar) ((View) getParent()).findViewById(R.id.toolbar);
    toolbar.w(PlatformUtils.getDrawable(toolbar.getContext(), R.drawable.ic_arrow_back_24dp));
    // Make sure the navigation button exists before attaching the click listener to it
    toolbar.g();
    toolbar.j.setOnClickListener(v -> flowPath.goBack());
    toolbar.A(args.title);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }

  @SuppressLint("AddJavascriptInterface")
  @Override public void onFinishInflate() {
    // Assigned before the superclass call so getWebView already returns the view during it.
    webView = (WebView) findViewById(R.id.content_container);
    super.onFinishInflate();
    webView.addJavascriptInterface(analyticsWebInterface, "AnalyticsWebInterface");
    presenter.takeView(this);
  }

  /**
   * Matches substrings of the path: "/report/flagSucceeded" shows the success message, goes back
   * and returns true; a path with "serverError" only shows the error message and returns true; a
   * null path or anything else returns false.
   */
  @Override public boolean shouldHandleUrl(Uri uri) {
    if (uri.getPath() == null) {
      return false;
    }
    if (uri.getPath().contains("flagSucceeded")) {
      AlertNotifier.showMessage(this, R.string.flag_webview_sent_success, true, -1f);
      flowPath.goBack();
      return true;
    } else if (uri.getPath().contains("serverError")) {
      AlertNotifier.showMessage(this, R.string.flag_webview_report_error, true, -1f);
      return true;
    }

    return false;
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override public void configureSettings(WebSettings webSettings) {
    super.configureSettings(webSettings);
    // Scripts must run for the interface registered in onFinishInflate to be reachable from the
    // page.
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
  }
}
