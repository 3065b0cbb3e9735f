/*
 * Makes a bookmarks response, a list of Bookmark items plus a Paging value, passable through an
 * Android Parcel. writeToParcel writes the list and then the paging object, and CREATOR reads them
 * back in that same order, so both sides must change together.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_BookmarksResponse extends $AutoValue_BookmarksResponse {
  public static final Parcelable.Creator<AutoValue_BookmarksResponse> CREATOR = new Parcelable.Creator<AutoValue_BookmarksResponse>() {
    @Override
    public AutoValue_BookmarksResponse createFromParcel(Parcel in) {
      // Uses the BookmarksResponse class loader to rebuild both the list elements and the Paging
      // object.
      return new AutoValue_BookmarksResponse(
          in.readArrayList(BookmarksResponse.class.getClassLoader()),
          (Paging) in.readParcelable(BookmarksResponse.class.getClassLoader()));
    }

    @Override
    public AutoValue_BookmarksResponse[] newArray(int size) {
      return new AutoValue_BookmarksResponse[size];
    }
  };

  AutoValue_BookmarksResponse(
      final List<Bookmark> items,
      final Paging paging) {
    super(items, paging);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeList(items());
    dest.writeParcelable(paging(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
