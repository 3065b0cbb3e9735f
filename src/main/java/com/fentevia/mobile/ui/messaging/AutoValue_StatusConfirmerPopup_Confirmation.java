/*
 * Adds Parcelable support to the StatusConfirmerPopup confirmation value: writeToParcel writes
 * form, success, submit, the status name and couchVisit, and CREATOR reads them back in that
 * order. The five reads must match the writes field for field, or values land in the wrong fields.
 */
package com.fentevia.mobile.ui.messaging;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.CouchVisit;

final class AutoValue_StatusConfirmerPopup_Confirmation extends $AutoValue_StatusConfirmerPopup_Confirmation {

  public static final Creator<AutoValue_StatusConfirmerPopup_Confirmation> CREATOR = new Creator<AutoValue_StatusConfirmerPopup_Confirmation>() {
    @Override public AutoValue_StatusConfirmerPopup_Confirmation createFromParcel(Parcel in) {
      return new AutoValue_StatusConfirmerPopup_Confirmation(
          in.readString(),
          in.readString(),
          in.readString(),
          CouchVisit.Status.valueOf(in.readString()),
          ((CouchVisit) in.readParcelable(StatusConfirmerPopup.Confirmation.class.getClassLoader())));
    }

    @Override public AutoValue_StatusConfirmerPopup_Confirmation[] newArray(int size) {
      return new AutoValue_StatusConfirmerPopup_Confirmation[size];
    }
  };

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(form);
    dest.writeString(success);
    dest.writeString(submit);
    dest.writeString(status.name());
    dest.writeParcelable(couchVisit, flags);
  }

  @Override public int describeContents() {
    return 0;
  }

  public AutoValue_StatusConfirmerPopup_Confirmation(
      String form,
      String success,
      String submit,
      CouchVisit.Status status,
      CouchVisit couchVisit
  ) {
    super(form, success, submit, status, couchVisit);
  }
}
