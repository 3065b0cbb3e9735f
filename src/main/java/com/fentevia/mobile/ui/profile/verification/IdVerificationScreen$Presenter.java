/*
 * Singleton presenter that submits a captured applicant id to the server, then marks the signed-in
 * user's identity as pending and moves the attached view to the completion screen. Failures are
 * turned into a message resource and published on errorRelay, which the view subscribes to while
 * it is attached. The subscription from the latest request is kept so that leaving the scope can
 * cancel it.
 */
package com.fentevia.mobile.ui.profile.verification;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.model.Verification;
import com.fentevia.api.cs.model.VerifyIdRequest;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton public class IdVerificationScreen$Presenter extends BaseViewPresenter<IdVerificationView> {

  private final FenteviaServiceAPI fenteviaApi;

  private final CsAccount account;

  private final Retrofit retrofit;

  /**
   * PublishRelay keeps no history and never terminates, so an error published while no view is
   * subscribed is lost.
   */
  final PublishRelay<IdVerificationScreen$Presenter$VerifyIdError> errorRelay;

  private Disposable disposable;

  @Inject public IdVerificationScreen$Presenter(CsApp csApp,
      MainActivityBlueprint.Presenter mainPresenter, FenteviaServiceAPI fenteviaApi,
      CsAccount account, Retrofit retrofit) {
    super(csApp, mainPresenter);

    this.fenteviaApi = fenteviaApi;
    this.account = account;
    this.retrofit = retrofit;
    errorRelay = PublishRelay.create();
  }

  @Override
  public final void onExitScope() {
    super.onExitScope();
    if (RxUtils.isActive(disposable)) {
      disposable.dispose();
      disposable = null;
    }
  }

  public final void verifyId(String applicantId, String variant) {
    // observeOn comes before andThen, so markIdentityPending and both callbacks run on the main
    // thread; an exception thrown by markIdentityPending reaches onVerifyError just like a request
    // failure.
    disposable = fenteviaApi.verifyId(new VerifyIdRequest(applicantId, variant))
        .observeOn(AndroidSchedulers.mainThread())
        .andThen(Completable.fromRunnable(() -> markIdentityPending()))
        .subscribe(() -> onVerifySuccess(), error -> onVerifyError(applicantId, error));
  }

  private void markIdentityPending() {
    final User u = account.user;
    u.getVerification().setIdentityStatus(Verification.IdentityStatus.PENDING);
    account.updateUser(u);
  }

  private void onVerifySuccess() throws Exception {
    final IdVerificationView view = this.view;
    // view is null once the view has been dropped, for example after a detach during the request;
    // in that case there is no navigation.
    if (view == null) {
      return;
    }
    view.mainPresenter.hideProgress();
    view.flowPath.goTo(new IdVerificationCompletedScreen());
  }

  private void onVerifyError(String requestDraftId, Throwable e) throws Exception {
    // requestDraftId is the applicant id, and it travels back as the error's message so the view
    // can resubmit it.
    int errorResourceId = ThrowableUiKt.logAndGetErrorMessageRes(e, IdVerificationScreen$Presenter.class.getSimpleName(), R.string.id_verification_submit_error, true, "Error while id verifying ");
    errorRelay.accept(new IdVerificationScreen$Presenter$VerifyIdError(requestDraftId, errorResourceId));
  }
}
