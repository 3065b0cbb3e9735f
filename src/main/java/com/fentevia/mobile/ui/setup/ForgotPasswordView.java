/*
 * Shows the forgot-password page in a WebView with JavaScript enabled, wired to the singleton
 * ForgotPasswordScreen.Presenter. After inflation the view finds its content WebView and registers
 * with the presenter. On attach it sets up the parent's toolbar with a back icon, a navigation
 * listener and the Args title, and on detach it unregisters. presenter and args must be injected
 * before onFinishInflate and onAttachedToWindow run, or those calls throw NullPointerException.
 */
package com.fentevia.mobile.ui.setup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.webview.BaseWebView;
import com.fentevia.mobile.ui.webview.WebViewPresenter;
import com.fentevia.mobile.util.PlatformUtils;

import javax.inject.Inject;

public class ForgotPasswordView extends BaseWebView {

  @Inject public ForgotPasswordScreen.Presenter presenter;
  @Inject public WebViewPresenter.Args args;
  public WebView webContent;

  public ForgotPasswordView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public WebView getWebView() {
    // Null until onFinishInflate has run.
    return webContent;
  }

  @Override @SuppressLint("SetJavaScriptEnabled") public void configureSettings(WebSettings webSettings) {
    super.configureSettings(webSettings);
    webSettings.setJavaScriptEnabled(true);
  }

  @Override public String getDefaultErrorLoadingMessage() {
    return getContext().getString(R.string.forgot_password_loading_failed);
  }

  @Override public void onFinishInflate() {
    // Assigned before super.onFinishInflate, so any getWebView call made from there already
    // returns the view.
    webContent = (WebView) findViewById(R.id.content_container);
    super.onFinishInflate();
    presenter.takeView(this);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Expects the parent to be a View holding a Toolbar with id toolbar; otherwise the cast or the
    // calls that follow fail.
    Toolbar toolbar = (Toolbar) ((View) getParent()).findViewById(R.id.toolbar);
    Drawable up = PlatformUtils.getDrawable(toolbar.getContext(), R.drawable.ic_arrow_back_24dp);
    toolbar.setNavigationIcon(up);
    ForgotPasswordNavigationListener navigationListener = new ForgotPasswordNavigationListener(this);
    toolbar.setNavigationOnClickListener(navigationListener);
    toolbar.setTitle(args.title);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Undoes the takeView made in onFinishInflate.
    presenter.dropView(this);
  }
}
