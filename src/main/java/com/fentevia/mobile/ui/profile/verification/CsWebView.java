/*
 * A frame layout wrapping a WebView with a progress bar and a loading container that shows either
 * the page or an error. Pages call back through csapp: links: a first path segment of serverError
 * or sessionExpired is handled here, any other is passed to the Listener, and other links load
 * normally. Load errors set loadFailed, which stops progress events from switching back to content
 * until the retry callback clears it and reloads. The Listener must be set before any csapp link
 * or non-network load error arrives, since both call it unguarded; WebView history survives
 * recreation through SavedState.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.ui.webview.BaseWebView;
import com.perimeterx.msdk.PXManager;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CsWebView extends FrameLayout {

  @Inject CookieManager cookieManager;
  @Inject PXManager pxManager;

  @BindView(R.id.progress) ProgressBar progressView;
  @BindView(R.id.loading_container) DefaultBaseLoadingView loadingContainer;
  @BindView(R.id.content_container) WebView webView;

  Listener listener;
  boolean loadFailed;

  public CsWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Mortar.inject(context, this);
    // When this view is inflated from XML, onFinishInflate runs after this constructor, so these
    // children exist when they are bound there.
    inflate(getContext(), R.layout.view_cs_webview, this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);

    // Retry goes through reload so loadFailed is cleared before the page loads again.
    loadingContainer.listener = () -> CsWebView.this.reload();

    // Uses cached resources whenever present, even expired ones, and goes to the network only when
    // nothing is cached.
    webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
        // Only csapp: links are intercepted; returning false lets the WebView load every other
        // link itself.
        if (urlString.startsWith("csapp:")) {
          Uri uri = Uri.parse(urlString);
          List<String> pathSegments = uri.getPathSegments();
          // The action is the first path segment; for example, csapp:/serverError gives
          // serverError.
          switch (pathSegments.get(0)) {
            case "serverError":
              BaseWebView.ServerErrorWebViewException error =
                  new BaseWebView.ServerErrorWebViewException(webView.getUrl());
              Timber.e(error, "Server Error while loading page");
              // Set before showing the error so that later progress events don't replace the error
              // with the page.
              loadFailed = true;
              String message = listener.getErrorMessage();
              loadingContainer.showError(message);
              return true;
            case "sessionExpired":
              Timber.w("Web Hook session expired");
              listener.onSessionExpired();
              return true;
            default:
              // The listener's result becomes the override decision: true stops the WebView from
              // loading the link.
              return listener.handleUri(uri);
          }
        }
        return false;
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String url) {
        // Marks the load as failed so onProgressChanged stops switching back to content while the
        // error is displayed.
        loadFailed = true;

        String message;
        Throwable error = new BaseWebView.WebViewException(url, errorCode, description);
        Timber.e(error, "Error while loading WebView.");
        // Connection-type failures get the generic network message; every other code uses the
        // listener's message.
        switch (errorCode) {
          case ERROR_FAILED_SSL_HANDSHAKE:
          case ERROR_HOST_LOOKUP:
          case WebViewClient.ERROR_CONNECT:
          case ERROR_IO:
          case ERROR_TIMEOUT:
            message = getContext().getString(R.string.error_connection_network);
            break;
          default:
            message = listener.getErrorMessage();
            break;
        }
        loadingContainer.showError(message);
      }
    });
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        if (loadFailed) return;

        // Each progress event of a load that has not failed shows the page, so any earlier
        // container state is replaced.
        loadingContainer.showContent();

        // Below 100 the bar shows the percentage, and at 100 it hides; for example, 40 shows a bar
        // at 40, and a later 100 hides it.
        if (newProgress < 100) {
          progressView.setVisibility(View.VISIBLE);
          progressView.setProgress(newProgress);
        }

        if (newProgress == 100) {
          progressView.setVisibility(View.GONE);
        }
      }
    });

    loadingContainer.showContent();
  }

  private void reload() {
    // Cleared first so that progress events of the new load can show the page again.
    loadFailed = false;
    webView.reload();
  }

  public interface Listener {
    boolean handleUri(Uri uri);

    void onSessionExpired();

    String getErrorMessage();
  }

  public WebView getWebView() {
    return webView;
  }

  /**
   * Returns true when it moved back in WebView history and false when there was nothing to go back
   * to, so the caller can handle back itself.
   */
  public final boolean goBack() {
    if (webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return false;
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    SavedState state = new SavedState(superState);
    state.viewState = new Bundle();
    // Only the WebView's state goes into the Bundle; loadFailed and the listener are not kept.
    webView.saveState(state.viewState);
    return state;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // A state not produced by this class is passed straight to the superclass.
    if (!(state instanceof CsWebView.SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    CsWebView.SavedState ss = (CsWebView.SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    webView.restoreState(ss.viewState);
  }

  static class SavedState extends BaseSavedState {
    Bundle viewState;

    SavedState(Parcelable superState) {
      super(superState);
    }

    SavedState(Parcel in) {
      super(in);
      // Reads the Bundle with this class's loader so its contents can be unparceled.
      viewState = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      // The Bundle goes after the super state, matching the read order in the Parcel constructor.
      out.writeBundle(viewState);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SavedState> CREATOR =
        new Parcelable.Creator<SavedState>() {
          @Override
          @SuppressWarnings("unchecked")
          public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
          }

          @Override
          public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };
  }
}
