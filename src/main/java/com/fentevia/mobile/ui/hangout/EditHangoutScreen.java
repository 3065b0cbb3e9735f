package com.fentevia.mobile.ui.hangout;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.util.PersistentScreen;

import mortar.Blueprint;

@Layout(R.layout.screen_edit_hangout)
public class EditHangoutScreen extends PersistentScreen implements Blueprint {

  final String hangoutId;

  public EditHangoutScreen(String hangoutId) {
    this.hangoutId = hangoutId;
  }

  // Scope name, unique per hangout.
  @Override public String a() {
    // No separator is added, e.g. id "42" gives
    // "com.fentevia.mobile.ui.hangout.EditHangoutScreen42". A null id gives a name ending in
    // "null".
    return getClass().getName() + hangoutId;
  }

  // Dagger module for this screen.
  @Override public Object b() {
    return new EditHangoutScreen$DaggerModule(this);
  }

  private EditHangoutScreen(Parcel source) {
    // The superclass fields are read first, then hangoutId, matching the write order in
    // writeToParcel.
    super(source);
    hangoutId = source.readString();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(hangoutId);
  }

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override public EditHangoutScreen createFromParcel(Parcel source) {
      return new EditHangoutScreen(source);
    }

    @Override public EditHangoutScreen[] newArray(int size) {
      return new EditHangoutScreen[size];
    }
  };
}
