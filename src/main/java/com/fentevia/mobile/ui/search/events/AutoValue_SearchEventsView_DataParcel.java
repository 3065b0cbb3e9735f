/*
 * Moves the events list state, a nullable hasMore flag and the item list, through a Parcel.
 * createFromParcel reads the fields in the same order that writeToParcel writes them.
 */
package com.fentevia.mobile.ui.search.events;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SearchEventsView_DataParcel extends $AutoValue_SearchEventsView_DataParcel {
  public static final Parcelable.Creator<AutoValue_SearchEventsView_DataParcel> CREATOR = new Parcelable.Creator<AutoValue_SearchEventsView_DataParcel>() {
    @SuppressWarnings({"ResourceType", "unchecked"})
    @Override public AutoValue_SearchEventsView_DataParcel createFromParcel(Parcel in) {
      return new AutoValue_SearchEventsView_DataParcel(
          in.readInt() == 0 ? Boolean.valueOf(in.readInt() == 1) : null,
          in.readArrayList(com.fentevia.mobile.ui.search.events.SearchEventsView.DataParcel.class.getClassLoader())
      );
    }

    @Override public AutoValue_SearchEventsView_DataParcel[] newArray(int size) {
      return new AutoValue_SearchEventsView_DataParcel[size];
    }
  };

  public AutoValue_SearchEventsView_DataParcel(
      final Boolean hasMore,
      final List items) {
    super(hasMore, items);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // A leading int marks null: a null hasMore writes 1 alone, true writes 0 then 1, and false
    // writes 0 then 0; the reader checks this marker before it reads the flag.
    if (getHasMore() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(getHasMore() ? 1 : 0);
    }
    dest.writeList(getItems());
  }

  @Override public int describeContents() {
    return 0;
  }
}
