/*
 * Presenter that loads one fixed URL into its BaseWebView a single time. It sends the session
 * access token that the constructor reads from the sessionPrefsV5 preferences, or null if none is
 * stored.
 */
package com.fentevia.mobile.ui.webview;

import android.content.Context;
import android.os.Bundle;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;

public abstract class WebViewPresenter<T extends BaseWebView> extends BaseViewPresenter<T>
{
  public final String accessToken;

  public final String url;

  public boolean loaded = false;

  public WebViewPresenter(CsApp app, BaseActivityPresenter activityPresenter, Args args) {
    super(app, activityPresenter);
    this.url = args.url;
    accessToken = app.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE)
        .getString("access_token", null);
  }

  @Override public void onLoad(Bundle savedState) {
    // Only load the url once.
    if (!loaded) {
      // The flag is set before the null check, so a first onLoad with no view attached still uses
      // up the single load.
      loaded = true;
      BaseWebView view = this.view;
      if (view != null) {
        view.loadUrl(url, accessToken);
      }
    }
  }

  public static class Args
  {
    public final String url;

    public final String title;

    public Args(String title, String url) {
      this.url = url;
      this.title = title;
    }
  }
}
