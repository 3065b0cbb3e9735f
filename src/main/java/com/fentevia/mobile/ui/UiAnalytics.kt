/*
 * Turns app values into fixed analytics labels. A DataSource becomes a lowercase name. A
 * snackbar's error string resource id becomes an id that is logged with a "snackbar_show" event.
 * The lookup matches raw resource ids, so any message resource not listed here is reported as
 * "unknown_error".
 */
package com.fentevia.mobile.ui

import android.os.Bundle
import com.fentevia.api.util.DataSource
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R

/**
 * Name of the data source as recorded in analytics.
 */
fun analyticsName(dataSource: DataSource): String = when (dataSource) {
  // There is no else branch, so this compiles only while these three cases cover every DataSource
  // value, and a new value needs a name here.
  DataSource.MEMORY -> "memory"
  DataSource.DISK -> "disk"
  DataSource.NETWORK -> "network"
}

/**
 * Looks up the label for the message resource, then logs exactly one event that carries it under
 * the key "id".
 */
fun Analytics.trackErrorSnackbar(messageRes: Int) {
  // Branches are checked in order by Int equality, and the first match wins.
  val id = when (messageRes) {
    R.string.login_error_user_locked -> "account_locked"
    R.string.login_error_fields_incomplete -> "incomplete_fields"
    R.string.login_error_invalid_username_or_password -> "bad_credentials"
    // Two different messages share one label here, so they are counted together in analytics.
    R.string.login_error_user_deactivated, R.string.user_no_longer_member -> "user_deactivated"
    R.string.explore_error_hangout_request_responded_to -> "hangout_request_responded_to"
    R.string.explore_error_hangout_user_unavailable -> "hangout_user_unavailable"
    R.string.hangout_chat_error_hangout_ended -> "hangout_over"

    R.string.signup_location_error_email_already_taken -> "email_has_already_been_taken"
    R.string.signup_location_error_email_invalid -> "email_is_invalid"
    R.string.signup_location_error_password_too_short -> "password_too_short"
    R.string.signup_location_error_user_is_too_young -> "user_too_young"
    R.string.signup_location_error_facebook_no_email -> "facebook_no_email"
    R.string.signup_location_error_facebook_no_birthday -> "facebook_no_birthday"

    // Both Facebook connection messages are reported as the same "facebook_auth_failure" id.
    R.string.error_connecting_to_facebook, R.string.error_connecting_due_to_facebook_requirements -> "facebook_auth_failure"

    R.string.explore_hangout_item_request_error -> "explore_hangout_request_unknown_error"
    R.string.hangout_chat_accept_hangout_request_error -> "hangout_chat_accept_request_unknown_error"
    R.string.hangout_chat_decline_hangout_request_error -> "hangout_chat_decline_request_unknown_error"
    R.string.inbox_list_refreshing_error -> "inbox_refresh_unknown_error"
    R.string.getverified_google_pay_error -> "get_verified_google_pay_unknown_error"

    // These resources come from another R class and must be fully qualified, because the imported
    // R is com.fentevia.mobile.R.
    com.fentevia.mobile.android.R.string.error_connection_fentevia_failed -> "server_down"
    com.fentevia.mobile.android.R.string.error_connection_fentevia_maintenance -> "server_maintenance"
    com.fentevia.mobile.android.R.string.error_operation_took_longer -> "operation_timeout"
    com.fentevia.mobile.android.R.string.error_resource_not_found -> "not_found"
    com.fentevia.mobile.android.R.string.error_connection_network -> "connection_error"
    com.fentevia.mobile.android.R.string.error_connection_network_insecure -> "connection_insecure"
    com.fentevia.mobile.android.R.string.error_connection_no_internet -> "no_connection"
    com.fentevia.mobile.android.R.string.error_resolving_location_took_longer -> "location_timeout"

    else -> "unknown_error"
  }
  // The bundle is sized for its single "id" entry.
  val bundle = Bundle(1)
  logEvent(bundle.apply { putString("id", id) }, "snackbar_show")
}
