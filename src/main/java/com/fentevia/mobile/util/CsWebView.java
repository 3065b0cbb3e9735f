/*
 * FrameLayout that wraps a WebView with a loading/error container and a progress bar. Navigation
 * to csapp: links is routed to the listener, page and server errors switch the container to an
 * error message, and progress updates show content and drive the bar. The shared loadFailed flag
 * keeps a failed page on the error screen: errors set it, and only loadUrl or the retry callback
 * clear it. setListener must be called before loading, since csapp: links and most errors call the
 * listener.
 */
package com.fentevia.mobile.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.ui.webview.BaseWebView$ServerErrorWebViewException;
import com.fentevia.mobile.ui.webview.BaseWebView$WebViewException;

import java.util.Map;

import timber.log.Timber;

public class CsWebView extends FrameLayout {
  @BindView(R.id.loading_container) DefaultBaseLoadingView loadingContainer;
  @BindView(R.id.content_container) WebView webView;
  @BindView(R.id.progress) ProgressBar progressView;
  CsWebView$Listener listener;
  /**
   * Set by load errors and by csapp serverError, cleared by loadUrl and retry. While it is true,
   * progress callbacks leave the error screen in place.
   */
  boolean loadFailed;

  public CsWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(getContext(), R.layout.view_cs_webview, this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);

    // Retry clears the failure flag before reloading, so progress from the new attempt can show
    // content again.
    loadingContainer.listener = new DefaultBaseLoadingView.Listener() {
      @Override public final void onRetry() {
        loadFailed = false;
        webView.reload();
      }
    };

    // Wire up WebViewClient
    webView.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean isCustomUrl = false;
        // Links with the "csapp:" scheme are handled by the app instead of the WebView
        if (url.startsWith("csapp:")) {
          isCustomUrl = true;
          Uri uri = Uri.parse(url);
          // The first path segment of the parsed link selects the action; for example
          // csapp:/serverError gives serverError.
          String host = uri.getPathSegments().get(0);

          switch (host) {
            case "sessionExpired":
              Timber.w("Web Hook session expired");
              listener.onSessionExpired();
              break;
            case "serverError":
              Timber.e(new BaseWebView$ServerErrorWebViewException(webView.getUrl()),
                  "Server Error while loading page");
              loadFailed = true;
              loadingContainer.showError(listener.getErrorMessage());
              break;
            default:
              // Any other action goes to the listener, whose return value decides whether the
              // WebView skips loading the link.
              isCustomUrl = listener.handleUri(uri);
              break;
          }
        }
        // Returning true stops the WebView from loading the URL, while non-csapp links return
        // false and load normally.
        return isCustomUrl;
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String url) {
        loadFailed = true;
        Timber.e(new BaseWebView$WebViewException(url, errorCode, description),
            "Error while loading WebView.");

        String error;
        // Connection-level failures (SSL handshake, timeout, I/O, connect, host lookup) get the
        // generic network message, and every other code uses the listener's message.
        switch (errorCode) {
          case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
          case WebViewClient.ERROR_TIMEOUT:
          case WebViewClient.ERROR_IO:
          case WebViewClient.ERROR_CONNECT:
          case WebViewClient.ERROR_HOST_LOOKUP:
            error =
                getContext().getString(com.fentevia.mobile.android.R.string.error_connection_network);
            break;
          default:
            error = listener.getErrorMessage();
            break;
        }
        loadingContainer.showError(error);
      }
    });

    webView.setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        // After a failure, progress is ignored until loadUrl or a retry clears the flag.
        if (!loadFailed) {
          loadingContainer.showContent();
          // Below 100 the bar is shown with the current value, and at exactly 100 it is hidden: 40
          // shows 40, and 100 hides the bar.
          if (newProgress < 100) {
            progressView.setVisibility(View.VISIBLE);
            progressView.setProgress(newProgress);
          }
          if (newProgress == 100) {
            progressView.setVisibility(View.GONE);
          }
        }
      }
    });

    // The view starts on the content layout rather than the loading state.
    loadingContainer.showContent();
  }

  public final void setListener(CsWebView$Listener listener) {
    this.listener = listener;
  }

  public final void loadUrl(String url, String xAccessToken) {
    Timber.i("Loading url:%s", url);
    // Clearing the flag first lets progress from the new page replace a previous error screen.
    loadFailed = false;
    if (xAccessToken == null) {
      webView.loadUrl(url);
    } else {
      // When a token is given, it is sent as an X-Access-Token header with this load call.
      Map<String, String> headers = new ArrayMap<>(1);
      headers.put("X-Access-Token", xAccessToken);
      webView.loadUrl(url, headers);
    }
  }

  public WebView getWebView() {
    return webView;
  }

  /**
   * Returns true when the WebView had history and went back, so the caller should consume the back
   * press; false lets the press fall through.
   */
  public final boolean handleBackPress() {
    boolean handledBack = false;
    if (webView.canGoBack()) {
      handledBack = true;
      webView.goBack();
    }
    return handledBack;
  }

  @Override protected Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();

    CsWebView$SavedState ss = new CsWebView$SavedState(superState);

    ss.viewState = new Bundle();
    // WebView history is saved into the Bundle carried by the saved state.
    webView.saveState(ss.viewState);

    return ss;
  }

  @Override protected void onRestoreInstanceState(Parcelable savedState) {
    // State this class did not create is passed straight to the parent. Otherwise the parent gets
    // its unwrapped state and the WebView restores from the bundle.
    if (!(savedState instanceof CsWebView$SavedState)) {
      super.onRestoreInstanceState(savedState);
    } else {
      CsWebView$SavedState savedState1 = (CsWebView$SavedState) savedState;
      super.onRestoreInstanceState(savedState1.getSuperState());
      webView.restoreState(savedState1.viewState);
    }
  }
}
