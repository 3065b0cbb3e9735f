/*
 * Carries the composer screen's arguments as an immutable value and moves them through a Parcel.
 * The abstract base holds type, user, two optional date strings and an optional search context,
 * and gives equality, hashing and text form over them. The Parcelable subclass writes the fields
 * in a fixed order, and CREATOR reads them back in that same order. Type and user must be non-null
 * when constructed.
 */
package com.fentevia.mobile.ui.profile.composer;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.mobile.ui.search.SearchContext;

final class AutoValue_ComposerScreen_Args extends $AutoValue_ComposerScreen_Args {
  public static final Parcelable.Creator<AutoValue_ComposerScreen_Args> CREATOR =
      new Parcelable.Creator<AutoValue_ComposerScreen_Args>() {
        @Override public AutoValue_ComposerScreen_Args createFromParcel(Parcel in) {
          // The read order must match writeToParcel: type name, user, flagged startDate, flagged
          // endDate, then search context. A flag of 0 means a string follows, and any other value
          // yields null. Both parcelables are loaded with the Args class loader.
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
    // The enum travels by its name, so on reading, Enum.valueOf throws if no Type constant has
    // that name.
    dest.writeString(type.name());
    dest.writeParcelable(user, flags);
    // A null date writes only the flag 1 and no string. For example, a null startDate with endDate
    // "x" writes 1, then 0, then "x".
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
    // Returning 0 declares that the parcel holds no file descriptors.
    return 0;
  }
}

/**
 * The value part of ComposerScreen.Args (its $AutoValue base was never checked in): type and user
 * are required, the dates and search context may be null.
 */
abstract class $AutoValue_ComposerScreen_Args extends ComposerScreen.Args {
  final ComposerScreen.Type type;
  final BaseUser user;
  final String startDate;
  final String endDate;
  final SearchContext searchContext;

  $AutoValue_ComposerScreen_Args(ComposerScreen.Type type, BaseUser user, String startDate,
      String endDate, SearchContext searchContext) {
    // Type and user are checked before assignment, so equals and hashCode can dereference them
    // without null checks.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.startDate = startDate;
    this.endDate = endDate;
    this.searchContext = searchContext;
  }

  @Override public ComposerScreen.Type type() {
    return type;
  }

  @Override public BaseUser user() {
    return user;
  }

  @Override public String startDate() {
    return startDate;
  }

  @Override public String endDate() {
    return endDate;
  }

  @Override public SearchContext searchContext() {
    return searchContext;
  }

  @Override public String toString() {
    return "Args{type=" + type + ", user=" + user + ", startDate=" + startDate + ", endDate="
        + endDate + ", searchContext=" + searchContext + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the accessors of any ComposerScreen.Args, so another subclass
    // holding equal values counts as equal. Optional fields match when both are null.
    if (o instanceof ComposerScreen.Args) {
      ComposerScreen.Args that = (ComposerScreen.Args) o;
      return type.equals(that.type()) && user.equals(that.user())
          && (startDate == null ? that.startDate() == null : startDate.equals(that.startDate()))
          && (endDate == null ? that.endDate() == null : endDate.equals(that.endDate()))
          && (searchContext == null ? that.searchContext() == null
              : searchContext.equals(that.searchContext()));
    }
    return false;
  }

  @Override public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with 0 for a
    // null optional field. This gives equal hashes to objects that equals treats as equal.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= user.hashCode();
    h *= 1000003;
    h ^= (startDate == null) ? 0 : startDate.hashCode();
    h *= 1000003;
    h ^= (endDate == null) ? 0 : endDate.hashCode();
    h *= 1000003;
    h ^= (searchContext == null) ? 0 : searchContext.hashCode();
    return h;
  }
}
