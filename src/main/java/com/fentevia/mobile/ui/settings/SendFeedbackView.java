/*
 * Shows the feedback page in a WebView with a back-arrow toolbar. After inflation it binds the web
 * view, runs BaseWebView setup and registers with the Presenter. Attaching to the window
 * configures the parent's toolbar title from Args, and detaching unregisters from the Presenter.
 * Injection must have filled presenter and args before onFinishInflate runs.
 */
package com.fentevia.mobile.ui.settings;

import android.content.Context;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.webview.BaseWebView;
import com.fentevia.mobile.ui.webview.WebViewPresenter;
import com.fentevia.mobile.util.PlatformUtils;

import javax.inject.Inject;

public class SendFeedbackView extends BaseWebView {
  @Inject SendFeedbackScreen.Presenter presenter;
  @Inject WebViewPresenter.Args args;
  /**
   * Bound by ButterKnife in onFinishInflate and returned by getWebView for BaseWebView.
   */
  @BindView(R.id.content_container) WebView webView;
  private Toolbar toolbar;

  public SendFeedbackView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onFinishInflate() {
    ButterKnife.bind(this); // the web view, which BaseWebView sets up in onFinishInflate
    super.onFinishInflate();
    // Runs after super so the base web view setup is done before the presenter gets the view.
    presenter.takeView(this);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Requires the parent to be a View holding a toolbar with id R.id.toolbar.
    toolbar = ButterKnife.findById(((View) getParent()), R.id.toolbar);
    toolbar.setNavigationIcon(
        PlatformUtils.getDrawable(toolbar.getContext(), R.drawable.ic_arrow_back_24dp));
    toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
    // Shows the same title string that provideWebViewPresenterArg put into Args.
    toolbar.setTitle(args.title);
  }

  void onNavigationClick(View v) {
    // Back navigation pops the flow path held by the shared activity presenter.
    presenter.activityPresenter.flowPath.goBack();
  }

  @Override public WebView getWebView() {
    return webView;
  }

  /**
   * The message BaseWebView shows when the feedback page fails to load.
   */
  @Override public String getDefaultErrorLoadingMessage() {
    return getContext().getString(R.string.send_feedback_loading_failed);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with takeView in onFinishInflate so the presenter stops holding this view.
    presenter.dropView(this);
  }
}
