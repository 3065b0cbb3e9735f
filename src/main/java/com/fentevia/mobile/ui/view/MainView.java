/*
 * Serves as the main activity's root view. After inflation it creates its view binding and colours
 * the status bar from the theme. It exposes its content container and popups to the presenter and
 * forwards activity results to that presenter as events. The presenter field is filled by
 * injection, so getPresenter, onFinishInflate and onActivityResult all need injection to have
 * happened first.
 */
package com.fentevia.mobile.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.R;

import com.fentevia.mobile.databinding.ActivityMainBinding;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewActivity;
import com.fentevia.mobile.util.PlatformUtils;

import timber.log.Timber;

public class MainView extends BaseViewActivity {
  public MainActivityBlueprint.Presenter presenter;

  /**
   * Field initialisers run after the superclass constructor, so getContext() already returns the
   * constructor's context when these popups are built.
   */
  public final AlertPopup alertPopup = new AlertPopup(getContext());
  public final AccountSuspendedPopup accountSuspendedPopup = new AccountSuspendedPopup(getContext());
  public final ClientVersionTooOldPopup clientVersionTooOldPopup =
      new ClientVersionTooOldPopup(getContext());
  public final ApplicationKilledPopup applicationKilledPopup = new ApplicationKilledPopup(getContext());

  public ActivityMainBinding binding;

  public MainView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    // Until this runs binding is null, so getScreenContainer must not be called before inflation
    // finishes.
    binding = new ActivityMainBinding(this, this);

    // The activity is reached through the presenter, so injection has to happen before inflation
    // completes.
    Activity activity = getPresenter().getActivity();
    activity.getWindow().setStatusBarColor(
        PlatformUtils.getThemeColor(activity, R.attr.colorPrimaryDark));
  }

  @Override public BaseActivityPresenter<MainView> getPresenter() {
    return presenter;
  }

  @Override public ViewGroup getScreenContainer() {
    return binding.mainView;
  }

  @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Writes the text "null" instead of calling toString on an absent Intent.
    Timber.d("MainActivity result: %d, %d, %s", requestCode, resultCode,
        data == null ? "null" : data.toString());
    // The result is not handled here; it is pushed into the presenter's subject, and subscribers
    // there filter by request code.
    presenter.activityResultSubject.onNext(
        new BaseActivityPresenter.OnActivityResultEvent(requestCode, resultCode, data));
  }

  public AccountSuspendedPopup getAccountSuspendedPopup() {
    return accountSuspendedPopup;
  }

  public ClientVersionTooOldPopup getClientVersionTooOldPopup() {
    return clientVersionTooOldPopup;
  }

  /**
   * This returns the shared alert popup instance under a more specific name.
   */
  public Popup<AlertPopup.AlertInfo, Boolean> getPhotoUploadFailedPopup() {
    return alertPopup;
  }
}
