package com.fentevia.mobile.ui.setup;

import com.fentevia.api.cs.model.ApiError;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ThrowableUtilsKt;
import com.fentevia.mobile.ui.UiAnalyticsKt;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.ThrowableUiKt;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * The callbacks of EntryScreen.Presenter: 0 receives the created Facebook session, 1 the error of
 * the session call, 2 the activity results of SetupActivity.
 */
final class PresenterCallback implements Consumer<Object> {
  private final EntryScreen.Presenter presenter;
  private final int code;

  PresenterCallback(EntryScreen.Presenter presenter, int code) {
    this.presenter = presenter;
    this.code = code;
  }

  @Override public void accept(Object value) {
    switch (code) {
      case 0:
        Timber.d("Facebook session created");
        presenter.setupPresenter.onSignedIn();
        break;
      case 1:
        onSessionError((Throwable) value);
        break;
      default:
        // The Facebook login result comes back as an activity result of SetupActivity.
        BaseActivityPresenter.OnActivityResultEvent event =
            (BaseActivityPresenter.OnActivityResultEvent) value;
        presenter.facebookHelper.callbackManager.onActivityResult(event.requestCode,
            event.resultCode, event.data);
        break;
    }
  }

  /**
   * A Facebook account that lacks data the signup needs continues on FacebookSignupExtraScreen.
   * Any other error is shown on the entry screen, whose buttons come back.
   */
  private void onSessionError(Throwable error) {
    Timber.e(error, "Error creating a Facebook session");
    Throwable cause = ThrowableUtilsKt.findCause(error, ApiHttpException.class);
    if (cause instanceof ApiHttpException && ((ApiHttpException) cause).isClientErrorWithApiError()) {
      ApiError apiError = ((ApiHttpException) cause).apiError;
      if (apiError.hasError("facebook_no_email") || apiError.hasError("facebook_no_location")
          || apiError.hasError("facebook_no_birthday") || apiError.hasError("facebook_no_gender")) {
        presenter.setupPresenter.flowPath.goTo(
            new FacebookSignupExtraScreen(presenter.sessionRequest, apiError));
        return;
      }
    }
    EntryView view = presenter.getView();
    if (view == null) {
      return;
    }
    view.showState(false);
    int messageRes = ThrowableUiKt.getErrorMessageRes(error, R.string.error_connecting_to_facebook);
    // -1 marks account states (suspended, invalid token) that the app handles elsewhere.
    if (messageRes != -1) {
      AlertNotifier.showSnackbar(view, messageRes);
      UiAnalyticsKt.trackErrorSnackbar(presenter.analytics, messageRes);
    }
  }
}
