/*
 * Describes the privacy policy screen as a parcelable persistent screen whose isMain flag picks
 * which Dagger module feeds its web view presenter. The flag is written after the view state and
 * read after super(parcel), so write and read must keep the same order. Both modules supply equal
 * title and link args, so the presenter behaves alike in either flow.
 */
package com.fentevia.mobile.ui.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.webview.WebViewPresenter;
import com.fentevia.mobile.util.PersistentScreen;

import javax.inject.Inject;
import javax.inject.Singleton;

@Layout(R.layout.screen_privacy_policy)
public class PrivacyPolicyScreen extends PersistentScreen implements Blueprint {
  public static final Parcelable.Creator<PrivacyPolicyScreen> CREATOR =
      new Parcelable.Creator<PrivacyPolicyScreen>() {

        public PrivacyPolicyScreen createFromParcel(Parcel parcel) {
          return new PrivacyPolicyScreen(parcel);
        }

        public PrivacyPolicyScreen[] newArray(int size) {
          return new PrivacyPolicyScreen[size];
        }
      };

  public final boolean isMain;

  public PrivacyPolicyScreen(boolean isMain) {
    this.isMain = isMain;
  }

  @Override
  public String getMortarScopeName() {
    // Only the class name is used, so main and setup instances get the same scope name.
    return getClass().getName();
  }

  @Override
  public Object getDaggerModule() {
    // true selects MainDaggerModule and false selects SetupDaggerModule. Both are empty, and their
    // providers come from their module adapters.
    return isMain ? new MainDaggerModule() : new SetupDaggerModule();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeSparseArray(viewState);
    // The flag is stored as 1 or 0 and read back with == 1, so any other int reads as false.
    parcel.writeInt(isMain ? 1 : 0);
  }

  public PrivacyPolicyScreen(Parcel parcel) {
    super(parcel);
    this.isMain = parcel.readInt() == 1;
  }

  @Singleton
  public static class Presenter extends WebViewPresenter<PrivacyPolicyView> {
    @Inject
    public Presenter(CsApp csApp, BaseActivityPresenter baseActivityPresenter, Args args) {
      super(csApp, baseActivityPresenter, args);
    }
  }

  @com.fentevia.mobile.dagger.Module
  public static class MainDaggerModule {
  }

  @com.fentevia.mobile.dagger.Module
  public static class SetupDaggerModule {
  }
}
