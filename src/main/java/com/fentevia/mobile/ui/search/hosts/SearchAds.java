/*
 * Carries one ad kind across Parcel boundaries: writeToParcel stores the kind's option string, and
 * the Parcel constructor, reached through CREATOR, reads it back.
 */
package com.fentevia.mobile.ui.search.hosts;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchAds implements Parcelable {

  public static final Creator<SearchAds> CREATOR = new SearchAdsCreator();
  SearchAds$AdType adType;

  public SearchAds(SearchAds$AdType adType) {
    this.adType = adType;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(adType.option);
  }

  protected SearchAds(Parcel in) {
    // valueOf matches constant names, so this round-trips only because each option equals its
    // name: LARGE writes "LARGE", and valueOf("LARGE") gives LARGE.
    adType = SearchAds$AdType.valueOf(in.readString());
  }
}
