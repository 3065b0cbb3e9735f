/*
 * Holds exactly one of three payloads: a reference response, a reference or a user. Each public
 * constructor sets one field and leaves the other two null. The parcel round trip writes all three
 * in a fixed order, so the null fields come back null.
 */
package com.fentevia.mobile.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.User;

public class ProfileResult implements Parcelable {
  public final Reference.Response response;
  public final User user;
  public final Reference reference;

  public ProfileResult(Reference.Response response) {
    this.response = response;
    this.reference = null;
    this.user = null;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The order is response, user, reference, and the Parcel constructor must read in that same
   * order. writeParcelable accepts null, so the unset fields are written as nulls.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(response, 0);
    dest.writeParcelable(user, 0);
    dest.writeParcelable(reference, 0);
  }

  public static final Creator<ProfileResult> CREATOR = new Creator<ProfileResult>() {
    public ProfileResult createFromParcel(Parcel source) {
      return new ProfileResult(source);
    }

    public ProfileResult[] newArray(int size) {
      return new ProfileResult[size];
    }
  };

  public ProfileResult(Reference reference) {
    this.response = null;
    this.reference = reference;
    this.user = null;
  }

  public ProfileResult(User user) {
    this.response = null;
    this.reference = null;
    this.user = user;
  }

  public ProfileResult(Parcel source) {
    // Reads follow the write order, not the declaration order, and each uses its own type's class
    // loader.
    this.response = source.readParcelable(Reference.Response.class.getClassLoader());
    this.user = source.readParcelable(User.class.getClassLoader());
    this.reference = source.readParcelable(Reference.class.getClassLoader());
  }
}
