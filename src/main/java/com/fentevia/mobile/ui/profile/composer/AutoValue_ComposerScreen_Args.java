package com.fentevia.mobile.ui.profile.composer;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.mobile.ui.search.SearchContext;

final class AutoValue_ComposerScreen_Args extends $AutoValue_ComposerScreen_Args {
  public static final Parcelable.Creator<AutoValue_ComposerScreen_Args> CREATOR =
      new Parcelable.Creator<AutoValue_ComposerScreen_Args>() {
        @Override public AutoValue_ComposerScreen_Args createFromParcel(Parcel in) {
          // Reads must follow writeToParcel's exact order (type, user, startDate, endDate,
          // searchContext), or every later field shifts.
          return new AutoValue_ComposerScreen_Args(
              Enum.valueOf(com.fentevia.mobile.ui.profile.composer.ComposerScreen.Type.class, in.readString()), 
              (BaseUser) in.readParcelable(com.fentevia.mobile.ui.profile.composer.ComposerScreen.Args.class.getClassLoader()), 
              in.readInt() == 0 ? in.readString() : null, 
              in.readInt() == 0 ? in.readString() : null, 
              (SearchContext) in.readParcelable(com.fentevia.mobile.ui.profile.composer.ComposerScreen.Args.class.getClassLoader()));
        }

        @Override public AutoValue_ComposerScreen_Args[] newArray(int size) {
          return new AutoValue_ComposerScreen_Args[size];
        }
      };

  public AutoValue_ComposerScreen_Args(
      ComposerScreen.Type type,
      BaseUser user,
      String startDate,
      String endDate,
      SearchContext searchContext) {
    super(type, user, startDate, endDate, searchContext);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The type is written by constant name, so renaming a constant makes Enum.valueOf throw on
    // older parcels; a null type fails here.
    dest.writeString(type.name());
    dest.writeParcelable(user, flags);
    // An int flag precedes each optional date: 1 means null with no string following, 0 means a
    // string follows.
    if (startDate == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(startDate);
    }
    if (endDate == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(endDate);
    }
    dest.writeParcelable(searchContext, flags);
  }

  @Override public int describeContents() {
    return 0;
  }
}
