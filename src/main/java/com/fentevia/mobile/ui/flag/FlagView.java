/*
 * Displays the flag web page inside a BaseWebView and reacts to the URLs the page navigates to.
 * After inflation it finds the WebView, exposes the analytics object to page JavaScript and
 * registers with the presenter. On attach it sets the toolbar title and back arrow from the
 * injected arguments, and on detach it unregisters from the presenter. handleUri looks for success
 * and server-error markers in URL paths, shows a snackbar for each and, on success, goes back one
 * screen.
 */
package com.fentevia.mobile.ui.flag;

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

public class FlagView extends BaseWebView {
    public WebViewPresenter.Args args;
    public FlowPath flowPath;
    public WebView mWebView;
    public AnalyticsWebInterface mWebViewAnalytics;
    public FlagScreen.Presenter presenter;

    @Override
    public String getDefaultErrorLoadingMessage() {
        return getContext().getString(R.string.flag_webview_loading_failed);
    }

    public FlagView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public WebView getWebView() {
        return this.mWebView;
    }

    @Override
    public final boolean handleUri(Uri uri) {
        // Paths are matched by substring: "flagSucceeded" shows a snackbar and then pops the
        // screen, while "serverError" only shows an error and stays. The method returns true only
        // for these two markers; any other path returns false.
        if (uri.getPath().contains("flagSucceeded")) {
            AlertNotifier.createPositionedSnackbar(this, R.string.flag_webview_sent_success, true, -1.0f);
            this.flowPath.goBack();
            return true;
        } else if (!uri.getPath().contains("serverError")) {
            return false;
        } else {
            AlertNotifier.createPositionedSnackbar(this, R.string.flag_webview_report_error, true, -1.0f);
            return true;
        }
    }

    @Override
    public final void configureSettings(WebSettings webSettings) {
        super.configureSettings(webSettings);
        // JavaScript must be on for the page and for the interface added in onFinishInflate; DOM
        // storage is enabled as well.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The toolbar is looked up in the parent view, so FlagView must sit inside a layout that
        // has R.id.toolbar; otherwise toolbar is null and the next line throws.
        Toolbar toolbar = (Toolbar) ((View) getParent()).findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(PlatformUtils.getDrawable(toolbar.getContext(), com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp));
        toolbar.setNavigationOnClickListener(v -> this.flowPath.goBack());
        toolbar.setTitle(this.args.title);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the takeView call in onFinishInflate.
        this.presenter.dropView(this);
    }

    @Override
    public final void onFinishInflate() {
        // mWebView is assigned before super.onFinishInflate, so getWebView() already returns it if
        // the superclass uses it there.
        this.mWebView = (WebView) findViewById(R.id.content_container);
        super.onFinishInflate();
        this.mWebView.addJavascriptInterface(this.mWebViewAnalytics, "AnalyticsWebInterface");
        this.presenter.takeView(this);
    }
}
