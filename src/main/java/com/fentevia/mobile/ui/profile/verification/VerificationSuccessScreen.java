/*
 * Shown after verification succeeds, carrying the popup's Info object through parcelling and on
 * into the presenter. Its inner module wraps that Info in Presenter.Args. The presenter adds no
 * behaviour beyond its base class.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.R;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.util.PersistentScreen;

import javax.inject.Singleton;

@Layout(R.layout.screen_verification_success) public class VerificationSuccessScreen
    extends PersistentScreen
    implements Blueprint {

  public final VerificationSuccessPopup.Info info;

  public VerificationSuccessScreen(VerificationSuccessPopup.Info info) {
    this.info = info;
  }

  @Override public String getMortarScopeName() {
    return getClass().getName();
  }

  @Override public Object getDaggerModule() {
    return new DaggerModule();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeSparseArray(viewState);
    // The info is written after the view state, and the Parcel constructor reads both back in that
    // same order.
    dest.writeParcelable(info, 0);
  }

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    public VerificationSuccessScreen createFromParcel(Parcel source) {
      return new VerificationSuccessScreen(source);
    }

    public VerificationSuccessScreen[] newArray(int size) {
      return new VerificationSuccessScreen[size];
    }
  };

  public VerificationSuccessScreen(Parcel source) {
    super(source);
    // The Info class's own class loader is passed so the parcelled object can be rebuilt.
    info = source.readParcelable(VerificationSuccessPopup.Info.class.getClassLoader());
  }

  /**
   * Inner rather than static, so provideArgs can read the enclosing screen's info.
   */
  @com.fentevia.mobile.dagger.Module public class DaggerModule {

    Presenter.Args provideArgs() {
      return new Presenter.Args(info);
    }
  }

  @Singleton public static class Presenter
      extends BaseViewPresenter<VerificationSuccessView> {

    protected Presenter() {
      super(null, null);
    }

    /**
     * Immutable holder for the info handed to the presenter.
     */
    public static class Args {
      public final VerificationSuccessPopup.Info info;

      public Args(VerificationSuccessPopup.Info info) {
        this.info = info;
      }
    }
  }
}
