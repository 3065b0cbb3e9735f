/*
 * Describes the forgot-password screen, which carries no state beyond what PersistentScreen keeps.
 * getDaggerModule returns the module whose adapter supplies the WebViewPresenter.Args with the
 * forgot-password title and link. The singleton Presenter receives those Args.
 */
package com.fentevia.mobile.ui.setup;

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

@Layout(R.layout.screen_forgot_password)
public class ForgotPasswordScreen extends PersistentScreen implements Blueprint {
  @Override public String getMortarScopeName() {
    // Uses only the class name, so every instance shares one scope name.
    return getClass().getName();
  }

  public static final Parcelable.Creator<ForgotPasswordScreen> CREATOR =
      new Parcelable.Creator<ForgotPasswordScreen>() {
        @Override public ForgotPasswordScreen createFromParcel(Parcel parcel) {
          return new ForgotPasswordScreen(parcel);
        }

        @Override public ForgotPasswordScreen[] newArray(int size) {
          return new ForgotPasswordScreen[size];
        }
      };

  @Override public Object getDaggerModule() {
    return new DaggerModule();
  }

  /**
   * Only forwards to super, since this class adds no fields to restore.
   */
  public ForgotPasswordScreen(Parcel in) {
    super(in);
  }

  public ForgotPasswordScreen() {
  }

  @Module public static class DaggerModule {
  }

  @Singleton
  public static class Presenter extends WebViewPresenter<ForgotPasswordView> {

    @Inject
    public Presenter(CsApp application, BaseActivityPresenter activityPresenter,
        Args args) {
      super(application, activityPresenter, args);
    }
  }
}
