/*
 * Parcels a friend's two language lists, fluent and learning. Both lists are written with
 * writeList and read back with readArrayList in the same order, with element classes resolved
 * through the Friend.Languages class loader.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_Friend_Languages extends $AutoValue_Friend_Languages {
  public static final Parcelable.Creator<AutoValue_Friend_Languages> CREATOR = new Parcelable.Creator<AutoValue_Friend_Languages>() {
    @Override
    public AutoValue_Friend_Languages createFromParcel(Parcel in) {
      return new AutoValue_Friend_Languages(
          in.readArrayList(Friend.Languages.class.getClassLoader()),
          in.readArrayList(Friend.Languages.class.getClassLoader()));
    }

    @Override
    public AutoValue_Friend_Languages[] newArray(int size) {
      return new AutoValue_Friend_Languages[size];
    }
  };

  AutoValue_Friend_Languages(
      @Nullable final List<Friend.Language> fluent,
      @Nullable final List<Friend.Language> learning) {
    super(fluent, learning);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // writeList accepts a null list and readArrayList returns null for it, so either field may be
    // absent without a separate marker.
    dest.writeList(fluent());
    dest.writeList(learning());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
