/*
 * Shows a map page bundled in the app's assets inside a WebView, and answers the page's requests
 * for remote chart scripts and stylesheets with copies from assets instead of the network. loadMap
 * turns interception on and then loads the page. The WebViewClient compares each requested URL
 * exactly against a fixed set and returns a stream over the matching asset; any other URL goes to
 * default loading. The page signals readiness by logging "map_ready" to the console, which the
 * chrome client passes to mapLoadedListener. The page reads its data as JSON through
 * webAppInterface, exposed to JavaScript as "Android", and both clients and the interface exist
 * only after onFinishInflate has run.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;

import com.fentevia.mobile.ui.webview.BaseWebView;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class ChartMapView extends WebView {

    /**
     * Called each time the page logs "map_ready"; while null the signal is dropped.
     */
    public OnMapLoadedListener mapLoadedListener;
    /**
     * Only loadMap sets this and nothing shown clears it; while false every request takes default
     * loading.
     */
    public boolean interceptEnabled;
    /**
     * Null until onFinishInflate, so callers must wait for inflation before calling setData.
     */
    public WebAppInterface webAppInterface;

    public ChartMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadMap() {
        // Set before loading so that the page's first subresource requests are already served from
        // assets.
        interceptEnabled = true;
        super.loadUrl("file:///android_asset/profile_map/map.html");
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // Together with the next two settings, this keeps the page at the view's own width with no
        // overview scaling or zoom controls.
        settings.setLoadWithOverviewMode(false);
        settings.setUseWideViewPort(false);
        settings.setBuiltInZoomControls(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Matching is by exact string equality, so a URL that differs in any character,
                // including its percent-encoding, falls through to the network.
                if (interceptEnabled) {
                    switch (url) {
                        case "https://www.google.com/jsapi?autoload={%27modules%27:[{%27name%27:%27visualization%27,%27version%27:%271.1%27,%27packages%27:[%27geochart%27]}]}":
                            return loadAsset("application/javascript", "profile_map/jsapi");
                        // This key is a bare file name, so it matches only a request whose URL
                        // string is exactly this name.
                        case "map-1d4fb15ef8ed10a950b67d559f4441ee.css":
                            return loadAsset("text/css", "profile_map/map-1d4fb15ef8ed10a950b67d559f4441ee.css");
                        case "https://www.google.com/uds/api/visualization/1.1/bb34bc80ae6854df9a98c66ac768a987/ui+en.css":
                            return loadAsset("text/css", "profile_map/ui+en.css");
                        case "https://ajax.googleapis.com/ajax/static/modules/gviz/1.1/core/tooltip.css":
                            return loadAsset("text/css", "profile_map/tooltip.css");
                        case "https://www.google.com/uds/api/visualization/1.1/bb34bc80ae6854df9a98c66ac768a987/format+en,default+en,ui+en,geochart+en.I.js":
                            return loadAsset("application/javascript", "profile_map/format+en,default+en,ui+en,geochart+en.I.js");
                        case "https://www.gstatic.com/charts/geochart/10/mapfiles/world_COUNTRIES.js":
                            return loadAsset("application/javascript", "profile_map/world_COUNTRIES.js");
                        case "https://www.gstatic.com/charts/regioncoder/0/geocodes/countries_en.js":
                            return loadAsset("application/javascript", "profile_map/countries_en.js");
                        default:
                            return super.shouldInterceptRequest(view, url);
                    }
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The failing URL, error code and description are wrapped in one exception so the
                // log keeps all three.
                Timber.e(new BaseWebView.WebViewException(failingUrl, errorCode, description), "Error while loading WebView.");
                // Load a blank page instead of the system error page
                loadUrl("about:blank");
            }

            // The asset stream becomes the response body, declared as UTF-8 with the given MIME
            // type.
            private WebResourceResponse loadAsset(String mime, String filename) {
                try {
                    InputStream is = getContext().getAssets().open(filename);
                    return new WebResourceResponse(mime, "UTF-8", is);
                } catch (IOException e) {
                    // null lets the WebView load the resource itself
                    return null;
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Only an exact "map_ready" message triggers the listener; every message,
                // including that one, still goes to super.
                if ("map_ready".equals(consoleMessage.message())) {
                    if (mapLoadedListener != null) {
                        Timber.d("MAPVIEW - map_ready");
                        mapLoadedListener.onMapLoaded();
                    }
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // Replaced on every inflation, so any data set on an earlier instance is lost.
        webAppInterface = new WebAppInterface(new Gson());
        // "Android" is the global name the page's scripts use to call getData; a registered
        // interface is visible from the next page load, which loadMap triggers.
        addJavascriptInterface(webAppInterface, "Android");
    }

    @Keep
    public static class WebAppInterface<T> {
        private final Gson gson;

        /**
         * Null until setData, in which case Gson serialises it to the text "null".
         */
        private T data;

        public WebAppInterface(Gson gson) {
            this.gson = gson;
        }

        @JavascriptInterface
        public String getData() {
            return gson.toJson(data);
        }

        public void setData(T data) {
            this.data = data;
        }
    }

    public interface OnMapLoadedListener {

        /**
         * Invoked from the chrome client's console callback, once per "map_ready" message.
         */
        void onMapLoaded();
    }
}
