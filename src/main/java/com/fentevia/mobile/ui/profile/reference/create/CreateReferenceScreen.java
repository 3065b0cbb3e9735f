/*
 * Flow screen for writing a reference about a given user. Its annotations pick the layout, the
 * custom action bar view and the keyboard options. getDaggerModule exposes the user and Data to
 * the presenter's scope. Data starts empty here, the presenter fills it, and it is parcelled with
 * the user so the draft travels with the screen.
 */
package com.fentevia.mobile.ui.profile.reference.create;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.annotation.ActionBarOptions;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.util.PersistentScreen;

import flow.Layout;

import mortar.Blueprint;

@Layout(R.layout.screen_create_reference)
@ActionBarOptions(customView = R.layout.actionbar_custom_view_done_cancel)
@KeyboardOptions(stateNeeded = true)
public class CreateReferenceScreen extends PersistentScreen implements Blueprint {
	public static final Parcelable.Creator CREATOR = new CreateReferenceScreen$1();
	final User user;
	final CreateReferenceScreen$Presenter$Data data;

	public CreateReferenceScreen(User user) {
		this.user = user;
		this.data = new CreateReferenceScreen$Presenter$Data();
	}

	@Override
	public String getMortarScopeName() {
		// Every CreateReferenceScreen instance yields the same scope name, the class name.
		return getClass().getName();
	}

	@Override
	public Object getDaggerModule() {
		return new CreateReferenceScreen$DaggerModule(this);
	}

	/**
	 * Reads in the same order writeToParcel writes: superclass state first, then user, then data.
	 */
	public CreateReferenceScreen(Parcel in) {
		super(in);
		user = in.readParcelable(User.class.getClassLoader());
		data = in.readParcelable(CreateReferenceScreen.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(user, flags);
		dest.writeParcelable(data, flags);
	}
}
