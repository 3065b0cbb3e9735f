/*
 * Parcelable creator for the presenter's Data. createFromParcel uses the Data parcel constructor,
 * which reads the reference and then the flag byte, and newArray allocates an empty typed array.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import android.os.Parcel;
import android.os.Parcelable;

final class CreateReferenceScreen$Presenter$Data$1 implements Parcelable.Creator<CreateReferenceScreen$Presenter$Data> {
	public CreateReferenceScreen$Presenter$Data createFromParcel(Parcel in) {
		return new com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen$Presenter$Data(in);
	}

	public com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen$Presenter$Data[] newArray(int size) {
		return new com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen$Presenter$Data[size];
	}
}
