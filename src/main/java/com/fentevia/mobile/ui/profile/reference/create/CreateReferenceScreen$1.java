/*
 * Parcelable creator for CreateReferenceScreen. createFromParcel hands the parcel to the screen's
 * parcel constructor, which reads fields in the order writeToParcel wrote them, and newArray
 * allocates an empty typed array.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import android.os.Parcel;
import android.os.Parcelable;

final class CreateReferenceScreen$1 implements Parcelable.Creator<CreateReferenceScreen> {
	public CreateReferenceScreen createFromParcel(Parcel in) {
		return new com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen(in);
	}

	public com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen[] newArray(int size) {
		return new com.fentevia.mobile.ui.profile.reference.create.CreateReferenceScreen[size];
	}
}
