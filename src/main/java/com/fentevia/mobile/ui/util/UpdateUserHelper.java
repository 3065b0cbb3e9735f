/*
 * Sends an edited profile to the server and reports the outcome on the main thread through
 * Callback. updateUser strips fields from the User and sends it with putUser for the account's
 * user id. It then validates the reply, clears the HTTP cache and stores the returned user in the
 * account before calling back. A failure becomes a string resource, and known client error codes
 * map to specific edit-profile messages. The subscription field holds the running request, and
 * whichever handler fires disposes it.
 */
package com.fentevia.mobile.ui.util;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.ApiError;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.validation.ModelValidation;
import com.fentevia.api.util.ApiHttpException;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ThrowableUtilsKt;
import com.fentevia.mobile.data.HttpCacheHolder;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.manager.CsAccount;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class UpdateUserHelper {
  public final FenteviaServiceAPI api;
  public final CsAccount account;
  public final HttpCacheHolder cache;
  public final Callback callback;
  /**
   * Holds the request from the latest updateUser call; each call overwrites it, so only the newest
   * request is held here.
   */
  public Disposable subscription;

  public UpdateUserHelper(FenteviaServiceAPI api, CsAccount account, HttpCacheHolder cache,
      Callback callback) {
    this.api = api;
    this.account = account;
    this.cache = cache;
    this.callback = callback;
  }

  public final Disposable updateUser(User user) {
    // Clean-up user before handing it to the api
    user.setPublicAge(null);
    user.setPublicAddress(null);
    user.setIsFacebookLinked(null);
    user.setIsVerified(null);
    user.setMemberSince(null);
    user.setReferenceCount(null);
    // These setters change the caller's User object itself, so after this call the caller's copy
    // also has these fields cleared.
    user.clearMembership();
    user.setPhotoCount(null);
    user.setUsername(null);
    user.setAvatarUrl(null);
    user.setDeleted(null);
    user.setPublicName(null);

    subscription = api
        .putUser(account.userId, user)
        .flatMap(RxUtils.wrapConsumer(ModelValidation::checkUserWithProfile))
        .flatMap(RxUtils.wrapConsumer((User updated) -> {
          // Cached responses hold the old profile; the account takes the server's copy.
          cache.clearCache();
          account.updateUser(updated);
        }))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(updated -> {
          subscription.dispose();
          callback.onUserUpdated(updated);
        }, new Consumer<Throwable>() {
          @Override
          public final void accept(Throwable error) throws Exception {
            subscription.dispose();
            // Starts from the generic edit-profile message. logAndGetErrorMessageRes logs the
            // error and may return a different resource, and the switch below overrides that only
            // for HTTP client errors with a recognised code.
            int errorResId =
                ThrowableUiKt.logAndGetErrorMessageRes(error, getClass().getSimpleName(),
                    R.string.edit_profile_error_generic, false, "Error updating user");
            if (ThrowableUtilsKt.hasCause(ApiHttpException.class, error)) {
              ApiHttpException ex = ThrowableUtilsKt.findCause(ApiHttpException.class, error);
              // Only client errors are matched against codes; other HTTP statuses keep the
              // resource chosen above. For example, the main code "user_too_young" yields
              // edit_profile_error_under_18, while an unknown code logs the ApiError and keeps the
              // earlier resource.
              if (ex.isClientError()) {
                ApiError apiError = ex.apiError;
                switch (FenteviaApiUtils.getMainErrorCode(apiError)) {
                  case "edit_profile_last_name_uneditable":
                    errorResId = R.string.edit_profile_alert_last_name_uneditable;
                    break;
                  case "edit_profile_home_uneditable":
                  case "edit_profile_invalid_home":
                    errorResId = R.string.edit_profile_alert_lives_in_uneditable;
                    break;
                  case "edit_profile_invalid_phone":
                    errorResId = R.string.edit_profile_error_invalid_phone;
                    break;
                  case "email_has_already_been_taken":
                    errorResId = R.string.edit_profile_error_email_taken;
                    break;
                  case "email_is_invalid":
                    errorResId = R.string.edit_profile_error_invalid_email;
                    break;
                  case "user_too_young":
                    errorResId = R.string.edit_profile_error_under_18;
                    break;
                  default:
                    Timber.e(error, "Unexpected Client Error while updating user. ApiError:"
                        + " %s", apiError);
                }
              }
            }
            // Only resource ids other than -1 reach the callback; with -1 the error ends here,
            // after logging.
            if (errorResId != -1) {
              callback.onUpdateError(errorResId);
            }
          }
        });
    return subscription;
  }

  public interface Callback {
    void onUserUpdated(User user);

    void onUpdateError(int messageId);
  }
}
