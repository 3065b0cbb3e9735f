package com.fentevia.mobile.ui.profile.edit;

import com.google.android.gms.maps.model.LatLng;

/**
 * Value part of EditAddressLocationView.DataParcel that AutoValue_EditAddressLocationView_DataParcel
 * extends with its Parcelable code (which reads the field directly). latLng may be null when the
 * camera has not settled yet.
 */
abstract class $AutoValue_EditAddressLocationView_DataParcel extends EditAddressLocationView.DataParcel {

  final LatLng latLng;

  $AutoValue_EditAddressLocationView_DataParcel(LatLng latLng) {
    this.latLng = latLng;
  }

  @Override public LatLng cameraTarget() {
    return latLng;
  }

  @Override public String toString() {
    return "DataParcel{cameraTarget=" + latLng + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EditAddressLocationView.DataParcel)) {
      return false;
    }
    EditAddressLocationView.DataParcel that = (EditAddressLocationView.DataParcel) o;
    return java.util.Objects.equals(latLng, that.cameraTarget());
  }

  @Override public int hashCode() {
    return java.util.Objects.hashCode(latLng);
  }
}
