/*
 * Immutable, Parcelable search context that wraps one SearchTraveler; create builds the generated
 * subclass that handles the parceling.
 */
package com.fentevia.mobile.ui.search;

import android.os.Parcelable;

import com.fentevia.api.cs.model.SearchTraveler;
import com.google.auto.value.AutoValue;

@AutoValue public abstract class TravelerContext implements Parcelable, SearchContext {

  public static TravelerContext create(SearchTraveler traveler) {
    return new AutoValue_TravelerContext(traveler);
  }

  public abstract SearchTraveler getTraveler();
}
