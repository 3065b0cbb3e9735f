/*
 * Mutable form state shared by the screen and the presenter: the draft Reference and whether a
 * completeness prompt was raised and not yet resolved. writeToParcel writes the reference and then
 * one byte for the flag. The parcel constructor reads them back in that same order, and any
 * nonzero byte becomes true.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Reference;

public class CreateReferenceScreen$Presenter$Data implements Parcelable {
	public static final Parcelable.Creator<CreateReferenceScreen$Presenter$Data> CREATOR = new CreateReferenceScreen$Presenter$Data$1();
	/**
	 * Null until the presenter's constructor creates a default draft; afterwards the presenter
	 * edits it in place.
	 */
	public Reference reference;
	public boolean completenessPending;

	@Override
	public int describeContents() {
		return 0;
	}

	public CreateReferenceScreen$Presenter$Data() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.reference, 0);
		dest.writeByte((byte) (this.completenessPending ? 1 : 0));
	}

	CreateReferenceScreen$Presenter$Data(Parcel in) {
		this.reference = (Reference) in.readParcelable(Reference.class.getClassLoader());
		this.completenessPending = in.readByte() != (byte) 0;
	}
}
