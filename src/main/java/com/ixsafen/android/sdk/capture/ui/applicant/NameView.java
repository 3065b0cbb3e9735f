/*
 * Lists what NamePresenter and NameFragment's listeners need from the name screen: read and set
 * fields, toggle field errors, open the date picker.
 */
package com.ixsafen.android.sdk.capture.ui.applicant;

import android.content.Context;

import com.solvovik.mvp.UIComponent;

/**
 * View API for {@link NameFragment}
 */
public interface NameView extends UIComponent {

	// region Getters

	String getFirstName();

	String getLastName();

	// endregion

	// region Setters

	void setFirstName(String firstName);

	void setLastName(String lastName);

	void setBirthdate(String birthdate);

	// endregion

	void showFirstNameError();

	void clearFirstNameError();

	void showLastNameError();

	void clearLastNameError();

	void showDatePicker();

	/**
	 * NameFragment declares no getContext of its own, so the one it inherits fulfils this.
	 */
	Context getContext();
}
