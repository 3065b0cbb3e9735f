/*
 * Carries one dashboard load outcome (data, error and loading flags, throwable) as a Parcelable
 * value, and maps each dashboard section to its string resources.
 */
package com.fentevia.mobile.ui.dashboard

import android.os.Parcelable
import com.fentevia.mobile.R
import com.fentevia.mobile.data.DashboardLocal
import kotlinx.parcelize.Parcelize

@Parcelize
data class DashboardResult(
  val dashboard: DashboardLocal?,
  val isError: Boolean,
  val isLoading: Boolean,
  val throwable: Throwable?
) : Parcelable {

  companion object {}

  /**
   * Each constant passes Android string resource ids in this order: empty title, empty action,
   * error title, error action, search action.
   */
  enum class TextData(
    internal val emptyTitleRes: Int,
    internal val emptyActionRes: Int,
    internal val errorTitleRes: Int,
    internal val errorActionRes: Int,
    internal val searchActionRes: Int
  ) {
    UPCOMING_TRAVEL(
        R.string.dashboard_travel_section_empty_text,
        R.string.dashboard_travel_section_empty_button,
        R.string.dashboard_error_title,
        R.string.dashboard_error_action,
        R.string.dashboard_travel_section_empty_button
    ),
    /**
     * Travel reuses its empty-button string as the search action; guests use a separate
     * search-button string.
     */
    UPCOMING_GUESTS(
        R.string.dashboard_guests_section_empty_text,
        R.string.dashboard_guests_section_empty_button,
        R.string.dashboard_error_title,
        R.string.dashboard_error_action,
        R.string.dashboard_guests_section_search_button
    );
  }
}
