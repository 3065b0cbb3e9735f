/*
 * Defines the phone-verification entry screen as a parcelable persistent screen that is also a
 * Mortar blueprint. It names its scope after its class and supplies a Dagger module that allows
 * the entry view to be injected. Its Presenter, a singleton in that scope, starts loading the
 * country dial codes when the scope is entered. The loading runs off the main thread and the
 * result is delivered on it. When the scope exits, the presenter disposes both the loading
 * subscription and any pending observer.
 */
package com.fentevia.mobile.verification;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.util.PersistentScreen;
import com.squareup.moshi.Moshi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

@Layout(R.layout.screen_phone_verification_entry)
public class PhoneVerificationEntryScreen extends PersistentScreen implements Blueprint {

  @Keep
  public PhoneVerificationEntryScreen() {
  }

  @Override
  public final String getMortarScopeName() {
    // Two instances of the same screen class yield the same scope name, so they resolve to one
    // scope and one presenter.
    return getClass().getName();
  }

  @Override
  public final Object createDaggerModule() {
    return new DaggerModule();
  }

  @Singleton
  public static class Presenter extends BaseViewPresenter<PhoneVerificationEntryView> {
    public final FenteviaServiceAPI api;
    public final MainActivityBlueprint.Presenter mainPresenter;
    public final Moshi moshi;
    public Disposable subscription;
    public CallbackCompletableObserver pendingObserver;
    /**
     * The view loops over this list to match dial codes and countries. Because it starts empty
     * rather than null, those loops simply find no match until codes arrive.
     */
    public List countryPhoneCodes = Collections.emptyList();

    public Presenter(CsApp app, MainActivityBlueprint.Presenter mainPresenter, FenteviaServiceAPI api,
        Moshi moshi) {
      super(app, mainPresenter);
      this.api = api;
      this.moshi = moshi;
      this.mainPresenter = mainPresenter;
    }

    @Override public final void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);

      // The loader callable runs on Schedulers.c. The result is observed on the Android main
      // thread and goes to CountryCodesConsumer, while errors go to ResultMapper. The returned
      // Disposable is kept so onExitScope can cancel a load that is still running.
      subscription = Observable.fromCallable(new CountryCodesLoader(this))
          .subscribeOn(Schedulers.c)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new CountryCodesConsumer(this, 0), new ResultMapper());
    }

    @Override public final void onExitScope() {
      super.onExitScope();
      // Each field is nulled right after it is disposed. A later scope entry then starts without
      // stale references to finished or cancelled work.
      RxUtils.dispose(pendingObserver);
      pendingObserver = null;

      RxUtils.dispose(subscription);
      subscription = null;
    }
  }

  /**
   * Declares the entry view as injectable, so Mortar.inject in the view's constructor can resolve
   * it from this screen's scope.
   */
  @com.fentevia.mobile.dagger.Module(
      injects = {
              PhoneVerificationEntryView.class
      }
  )
  public static class DaggerModule {
  }

  public static final Parcelable.Creator<PhoneVerificationEntryScreen> CREATOR =
      new Parcelable.Creator<PhoneVerificationEntryScreen>() {
        @Override
        public PhoneVerificationEntryScreen createFromParcel(Parcel in) {
          return new PhoneVerificationEntryScreen(in);
        }

        @Override
        public PhoneVerificationEntryScreen[] newArray(int size) {
          return new PhoneVerificationEntryScreen[size];
        }
      };

  /**
   * Restoring relies entirely on PersistentScreen's parcel constructor. This class writes no
   * fields of its own, so describeContents can report 0.
   */
  public PhoneVerificationEntryScreen(Parcel in) {
    super(in);
  }

  @Override
  public final int describeContents() {
    return 0;
  }
}
