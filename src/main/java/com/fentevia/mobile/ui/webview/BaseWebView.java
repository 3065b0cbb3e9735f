/*
 * Base for views that host a WebView and drive BaseLoadingContentView's loading, content and error
 * states from WebView callbacks. Subclasses supply the WebView and the default error text.
 * onFinishInflate applies the settings and installs clients that intercept csapp: links, turn load
 * errors into error screens and show content when progress reaches 100. loadUrl adds access-token
 * headers, the back key walks the WebView history while the view is attached, and saved state
 * carries the WebView's own state in a Bundle.
 */
package com.fentevia.mobile.ui.webview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.collection.ArrayMap;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;

import timber.log.Timber;

public abstract class BaseWebView extends BaseLoadingContentView
{
  /**
   * Set by onReceivedError and cleared by loadUrl; while it is true, progress updates leave the
   * error screen in place.
   */
  public boolean loadError;

  public String internalAccessToken;

  public CsApp app;

  public ActivityOwner activityOwner;

  /**
   * Consumes the back press only when the WebView has history to go back to; returning false
   * leaves the press to the activity.
   */
  public final ActivityOwner.OnBackPressed onBackPressed = new ActivityOwner.OnBackPressed() {
    @Override
    public boolean onBackPressed() {
      final WebView wv = getWebView();
      boolean ret = wv.canGoBack();
      if (ret) {
        wv.goBack();
      }
      return ret;
    }
  };

  public BaseWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Has to run in the constructor so that app, activityOwner and internalAccessToken are set
    // before onFinishInflate and the attach callbacks use them.
    Mortar.inject(context, this);
  }

  public abstract String getDefaultErrorLoadingMessage();

  public abstract WebView getWebView();

  // Reloads the current page.
  @Override public final void onErrorShown() {
    // No user access token is passed here, so the retry carries at most the internal token header.
    loadUrl(getWebView().getUrl(), null);
  }

  /**
   * Hook for csapp: URIs whose first path segment is not handled below; returning true stops the
   * WebView from navigating.
   */
  public boolean handleUri(Uri uri) {
    return false;
  }

  final public void loadUrl(String url, String accessToken) {
    loadError = false;
    // Capacity 2 fits the two optional headers; when neither token is set, the plain loadUrl
    // overload is used instead.
    ArrayMap<String, String> customHeaders = new ArrayMap<String, String>(2);
    if (internalAccessToken != null) {
      customHeaders.put("X-Internal-Access-Token", internalAccessToken);
    }
    if (accessToken != null) {
      customHeaders.put("X-Access-Token", accessToken);
    }
    if (customHeaders.isEmpty()) {
      getWebView().loadUrl(url);
    } else {
      getWebView().loadUrl(url, customHeaders);
    }
  }

  /**
   * Defaults that subclasses can override. Images start switched off and are turned on by the
   * progress callback once a page reaches 100.
   */
  public void configureSettings(WebSettings settings) {
    settings.setLoadsImagesAutomatically(false);
    settings.setSupportZoom(false);
    settings.setGeolocationEnabled(false);
    settings.setJavaScriptEnabled(false);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Paired with removal in onDetachedFromWindow, so the listener is registered only while the
    // view is in a window.
    activityOwner.addOnBackPressedListener(onBackPressed);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    activityOwner.removeOnBackPressedListener(onBackPressed);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();

    WebSettings settings = getWebView().getSettings();
    configureSettings(settings);

    getWebView().setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        // The first path segment picks the action, and returning true keeps the WebView from
        // loading the URL. For example, segment serverError logs and shows the default error text.
        // URLs without the csapp: prefix return false and load normally.
        if (url.startsWith("csapp:")) {
          Uri uri = Uri.parse(url);
          switch (uri.getPathSegments().get(0)) {
            case "sessionExpired":
              Timber.w("Web Hook session expired");
              app.onSessionExpired();
              return true;
            case "serverError":
              ServerErrorWebViewException ex =
                  new ServerErrorWebViewException(getWebView().getUrl());
              Timber.e(ex, "Server Error while loading page");
              showError(getDefaultErrorLoadingMessage());
              return true;
            default:
              return handleUri(uri);
          }
        }
        return false;
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description,
          String failingUrl) {
        loadError = true;

        WebViewException ex = new WebViewException(failingUrl, errorCode, description);
        Timber.e(ex, "Error while loading WebView.");

        String message = null;
        // Network-level failures get the connection message; every other code falls back to the
        // subclass's default message.
        switch (errorCode) {
          case WebViewClient.ERROR_HOST_LOOKUP:
          case WebViewClient.ERROR_CONNECT:
          case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
          case WebViewClient.ERROR_TIMEOUT:
          case WebViewClient.ERROR_IO:
            message = getContext().getString(R.string.error_connection_network);
            break;
          default:
            message = getDefaultErrorLoadingMessage();
            break;
        }
        showError(message);
      }
    });

    getWebView().setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        if (loadError) {
          return;
        }
        if (newProgress < 100) {
          showLoading();
        }
        if (newProgress == 100) {
          showContent();
          // Turn image loading back on once page is loaded.
          settings.setLoadsImagesAutomatically(true);
        }
      }
    });
  }

  @Override public final void onRestoreInstanceState(Parcelable state) {
    // Any state not produced by onSaveInstanceState below goes straight to the parent.
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    SavedState ss = (SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    // Restores the WebView's back/forward history from the Bundle filled by saveState.
    getWebView().restoreState(ss.webViewState);
  }

  @Override public final Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    SavedState ss = new SavedState(superState);
    ss.webViewState = new Bundle();
    getWebView().saveState(ss.webViewState);
    return ss;
  }

  /**
   * Carries onReceivedError's arguments so the log shows the URL, code and description; toString
   * returns the same three-line text as the message.
   */
  public static class WebViewException extends Exception
  {
    public final String description;

    public final String failingUrl;

    public final int errorCode;

    public WebViewException(String failingUrl, int errorCode, String description) {
      super(buildMessage(errorCode, failingUrl, description));
      this.description = description;
      this.failingUrl = failingUrl;
      this.errorCode = errorCode;
    }

    public static String buildMessage(int errorCode, String failingUrl, String description) {
      return "Failing URL: " + failingUrl + "\nErrorCode: " + errorCode + "\nDescription: " +
          description;
    }

    @Override public final String toString() {
      return buildMessage(errorCode, failingUrl, description);
    }
  }

  public static class ServerErrorWebViewException extends Exception
  {
    public ServerErrorWebViewException(String url) {
      super("WebView Server Error while loading: " + url);
    }
  }

  public static class SavedState extends View.BaseSavedState {
    public Bundle webViewState;

    public SavedState(Parcelable superState) {
      super(superState);
    }

    public SavedState(Parcel in) {
      super(in);
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      // createFromParcel reads this Bundle after the super fields, matching the order it is
      // written here.
      dest.writeBundle(webViewState);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
      public SavedState createFromParcel(Parcel in) {
        SavedState ss = new SavedState(in);
        ss.webViewState = in.readBundle(SavedState.class.getClassLoader());
        return ss;
      }

      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
  }
}
