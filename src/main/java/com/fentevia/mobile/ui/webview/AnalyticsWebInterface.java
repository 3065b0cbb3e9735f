/*
 * Turns calls from page JavaScript into Analytics calls. logEvent logs a verbose line, parses its
 * JSON parameter string into a Bundle and then picks between a plain event and an event with
 * parameters. setUserProperty passes both strings through unchanged.
 */
package com.fentevia.mobile.ui.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.fentevia.mobile.Analytics;

import java.util.Iterator;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Exposes analytics logging to JavaScript running in a WebView through
 * {@link JavascriptInterface}.
 */
@Keep
public class AnalyticsWebInterface {
  public static final String TAG = "AnalyticsWebInterface";

  private final Analytics analytics;

  @Inject
  public AnalyticsWebInterface(Analytics analytics) {
    this.analytics = analytics;
  }

  /**
   * Flattens a JSON object into a Bundle and keeps only String, Integer and Double values. Any
   * other type, such as a boolean, nested object or long, is skipped with a warning. For example,
   * {"a":"x","b":2,"c":true} gives a="x" and b=2. Null, empty or unparseable input gives
   * Bundle.EMPTY, and a parse failure drops any entries already read.
   */
  private Bundle bundleFromJson(String json) {
    if (TextUtils.isEmpty(json)) {
      return Bundle.EMPTY;
    }

    Bundle bundle = new Bundle();
    try {
      JSONObject jsonObject = new JSONObject(json);
      Iterator<?> iterator = jsonObject.keys();
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        Object jsonValue = jsonObject.get(key);
        if (jsonValue instanceof String) {
          bundle.putString(key, (String) jsonValue);
        } else if (jsonValue instanceof Integer) {
          bundle.putInt(key, (Integer) jsonValue);
        } else if (jsonValue instanceof Double) {
          bundle.putDouble(key, (Double) jsonValue);
        } else {
          Timber.w(
              "Value for key %s not one of [String, Integer, Double]", key);
        }
      }
    } catch (JSONException e) {
      Timber.e(e, "Failed to parse JSON, returning empty Bundle. Json: %s",
          json);
      return Bundle.EMPTY;
    }
    return bundle;
  }

  @JavascriptInterface
  public void logEvent(String event, String jsonParamsString) {
    Timber.v("AnalyticsWebInterface.logEvent: %s with params: %s",
        event, jsonParamsString);
    Bundle parameters = bundleFromJson(jsonParamsString);
    // An empty Bundle can mean no parameters, bad JSON, or only unsupported value types; each of
    // these logs the event without parameters.
    if (parameters.size() == 0) {
      analytics.logSimpleEvent(event);
    } else {
      analytics.logEvent(parameters, event);
    }
  }

  @JavascriptInterface
  public void setUserProperty(String property, String value) {
    Timber.v("AnalyticsWebInterface.setUserProperty: %s, %s",
        property, value);
    analytics.setUserProperty(property, value);
  }
}
