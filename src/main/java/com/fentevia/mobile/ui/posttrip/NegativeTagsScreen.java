/*
 * Tag-selection screen for the negative post-trip branch; state and parceling come from
 * TagsScreen, and this class only sets the layout, the keyboard options, the Parcelable creator
 * and the Dagger module.
 */
package com.fentevia.mobile.ui.posttrip;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.api.cs.model.posttrip.TagGroup;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;

@KeyboardOptions(adjustResize = true, alwaysHide = true)
@Layout(R.layout.screen_post_trip_tags)
public class NegativeTagsScreen extends TagsScreen {
	/**
	 * Recreates the screen through the Parcel constructor, which hands the whole parcel to
	 * TagsScreen.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public Object createFromParcel(Parcel source) {
			return new NegativeTagsScreen(source);
		}

		@Override
		public Object[] newArray(int size) {
			return new NegativeTagsScreen[size];
		}
	};

	public NegativeTagsScreen(PostTripFeedback.Experience experience, PostTripFeedback feedback, TagGroup tags) {
		super(experience, feedback, tags);
	}

	@Override
	public final Object getDaggerModule() {
		return new DaggerModule();
	}

	public NegativeTagsScreen(Parcel in) {
		super(in);
	}
}
