/*
 * Carries two strings into the verification flow and keeps them when the screen is parcelled. Its
 * inner module turns those strings, plus the country of the default locale, into the presenter's
 * Args.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.util.PersistentScreen;

import java.util.Locale;

@Layout(R.layout.screen_getverified_google_pay) public class GetVerifiedGooglePayScreen
    extends PersistentScreen
    implements Blueprint {

  public final String argOne;
  public final String argTwo;

  public GetVerifiedGooglePayScreen(String argOne, String argTwo) {
    this.argOne = argOne;
    this.argTwo = argTwo;
  }

  /**
   * Every instance returns the class name, so all instances share one scope name.
   */
  @Override public String getMortarScopeName() {
    return getClass().getName();
  }

  @Override public Object getDaggerModule() {
    return new DaggerModule();
  }

  /**
   * The Parcel constructor reads argOne and argTwo in this same order; changing one side without
   * the other swaps or corrupts the values.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeSparseArray(viewState);
    dest.writeString(argOne);
    dest.writeString(argTwo);
  }

  public static final Parcelable.Creator<GetVerifiedGooglePayScreen> CREATOR =
      new Parcelable.Creator<GetVerifiedGooglePayScreen>() {
        public GetVerifiedGooglePayScreen createFromParcel(Parcel source) {
          return new GetVerifiedGooglePayScreen(source);
        }

        public GetVerifiedGooglePayScreen[] newArray(int size) {
          return new GetVerifiedGooglePayScreen[size];
        }
      };

  public GetVerifiedGooglePayScreen(Parcel source) {
    super(source);
    this.argOne = source.readString();
    this.argTwo = source.readString();
  }

  /**
   * An inner class, so provideArgs reads the fields of the screen that created it.
   */
  @com.fentevia.mobile.dagger.Module public class DaggerModule {

    GetVerifiedGooglePayPresenter.Args provideArgs() {
      // The country is looked up each time Args is built and is never written to the parcel, so a
      // restored screen uses the locale current at that moment.
      return new GetVerifiedGooglePayPresenter.Args(argOne, Locale.getDefault().getCountry(),
          argTwo);
    }
  }
}
