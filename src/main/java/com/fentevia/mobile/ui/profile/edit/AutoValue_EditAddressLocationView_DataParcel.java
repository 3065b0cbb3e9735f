/*
 * Carries one map position across an Android Parcel. writeToParcel writes the inherited latLng
 * field as a single nested parcelable. CREATOR reads it back with the DataParcel class loader and
 * hands it to the constructor, which passes it to the parent. Read and write must keep the same
 * single field, since the parcel holds no field names.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

final class AutoValue_EditAddressLocationView_DataParcel extends $AutoValue_EditAddressLocationView_DataParcel {
  public static final Parcelable.Creator<AutoValue_EditAddressLocationView_DataParcel> CREATOR =
      new Parcelable.Creator<AutoValue_EditAddressLocationView_DataParcel>() {
        @SuppressWarnings({"unchecked", "all" })
        @Override
        public AutoValue_EditAddressLocationView_DataParcel createFromParcel(Parcel in) {
          return new AutoValue_EditAddressLocationView_DataParcel(
              in.<LatLng>readParcelable(EditAddressLocationView.DataParcel.class.getClassLoader()));
        }
        
        @Override
        public AutoValue_EditAddressLocationView_DataParcel[] newArray(int size) {
          return new AutoValue_EditAddressLocationView_DataParcel[size];
        }
      };

  public AutoValue_EditAddressLocationView_DataParcel(
      LatLng latLng) {
    super(latLng);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @SuppressWarnings("all")
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(latLng, flags);
  }

}
