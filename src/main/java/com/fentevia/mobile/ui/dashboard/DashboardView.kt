package com.fentevia.mobile.ui.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.data.AccountUtils
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.flow.Backstack
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.CsBottomNavigationView
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BaseActivityPresenter
import com.fentevia.mobile.ui.events.MyEventsScreen
import com.fentevia.mobile.ui.events.detail.EventDetailsScreen
import com.fentevia.mobile.ui.hangout.HangoutChatScreen
import com.fentevia.mobile.ui.hangout.HangoutsScreen
import com.fentevia.mobile.ui.hosting.HostingScreen
import com.fentevia.mobile.ui.messaging.ConversationScreen
import com.fentevia.mobile.ui.posttrip.RecommendScreen
import com.fentevia.mobile.ui.posttrip.ReferenceScreen
import com.fentevia.mobile.ui.profile.verification.GetVerifiedScreen
import com.fentevia.mobile.ui.publictrips.edit.CreateVisitScreen
import com.fentevia.mobile.ui.publictrips.edit.EditVisitScreen
import com.fentevia.mobile.ui.search.events.SearchEventsScreen
import com.fentevia.mobile.ui.search.hosts.SearchHostsScreen
import com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.ui.util.PicassoScrollUtil
import com.fentevia.mobile.ui.util.UiUtils
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView
import com.fentevia.mobile.util.Intents
import com.fentevia.mobile.util.bufferPool
import com.fentevia.mobile.util.PlatformUtils
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException

import timber.log.Timber

/**
 * Passes itself to DashboardAdapter as the OnDashboardItemClickListener, so every row, explore,
 * hangout, feedback and share callback from the list lands in the overrides below.
 */
class DashboardView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), OnDashboardItemClickListener {

  @Inject
  internal lateinit var presenter: DashboardPresenter

  @Inject
  internal lateinit var picasso: Picasso

  @Inject
  internal lateinit var thumbor: Thumbor

  @Inject
  internal lateinit var flow: FlowPath

  @Inject
  internal lateinit var analytics: Analytics

  @Inject
  internal lateinit var csAccount: CsAccount

  @Inject
  internal lateinit var activityOwner: ActivityOwner

  @Inject
  internal lateinit var mainPresenter: MainActivityBlueprint.Presenter

  @BindView(R.id.dashboard_recyclerview)
  internal lateinit var recyclerView: RecyclerView

  @BindView(R.id.dashboard_content_view)
  internal lateinit var contentView: DefaultSwipeableContentView

  @BindView(R.id.dashboard_refresh_layout)
  internal lateinit var refreshLayout: SwipeRefreshLayout

  @BindView(R.id.coordinator_layout)
  internal lateinit var coordinatorLayout: CoordinatorLayout

  @BindView(R.id.bottom_navigation)
  internal lateinit var bottomNavigationView: CsBottomNavigationView

  @BindView(R.id.toolbar)
  internal lateinit var toolbar: Toolbar

  /**
   * Holds the activity-result subscription made in onAttachedToWindow; cleared in
   * onDetachedFromWindow.
   */
  private val disposables = CompositeDisposable()
  internal lateinit var adapter: DashboardAdapter
  /**
   * Index of the first fully visible row, captured in setDashboardRows just before each
   * submission; -1 until then or when no row is fully visible. The insert observer reads it to
   * decide whether to pin the list to the top.
   */
  var firstCompleteItemPosition = -1
    private set

  init {
    // Injection runs in the constructor, before onFinishInflate, so presenter, picasso and thumbor
    // already exist when the adapter is built.
    Mortar.getScope(context).getObjectGraph().inject(this)
  }

  override fun onExploreItemClicked(exploreItem: ExploreItemView.ExploreItem) {
    // Each explore type logs its own event name with placement=dashboard, then opens the matching
    // search screen; any other type throws NoWhenBranchMatchedException.
    val bundle = Bundle(1)
    bundle.putString("placement", "dashboard")
    when (exploreItem.type) {
      ExploreItemView.SearchItem.TRAVELERS -> {
        presenter.analytics.logEvent(bundle, "search_travelers")
        presenter.mainPresenter.flowPath.goTo(SearchTravelersScreen())
      }
      ExploreItemView.SearchItem.HOSTS -> {
        presenter.analytics.logEvent(bundle, "search_hosts")
        presenter.mainPresenter.flowPath.goTo(SearchHostsScreen())
      }
      ExploreItemView.SearchItem.EVENTS -> {
        presenter.analytics.logEvent(bundle, "search_events")
        presenter.mainPresenter.flowPath.goTo(SearchEventsScreen())
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  override fun onSendFeedbackClicked() {
    val intent = Intent(Intent.ACTION_VIEW)
    // The URL is the API endpoint from a fresh ApiModule followed by the link_send_feedback
    // string, opened as an ACTION_VIEW intent through the owning activity.
    intent.data = Uri.parse(com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(presenter.application) + resources.getString(R.string.link_send_feedback))
    Intents.maybeStartActivity(activityOwner.activity, intent)
  }

  override fun onLetsHangoutClicked() {
    analytics.logSimpleEvent("hangouts_dash_letshangout")
    PlatformUtils.markFeatureUsed(context, "hangouts")
    flow.goTo(HangoutsScreen())
  }

  override fun onHangoutClicked(hangoutId: String) {
    // Builds a whole new backstack instead of a single goTo, so the chat opens with the user's
    // hangout list beneath it.
    val screens = arrayOf<Any>(HangoutsScreen(HangoutsScreen.Mode.MY_HANGOUT), HangoutChatScreen(hangoutId))
    // Keep the current root screen below the pushed screens
    val builder = Backstack.emptyBuilder()
    // next() on the reverse iterator throws NoSuchElementException if the backstack is empty.
    builder.push(flow.backstack.reverseIterator().next().screen)
    for (screen in screens) {
      builder.push(screen)
    }
    // For hangout id h1 the result is [current root, HangoutsScreen(MY_HANGOUT),
    // HangoutChatScreen(h1)].
    flow.setBackstack(builder.build())
  }

  override fun onShareEventClicked(event: DashboardEvent) {
    presenter.onShareEventClicked(event)
  }

  /**
   * Resolves the tapped row by adapter position; a position outside currentList makes the lookup
   * throw IndexOutOfBoundsException.
   */
  override fun onRowClicked(position: Int) {
    val dashboardAdapter = recyclerView.adapter as DashboardAdapter
    val row = dashboardAdapter.currentList[position]
    // Visit rows are matched by class before viewType, so they never reach the when below.
    if (row is DashboardRow.UserVisitRow) {
      val userVisit = row.userVisit
      presenter.mainPresenter.flowPath.goTo(ConversationScreen(userVisit.conversationId, userVisit.withUser))
    } else if (row is DashboardRow.VisitRow) {
      presenter.mainPresenter.flowPath.goTo(EditVisitScreen(row.visit))
    } else {
      // Each branch casts row to the class tied to its viewType, so a row whose class disagrees
      // with its viewType throws ClassCastException; an unhandled viewType throws
      // IllegalStateException.
      when (row.viewType) {
        DashboardRow.ViewType.EVENT -> presenter.mainPresenter.flowPath.goTo(EventDetailsScreen((row as DashboardRow.EventRow).event.id))
        DashboardRow.ViewType.SEE_ALL -> {
          val seeAll = row as DashboardRow.SeeAll
          // Only these sections offer See All. Any other section reaching here
          // throws.
          when (seeAll.data) {
            DashboardRow.SeeAll.Data.MY_HANGOUT -> presenter.mainPresenter.flowPath.goTo(HangoutsScreen(HangoutsScreen.Mode.MY_HANGOUT))
            DashboardRow.SeeAll.Data.UPCOMING_EVENTS -> presenter.mainPresenter.flowPath.goTo(MyEventsScreen())
            DashboardRow.SeeAll.Data.NEARBY -> presenter.mainPresenter.flowPath.goTo(SearchEventsScreen())
            else -> throw IllegalStateException("Unsupported See All click ${seeAll.data}")
          }
        }
        DashboardRow.ViewType.GET_VERIFIED -> {
          val bundle = Bundle(1)
          bundle.putString("placement", "todo")
          presenter.analytics.logEvent(bundle, "getverified_ad")
          presenter.trackTodo("click", "verification")
          presenter.mainPresenter.flowPath.goTo(GetVerifiedScreen())
        }
        DashboardRow.ViewType.GET_PHONE_VERIFIED -> {
          presenter.csAccount.completeVerifyPhoneTodo()
          presenter.trackTodo("click", "verify_phone")
          presenter.verificationLauncher.startPhoneVerification()
        }
        DashboardRow.ViewType.GET_ID_VERIFIED -> {
          presenter.csAccount.completeVerifyIdTodo()
          presenter.trackTodo("click", "verify_id")
          presenter.verificationLauncher.startIdVerification()
        }
        DashboardRow.ViewType.SAFETY -> {
          presenter.csAccount.completeSafetyTodo()
          val intent = Intent(Intent.ACTION_VIEW)
          intent.data = Uri.parse(com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(presenter.application) + presenter.getString(R.string.link_safety))
          Intents.maybeStartActivity(presenter.getContext(), intent)
          // reloadOnReturn is set on the SAFETY, UBER, APP_FEEDBACK, ACTIVE_HOST,
          // EARNED_VERIFICATION and NON_HOST taps, none of which reload the dashboard directly.
          presenter.reloadOnReturn = true
          presenter.trackTodo("click", "safety")
        }
        DashboardRow.ViewType.UBER -> {
          presenter.csAccount.completeInviteFriendsTodo()
          UiUtils.startInviteFriends(presenter.getContext(), null)
          presenter.reloadOnReturn = true
        }
        DashboardRow.ViewType.APP_FEEDBACK -> {
          presenter.csAccount.completeAppFeedbackTodo()
          presenter.trackTodo("click", "app_feedback")
          val intent = Intent(Intent.ACTION_VIEW)
          intent.data = Uri.parse(com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(presenter.application) + presenter.getString(R.string.link_cs_google_play))
          Intents.maybeStartActivity(presenter.getContext(), intent)
          presenter.reloadOnReturn = true
        }
        DashboardRow.ViewType.POST_TRIP_FEEDBACK -> {
          val feedback = (row as DashboardRow.PostTripRow).postTripFeedback
          // Feedback that already has an experience goes to ReferenceScreen, otherwise to
          // RecommendScreen; both take the feedback id.
          if (feedback.hasExperience()) {
            presenter.mainPresenter.flowPath.goTo(ReferenceScreen(feedback.id))
          } else {
            presenter.mainPresenter.flowPath.goTo(RecommendScreen(feedback.id))
          }
        }
        DashboardRow.ViewType.TEXT -> {
          val action = (row as DashboardRow.Text).action
          // A Text row with a null action, or with an action not listed below, does nothing when
          // tapped.
          if (action != null) {
            when (action) {
              DashboardRow.Text.Action.SEARCH_TRAVELER -> presenter.mainPresenter.flowPath.goTo(SearchTravelersScreen())
              DashboardRow.Text.Action.CREATE_TRIP -> {
                val dashboardLocal = presenter.dashboardProvider.dashboardManager.dashboardLocal
                // Counts upcoming travel locations from the locally cached dashboard, treating a
                // missing cache or dashboard as 0.
                val size = dashboardLocal?.getDashboard()?.upcomingTravelLocations?.size ?: 0
                // At 10 or more, e.g. 10 existing trips, a snackbar explains the limit instead of
                // opening CreateVisitScreen; 9 still navigates.
                if (size >= 10) {
                  // The snackbar is anchored to the coordinator of whatever view the presenter
                  // currently holds and is skipped when it holds none.
                  val dashboardView = presenter.view as DashboardView?
                  if (dashboardView != null) {
                    AlertNotifier.createPositionedSnackbar(dashboardView.coordinatorLayout, R.string.my_public_trips_max_message,
                        false, -1.0f).show()
                  }
                } else {
                  presenter.mainPresenter.flowPath.goTo(CreateVisitScreen())
                }
              }
              DashboardRow.Text.Action.EVENT_SEARCH -> presenter.mainPresenter.flowPath.goTo(SearchEventsScreen())
              DashboardRow.Text.Action.GET_DASHBOARD -> presenter.loadDashboard(true)
              DashboardRow.Text.Action.GET_MY_EVENTS -> presenter.loadEvents(true)
              DashboardRow.Text.Action.GET_NEARBY_EVENTS -> presenter.loadHangouts(true)
              DashboardRow.Text.Action.GET_LOCATION_PERMISSION -> {
                // Without coarse location the permission is requested from the presenter's
                // activity, and getActivity()!! throws if there is none; with it the dashboard is
                // simply refreshed.
                if (!PlatformUtils.hasPermission(presenter.appContext, "android.permission.ACCESS_COARSE_LOCATION")) {
                  val activity = presenter.getActivity()!!
                  PlatformUtils.requestLocationPermission(activity, false)
                } else {
                  presenter.refresh()
                }
              }
              else -> {
              }
            }
          }
        }
        DashboardRow.ViewType.ACTIVE_HOST -> {
          presenter.csAccount.completeEarnMembershipTodo()
          presenter.reloadOnReturn = true
          presenter.trackTodo("click", "earn_membership")
        }
        DashboardRow.ViewType.EARNED_VERIFICATION -> {
          presenter.csAccount.completeMembershipEarnedTodo()
          presenter.reloadOnReturn = true
          presenter.trackTodo("click", "membership_earned")
        }
        DashboardRow.ViewType.NON_HOST -> {
          presenter.csAccount.completeBecomeHostTodo()
          presenter.reloadOnReturn = true
          presenter.trackTodo("click", "become_host")
          presenter.mainPresenter.flowPath.goTo(HostingScreen())
        }
        else -> throw IllegalStateException("Dashboard row was clicked without click implementation")
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Subscribed on every attach and cleared on detach, so each attachment has its own
    // activity-result listener.
    disposables.add(mainPresenter.activityResultSubject.subscribe(Consumer<BaseActivityPresenter.OnActivityResultEvent> { event ->
      val requestCode = event.requestCode
      val success = event.resultCode == Activity.RESULT_OK
      val inviteData = event.data

      // Only results with request code 1005 and RESULT_OK get past this guard; the handler then
      // just logs the returned data.
      if (requestCode != 1005 || !success) return@Consumer

      Timber.d("Successful friend invitation send: %s", inviteData)
    }, bufferPool))
  }


  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // clear() disposes the subscription but leaves the CompositeDisposable usable for the next
    // attach; dispose() would make it reject later adds.
    disposables.clear()
    // Pairs with takeView in onFinishInflate.
    presenter.dropView(this)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    ButterKnife.bind(this, this)

    toolbar.setTitle(R.string.dashboard_title)

    contentView.swipeRefreshLayout = refreshLayout
    contentView.listener = object : DefaultSwipeableContentView.DefaultListener() {
      override fun onRefresh() {
        presenter.refresh()
      }

      // Retry shows the loading state on the view the presenter holds, then refreshes; it does
      // nothing when the presenter holds no view.
      override fun onRetry() {
        val dashboardView = presenter.view as DashboardView?
        if (dashboardView != null) {
          dashboardView.contentView.showLoading()
          presenter.refresh()
        }
      }
    }

    adapter = DashboardAdapter(context, thumbor, picasso, this)

    val layoutManager = LinearLayoutManager(context)
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Example: the list sat at row 0 when setDashboardRows ran and the diff inserts rows at 0;
        // scrolling to 0 shows the new first row. At firstCompleteItemPosition 4 the scroll
        // position is left alone.
        if (positionStart == 0 && firstCompleteItemPosition == 0) {
          // keep scroll position at top
          layoutManager.scrollToPosition(0)
        }
      }
    })
    recyclerView.setLayoutManager(layoutManager)

    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        PicassoScrollUtil.pauseOrResumeTag(newState, picasso, "Dashboard_picasso_tag")
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // Refresh enablement is rechecked once scrolling settles, since any scroll can change
          // the first fully visible row.
          updateRefreshEnabled()
        }
      }
    })

    recyclerView.setAdapter(adapter)

    val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

      override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only holders implementing DashboardAdapter.Swipeable that report isSwipeable() may swipe
        // right; every other row gets no movement flags and cannot be swiped or dragged.
        return if (viewHolder is DashboardAdapter.Swipeable && viewHolder.isSwipeable()) {
          ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.RIGHT)
        } else {
          ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        }
      }

      override fun onMove(recyclerView: RecyclerView,
          viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
      }

      override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
        val position = viewHolder.adapterPosition
        // NO_POSITION means the holder is no longer tied to an adapter position, so there is no
        // row to dismiss.
        if (position == RecyclerView.NO_POSITION) {
          return
        }

        val row = adapter.currentList[position]
        // These branches must match the swipeable view types. Any other swipeable type throws
        // here.
        when (row.viewType) {
          DashboardRow.ViewType.GET_VERIFIED -> {
            val account = presenter.csAccount
            if (account.isCurrentAccount) {
              AccountUtils.setTodoVerifiedNeedSync(account.app, true)
              account.syncDashboardIfNeeded()
            }
            presenter.trackTodo("dismiss", "verification")
          }
          DashboardRow.ViewType.GET_PHONE_VERIFIED -> {
            presenter.csAccount.completeVerifyPhoneTodo()
            presenter.trackTodo("dismiss", "verify_phone")
          }
          DashboardRow.ViewType.GET_ID_VERIFIED -> {
            presenter.csAccount.completeVerifyIdTodo()
            presenter.trackTodo("dismiss", "verify_id")
          }
          DashboardRow.ViewType.SAFETY -> {
            presenter.csAccount.completeSafetyTodo()
            presenter.trackTodo("dismiss", "safety")
          }
          DashboardRow.ViewType.UBER -> presenter.csAccount.completeInviteFriendsTodo()
          DashboardRow.ViewType.APP_FEEDBACK -> {
            presenter.csAccount.completeAppFeedbackTodo()
            presenter.trackTodo("dismiss", "app_feedback")
          }
          DashboardRow.ViewType.ACTIVE_HOST -> {
            presenter.csAccount.completeEarnMembershipTodo()
            presenter.trackTodo("dismiss", "earn_membership")
          }
          DashboardRow.ViewType.EARNED_VERIFICATION -> {
            presenter.csAccount.completeMembershipEarnedTodo()
            presenter.trackTodo("dismiss", "membership_earned")
          }
          DashboardRow.ViewType.NON_HOST -> {
            presenter.csAccount.completeBecomeHostTodo()
            presenter.trackTodo("dismiss", "become_host")
          }
          else -> throw IllegalStateException("row.viewType was swiped with no implementation")
        }
        // Runs after every handled swipe, passing false; an unhandled view type throws before
        // reaching it.
        presenter.loadDashboard(false)
      }

      override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
          dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        val iconPadding = 96

        // Draw background for swipe
        val swipeBackground = ContextCompat.getDrawable(context, R.drawable.bg_swipe_todos)!!
        // The background spans from the item's left edge to dX, e.g. left 0 and dX 300 covers
        // 0..300; getDrawable()!! throws if the drawable is missing.
        swipeBackground.setBounds(itemView.left, itemView.top, dX.toInt(), itemView.bottom)
        swipeBackground.draw(c)

        val icon = PlatformUtils.getTintedDrawable(context, R.drawable.ic_done_24dp, R.color.cs_white)
        // Centres the icon vertically: item top 200, height 160 and icon height 48 give 200 + 80 -
        // 24 = 256.
        val iconTop = (itemView.top + (itemView.height / 2 - icon!!.intrinsicHeight / 2)).toFloat().toInt()
        // Horizontally the icon sits at x 96 on the canvas, independent of dX; icon!! on the line
        // above throws if the tinted drawable is null.
        icon.setBounds(iconPadding, iconTop, iconPadding + icon.intrinsicWidth, iconTop + icon.intrinsicHeight)
        icon.draw(c)

        // super applies the swipe translation to the item view after the background and icon are
        // drawn.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
      }
    })
    itemTouchHelper.attachToRecyclerView(recyclerView)

    // Sets the initial refresh enablement; with no rows yet nothing is fully visible, so refresh
    // starts disabled.
    updateRefreshEnabled()

    contentView.showContent()
    // The presenter takes the view only after the adapter, layout manager and listeners exist,
    // because setDashboardRows and updateRefreshEnabled depend on them.
    presenter.takeView(this)

    bottomNavigationView.selectMenuItem(R.id.nav_bottom_dashboard)
  }

  fun setDashboardRows(dashboardRows: List<DashboardRow>) {
    contentView.setRefreshing(false)
    contentView.showContent()

    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    // Captured before submitList so the insert observer compares against the position from before
    // the update.
    firstCompleteItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

    // Once the new rows are laid out, a pull is allowed again when the first row is fully shown.
    adapter.submitList(dashboardRows) { recyclerView.post { updateRefreshEnabled() } }
  }

  /**
   * Pull-to-refresh is enabled only when row 0 is fully visible: a first fully visible index of 0
   * enables it, while 3, or -1 for an empty list, disables it.
   */
  fun updateRefreshEnabled() {
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    val enableRefresh = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
    contentView.setRefreshEnabled(enableRefresh)
  }

}
