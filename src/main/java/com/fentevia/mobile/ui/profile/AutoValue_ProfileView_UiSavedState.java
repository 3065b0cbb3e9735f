package com.fentevia.mobile.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;

final class AutoValue_ProfileView_UiSavedState extends $AutoValue_ProfileView_UiSavedState {

  public static final Parcelable.Creator<AutoValue_ProfileView_UiSavedState> CREATOR
      = new Parcelable.Creator<AutoValue_ProfileView_UiSavedState>() {
    @Override
    public AutoValue_ProfileView_UiSavedState createFromParcel(Parcel in) {
      // Fields are read in the order writeToParcel writes them: user, the needsRefresh flag as an
      // int, then feedback. Changing the order on one side only would misread the parcel.
      return new AutoValue_ProfileView_UiSavedState(
          in.readParcelable(ProfileView.UiSavedState.class.getClassLoader()),
          in.readInt() == 1,
          in.readParcelable(ProfileView.UiSavedState.class.getClassLoader()));
    }

    @Override
    public AutoValue_ProfileView_UiSavedState[] newArray(int size) {
      return new AutoValue_ProfileView_UiSavedState[size];
    }
  };

  public AutoValue_ProfileView_UiSavedState(
      User user,
      boolean needsRefresh,
      PostTripFeedback feedback) {
    super(user, needsRefresh, feedback);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(user, flags);
    // The boolean is written as an int, 1 for true and 0 for false, and createFromParcel treats
    // only 1 as true.
    dest.writeInt(needsRefresh ? 1 : 0);
    dest.writeParcelable(feedback, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
