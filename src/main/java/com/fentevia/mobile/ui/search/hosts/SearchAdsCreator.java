/*
 * Rebuilds SearchAds from a Parcel for the CREATOR field and sizes arrays of SearchAds; it reads
 * nothing itself, leaving the parcel format to the SearchAds constructor.
 */
package com.fentevia.mobile.ui.search.hosts;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchAdsCreator implements Parcelable.Creator {

  @Override public final Object[] newArray(int size) {
    return new SearchAds[size];
  }

  @Override public final Object createFromParcel(Parcel parcel) {
    return new SearchAds(parcel);
  }
}
