/*
 * Lets a data object holding an optional maximum distance, an optional page token and a list of
 * items travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the three fields in the same order. Each nullable field is preceded by an int flag that says
 * whether a value follows.
 */
package com.fentevia.mobile.ui.hangout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ExploreHangoutsView_Data extends $AutoValue_ExploreHangoutsView_Data {

  public static final Creator<AutoValue_ExploreHangoutsView_Data> CREATOR =
      new Creator<AutoValue_ExploreHangoutsView_Data>() {
        @Override
        public final AutoValue_ExploreHangoutsView_Data createFromParcel(Parcel in) {
          // Arguments are evaluated left to right, so the reads follow the write order; for
          // example, a null maxDistance and token "a" are read as flag 1, then flag 0 and "a",
          // then the list.
          return new AutoValue_ExploreHangoutsView_Data(
            in.readInt() == 0 ? (Integer) in.readInt() : null, 
            in.readInt() == 0 ? in.readString() : null, 
            in.readArrayList(ExploreHangoutsView.Data.class.getClassLoader())
          );
        }

        @Override
        public final AutoValue_ExploreHangoutsView_Data[] newArray(int size) {
          return new AutoValue_ExploreHangoutsView_Data[size];
        }
      };

  public AutoValue_ExploreHangoutsView_Data(
    Integer maxDistance,
    String pageToken,
    List items) {
    super(maxDistance, pageToken, items);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    Integer maxDistance = this.maxDistance;
    // Flag 1 means no value int follows, so the reader reads nothing more for this field.
    if (maxDistance == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(maxDistance);
    }
    String pageToken = this.pageToken;
    if (pageToken == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(pageToken);
    }
    dest.writeList(items);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

}
