/*
 * Holds the profile screen's saved UI state (the loaded user, a refresh flag and post-trip
 * feedback) as an immutable value that can be written to an Android Parcel and rebuilt from one.
 * The abstract $AutoValue_ProfileView_UiSavedState keeps the fields, the accessors, withUser,
 * equality and hashing. AutoValue_ProfileView_UiSavedState adds CREATOR and writeToParcel, which
 * must read and write the three fields in the same order.
 */
package com.fentevia.mobile.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;

final class AutoValue_ProfileView_UiSavedState extends $AutoValue_ProfileView_UiSavedState {

  /**
   * Rebuilds a state by reading user, the flag and feedback in exactly the order writeToParcel
   * wrote them; both parcelables load with ProfileView.UiSavedState's class loader.
   */
  public static final Parcelable.Creator<AutoValue_ProfileView_UiSavedState> CREATOR
      = new Parcelable.Creator<AutoValue_ProfileView_UiSavedState>() {
    @Override
    public AutoValue_ProfileView_UiSavedState createFromParcel(Parcel in) {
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
    // The flag travels as an int: true is written as 1, and only a value of 1 read back becomes
    // true, so 0 or any other int restores as false.
    dest.writeInt(needsRefresh ? 1 : 0);
    dest.writeParcelable(feedback, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

/**
 * The value part of ProfileView.UiSavedState (user, refresh flag, feedback); the class above adds
 * the parcel code. Kept in this file because ProfileView, which it extends, is not built yet.
 */
abstract class $AutoValue_ProfileView_UiSavedState extends ProfileView.UiSavedState {
  final User user;
  final boolean needsRefresh;
  final PostTripFeedback feedback;

  $AutoValue_ProfileView_UiSavedState(User user, boolean needsRefresh, PostTripFeedback feedback) {
    this.user = user;
    this.needsRefresh = needsRefresh;
    this.feedback = feedback;
  }

  @Override public PostTripFeedback feedback() {
    return feedback;
  }

  @Override public User user() {
    return user;
  }

  @Override public boolean needsRefresh() {
    return needsRefresh;
  }

  /**
   * Returns a new state with the given user and this state's flag and feedback; nothing in this
   * class rejects a null user.
   */
  @Override public ProfileView.UiSavedState withUser(User user) {
    return new AutoValue_ProfileView_UiSavedState(user, needsRefresh, feedback);
  }

  @Override public String toString() {
    return "UiSavedState{user=" + user + ", needsRefresh=" + needsRefresh + ", feedback="
        + feedback + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProfileView.UiSavedState)) return false;
    ProfileView.UiSavedState that = (ProfileView.UiSavedState) o;
    // A null field equals only a null accessor value, and any ProfileView.UiSavedState whose
    // accessors match is equal, not only instances of this class.
    return (user == null ? that.user() == null : user.equals(that.user()))
        && needsRefresh == that.needsRefresh()
        && (feedback == null ? that.feedback() == null : feedback.equals(that.feedback()));
  }

  @Override public int hashCode() {
    int h = 1000003;
    h ^= user == null ? 0 : user.hashCode();
    h *= 1000003;
    h ^= needsRefresh ? 1231 : 1237;
    h *= 1000003;
    h ^= feedback == null ? 0 : feedback.hashCode();
    return h;
  }
}
