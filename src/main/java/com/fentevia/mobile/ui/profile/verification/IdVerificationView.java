/*
 * Android view for the ID step. After injection it requires a signed-in user; it then binds the
 * layout, disables the verify button on devices without the camera feature, and registers with the
 * singleton presenter. The verify button picks a capture variant and starts the Ixsafen activity.
 * Activity results arrive through mainPresenter.activityResultSubject, and a completed capture
 * sends the applicant id and variant to presenter.verifyId. Presenter errors arrive on errorRelay
 * and show a retry snackbar. Subscriptions live from attach to detach, and the variant survives
 * recreation of the view through IdVerificationView$ViewState.
 */
package com.fentevia.mobile.ui.profile.verification;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.NetworkManager;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.util.PlatformUtils;
import com.ixsafen.android.sdk.capture.ExitCode;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.upload.Captures;
import com.ixsafen.api.client.data.Applicant;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Shows the ID step, launches the Ixsafen capture flow and passes the resulting applicant id to the
 * presenter.
 */
public class IdVerificationView extends CoordinatorLayout {

  @Inject CsAccount account;

  @Inject Ixsafen ixsafen;

  @Inject IxsafenConfig ixsafenConfig;

  @Inject FlowPath flowPath;

  @Inject ActivityOwner activityOwner;

  @Inject KeyboardOwner keyboardOwner;

  @Inject NetworkManager networkManager;

  @Inject MainActivityBlueprint.Presenter mainPresenter;

  @Inject IdVerificationScreen$Presenter presenter;

  @Inject Analytics analytics;

  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.checkmark_image) ImageView checkMarkImageView;

  @BindView(R.id.id_verification_text) TextView idVerificationText;

  @BindView(R.id.verify_code_button) Button verifyCodeButton;

  @BindView(R.id.progress_bar) ProgressBar progressBar;

  /**
   * Null until onVerifyClicked or a state restore sets it; it must be non-null by the time
   * startVerification runs, because that method reads its value.
   */
  IdVerificationView$IxsaFenVariant ixsaFenVariant;

  /**
   * Cleared rather than disposed on detach, because a CompositeDisposable that has been cleared
   * can accept new subscriptions when the view is attached again.
   */
  final CompositeDisposable disposables = new CompositeDisposable();

  public IdVerificationView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The layout editor runs this constructor without an object graph, so injection and the user
    // check are skipped there.
    if (isInEditMode()) {
      return;
    }

    Mortar.inject(context, this);
    // This check must follow Mortar.inject, since account is null until injection fills it;
    // without a user the constructor throws IllegalStateException.
    if (account.user == null) {
      throw new IllegalStateException("Session use is mandatory");
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Binding must come first, because every @BindView field used below is null until this call.
    ButterKnife.bind(this);
    toolbar.setTitle(getContext().getString(R.string.id_verification_screen_title));
    toolbar.setNavigationIcon(PlatformUtils.getDrawable(toolbar.getContext(), R.drawable.ic_arrow_back_24dp));
    toolbar.setNavigationOnClickListener(this::goBack);

    int systemGray = ContextCompat.getColor(getContext(), R.color.cs_medium_grey);
    Drawable wrap = PlatformUtils.tintDrawable(checkMarkImageView.getDrawable(), systemGray);
    checkMarkImageView.setImageDrawable(wrap);

    progressBar.setProgress(66);
    progressBar.getProgressDrawable()
        .setColorFilter(getResources().getColor(R.color.cs_green), PorterDuff.Mode.SRC_IN);

    boolean canUseCamera =
        getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);

    // The button text and description are replaced, and the button disabled, so the capture flow
    // is never started on a device without the camera feature.
    if (!canUseCamera) {
      idVerificationText.setText(R.string.id_verification_description_unsupported_device);
      verifyCodeButton.setEnabled(false);
      verifyCodeButton.setText(R.string.id_verification_verify_button_unsupported);
    }

    // presenter is only injected outside edit mode, and takeView comes last so the presenter sees
    // a fully bound view.
    if (!isInEditMode()) {
      presenter.takeView(this);
    }
  }

  private void goBack(View view) {
    flowPath.goBack();
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (isInEditMode()) {
      return;
    }

    // Both subscriptions are added on every attach and removed by disposables.clear() on detach,
    // so results and errors are only handled while the view is in a window.
    disposables.add(mainPresenter.activityResultSubject.subscribe(this::onActivityResult,
        IdVerificationView::rethrowUnhandled));

    disposables.add(presenter.errorRelay.subscribe(this::showVerifyError,
        IdVerificationView::throwUnhandled));
  }

  private void onActivityResult(BaseActivityPresenter.OnActivityResultEvent event) throws Exception {
    // 6699 must match the request code passed in onVerifyClicked; without data there is no Ixsafen
    // result to parse.
    if (event.requestCode == 6699) {
      if (event.data == null) return;

      ixsafen.handleActivityResult(event.resultCode, event.data, new Ixsafen.IxsafenResultListener() {
        @Override public void userExited(ExitCode exitCode, Applicant applicant) {
          Bundle bundle = new Bundle(1);
          // For example, ExitCode.CAMERA_PERMISSION_DENIED logs reason permission_denied, and any
          // other exit code logs canceled.
          bundle.putString("reason",
              exitCode == ExitCode.CAMERA_PERMISSION_DENIED ? "permission_denied" : "canceled");
          analytics.logEvent(bundle, "verification_govid_cancel");
          Timber.i("IxsaFen verification canceled");
        }

        @Override public void userCompleted(Applicant applicant, Captures captures) {
          Timber.i("IxsaFen verification completed");
          Timber.d("IxsaFen applicant: %s", applicant);
          // ixsaFenVariant comes from onVerifyClicked, or from saved state if the view was
          // recreated while Ixsafen was open.
          IdVerificationView.this.startVerification(applicant.getId(), ixsaFenVariant);
        }

        @Override public void onError(IxsafenException e, Applicant applicant) {
          // The applicant may be null here, and the log message handles that case; the user sees a
          // snackbar with no retry action.
          Timber.e(e, "IxsaFen error! Applicant %s",
              (applicant == null ? "- null" : "with ID " + applicant.getId()));
          AlertNotifier.showSnackbar(IdVerificationView.this, R.string.id_verification_failed);
        }
      });
    }
  }

  /**
   * Throws OnErrorNotImplementedException from the subscriber's error handler, so a stream failure
   * surfaces instead of being ignored.
   */
  private static void rethrowUnhandled(Throwable throwable) throws Exception {
    throw new OnErrorNotImplementedException(throwable);
  }

  /**
   * Same wrapping as rethrowUnhandled; PublishRelay never emits an error, so this handler does not
   * run for errorRelay.
   */
  private static void throwUnhandled(Throwable error) throws Exception {
    throw new OnErrorNotImplementedException(error);
  }

  /**
   * The progress shown here stays until onVerifySuccess or showVerifyError hides it; the variant
   * is sent as its value, for example VIDEO as "video".
   */
  final void startVerification(String applicantId, IdVerificationView$IxsaFenVariant ixsaFenVariant) {
    mainPresenter.showProgress(getContext().getString(R.string.id_verification_submit_progress_text), false);
    presenter.verifyId(applicantId, ixsaFenVariant.value);
  }

  /**
   * Progress is hidden on every error, but an errorCode of -1 shows nothing; any other code shows
   * its string with a Retry action.
   */
  void showVerifyError(IdVerificationScreen$Presenter$VerifyIdError verifyError) {
    mainPresenter.hideProgress();
    if (-1 != verifyError.errorCode) {
      AlertNotifier.showSnackbarWithAction(this, verifyError.errorCode, R.string.action_retry,
          view -> retryVerify(verifyError, view), false);
    }
  }

  /**
   * message holds the applicant id; the variant is read from the current field, which only
   * onVerifyClicked or a restore changes.
   */
  private void retryVerify(IdVerificationScreen$Presenter$VerifyIdError verifyError, View view) {
    startVerification(verifyError.message, ixsaFenVariant);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Subscriptions are cleared before dropView, so a late success finds no view and navigates
    // nowhere.
    disposables.clear();
    presenter.dropView(this);
  }

  @OnClick void onVerifyClicked() {
    analytics.logSimpleEvent("verification_govid_start");
    // The variant is chosen here and saved in instance state, because the Ixsafen activity can
    // outlive this view.
    if (account.useIxsafenVideo()) {
      ixsaFenVariant = IdVerificationView$IxsaFenVariant.VIDEO;
    } else {
      ixsaFenVariant = IdVerificationView$IxsaFenVariant.STANDARD;
    }
    // The same request code 6699 is checked in onActivityResult; the result is delivered only if
    // mainPresenter forwards the activity's results.
    ixsafen.startActivityForResult(activityOwner.getActivity(), 6699, ixsafenConfig);
  }

  @OnClick void onSkipClicked() {
    analytics.logSimpleEvent("verification_govid_skip");
    // Removes this screen together with the three phone-verification screens, identified by class,
    // from the flow.
    flowPath.removeScreens(new Class[]{IdVerificationScreen.class, PhoneVerificationCodeEntryScreen.class, PhoneVerificationEntryScreen.class, PhoneVerificationCompletedScreen.class});
  }

  @Override public Parcelable onSaveInstanceState() {
    final IdVerificationView$ViewState viewState = new IdVerificationView$ViewState(super.onSaveInstanceState());
    // The variant may be null if the button has not been pressed; DataParcel allows that.
    viewState.childState = IdVerificationView$DataParcel.of(ixsaFenVariant);
    return viewState;
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // State of any other type goes straight to the superclass, so only this view's own saved state
    // is unwrapped.
    if (!(state instanceof IdVerificationView$ViewState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    IdVerificationView$ViewState viewState = ((IdVerificationView$ViewState) state);
    super.onRestoreInstanceState(viewState.getSuperState());
    // The cast relies on onSaveInstanceState always storing an IdVerificationView$DataParcel in
    // childState.
    ixsaFenVariant = ((IdVerificationView$DataParcel) viewState.childState).getVariant();
  }
}
