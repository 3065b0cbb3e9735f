/*
 * Maps failures from remote calls to string resource IDs for the user and logs them through
 * Timber, and also styles a pull-to-refresh view. getSyncErrorRes first checks its own table of
 * sync codes and falls back to getErrorMessageRes only when the code is null or empty and an error
 * object exists. Timber.tag sets a one-shot tag, so each call sits directly before the log call it
 * labels.
 */
package com.fentevia.mobile.ui;

import android.annotation.SuppressLint;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.fentevia.mobile.EventsReporter;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.api.CsRetrofitError;

import java.util.concurrent.TimeoutException;

import timber.log.Timber;

public class UiUtils {

  /**
   * Starts from defaultRes and overrides it only for recognised cases. For example, a SERVER_ERROR
   * with code server_maintenance yields the maintenance string and logs a warning, while any other
   * server error yields the generic failure string and logs an error.
   */
  public static int getErrorMessageRes(String tag, Throwable error, int defaultRes, String logPrefix,
      boolean reportErrorCodes) {
    int errorRes = defaultRes;
    if (error instanceof CsRetrofitError) {
      CsRetrofitError retrofitError = (CsRetrofitError) error;
      switch (retrofitError.getErrorType()) {
        case SERVER_ERROR:
          Timber.tag(tag);
          if ("server_maintenance".equals(retrofitError.getErrorCode())) {
            errorRes = R.string.error_connection_fentevia_maintenance;
            Timber.w(error, "Error while %s", logPrefix);
          } else {
            errorRes = R.string.error_connection_fentevia_failed;
            Timber.e(error, "Error while %s", logPrefix);
          }
          break;
        case NETWORK_ERROR:
          // Without a connection nothing is logged and the no-internet message is returned; a
          // failure while connected is logged and split on hostname verification.
          if (!retrofitError.isNetworkConnected()) {
            errorRes = R.string.error_connection_no_internet;
          } else {
            Timber.tag(tag);
            if (EventsReporter.isHostnameVerificationError(retrofitError)) {
              Timber.e(error, "Network Hostname verifier failed while %s", logPrefix);
              errorRes = R.string.error_connection_network_insecure;
            } else {
              Timber.w(error, "Network error while %s", logPrefix);
              errorRes = R.string.error_connection_network;
            }
          }
          break;
        case CLIENT_ERROR:
          // Client errors with a code keep defaultRes unless the code is one of the two below;
          // other codes are logged only when reportErrorCodes is true.
          if (retrofitError.isClientErrorWithCode()) {
            switch (retrofitError.getErrorCode()) {
              case "you_dead":
              case "invalid_token":
                // Android resource IDs are positive, so -1 cannot be mistaken for one and callers
                // must test for it before resolving a string.
                errorRes = -1;
                break;
              default:
                if (reportErrorCodes) {
                  Timber.tag(tag);
                  Timber.e(error, "Unexpected Client Error while %s", logPrefix);
                }
                break;
            }
          } else {
            Timber.tag(tag);
            Timber.e(error, "Error while %s", logPrefix);
          }
          break;
        default:
          Timber.tag(tag);
          Timber.e(error, "Error while %s", logPrefix);
      }
    } else if (error instanceof TimeoutException) {
      errorRes = R.string.error_operation_took_longer;
      Timber.tag(tag);
      Timber.e(error, "Error while %s", logPrefix);
    } else {
      Timber.tag(tag);
      Timber.e(error, "Error while %s", logPrefix);
    }
    return errorRes;
  }

  /**
   * A non-empty code that matches no case returns defaultRes with nothing logged, as does a null
   * or empty code with a null error.
   */
  public static int getSyncErrorRes(String errorCode, String tag, Throwable error, int defaultRes,
      String logPrefix) {
    int errorRes = defaultRes;
    if (!TextUtils.isEmpty(errorCode)) {
      switch (errorCode) {
        case "sync_couchvisit_already_exists":
          errorRes = R.string.conversation_error_sending_couchrequest_already_exists;
          break;
        case "sync_couchvisit_host_not_available":
          errorRes = R.string.conversation_error_sending_couchrequest_couch_not_available;
          break;
        case "sync_conversation_out_of_sync":
          errorRes = R.string.conversation_error_out_of_sync;
          break;
        case "sync_new_conversation_error_incomplete_profile":
          errorRes = R.string.conversation_error_incomplete_profile;
          break;
        case "sync_conversation_update_deleted_user":
          errorRes = R.string.user_no_longer_member;
          break;
        case "sync_invalid_couchvisit_dates":
          errorRes = R.string.conversation_error_invalid_couvh_visit_dates;
          break;
        default:
      }
    } else if (error != null) {
      // reportErrorCodes is passed as true, so unexpected client codes reached this way are always
      // logged.
      errorRes = getErrorMessageRes(tag, error, defaultRes, logPrefix, true);
    }
    return errorRes;
  }

  @SuppressLint("ResourceAsColor") public static void styleSwipeRefresh(
      SwipeRefreshLayout swipeRefreshRestaurants) {
    swipeRefreshRestaurants.setProgressBackgroundColor(R.color.action_menu_color);
    swipeRefreshRestaurants.setColorSchemeResources(R.color.cs_white);
  }
}
