/*
 * Models each row of a dashboard list as one of a closed set of row types. Each row reports a
 * ViewType, which picks how it is drawn, and a stableId, which identifies it across list updates.
 * Ids come from fixed constants, from the hash of a content string, or from the data class's own
 * hashCode. SeeAll and SubSectionHeader carry enums that pair a drawable with a string resource.
 * EventRow also exposes its event through the DashboardEvent interface.
 */
package com.fentevia.mobile.ui.dashboard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fentevia.api.cs.model.Address
import com.fentevia.api.cs.model.BaseEvent
import com.fentevia.api.cs.model.Visit
import com.fentevia.api.cs.model.dashboard.UserVisit
import com.fentevia.api.cs.model.dashboard.UsersAround
import com.fentevia.api.cs.model.dashboard.VerificationPromotion
import com.fentevia.api.cs.model.hangout.JoinedHangout
import com.fentevia.api.cs.model.posttrip.PostTripFeedback
import com.fentevia.ui.theme.R

/**
 * Every row supplies both values. Rows whose ids come from hashes depend on the hashed content
 * staying the same for as long as the row should count as the same item.
 */
sealed interface DashboardRow {
  val viewType: ViewType
  val stableId: Long

  data class SectionHeader(
    @StringRes val titleRes: Int,
    val isLoading: Boolean
  ) : DashboardRow {
    override val viewType: ViewType
      get() = ViewType.SECTION_HEADER
    /**
     * The id is the string resource id alone, so two headers with the same title share one id
     * whether or not they are loading.
     */
    override val stableId: Long = titleRes.toLong()
  }

  data class VisitRow(val visit: Visit) : DashboardRow {
    override val viewType: ViewType
      get() = ViewType.VISIT
    /**
     * The "_visit" suffix makes the hashed string differ from the bare id. For example, id "42"
     * hashes "42_visit", not "42".
     */
    override val stableId: Long = "${visit.id}_visit".hashCode().toLong()
  }

  data class PostTripRow(
    val postTripFeedback: PostTripFeedback,
    val daysLeft: Int
  ) : DashboardRow {
    override val viewType: DashboardRow.ViewType
      get() = DashboardRow.ViewType.POST_TRIP_FEEDBACK
    override val stableId: Long = postTripFeedback.id.hashCode().toLong()
  }

  data class ExploreRow(val title: String, val items: List<Any>) : DashboardRow {
    override val viewType: ViewType
      get() = ViewType.EXPLORE
    override val stableId: Long = title.hashCode().toLong()
  }

  data class SeeAll(val data: Data) : DashboardRow {
    override val viewType: ViewType
      get() = ViewType.SEE_ALL
    /**
     * Mixes a fixed seed with the enum constant's hashCode. That hashCode is identity-based, so it
     * stays constant within a process but may differ between runs.
     */
    override val stableId: Long = 1971454901 * 31L + data.hashCode()

    enum class Data(
      @DrawableRes internal val icon: Int,
      @StringRes internal val titleRes: Int
    ) {
      TODO(R.drawable.ic_check_24dp, com.fentevia.mobile.R.string.dashboard_todo_section_title),
      MY_HANGOUT(
        R.drawable.ic_hangouts_24dp,
        com.fentevia.mobile.R.string.dashboard_my_hangout_subsection_title
      ),
      UPCOMING_TRAVEL(
        R.drawable.ic_card_travel_black_24dp,
        com.fentevia.mobile.R.string.dashboard_travel_section_title
      ),
      UPCOMING_EVENTS(
        R.drawable.ic_calendar_24dp,
        com.fentevia.mobile.R.string.dashboard_events_section_title
      ),
      NEARBY(
        R.drawable.ic_location_on_black_24dp,
        com.fentevia.mobile.R.string.dashboard_nearby_section_title
      )
    }
  }

  data class MyHangoutRow(val joinedHangout: JoinedHangout) : DashboardRow {
    override val viewType: ViewType
      get() = ViewType.MY_HANGOUT
    /**
     * The !! throws NullPointerException at construction when the hangout id is null, so callers
     * must only wrap hangouts that have an id.
     */
    override val stableId: Long = (joinedHangout.id!! + "joined_hangout_row").hashCode().toLong()
  }

  data class HangoutAroundRow(val usersAround: UsersAround) : DashboardRow {
    override val viewType: ViewType
      get() = ViewType.HANGOUT_AROUND

    // Only one such row exists, so its id is fixed
    override val stableId: Long = -1114916117L
  }

  data class SubSectionHeader(
    @DrawableRes val icon: Int,
    val title: String?,
    @StringRes val titleRes: Int,
    val isLocation: Boolean
  ) : DashboardRow {
    /**
     * A data class hashCode covers only constructor properties, so this body property doesn't feed
     * back into itself. Headers with all four fields equal get the same id.
     */
    override val stableId: Long = hashCode().toLong()
    override val viewType: ViewType
      get() = ViewType.SUBSECTION_HEADER

    enum class Data(@DrawableRes internal val icon: Int, @StringRes internal val titleRes: Int) {
      PENDING_GUESTS(
        R.drawable.ic_couch,
        com.fentevia.mobile.R.string.dashboard_pending_guests_subsection_title
      ),
      POST_TRIP_FEEDBACK(
        R.drawable.ic_feedback_black_24dp,
        com.fentevia.mobile.R.string.dashboard_feedback_subsection_title
      ),
      ACCEPTED_HOSTS(
        R.drawable.ic_card_travel_black_24dp,
        com.fentevia.mobile.R.string.dashboard_accepted_hosts_subsection_title
      ),
      NEARBY_EVENTS(
        R.drawable.ic_calendar_24dp,
        com.fentevia.mobile.R.string.dashboard_events_nearby_subsection_title
      )
    }

    companion object {
      fun fromData(data: Data): SubSectionHeader {
        // Sets title to null and isLocation to false, so headers built this way carry only the
        // enum's resource title.
        return SubSectionHeader(data.icon, null, data.titleRes, false)
      }
    }
  }

  data class UserVisitRow(val userVisit: UserVisit) : DashboardRow {
    override val viewType: ViewType
      get() = ViewType.USER_VISIT
    override val stableId: Long = userVisit.conversationId.hashCode().toLong()
  }

  data class VerificationPromotionRow(val promotion: VerificationPromotion) : DashboardRow {
    override val viewType: ViewType
      get() = ViewType.EARNED_VERIFICATION

    // Only one such row exists, so its id is fixed
    override val stableId: Long = -442757959L
  }

  /**
   * Unlike most rows, the caller supplies the stableId. The DashboardEvent fields map onto the
   * event: status is the participant count, details is the image URL, subtitle is the start time
   * and description is the share link.
   */
  data class EventRow(
    override val stableId: Long,
    val event: BaseEvent,
    val participantCount: Int,
    override val isCanceled: Boolean
  ) : DashboardRow, DashboardEvent {
    override val viewType: ViewType
      get() = ViewType.EVENT
    override val status: Int
      get() = participantCount
    override val id: String
      get() = event.id
    override val details: String?
      get() = event.imageUrl
    override val title: String?
      get() = event.title
    override val subtitle: String
      get() = event.startTime
    override val address: Address
      get() = event.address
    override val description: String?
      get() = event.shareLink
  }

  /**
   * Serves rows that carry no payload. The caller picks both the view type and the seed, so
   * distinct rows need distinct seeds to get distinct ids.
   */
  data class Basic(
    override val viewType: ViewType,
    private val idSeed: String
  ) : DashboardRow {
    override val stableId: Long = idSeed.hashCode().toLong()
  }

  /**
   * A null action leaves the row with no Action value. The id comes only from idSeed, not from the
   * resource ids.
   */
  data class Text(
    val action: Text.Action?,
    @StringRes val titleRes: Int,
    @StringRes val actionRes: Int,
    private val idSeed: String
  ) : DashboardRow {
    override val viewType: ViewType
      get() = ViewType.TEXT
    override val stableId: Long = idSeed.hashCode().toLong()

    enum class Action {
      SEARCH_TRAVELER,
      CREATE_TRIP,
      EVENT_SEARCH,
      GET_DASHBOARD,
      GET_MY_EVENTS,
      GET_NEARBY_EVENTS,
      GET_LOCATION_PERMISSION
    }
  }

  /**
   * Several values here, such as LOADING or SAFETY, have no dedicated row class in this file and
   * can be carried by Basic rows.
   */
  enum class ViewType {
    SECTION_HEADER,
    SUBSECTION_HEADER,
    USER_VISIT,
    VISIT,
    EVENT,
    SEE_ALL,
    LOADING,
    GET_VERIFIED,
    GET_PHONE_VERIFIED,
    GET_ID_VERIFIED,
    SAFETY,
    UBER,
    APP_FEEDBACK,
    POST_TRIP_FEEDBACK,
    TEXT,
    MY_HANGOUT,
    HANGOUT_AROUND,
    ACTIVE_HOST,
    EARNED_VERIFICATION,
    NON_HOST,
    EXPLORE
  }
}
