/*
 * Defines the code-entry screen: a PersistentScreen bound to its annotated layout, rebuilt from a
 * Parcel through CREATOR, and offering an empty DaggerModule through d(). Its nested Presenter
 * receives the app, the main presenter, the service API and the account through its constructor.
 * The presenter also holds a completable observer that p() disposes.
 */
package com.fentevia.mobile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.util.PersistentScreen;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import javax.inject.Singleton;

@Layout(R.layout.screen_phone_verification_code_entry)
public class PhoneVerificationCodeEntryScreen extends PersistentScreen implements Blueprint {
  /**
   * Returns the runtime class name, so a subclass reports its own name rather than this class's.
   */
  @Override public String b() {
    return getClass().getName();
  }

  @Override public Object d() {
    // Returns a new module on each call. The module declares no providers of its own.
    return new DaggerModule();
  }

  @com.fentevia.mobile.dagger.Module
  public static class DaggerModule {
  }

  @Override public int describeContents() {
    // Returning 0 declares that the parcel holds no file descriptors.
    return 0;
  }

  public static final Parcelable.Creator<PhoneVerificationCodeEntryScreen> CREATOR =
      new Parcelable.Creator<PhoneVerificationCodeEntryScreen>() {
        public PhoneVerificationCodeEntryScreen createFromParcel(Parcel source) {
          // Delegates to the PersistentScreen parcel constructor, so all restored state comes from
          // that superclass.
          return new PhoneVerificationCodeEntryScreen(source);
        }

        public PhoneVerificationCodeEntryScreen[] newArray(int size) {
          return new PhoneVerificationCodeEntryScreen[size];
        }
      };

  public PhoneVerificationCodeEntryScreen(Parcel in) {
    super(in);
  }

  public PhoneVerificationCodeEntryScreen() {
  }

  @Singleton public static class Presenter
      extends BaseViewPresenter<PhoneVerificationCodeEntryView> {

    public final FenteviaServiceAPI api;
    public final MainActivityBlueprint.Presenter mainPresenter;
    public final CsAccount account;

    public Presenter(CsApp application, MainActivityBlueprint.Presenter mainPresenter,
                      FenteviaServiceAPI api, CsAccount account) {
      // mainPresenter goes to the superclass and is also kept in this class's own field.
      super(application, mainPresenter);
      this.api = api;
      this.mainPresenter = mainPresenter;
      this.account = account;
    }

    @Override public final void p() {
      super.p();
      // The observer is disposed after super.p() and the field is then cleared, so a later p()
      // does not dispose the same observer again.
      RxUtils.dispose(verifyObserver);
      verifyObserver = null;
    }

    public CallbackCompletableObserver verifyObserver;
  }
}
