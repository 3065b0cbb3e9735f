/*
 * Immutable, Parcelable search context that holds a query, a location and a boxed radius.
 */
package com.fentevia.mobile.ui.search;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class RequestContext implements Parcelable, SearchContext {

  public static RequestContext create(int radius, String query, String location) {
    // The arguments are reordered here: create takes the radius first, but the generated
    // constructor wants query, location, radius.
    return new AutoValue_RequestContext(query, location, radius);
  }

  public abstract String getQuery();

  public abstract String getLocation();

  public abstract Integer getRadius();

}
