/*
 * Wraps Places autocomplete for region and city searches, choosing a response language and
 * reporting error statuses. The constructor loads the supported language codes from resources
 * once. Each search picks a language, attaches the stored account token and returns the Observable
 * for the caller to subscribe to.
 */
package com.fentevia.api.places;

import android.content.Context;

import com.fentevia.api.places.model.Predictions;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.AccountUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class PlacesApiHelper {

  private final Context context;
  private final PlacesApi placesApi;
  /**
   * Matched against the whole Locale.toString() value, so a locale such as fr_CA is found only if
   * that exact string is listed.
   */
  private final Set<String> languages;
  final Tracker tracker;

  @Inject public PlacesApiHelper(CsApp context, PlacesApi placesApi, Tracker tracker) {
    this.context = context;
    this.placesApi = placesApi;
    this.tracker = tracker;

    String[] supportedLanguages = context.getResources()
        .getStringArray(R.array.places_autocomplete_languages);
    languages = new HashSet<String>(Arrays.asList(supportedLanguages));
  }

  public Observable<Predictions> autocompleteRegions(String input) {
    // The parenthesised filter is passed unchanged as the types query parameter.
    return autocomplete(input, "(regions)");
  }

  public Observable<Predictions> autocompleteCities(String input) {
    return autocomplete(input, "(cities)");
  }

  private Observable<Predictions> autocomplete(String input, String types) {
    // Fall back to English when the device locale is not a supported autocomplete language
    String overridedLanguage = Locale.getDefault().toString();
    // With a default locale of fr_CA and only fr listed, the lookup fails and en is sent.
    if (!languages.contains(overridedLanguage)) {
      overridedLanguage = "en";
    }

    // Read on every call, so a changed token is used from the next search on.
    String auth = AccountUtils.getAuthToken(context);
    // sensor is always sent as true.
    return placesApi.autocomplete(auth, input, "true", types, overridedLanguage)
        .doOnNext(new Action1<Predictions>() {
          // Logs and tracks error statuses returned by the Places API
          @Override public void call(Predictions pred) {
            // Only these three statuses are acted on; any other status passes through untouched,
            // and doOnNext emits the predictions unchanged in every case.
            switch (pred.getStatus()) {
              case OVER_QUERY_LIMIT:
                Timber.c("Places API: OVER_QUERY_LIMIT");
                // Each case sends one tracker event built from "PlacesApi" and a label naming the
                // status.
                tracker.send(new HitBuilders.EventBuilder().a("PlacesApi")
                    .b("OverQueryLimit")
                    .a());
                break;
              case REQUEST_DENIED:
                Timber.c("Places API: REQUEST_DENIED");
                tracker.send(new HitBuilders.EventBuilder().a("PlacesApi")
                    .b("RequestDenied")
                    .a());
                break;
              case INVALID_REQUEST:
                // Only this status passes an IOException along with its message.
                Timber.c(new IOException("Places API: INVALID_REQUEST"), "Places API: INVALID_REQUEST");
                tracker.send(new HitBuilders.EventBuilder().a("PlacesApi")
                    .b("InvalidRequest")
                    .a());
                break;
            }
          }
        });
  }
}
