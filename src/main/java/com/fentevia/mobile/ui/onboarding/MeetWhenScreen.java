/*
 * Persistable onboarding screen that renders screen_meet_when and, as a blueprint, gives its scope
 * a name and a module that lets MeetWhenView be injected.
 */
package com.fentevia.mobile.ui.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.util.PersistentScreen;

import com.fentevia.mobile.mortar.Blueprint;

@Layout(R.layout.screen_meet_when)
public final class MeetWhenScreen extends PersistentScreen implements Blueprint {
  public static final Parcelable.Creator CREATOR = new MeetWhenScreenCreator();

  /**
   * Package-visible route to the private parcel constructor for the creator; the byte is
   * discarded.
   */
  MeetWhenScreen(final Parcel parcel, final byte ignored) {
    this(parcel);
  }

  MeetWhenScreen() {
  }

  @Override
  public final String getMortarScopeName() {
    return this.getClass().getName();
  }

  @Override
  public final Object getDaggerModule() {
    return new MeetWhenScreen$DaggerModule();
  }

  private MeetWhenScreen(final Parcel in) {
    super(in);
  }
}
