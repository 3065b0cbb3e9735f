/*
 * Describes the terms-of-use screen, which can be shown in the main flow or the setup flow and
 * survives parceling. The mainFlow flag chooses which empty module getDaggerModule returns. Each
 * module's adapter supplies the WebViewPresenter.Args that the singleton Presenter receives.
 * Parceling writes the inherited view state first and then the flag, and the Parcel constructor
 * reads them back in that order.
 */
package com.fentevia.mobile.ui.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.Module;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.webview.WebViewPresenter;
import com.fentevia.mobile.util.PersistentScreen;

import javax.inject.Inject;
import javax.inject.Singleton;

@Layout(R.layout.screen_terms_of_use)
public class TermsOfUseScreen extends PersistentScreen implements Blueprint {
  @Override public String getMortarScopeName() {
    // Depends only on the class, so main-flow and setup-flow instances get the same scope name.
    return getClass().getName();
  }

  public static final Parcelable.Creator<TermsOfUseScreen> CREATOR =
      new Parcelable.Creator<TermsOfUseScreen>() {
        @Override public TermsOfUseScreen createFromParcel(Parcel parcel) {
          return new TermsOfUseScreen(parcel);
        }

        @Override public TermsOfUseScreen[] newArray(int size) {
          return new TermsOfUseScreen[size];
        }
      };

  // Selects the main-flow module instead of the setup-flow module
  public final boolean mainFlow;

  public TermsOfUseScreen(boolean mainFlow) {
    this.mainFlow = mainFlow;
  }

  /**
   * Returns a new module on each call. Both modules' adapters build identical Args, so the choice
   * only decides which adapter serves the key.
   */
  @Override public Object getDaggerModule() {
    if (mainFlow) {
      return new MainDaggerModule();
    } else {
      return new SetupDaggerModule();
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    // Saved view state kept by PersistentScreen
    parcel.writeSparseArray(viewState);
    // The flag is written as an int: 1 for true, 0 for false.
    parcel.writeInt(mainFlow ? 1 : 0);
  }

  public TermsOfUseScreen(Parcel in) {
    super(in);
    // Must come after super(in), which has to consume the data written before the flag. Only 1
    // restores true; any other value gives false.
    mainFlow = in.readInt() == 1;
  }

  @Module public static class MainDaggerModule {
  }

  @Module public static class SetupDaggerModule {
  }

  @Singleton
  public static class Presenter extends WebViewPresenter<TermsOfUseView> {

    @Inject
    public Presenter(CsApp application, BaseActivityPresenter activityPresenter,
        Args args) {
      super(application, activityPresenter, args);
    }
  }
}
