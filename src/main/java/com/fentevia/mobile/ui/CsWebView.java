/*
 * Wraps a WebView in a FrameLayout with a loading/error view and a progress bar, and adds locale
 * and token headers to each page request started through loadUrl. The constructor injects fields
 * and inflates the children, and onFinishInflate then wires the WebView clients. Those clients
 * share the loadFailed flag: errors and csapp: hooks set it, which freezes progress updates so the
 * error view stays, while loadUrl and the retry listener clear it. A Listener supplies error text,
 * session expiry handling and unknown hook URIs, and SavedState carries the WebView's history
 * across instance state.
 */
package com.fentevia.mobile.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import com.fentevia.mobile.R;
import com.fentevia.mobile.data.InternalAccessToken;
import com.fentevia.mobile.databinding.ViewCsWebviewBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.ui.webview.BaseWebView;

import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class CsWebView extends FrameLayout {
  @Inject @Named public ArraySet<String> supportedLanguages;
  @Inject @InternalAccessToken public String internalAccessToken;
  public ViewCsWebviewBinding binding;
  public Listener listener;
  /**
   * Once set, progress callbacks leave the error view in place until the next loadUrl or retry
   * clears it.
   */
  public boolean loadFailed;
  /**
   * Checked and reset in onPageFinished: the first page that finishes while it is true has its
   * back history cleared once.
   */
  public boolean clearHistoryPending = false;

  public CsWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must come before loadUrl, which reads supportedLanguages and internalAccessToken.
    Mortar.getScope(context).getObjectGraph().inject(this);
    LayoutInflater.from(getContext()).inflate(R.layout.view_cs_webview, this);

    // Bind the inflated children, reporting the first one that is missing
    int missingId = R.id.content_container;
    WebView contentContainer = (WebView) findViewById(R.id.content_container);
    if (contentContainer != null) {
      missingId = R.id.loading_container;
      DefaultBaseLoadingView loadingContainer =
          (DefaultBaseLoadingView) findViewById(R.id.loading_container);
      if (loadingContainer != null) {
        missingId = R.id.progress;
        ProgressBar progress = (ProgressBar) findViewById(R.id.progress);
        if (progress != null) {
          binding = new ViewCsWebviewBinding(contentContainer, loadingContainer, progress);
          return;
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public boolean goBack() {
    if (binding.webView.canGoBack()) {
      binding.webView.goBack();
      return true;
    }

    return false;
  }

  /**
   * Clears loadFailed so progress callbacks for the new page can show content again; a null
   * oidcToken just omits its header.
   */
  public void loadUrl(String url, String oidcToken) {
    Object[] vars0 = new Object[1];
    vars0[0] = url;
    Timber.d("Loading url:%s", vars0);
    loadFailed = false;

    // If we support the user's language we use that language tag else we use the default one
    String containedLanguage = "en-US";
    Locale defaultLocale = Locale.getDefault();
    // Matching uses the bare language code: with default locale fr-CA and "fr" in the set the
    // header is "fr-CA"; with de-DE and no "de" it stays "en-US".
    if (supportedLanguages.contains(defaultLocale.getLanguage())) {
      containedLanguage = defaultLocale.toLanguageTag();
    }

    // Tag the user locale into the request
    Map<String, String> customHeaders = new ArrayMap<>(3);
    customHeaders.put("Accept-Language", containedLanguage);

    // At most three headers are sent: Accept-Language always, each token only when non-null.
    if (internalAccessToken != null) {
      customHeaders.put("X-Internal-Access-Token", internalAccessToken);
    }

    if (oidcToken != null) {
      customHeaders.put("X-Access-Token", oidcToken);
    }

    getWebView().loadUrl(url, customHeaders);
  }

  public WebView getWebView() {
    return binding.webView;
  }

  /**
   * The constructor either builds binding or throws, so every binding field used here is non-null.
   */
  @Override public void onFinishInflate() {
    super.onFinishInflate();

    // Retry clears the failure flag first; otherwise onProgressChanged would ignore the reload and
    // the error view would stay.
    binding.loadingView.listener = () -> {
      loadFailed = false;
      binding.loadingView.showContent();
      binding.webView.reload();
    };

    // Cached pages are served even when stale; the network is used only when no cached copy
    // exists.
    binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    binding.webView.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        if (clearHistoryPending) {
          Timber.i("Clearing CsWebView history");
          clearHistoryPending = false;
          view.clearHistory();
        }

        super.onPageFinished(view, url);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        loadFailed = true;

        String error;
        // Connection-level failures get a fixed network message; other codes ask the listener for
        // its text, so a listener must be set before errors can occur.
        switch (errorCode) {
          case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
          case WebViewClient.ERROR_HOST_LOOKUP:
          case WebViewClient.ERROR_TIMEOUT:
          case WebViewClient.ERROR_IO:
          case WebViewClient.ERROR_CONNECT:
            error = getContext().getString(R.string.error_connection_network);
            break;
          default:
            error = listener.getErrorMessage();
            break;
        }

        Timber.e(new BaseWebView.WebViewException(failingUrl, errorCode, description), "Error while loading WebView.");
        binding.loadingView.showError(error);
      }

      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("csapp:")) {
          Uri parse = Uri.parse(url);
          String hookPoint = parse.getPathSegments().get(0);

          switch (hookPoint) {
            // Both known hooks set loadFailed so later progress events cannot show content, then
            // return true so the WebView does not navigate.
            case "sessionExpired":
              Timber.w("Web Hook session expired");
              loadFailed = true;
              listener.onSessionExpired();
              break;
            case "serverError":
              BaseWebView.ServerErrorWebViewException exception =
                  new BaseWebView.ServerErrorWebViewException(binding.webView.getUrl());
              Timber.e(exception, "Server Error while loading page");
              loadFailed = true;
              binding.loadingView.showError(listener.getErrorMessage());
              break;
            // Unknown hooks are delegated, and the listener's result decides whether loading is
            // cancelled.
            default:
              return listener.handleUri(parse);
          }

          return true;
        }

        return false;
      }
    });

    binding.webView.setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        // While a failure is flagged the loading view is left alone, so the error stays visible.
        if (loadFailed) {
          return;
        }

        binding.loadingView.showContent();

        if (newProgress < 100) {
          binding.progressBar.setVisibility(View.VISIBLE);
          binding.progressBar.setProgress(newProgress);
        }
        if (newProgress == 100) {
          binding.progressBar.setVisibility(View.GONE);
        }
      }
    });

    binding.loadingView.showContent();
  }

  /**
   * Other Parcelable types go straight to the superclass, so only state from onSaveInstanceState
   * below restores WebView history.
   */
  @Override public void onRestoreInstanceState(Parcelable state) {
    if (!(state instanceof CsWebView.SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    CsWebView.SavedState ss = (CsWebView.SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    binding.webView.restoreState(ss.webViewState);
  }

  /**
   * Wraps the superclass state together with a Bundle filled by WebView.saveState, which holds the
   * back/forward history.
   */
  @Override public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    CsWebView.SavedState ss = new CsWebView.SavedState(superState);
    ss.webViewState = new Bundle();
    binding.webView.saveState(ss.webViewState);
    return ss;
  }

  public static class SavedState extends BaseSavedState {
    public Bundle webViewState;

    public SavedState(Parcelable superState) {
      super(superState);
    }

    /**
     * The Bundle is written after the super state, matching the read order in the Parcel
     * constructor below.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeBundle(webViewState);
    }

    public static final Parcelable.Creator<CsWebView.SavedState> CREATOR =
        new Parcelable.Creator<CsWebView.SavedState>() {
          @Override
          public CsWebView.SavedState createFromParcel(Parcel in) {
            return new CsWebView.SavedState(in);
          }

          @Override
          public CsWebView.SavedState[] newArray(int size) {
            return new CsWebView.SavedState[size];
          }
        };

    public SavedState(Parcel in) {
      super(in);
      webViewState = in.readBundle(getClass().getClassLoader());
    }
  }

  /**
   * getErrorMessage supplies text for non-network errors and the serverError hook; handleUri
   * decides whether an unknown csapp: URL is consumed.
   */
  public interface Listener {

    String getErrorMessage();

    void onSessionExpired();

    boolean handleUri(Uri parse);
  }
}
