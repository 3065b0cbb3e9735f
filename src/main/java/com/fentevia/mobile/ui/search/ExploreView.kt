/*
 * Renders a place's explore summary, with up to three hosts, travelers and events and a count
 * heading for each, and forwards taps and refreshes to ExplorePresenter as UiEvents. Injection
 * runs in init. onFinishInflate binds the layout, wires listeners, tints the verification badges
 * and calls takeView. onAttachedToWindow subscribes to presenter.uiModel and then sends OnAttach,
 * and each emitted UiModel redraws the status, the headings and all three section rows.
 * onDetachedFromWindow clears the subscription and calls dropView; in edit mode injection, binding
 * and subscription are all skipped.
 */
package com.fentevia.mobile.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.fentevia.api.cs.model.ExploreEvent
import com.fentevia.api.cs.model.ExploreHost
import com.fentevia.api.cs.model.ExploreTraveler
import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.ItemExploreTopBinding
import com.fentevia.mobile.databinding.ItemExploreTopEventBinding
import com.fentevia.mobile.databinding.ScreenExploreBinding
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.search.ExplorePresenter.UiEvent
import com.fentevia.mobile.ui.search.ExplorePresenter.UiModel
import com.fentevia.mobile.ui.view.BaseLoadingContentView.EmptyContent
import com.fentevia.mobile.ui.view.DateView
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView.DefaultListener
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.throwOnThrowable
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlin.math.min

import timber.log.Timber

/**
 * Explore screen showing up to three hosts, travelers and events for a place, with their counts.
 * Tapping a section opens the matching search; tapping the toolbar opens the place search.
 */
class ExploreView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0) {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var thumbor: Thumbor

    @Inject
    lateinit var presenter: ExplorePresenter

    /**
     * Holds the uiModel subscription; clear() on detach disposes it but leaves the container
     * usable, so the next attach can add a new subscription.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned in onFinishInflate, which runs before attachment; reading it earlier, or at all in
     * edit mode, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScreenExploreBinding

    companion object

    /**
     * Fills one traveler slot. A null traveler makes the slot INVISIBLE rather than GONE, so it
     * still takes its layout space and the other slots keep their positions; its earlier image,
     * name and badge are left as they were.
     */
    private fun bindTraveler(traveler: ExploreTraveler?, binding: ItemExploreTopBinding) {
        val vis = if (traveler == null) View.INVISIBLE else View.VISIBLE
        binding.root.visibility = vis

        if (traveler == null) {
            return
        }
        val picUrl = traveler.pictureUrl
        binding.image.setThumborSource(picasso, thumbor, picUrl, "Explore_picasso_tag")
        binding.title.text = traveler.firstName

        val badge = binding.badge
        // An unverified traveler's badge is GONE, so it is removed from the layout rather than
        // only hidden.
        val badgeVis = if (traveler.isVerified) View.VISIBLE else View.GONE
        badge.visibility = badgeVis
    }

    /**
     * Same rules as bindTraveler, applied to an ExploreHost: null hides the slot but keeps its
     * space, and the badge shows only when isVerified is true.
     */
    private fun bindHost(host: ExploreHost?, binding: ItemExploreTopBinding) {
        val vis = if (host == null) View.INVISIBLE else View.VISIBLE
        binding.root.visibility = vis

        if (host == null) {
            return
        }
        val picUrl = host.pictureUrl
        binding.image.setThumborSource(picasso, thumbor, picUrl, "Explore_picasso_tag")
        binding.title.text = host.firstName

        val badge = binding.badge
        val badgeVis = if (host.isVerified) View.VISIBLE else View.GONE
        badge.visibility = badgeVis
    }

    /**
     * Fills one event slot with photo, start date and name; a null event makes the slot INVISIBLE
     * and returns before touching its children.
     */
    private fun bindEvent(event: ExploreEvent?, binding: ItemExploreTopEventBinding) {
        val vis = if (event == null) View.INVISIBLE else View.VISIBLE
        binding.root.visibility = vis

        if (event == null) {
            return
        }
        binding.photo.setDateSize(DateView.SMALL_SIZE)
        binding.photo
                .bind(
                        thumbor,
                        picasso,
                        event.pictureUrl,
                        "Explore_picasso_tag",
                        event.startDate
                )
        binding.eventTitle.text = event.name
    }

    /**
     * Injects at construction, so picasso, thumbor and presenter are set before onFinishInflate
     * calls takeView; the layout editor skips this.
     */
    init {
        if (!isInEditMode) {
            Mortar.inject(context, this)
        }
    }

    /**
     * Runs on each attach, after onFinishInflate has set binding; returns early in edit mode,
     * where binding was never assigned.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }

        disposables.add(
                presenter.uiModel.subscribe({ uiModel: UiModel ->
                    Timber.d("UiModel: $uiModel")

                    // A null title leaves the previously shown location text in place.
                    val location: CharSequence? = uiModel.title
                    if (location != null) {
                        binding.exploreLocation.text = location
                    }

                    binding.swipeRefreshContainer.isRefreshing = uiModel.inProgress

                    val events = uiModel.events
                    val travelers = uiModel.travelers
                    val hosts = uiModel.hosts

                    // States take precedence in this order: in progress, then a non-empty
                    // errorMessage, then all three lists empty, then content. showContent runs
                    // only when content is not already shown, so later models with data do not
                    // call it again.
                    if (uiModel.inProgress) {
                        binding.swipeableContent.showLoading()
                    } else if (!uiModel.errorMessage.isNullOrEmpty()) {
                        binding.swipeableContent.showError(uiModel.errorMessage!!)
                    } else if (hosts.isEmpty() &&
                            travelers.isEmpty() &&
                            events.isEmpty()
                    ) {
                        binding.swipeableContent.showEmpty()
                    } else if (!binding.swipeableContent.isContentShown) {
                        binding.swipeableContent.showContent()
                    }

                    // Counts above this are shown as "2,000+"
                    val max = 2000
                    // Example: hostsCount 3500 gives the text "2,000+" and quantity 2000;
                    // hostsCount 1 gives "1" and quantity 1.
                    val formattedHostsCount =
                            if (uiModel.hostsCount > max) "2,000+" else uiModel.hostsCount.toString()
                    // The quantity, capped at max by min, only chooses the plural form; the
                    // formatted count and uiModel.location are the format arguments. The travelers
                    // and events headings below follow the same steps.
                    val hostsTitle = context.resources.getQuantityString(
                            R.plurals.explore_hosts_title,
                            min(uiModel.hostsCount, max), formattedHostsCount, uiModel.location
                    )
                    binding.exploreHostsTitle.text = hostsTitle

                    val formattedTravelersCount =
                            if (uiModel.travelersCount > max) "2,000+" else uiModel.travelersCount.toString()
                    val travelersTitle = context.resources.getQuantityString(
                            R.plurals.explore_travelers_title,
                            min(uiModel.travelersCount, max), formattedTravelersCount, uiModel.location
                    )
                    binding.exploreTravelersTitle.text = travelersTitle

                    val formattedEventsCount = if (uiModel.eventsCount > max) "2,000+"
                    else uiModel.eventsCount.toString()
                    val eventsTitle = context.resources.getQuantityString(
                            R.plurals.explore_events_title,
                            min(uiModel.eventsCount, max), formattedEventsCount, uiModel.location
                    )
                    binding.exploreEventsTitle.text = eventsTitle

                    // A section is shown when its list has at least one item; slots past the end
                    // get null from getOrNull and turn INVISIBLE. Example: two hosts fill first
                    // and second and leave third invisible. An empty list hides the whole section
                    // with GONE. Travelers and events follow the same steps.
                    if (hosts.isNotEmpty()) {
                        binding.exploreHosts.visibility = View.VISIBLE
                        bindHost(hosts.getOrNull(2), binding.exploreHostsThird)
                        bindHost(hosts.getOrNull(1), binding.exploreHostsSecond)
                        bindHost(hosts.getOrNull(0), binding.exploreHostsFirst)
                    } else {
                        binding.exploreHosts.visibility = View.GONE
                    }

                    if (travelers.isNotEmpty()) {
                        binding.exploreTravelers.visibility = View.VISIBLE
                        bindTraveler(travelers.getOrNull(2), binding.exploreTravelersThird)
                        bindTraveler(travelers.getOrNull(1), binding.exploreTravelersSecond)
                        bindTraveler(travelers.getOrNull(0), binding.exploreTravelersFirst)
                    } else {
                        binding.exploreTravelers.visibility = View.GONE
                    }

                    if (events.isNotEmpty()) {
                        binding.exploreEvents.visibility = View.VISIBLE
                        bindEvent(events.getOrNull(2), binding.exploreEventsThird)
                        bindEvent(events.getOrNull(1), binding.exploreEventsSecond)
                        bindEvent(events.getOrNull(0), binding.exploreEventsFirst)
                    } else {
                        binding.exploreEvents.visibility = View.GONE
                    }
                }, throwOnThrowable())
        )
        // Sent only after the subscription is in place, so a model the presenter emits in reply
        // reaches this view.
        presenter.onUiEvent(UiEvent.OnAttach)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes the uiModel subscription so no model is drawn while detached; a later attach
        // subscribes again.
        disposables.clear()
        // Pairs with the takeView call at the end of onFinishInflate.
        presenter.dropView(this)
    }

    /**
     * Sets up the layout once after inflation: binds views, marks the search tab selected, wires
     * click and refresh listeners and tints the badges; takeView comes last, after every listener
     * is wired.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }

        binding = ScreenExploreBinding.bind(this)
        binding.bottomNavigation.selectMenuItem(R.id.nav_bottom_search)
        // Tapping the toolbar hides the soft keyboard and opens the place search.
        binding.toolbar
                .setOnClickListener {
                    (context.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager).hideSoftInputFromWindow(
                            windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    presenter.onUiEvent(UiEvent.OnSearchClicked)
                }
        PlatformUtils.tintImageView(
                context,
                binding.toolbarSearchIcon,
                com.fentevia.ui.theme.R.color.cs_navy_68
        )

        // Each section row sends its own event; these are the same views whose visibility the
        // uiModel handler toggles.
        binding.exploreHosts.setOnClickListener { presenter.onUiEvent(UiEvent.OnHostsClicked) }
        binding.exploreTravelers.setOnClickListener { presenter.onUiEvent(UiEvent.OnTravelersClicked) }
        binding.exploreEvents.setOnClickListener { presenter.onUiEvent(UiEvent.OnEventsClicked) }

        // The swipe container is handed to swipeableContent, whose listener supplies the
        // empty-state content and routes both pull-to-refresh and retry to UiEvent.OnRefresh.
        binding.swipeRefreshContainer.also { view ->
            binding.swipeableContent
                    .swipeRefreshLayout = view
            binding.swipeableContent
                    .listener = object : DefaultListener() {

                // Empty state: the empty_search image and explore_empty text, with the remaining
                // two arguments null.
                override fun getEmptyContent(): EmptyContent = EmptyContent(
                            com.fentevia.ui.theme.R.drawable.empty_search,
                            context.getString(R.string.explore_empty),
                            null,
                            null
                    )

                override fun onRefresh() {
                    Timber.d("Pull to refresh")
                    presenter.onUiEvent(UiEvent.OnRefresh)
                }

                // Retry sends the same event as a pull, so both reload through one presenter path.
                override fun onRetry() {
                    presenter.onUiEvent(UiEvent.OnRefresh)
                }
            }
        }

        // Only host and traveler slots carry a badge; each of the six gets its own fetched
        // verified icon tinted cs_green, and event slots get none.
        listOf(
                binding.exploreHostsFirst.badge,
                binding.exploreHostsSecond.badge,
                binding.exploreHostsThird.badge,
                binding.exploreTravelersFirst.badge,
                binding.exploreTravelersSecond.badge,
                binding.exploreTravelersThird.badge
        ).forEach {
            val color = ContextCompat.getColor(context, com.fentevia.ui.theme.R.color.cs_green)
            val drawable = ContextCompat.getDrawable(context, com.fentevia.ui.theme.R.drawable.ic_verified_14dp)
            DrawableCompat.setTint(drawable!!, color)
            it.setImageDrawable(drawable)
        }

        // dropView in onDetachedFromWindow is the matching call.
        presenter.takeView(this)
    }
}
