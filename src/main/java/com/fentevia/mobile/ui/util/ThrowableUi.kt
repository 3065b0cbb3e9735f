/*
 * Turns a Throwable into a user-facing string resource, and logs it at a level suited to its
 * cause. getErrorMessageRes and logThrowable test the same ordered cases: a connection error
 * first, then an ApiHttpException anywhere in the cause chain, classified by HTTP status and the
 * API's main error code. logAndGetErrorMessageRes runs the logging step first and then returns the
 * lookup result.
 */
package com.fentevia.mobile.ui.util

import androidx.annotation.StringRes

import com.fentevia.api.cs.FenteviaApiUtils
import com.fentevia.api.util.ApiHttpException
import com.fentevia.mobile.base.R
import com.fentevia.mobile.data.LocationTimeoutException
import com.fentevia.mobile.findCause
import com.fentevia.mobile.hasCause
import com.fentevia.mobile.isConnectionError
import com.fentevia.mobile.isNetworkUnavailable
import com.fentevia.mobile.isPeerUnverifiedError

import java.util.concurrent.TimeoutException

import timber.log.Timber

/**
 * Returns defaultRes when nothing more specific applies, and -1 for the four account-state codes,
 * which have no message. Callers must check for -1 before using the result as a resource id.
 */
@StringRes
fun Throwable.getErrorMessageRes(@StringRes defaultRes: Int): Int = when {
  // Connection errors are tested first, so a connection error that also wraps an ApiHttpException
  // still gets a connection message.
  isConnectionError() -> when {
    isPeerUnverifiedError() -> R.string.error_connection_network_insecure
    isNetworkUnavailable() -> R.string.error_connection_no_internet
    else -> R.string.error_connection_network
  }
  hasCause(ApiHttpException::class.java) -> {
    // hasCause has just matched, so findCause is expected to return non-null here.
    val apiException = (findCause(ApiHttpException::class.java) as ApiHttpException?)!!
    // A client error that carries a parsed API error is read by its code, but a 404 wins over any
    // code.
    if (apiException.isClientError() && apiException.hasApiError()) {
      if (apiException.response.code() == 404) {
        R.string.error_resource_not_found
      } else {
        when (FenteviaApiUtils.getMainErrorCode(apiException.apiError)) {
          "server_code_6" -> R.string.error_connection_fentevia_failed_error_code_6
          "you_dead",
          "you_suspended",
          "invalid_token",
          "access_restricted_member_account" -> -1
          else -> defaultRes
        }
      }
    } else {
      // Reached for client errors without an API error and for non-client statuses. Only 500 and
      // up get a server message; anything else gets defaultRes.
      when {
        apiException.response.code() >= 500 -> {
          if (apiException.hasApiError() &&
                  "server_maintenance" == FenteviaApiUtils.getMainErrorCode(apiException.apiError)) {
            R.string.error_connection_fentevia_maintenance
          } else {
            R.string.error_connection_fentevia_failed
          }
        }
        else -> defaultRes
      }
    }
  }
  hasCause(TimeoutException::class.java) -> R.string.error_operation_took_longer
  hasCause(LocationTimeoutException::class.java) -> R.string.error_resolving_location_took_longer
  else -> defaultRes
}

@StringRes
fun Throwable.logAndGetErrorMessageRes(
        tag: String,
        @StringRes defaultRes: Int,
        logClientErrors: Boolean,
        action: String) =
        logThrowable(tag, action, logClientErrors).let { getErrorMessageRes(defaultRes) }

/**
 * Account-state codes are not logged at all, and other coded client errors are logged only when
 * logClientErrors is true. A 4xx without an API error is always logged as an error.
 */
fun Throwable.logThrowable(tag: String, action: String, logClientErrors: Boolean) {
  when {
    isConnectionError() -> Timber.tag(tag).w(this, "Network error while %s", action)
    hasCause(ApiHttpException::class.java) ->
      (findCause(ApiHttpException::class.java) as ApiHttpException?)!!.let { exception ->
        val errorCode = if (exception.hasApiError())
          FenteviaApiUtils.getMainErrorCode(exception.apiError)
        else
          null

        // For example, a 503 with server_maintenance logs a warning, a 500 without that code logs
        // an error, and a status below 400 falls to the last branch.
        when (exception.response.code()) {
          in 400..499 ->
            when {
              // 404 is checked before the error code, so it is logged as an error whatever code it
              // carries.
              exception.response.code() == 404 -> Timber.tag(tag).e(ApiNotFoundException(exception), "Not found while: %s", action)
              errorCode == null -> Timber.tag(tag).e(this, "Error while %s", action)
              errorCode == "you_suspended" -> {}
              errorCode == "you_dead" -> {}
              errorCode == "invalid_token" -> {}
              errorCode == "server_code_6" -> Timber.w("Error Server code 6 while %s", action)
              errorCode == "access_restricted_member_account" -> {}
              logClientErrors -> Timber.tag(tag).e(this, "Unexpected Client Error while %s", action)
              else -> {
              }
            }
          in 500..Int.MAX_VALUE -> {
            if ("server_maintenance" == errorCode) {
              Timber.tag(tag).w(this, "Error while %s", action)
            } else {
              Timber.tag(tag).e(this, "Error while %s", action)
            }
          }
          else -> {
            Timber.tag(tag).e(this, "Error while %s", action)
          }
        }
      }
    else ->
      Timber.tag(tag).e(this, "Error while %s", action)
  }
}
