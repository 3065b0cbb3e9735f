/*
 * Retrofit declaration of the Places autocomplete endpoint, returning predictions as an Rx
 * Observable.
 */
package com.fentevia.api.places;

import com.fentevia.api.places.model.Predictions;

import retrofit.http.EncodedQuery;
import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface PlacesApi {

  /**
   * auth is sent as an encoded query, so Retrofit adds it as given and the value must already be
   * URL-safe.
   */
  @GET("/maps/api/place/autocomplete/json")
  Observable<Predictions> autocomplete(
      @EncodedQuery("auth") String auth,
      @Query("input") String input,
      @Query("sensor") String sensor,
      @Query("types") String types,
      @Query("language") String language);
}
