/*
 * Drives the dashboard screen by running three independent loads: the cached dashboard through
 * DashboardManager, and the user's events and the nearby events from FenteviaServiceAPI. Each load
 * writes a loading state into the shared DashboardScreen.Data before its request and a result or
 * error state after it. Every change calls showRows, which rebuilds the whole row list from Data
 * with buildRows and hands it to the attached view, if there is one. Data is held by this
 * singleton across views, so onLoad first draws what it already has and then restarts only the
 * sections still marked loading.
 */
package com.fentevia.mobile.ui.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.model.BaseEvent
import com.fentevia.api.cs.model.MyEvent
import com.fentevia.api.cs.model.SearchEvent
import com.fentevia.api.cs.model.dashboard.UpcomingUserVisit
import com.fentevia.api.cs.model.dashboard.UpcomingVisit
import com.fentevia.api.cs.model.hangout.JoinedHangout
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.data.DashboardLocal
import com.fentevia.mobile.manager.DashboardManager
import com.fentevia.mobile.ui.DeepLinks
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BaseActivity
import com.fentevia.mobile.ui.base.BaseViewPresenter
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.VerificationFeatureManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads the dashboard, the user's upcoming events and the events nearby into the screen's Data,
 * and turns that Data into the rows DashboardView shows.
 */
@Singleton
class DashboardPresenter @Inject constructor(
    val appContext: CsApp,
    val mainPresenter: MainActivityBlueprint.Presenter,
    val analytics: Analytics,
    val csAccount: CsAccount,
    val api: FenteviaServiceAPI,
    val deepLinks: DeepLinks,
    val dashboardProvider: DashboardProvider,
    val verificationLauncher: VerificationLauncher,
    val data: DashboardScreen.Data
) : BaseViewPresenter<DashboardView>(appContext, mainPresenter) {

  /** Set by row clicks that leave the app; the next onLoad reloads the dashboard. */
  var reloadOnReturn = false

  /**
   * Holds every in-flight load. It is cleared in onExitScope with clear rather than dispose, so it
   * still accepts the subscriptions added by the next onLoad.
   */
  private val disposables = CompositeDisposable()

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    // Draws the held Data right away, so a returning view shows the last rows before any reload
    // answers.
    showRows()
    // First show, or back from a row click that may have changed the todos.
    if (data.dashboardResult.isLoading || reloadOnReturn) {
      // Reset before the reload, so one return from a row click causes only one reload.
      reloadOnReturn = false
      loadDashboard(false)
    }
    // A section stays marked loading when its subscription was cleared by onExitScope before it
    // answered, so this check also restarts loads that were cut off.
    if (data.upcomingEventResult.isLoading) loadEvents(false)
    if (data.nearbyEventResult.isLoading) loadHangouts(false)
  }

  override fun onExitScope() {
    super.onExitScope()
    // Drops pending results; their sections keep isLoading set, which onLoad uses to restart them.
    disposables.clear()
  }

  /**
   * Falls back to the application context when no view is attached, so getString still resolves.
   */
  fun getContext(): Context = view?.context ?: appContext

  fun getString(@StringRes res: Int): String = getContext().getString(res)

  fun getActivity(): BaseActivity? = activityPresenter.getActivity()

  /** Reloads all three sections, asking the server for fresh data. */
  fun refresh() {
    loadDashboard(true)
    loadEvents(true)
    loadHangouts(true)
  }

  fun loadDashboard(refreshing: Boolean) {
    // copy keeps the held dashboard, so its rows stay visible under the loading spinner; only the
    // error state is reset.
    data.dashboardResult = data.dashboardResult.copy(isError = false, isLoading = true, throwable = null)
    showRows()
    @Suppress("UNCHECKED_CAST")
    val load = dashboardProvider.dashboardManager.loadDashboard(true, refreshing, true) as Observable<DashboardLocal>
    disposables.add(load
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ local ->
          data.dashboardResult = DashboardResult(local, false, false, null)
          showRows()
        }, { throwable ->
          Timber.e(throwable, "Dashboard load failed")
          // On failure the manager's current cache is kept alongside the error, so a failed
          // refresh still shows the last dashboard and buildRows adds the error row under it.
          data.dashboardResult = DashboardResult(dashboardProvider.dashboardManager.dashboardLocal, true, false, throwable)
          showRows()
        }))
  }

  /** The user's own upcoming events. */
  fun loadEvents(refreshing: Boolean) {
    // Captured before the loading state is written, so both failure paths restore the previous
    // events and hasMore rather than an empty list.
    val old = data.upcomingEventResult
    data.upcomingEventResult = UpcomingEventResult(old.myEvents, old.hasMore, false, true)
    showRows()
    // Asks for EVENT_COUNT + 1 (4) items; the extra item only signals that more exist. refreshing
    // picks refreshEvents over getEvents.
    val request = if (refreshing) api.refreshEvents(csAccount.userId, 1, EVENT_COUNT + 1)
    else api.getEvents(csAccount.userId, 1, EVENT_COUNT + 1)
    disposables.add(request
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response: Response<List<MyEvent>> ->
          if (!response.isSuccessful) {
            // A non-2xx reply is handled like a thrown failure: previous events, error flag set,
            // loading off.
            Timber.e("Upcoming events load failed: %d", response.code())
            data.upcomingEventResult = UpcomingEventResult(old.myEvents, old.hasMore, true, false)
            showRows()
            return@subscribe
          }
          // A missing body counts as an empty list, which clears the section without an error.
          val events = response.body() ?: emptyList()
          // With 4 events returned, the first 3 are shown and hasMore adds a See all row; with 3
          // or fewer returned, all are shown and hasMore is false.
          data.upcomingEventResult = UpcomingEventResult(events.take(EVENT_COUNT), events.size > EVENT_COUNT, false, false)
          showRows()
        }, { throwable ->
          Timber.e(throwable, "Upcoming events load failed")
          data.upcomingEventResult = UpcomingEventResult(old.myEvents, old.hasMore, true, false)
          showRows()
        }))
  }

  /** The events around the user's last known location; needs the coarse location permission. */
  fun loadHangouts(refreshing: Boolean) {
    val old = data.nearbyEventResult
    // Without the permission no request is made: the list is dropped and the third flag marks the
    // missing permission, which buildRows turns into a permission row.
    if (!PlatformUtils.hasPermission(appContext, "android.permission.ACCESS_COARSE_LOCATION")) {
      data.nearbyEventResult = NearbyEventResult(null, false, true, false, false, 0)
      showRows()
      return
    }
    // Arguments in order: events, hasMore, missing permission, error, loading, result count. Here
    // only loading is set, and the old events and count are kept.
    data.nearbyEventResult = NearbyEventResult(old.searchEvents, old.hasMore, false, false, true, old.resultCount)
    showRows()
    val request = if (refreshing) api.refreshSearchEvents(null, null, 1, EVENT_COUNT + 1)
    else api.searchEvents(null, null, 1, EVENT_COUNT + 1)
    disposables.add(request
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response: Response<List<SearchEvent>> ->
          if (!response.isSuccessful) {
            Timber.e("Nearby events load failed: %d", response.code())
            data.nearbyEventResult = NearbyEventResult(old.searchEvents, old.hasMore, false, true, false, old.resultCount)
            showRows()
            return@subscribe
          }
          val events = response.body() ?: emptyList()
          // The result count is the raw size before trimming, so it can be 4 while only 3 rows are
          // shown.
          data.nearbyEventResult = NearbyEventResult(events.take(EVENT_COUNT), events.size > EVENT_COUNT, false, false,
              false, events.size)
          showRows()
        }, { throwable ->
          Timber.e(throwable, "Nearby events load failed")
          data.nearbyEventResult = NearbyEventResult(old.searchEvents, old.hasMore, false, true, false, old.resultCount)
          showRows()
        }))
  }

  fun onShareEventClicked(event: DashboardEvent) {
    // The callback may hand back a value that is not an Intent; such values are ignored, and an
    // Intent is shown through a chooser.
    deepLinks.shareEvent(appContext, event.description, event.title, event.subtitle, event.details,
        Consumer<Any> { intent ->
          if (intent is Intent) getContext().startActivity(Intent.createChooser(intent, null))
        })
  }

  fun trackTodo(action: String, todo: String) {
    // Sized for the two keys logged under the "dashboard_todo" event.
    val bundle = Bundle(2)
    bundle.putString("action", action)
    bundle.putString("todo", todo)
    analytics.logEvent(bundle, "dashboard_todo")
  }

  private fun showRows() {
    // Does nothing without a view; Data is still updated, so the next onLoad shows the result.
    view?.setDashboardRows(buildRows())
  }

  /** Todos, then hangouts, travel, the user's events and the events nearby. */
  fun buildRows(): List<DashboardRow> {
    val rows = ArrayList<DashboardRow>()
    val result = data.dashboardResult
    val dashboard = result.dashboard?.dashboard

    if (dashboard != null) {
      val todos = ArrayList<DashboardRow>()
      if (dashboard.hasVerifiedTodo()) todos.add(DashboardRow.Basic(DashboardRow.ViewType.GET_VERIFIED, "todo_verification"))
      if (dashboard.hasPhoneVerifiedTodo()) todos.add(DashboardRow.Basic(DashboardRow.ViewType.GET_PHONE_VERIFIED, "todo_verify_phone"))
      if (dashboard.hasIdVerifiedTodo()) todos.add(DashboardRow.Basic(DashboardRow.ViewType.GET_ID_VERIFIED, "todo_verify_id"))
      if (dashboard.hasSafetyTodo()) todos.add(DashboardRow.Basic(DashboardRow.ViewType.SAFETY, "todo_safety"))
      if (dashboard.hasUberTodo()) todos.add(DashboardRow.Basic(DashboardRow.ViewType.UBER, "todo_uber"))
      if (dashboard.hasAppFeedbackTodo()) todos.add(DashboardRow.Basic(DashboardRow.ViewType.APP_FEEDBACK, "todo_app_feedback"))
      if (dashboard.hasActiveHostTodo()) todos.add(DashboardRow.Basic(DashboardRow.ViewType.ACTIVE_HOST, "todo_earn_membership"))
      val promotion = dashboard.verificationPromotion
      if (dashboard.hasEarnedVerificationTodo() && promotion != null) todos.add(DashboardRow.VerificationPromotionRow(promotion))
      if (dashboard.hasNonHostTodo()) todos.add(DashboardRow.Basic(DashboardRow.ViewType.NON_HOST, "todo_become_host"))
      if (todos.isNotEmpty()) {
        rows.add(DashboardRow.SectionHeader(R.string.dashboard_todo_section_title, false))
        rows.addAll(todos)
      }

      // Hangouts without an id are dropped before the subsection is built.
      val hangouts = dashboard.hangout?.myHangouts.orEmpty().filter { it.id != null }
      if (hangouts.isNotEmpty()) {
        rows.add(DashboardRow.SubSectionHeader(DashboardRow.SeeAll.Data.MY_HANGOUT.icon, null,
            DashboardRow.SeeAll.Data.MY_HANGOUT.titleRes, false))
        hangouts.mapTo(rows) { DashboardRow.MyHangoutRow(it) }
      }
    }

    // The travel header is always present; it shows loading while the dashboard load runs.
    rows.add(DashboardRow.SectionHeader(R.string.dashboard_travel_section_title, result.isLoading))
    if (dashboard != null) {
      val feedbacks = dashboard.postTripFeedbacks.orEmpty()
      if (feedbacks.isNotEmpty()) {
        rows.add(DashboardRow.SubSectionHeader.fromData(DashboardRow.SubSectionHeader.Data.POST_TRIP_FEEDBACK))
        feedbacks.mapTo(rows) { DashboardRow.PostTripRow(it, daysLeft(it.expirationDate)) }
      }
      val guests = dashboard.pendingGuests.orEmpty()
      if (guests.isNotEmpty()) {
        rows.add(DashboardRow.SubSectionHeader.fromData(DashboardRow.SubSectionHeader.Data.PENDING_GUESTS))
        guests.mapTo(rows) { DashboardRow.UserVisitRow(it) }
      }
      val hosts = dashboard.acceptedHosts.orEmpty()
      if (hosts.isNotEmpty()) {
        rows.add(DashboardRow.SubSectionHeader.fromData(DashboardRow.SubSectionHeader.Data.ACCEPTED_HOSTS))
        hosts.mapTo(rows) { DashboardRow.UserVisitRow(it) }
      }
      for (location in dashboard.upcomingTravelLocations.orEmpty()) {
        // Each location gets its own subsection with its title and no title resource. Item types
        // other than the two matched below add no row.
        rows.add(DashboardRow.SubSectionHeader(DashboardRow.SeeAll.Data.UPCOMING_TRAVEL.icon, location.title, 0, true))
        for (item in location.items.orEmpty()) {
          when (item) {
            is UpcomingVisit -> rows.add(DashboardRow.VisitRow(item.visit))
            is UpcomingUserVisit -> rows.add(DashboardRow.UserVisitRow(item.userVisit))
          }
        }
      }
      // The create-trip row appears only when all four travel lists are empty. A location with no
      // items still counts as travel and suppresses this row.
      if (feedbacks.isEmpty() && guests.isEmpty() && hosts.isEmpty() && dashboard.upcomingTravelLocations.isNullOrEmpty()) {
        val text = DashboardResult.TextData.UPCOMING_TRAVEL
        rows.add(DashboardRow.Text(DashboardRow.Text.Action.CREATE_TRIP, text.emptyTitleRes, text.emptyActionRes, "travel_empty"))
      }
    }
    // Added even when a cached dashboard is shown, since a failed load keeps the last cache.
    if (result.isError) {
      val text = DashboardResult.TextData.UPCOMING_TRAVEL
      rows.add(DashboardRow.Text(DashboardRow.Text.Action.GET_DASHBOARD, text.errorTitleRes, text.errorActionRes, "travel_error"))
    }

    val upcoming = data.upcomingEventResult
    rows.add(DashboardRow.SectionHeader(R.string.dashboard_events_section_title, upcoming.isLoading))
    // Canceled events are still listed, with the canceled flag passed to the row.
    upcoming.myEvents.orEmpty().mapTo(rows) { eventRow(it, it.participantCount, it.isCanceled) }
    if (upcoming.hasMore) rows.add(DashboardRow.SeeAll(DashboardRow.SeeAll.Data.UPCOMING_EVENTS))
    if (upcoming.isError) {
      rows.add(DashboardRow.Text(DashboardRow.Text.Action.GET_MY_EVENTS, R.string.dashboard_error_title,
          R.string.dashboard_error_action, "events_error"))
    }

    val nearby = data.nearbyEventResult
    rows.add(DashboardRow.SectionHeader(R.string.dashboard_nearby_section_title, nearby.isLoading))
    // The permission row replaces all nearby content, including any error row.
    if (nearby.hasNotLocationPermission) {
      rows.add(DashboardRow.Text(DashboardRow.Text.Action.GET_LOCATION_PERMISSION, 0,
          R.string.dashboard_error_action, "nearby_permission"))
    } else {
      if (!nearby.searchEvents.isNullOrEmpty()) {
        rows.add(DashboardRow.SubSectionHeader.fromData(DashboardRow.SubSectionHeader.Data.NEARBY_EVENTS))
      }
      // A null participant count shows as 0; search events are never marked canceled.
      nearby.searchEvents.orEmpty().mapTo(rows) { eventRow(it, it.participantCount ?: 0, false) }
      if (nearby.hasMore) rows.add(DashboardRow.SeeAll(DashboardRow.SeeAll.Data.NEARBY))
      if (nearby.isError) {
        rows.add(DashboardRow.Text(DashboardRow.Text.Action.GET_NEARBY_EVENTS, R.string.dashboard_error_title,
            R.string.dashboard_error_action, "nearby_error"))
      }
    }
    return rows
  }

  private fun eventRow(event: BaseEvent, participantCount: Int, canceled: Boolean) =
      DashboardRow.EventRow("${event.id}_event".hashCode().toLong(), event, participantCount, canceled)

  /** Whole days left until the feedback expires; zero or less once expired. */
  private fun daysLeft(expirationDate: String?): Int {
    // A missing date counts as zero days left.
    if (expirationDate == null) return 0
    val millis = com.fentevia.mobile.data.CsDateUtils.parseTime(expirationDate).toMillis(true) - System.currentTimeMillis()
    // Integer division truncates toward zero: 36 hours left gives 1, 12 hours past gives 0, and 30
    // hours past gives -1.
    return (millis / DAY_MILLIS).toInt()
  }

  /** Gives the views a path to the dashboard cache. */
  @Singleton
  class DashboardProvider @Inject constructor(val dashboardManager: DashboardManager)

  /** Starts the phone and ID verification flows through the verification feature module. */
  @Singleton
  class VerificationLauncher @Inject constructor(private val feature: VerificationFeatureManager) {
    fun startPhoneVerification() {
      // Only emits the action on the feature's stream; whoever observes that stream performs the
      // navigation.
      feature.actions.onNext(VerificationFeatureManager.VerificationAction.GoToPhoneVerification)
    }

    fun startIdVerification() {
      feature.actions.onNext(VerificationFeatureManager.VerificationAction.GoToIdVerification)
    }
  }

  companion object {
    /**
     * Rows shown per event section; requests ask for one more to detect a further page.
     */
    private const val EVENT_COUNT = 3
    /**
     * 86,400,000 ms in a day, used by daysLeft.
     */
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
  }
}
