/*
 * Defines the ID verification screen as a parcelable Mortar blueprint with its Dagger module and a
 * singleton presenter. The presenter holds the service API and the account. It also holds two
 * relays that carry verify and token errors to the view. It keeps the in-flight verify observer
 * and token disposable, so both are disposed when its scope ends.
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
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import javax.inject.Singleton;

@Layout(R.layout.screen_id_verification)
public class IdVerificationScreen extends PersistentScreen implements Blueprint {

  /**
   * Rebuilds the screen from a Parcel through the Parcel constructor, which hands all reading to
   * PersistentScreen.
   */
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override public IdVerificationScreen createFromParcel(Parcel in) {
      return new IdVerificationScreen(in);
    }

    @Override public IdVerificationScreen[] newArray(int size) {
      return new IdVerificationScreen[size];
    }
  };

  public IdVerificationScreen() {
  }

  public IdVerificationScreen(Parcel in) {
    super(in);
  }

  /**
   * The scope name is the class name, so every instance of this screen maps to the same scope
   * name.
   */
  @Override public String getMortarScopeName() {
    return getClass().getName();
  }

  @Override public Object getDaggerModule() {
    return new DaggerModule();
  }

  /**
   * Returns 0 because no file descriptors are written, per the Parcelable contract.
   */
  @Override public int describeContents() {
    return 0;
  }

  @com.fentevia.mobile.dagger.Module
  public static class DaggerModule {

  }

  @Singleton
  public static class Presenter extends BaseViewPresenter<IdVerificationView> {

    public final FenteviaServiceAPI fenteviaServiceApi;
    public final CsAccount csAccount;

    /**
     * Relays are created once per presenter and outlive views; IdVerificationView subscribes to
     * them on attach and clears its subscriptions on detach.
     */
    public final PublishRelay<VerifyIdError> verifyIdRelay;
    public final PublishRelay<RequestSdkTokenError> ixsaFenTokenRelay;

    /**
     * Set by IdVerificationView.submitVerification and startIxsaFenVerification respectively, and
     * held here so their lifetime follows the scope rather than the view.
     */
    public CallbackCompletableObserver verifyIdObserver;
    public Disposable ixsaFenTokenDisposable;

    public Presenter(CsApp app, MainActivityBlueprint.Presenter mainPresenter,
        FenteviaServiceAPI fenteviaServiceApi, CsAccount csAccount) {
      super(app, mainPresenter);

      this.fenteviaServiceApi = fenteviaServiceApi;
      this.csAccount = csAccount;

      this.verifyIdRelay = PublishRelay.create();
      this.ixsaFenTokenRelay = PublishRelay.create();
    }

    @Override public void onExitScope() {
      super.onExitScope();
      RxUtils.dispose(this.verifyIdObserver);
      RxUtils.dispose(this.ixsaFenTokenDisposable);
      // Nulling after disposal lets the null check in startIxsaFenVerification skip a second
      // dispose.
      this.verifyIdObserver = null;
      this.ixsaFenTokenDisposable = null;
    }

    public static final class VerifyIdError {
      public final String message;
      public final int code;

      public VerifyIdError(String message, int code) {
        this.message = message;
        this.code = code;
      }
    }

    public static final class RequestSdkTokenError {
      public final int errorCode;

      public RequestSdkTokenError(int errorCode) {
        this.errorCode = errorCode;
      }
    }
  }
}
