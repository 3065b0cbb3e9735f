/*
 * Carries one SearchTraveler through a Parcel so a traveler search context can be saved and
 * restored. writeToParcel stores the traveler as a nested Parcelable. CREATOR reads it back with
 * the TravelerContext class loader and passes it to the constructor, which hands it to the
 * generated superclass.
 */
package com.fentevia.mobile.ui.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.SearchTraveler;

final class AutoValue_TravelerContext extends $AutoValue_TravelerContext {
  public static final Parcelable.Creator<AutoValue_TravelerContext> CREATOR = new Parcelable.Creator<AutoValue_TravelerContext>() {
    @Override public AutoValue_TravelerContext createFromParcel(Parcel in) {
      return new AutoValue_TravelerContext(
          (SearchTraveler) in.readParcelable(TravelerContext.class.getClassLoader()));
    }

    @Override public AutoValue_TravelerContext[] newArray(int size) {
      return new AutoValue_TravelerContext[size];
    }
  };

  public AutoValue_TravelerContext(
      final SearchTraveler traveler) {
    super(traveler);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getTraveler(), flags);
  }

  @Override public int describeContents() {
    return 0;
  }
}
