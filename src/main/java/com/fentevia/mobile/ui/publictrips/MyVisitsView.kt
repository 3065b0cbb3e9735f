/*
 * Shows the user's visits in a paginated, pull-to-refresh list with create, edit and delete
 * actions, driven by the presenter's stream of UiModel snapshots. Injection runs in init.
 * onFinishInflate resolves the child views, wires the toolbar, list, adapter and swipe container,
 * and only then calls takeView. onAttachedToWindow subscribes to the model stream and sends
 * OnAttachedEvent, and onDetachedFromWindow undoes the subscriptions and drops the view. Each
 * model passes through onNewModel, which fills the adapter directly the first time; afterwards,
 * when visitsId changes, it sends the old and new lists through deleteRelay, where DiffUtil
 * computes a diff off the main thread and the result is applied on it.
 */
package com.fentevia.mobile.ui.publictrips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.fentevia.api.cs.model.Visit
import com.fentevia.mobile.R
import com.fentevia.mobile.data.CsDateUtils
import com.fentevia.mobile.databinding.ScreenMyVisitsBinding
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.UiEvent
import com.fentevia.mobile.ui.publictrips.MyVisitsPresenter.UiModel
import com.fentevia.mobile.ui.publictrips.edit.CreateVisitScreen
import com.fentevia.mobile.ui.publictrips.edit.EditVisitScreen
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.ui.util.LoadMoreHelper
import com.fentevia.mobile.ui.util.PaginatingAdapter
import com.fentevia.mobile.ui.util.PaginatingScrollManager
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView
import com.fentevia.mobile.ui.util.getErrorMessageRes
import com.fentevia.mobile.ui.view.BaseLoadingContentView
import com.fentevia.mobile.ui.view.ConfirmerPopup
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.throwOnThrowable
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import java.util.Date

class MyVisitsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout(context, attrs, 0), Toolbar.OnMenuItemClickListener {

    /**
     * These are assigned during the injection requested in init, and onFinishInflate already reads
     * presenter and mainPresenter.
     */
    lateinit var presenter: MyVisitsPresenter
    lateinit var mainPresenter: MainActivityBlueprint.Presenter
    lateinit var flow: FlowPath

    /**
     * Created in onFinishInflate. loadMore disables it before each page request, and onNewModel
     * re-enables it only when another page can be fetched.
     */
    private lateinit var paginatingScrollManager: PaginatingScrollManager
    /**
     * Set to the tapped visit's id when the delete confirmation is shown; nothing here clears it.
     */
    internal lateinit var idToDelete: String
    internal lateinit var adapter: Adapter

    /**
     * Built on first access, which is in onFinishInflate. missingId is advanced before each
     * lookup, so the exception names the first view not found. appbar and content_container are
     * only checked for presence and are not passed to the binding.
     */
    private val binding: ScreenMyVisitsBinding by lazy {
        // Resolve every required child view, failing with the name of the first missing one.
        var missingId = R.id.appbar
        if (ViewBindings.findChildViewById<AppBarLayout>(this, R.id.appbar) != null) {
            missingId = R.id.content_container
            if (ViewBindings.findChildViewById<FrameLayout>(this, R.id.content_container) != null) {
                missingId = R.id.create_public_trip_button
                val createPublicTripButton =
                    ViewBindings.findChildViewById<FloatingActionButton>(this, R.id.create_public_trip_button)
                if (createPublicTripButton != null) {
                    missingId = R.id.paging_list_view
                    val pagingListView =
                        ViewBindings.findChildViewById<ResponsiveRecyclerView>(this, R.id.paging_list_view)
                    if (pagingListView != null) {
                        missingId = R.id.swipe_refresh_container
                        val swipeRefreshContainer =
                            ViewBindings.findChildViewById<HackySwipeRefreshLayout>(this, R.id.swipe_refresh_container)
                        if (swipeRefreshContainer != null) {
                            missingId = R.id.swipeable_content
                            val swipeableContent =
                                ViewBindings.findChildViewById<DefaultSwipeableContentView>(this, R.id.swipeable_content)
                            if (swipeableContent != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<Toolbar>(this, R.id.toolbar)
                                if (toolbar != null) {
                                    return@lazy ScreenMyVisitsBinding(createPublicTripButton, pagingListView,
                                        swipeRefreshContainer, swipeableContent, toolbar)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    private val disposables = CompositeDisposable()
    /**
     * Latest model from the presenter, null until the first one arrives. loadMore and
     * onCreateClicked dereference it with !!, so they throw if called before any model has been
     * delivered.
     */
    private var uiModel: UiModel? = null
    private val paginatingListener = object : PaginatingScrollManager.Listener {
        override fun onLoadMore() {
            this@MyVisitsView.loadMore()
        }

        override fun onTopChanged(isAtTop: Boolean) {
            // No-op.
        }
    }

    private val adapterListener: Adapter.Listener = object : Adapter.Listener {
        override fun onLoadMoreClick() {
            loadMore()
        }

        override fun onEditClick(visit: Visit) {
            flow.goTo(EditVisitScreen(visit))
        }

        override fun onDeleteClick(visit: Visit) {
            Timber.d("Show deleting Public Trip confirmation popup")

            idToDelete = visit.id
            val confirmation = ConfirmerPopup.Confirmation(
                null,
                context.getString(R.string.my_public_trips_confirmer_delete_message),
                context.getString(R.string.my_public_trips_confirmer_delete_action)
            )
            presenter.confirmPopupPresenter.show(confirmation)
        }
    }

    /**
     * Keeps the swipeable container in step with the adapter: any change or insert shows the empty
     * state when the adapter has zero items, and otherwise switches to content if it is not
     * already shown. Removals skip that check and only show the create button.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            when {
                adapter.itemCount == 0 -> binding.swipeableContent.showEmpty()
                !binding.swipeableContent.isContentShown() -> binding.swipeableContent.showContent()
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
            onChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            onChanged()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
            onChanged()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            binding.createPublicTripButton.show()
        }
    }

    /**
     * Both lists must be assigned before calculateDiff runs. Rows match by id and count as
     * unchanged only when the visits are equal, so an edited visit with the same id becomes a
     * change rather than a remove plus an insert.
     */
    class VisitsDiffCallback : DiffUtil.Callback() {
        lateinit var oldVisits: List<Visit>
        lateinit var newVisits: List<Visit>

        override fun getOldListSize(): Int = oldVisits.size

        override fun getNewListSize(): Int = newVisits.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldVisits[oldItemPosition].id == newVisits[newItemPosition].id

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldVisits[oldItemPosition] == newVisits[newItemPosition]
    }

    /**
     * Must happen before onFinishInflate, which reads the injected presenter and mainPresenter.
     */
    init {
        Mortar.inject(context, this)
    }

    /**
     * Carries (previous visits, new model) pairs from onNewModel to the diff pipeline subscribed
     * in onAttachedToWindow; a pair accepted while nothing is subscribed is dropped.
     */
    private val deleteRelay = PublishRelay.create<Pair<List<Visit>, UiModel>>()
    val confirmerPopup: ConfirmerPopup = ConfirmerPopup(context)

    /**
     * Disabling first stops the scroll manager from firing again while the request is pending.
     * Throws if uiModel or its nextPage is null.
     */
    private fun loadMore() {
        paginatingScrollManager.setLoadMoreEnabled(false)
        presenter.handleEvent(MyVisitsPresenter.LoadMoreEvent(uiModel!!.nextPage!!))
    }

    /**
     * Content and empty states show the create button, error and loading hide it, and any other
     * child leaves it unchanged.
     */
    private fun updateSwipeState() {
        when (binding.swipeableContent.displayedChildId) {
            R.id.content_container, R.id.empty_container -> binding.createPublicTripButton.show()
            R.id.error_container, R.id.loading_container -> binding.createPublicTripButton.hide()
        }
    }

    /**
     * The button is disabled to block repeat taps and is re-enabled here only on the limit branch.
     * A visit counts when its parsed end date is after the current instant or exactly equal to it.
     * Example: with 10 such visits, 10 >= 10 shows the snackbar; with 9 it navigates to
     * CreateVisitScreen.
     */
    private fun onCreateClicked() {
        binding.createPublicTripButton.isEnabled = false
        val today = Date()
        val validVisitCount = uiModel!!.visits
            .asSequence()
            .map { CsDateUtils.parseDate(it.endDate, "yyyy-MM-dd") }
            .count { it.after(today) || it.compareTo(today) == 0 }
        if (validVisitCount >= MAX_VISITS_ALLOWED) {
            AlertNotifier.showSnackbar(this, R.string.my_public_trips_max_message)
            binding.createPublicTripButton.isEnabled = true
        } else {
            flow.goTo(CreateVisitScreen())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adapter.registerAdapterDataObserver(dataObserver)
        // The diff is computed on the computation scheduler and applied on the main thread. The
        // footer and items are set before dispatchUpdatesTo, so the adapter already holds the new
        // list that the diff describes.
        disposables.add(
            deleteRelay
                .observeOn(Schedulers.computation())
                .map { (first, second) ->
                    val diffCallback = VisitsDiffCallback()
                    diffCallback.oldVisits = first
                    diffCallback.newVisits = second.visits

                    val diffResult = DiffUtil.calculateDiff(diffCallback)
                    second to diffResult
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (newModel, diffResult) ->
                    with(adapter) {
                        setShowFooter(newModel.nextPage != null)
                        // The adapter gets its own ArrayList copy rather than the model's list
                        // instance.
                        items = ArrayList(newModel.visits)
                        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
                    }
                }, throwOnThrowable())
        )
        disposables.add(presenter.uiModels!!
            .subscribe({ newModel ->
                onNewModel(newModel)
            }, throwOnThrowable()))
        // Sent only after both subscriptions are in place.
        presenter.handleEvent(UiEvent.OnAttachedEvent())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter.unregisterAdapterDataObserver(dataObserver)
        // clear rather than dispose, so the same CompositeDisposable accepts new subscriptions on
        // a later attach.
        disposables.clear()
        presenter.dropView(this)
    }

    /**
     * takeView comes last, after the adapter, scroll manager and swipe listener exist.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        with(binding) {
            createPublicTripButton.setImageDrawable(PlatformUtils.getTintedDrawable(context,
                com.fentevia.ui.theme.R.drawable.ic_create_24dp,
                com.fentevia.mobile.android.R.color.cs_white))
            createPublicTripButton.setOnClickListener { onCreateClicked() }
            toolbar.title = context.getString(R.string.my_public_trips_title)
            toolbar.navigationIcon = PlatformUtils.getDrawable(toolbar.context,
                com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp)
            toolbar.setNavigationOnClickListener { mainPresenter.flowPath.goBack() }
            toolbar.setOnMenuItemClickListener(this@MyVisitsView)
            // Cleared first so that inflating again does not add duplicate items.
            toolbar.menu.clear()
            toolbar.inflateMenu(R.menu.refresh_overflow)

            pagingListView.layoutManager = LinearLayoutManager(context)
            pagingListView.setHasFixedSize(true)
            // The same object is both the pagination controller and a registered scroll listener
            // on the list.
            paginatingScrollManager = PaginatingScrollManager(pagingListView, paginatingListener)
            pagingListView.addOnScrollListener(paginatingScrollManager)
            adapter = Adapter(context, adapterListener)
            pagingListView.adapter = adapter

            swipeableContent.swipeRefreshLayout = swipeRefreshContainer
            swipeableContent.listener = object : DefaultSwipeableContentView.DefaultListener() {
                override fun onRetry() {
                    presenter.handleEvent(MyVisitsPresenter.GetEvent(true))
                }

                override fun onDisplayedChildChanged() {
                    updateSwipeState()
                }

                override fun onRefresh() {
                    Timber.d("Pull to refresh")

                    presenter.handleEvent(MyVisitsPresenter.GetEvent(true))
                }

                override fun getEmptyContent() = BaseLoadingContentView.EmptyContent(
                    com.fentevia.ui.theme.R.drawable.empty_public_trips,
                    context.getString(R.string.my_public_trips_empty_title),
                    context.getString(R.string.my_public_trips_empty_message),
                    null
                )
            }
            // Sets the button's visibility for whatever child is displayed at inflation, since the
            // listener only reacts to later changes.
            updateSwipeState()
        }
        presenter.takeView(this)
    }

    private fun onNewModel(newUiModel: UiModel) {
        // The previous model is kept to compare visitsId and to supply the old list for the diff.
        val oldUiModel = uiModel
        uiModel = newUiModel
        with(newUiModel) {
            binding.swipeRefreshContainer.isRefreshing = loadInProgress

            when {
                // The full-screen loading state appears only when there is nothing to show; with
                // visits present, a refresh shows only the swipe spinner.
                loadInProgress && visits.isEmpty() -> binding.swipeableContent.showLoading()
                visits.isEmpty() -> binding.swipeableContent.showEmpty()
                else -> {
                    // Have visits, carry on.
                }
            }

            val hasMore = nextPage != null
            when {
                // Example: the first model fills the adapter in one step. A later model with the
                // same visitsId leaves the items untouched, even if other fields changed; only a
                // different visitsId triggers a diffed update.
                oldUiModel == null -> adapter.setPage(visits, hasMore)
                newUiModel.visitsId != oldUiModel.visitsId ->
                    deleteRelay.accept(Pair(oldUiModel.visits, newUiModel))
            }
            adapter.onLoadMoreStateChanged(newUiModel.loadMoreState)
            // A load error replaces the screen only when there are no visits to keep showing.
            if (loadError != null && visits.isEmpty()) {
                binding.swipeableContent.showError(loadError)
            }

            if (deleteInProgress) {
                mainPresenter.showProgress(resources.getString(R.string.my_public_trips_deleting_message), false)
            } else {
                mainPresenter.hideProgress()
            }

            // Update the scroll manager if needed based on state change.
            paginatingScrollManager.setLoadMoreEnabled(hasMore && !loadInProgress &&
                (loadError == null) && newUiModel.loadMoreState.state == LoadMoreHelper.State.IDLE &&
                newUiModel.loadMoreState.error == null)

            // A model carrying an alert shows a single snackbar, plain or with an action, and then
            // reports OnAlertDisplayedEvent to the presenter.
            alertMessage?.let { alert ->
                val action = alert.action
                if (action == null) {
                    AlertNotifier.showInfoSnackbar(this@MyVisitsView, alert.message)
                } else {
                    AlertNotifier.showActionSnackbar(this@MyVisitsView, alert.message, action,
                        alert.actionListener, false, alert.duration)
                }

                presenter.handleEvent(UiEvent.OnAlertDisplayedEvent())
            }
        }
    }

    /**
     * Refresh reuses the same GetEvent(true) as pull-to-refresh and retry; returning false leaves
     * other items unhandled here.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_refresh -> {
                presenter.handleEvent(MyVisitsPresenter.GetEvent(true))
                true
            }
            else -> {
                false
            }
        }

    class Adapter(
        context: Context,
        private val listener: Listener
    ) : PaginatingAdapter<Visit, Adapter.VisitViewHolder>(context,
        R.layout.item_load_more_item, listener) {

        init {
            // Stable ids let RecyclerView keep rows matched across updates, using getItemId below.
            setHasStableIds(true)
        }

        override fun getErrorMessage(e: Throwable) =
            e.getErrorMessageRes(R.string.my_public_trips_error_loading)

        /**
         * The footer always gets -2. Other rows get their visit id's hashCode widened to Long; for
         * example, an id of "a" gives 97.
         */
        override fun getItemId(position: Int) =
            if (isFooterPosition(position)) {
                FOOTER_VIEW_HOLDER_ID
            } else {
                getItem(position)!!.id.hashCode().toLong()
            }

        override fun createItemViewHolder(
            inflater: LayoutInflater,
            viewType: Int,
            parent: ViewGroup
        ): VisitViewHolder =
            VisitViewHolder(
                inflater.inflate(R.layout.item_visit, parent,
                    false) as VisitRow
            )

        override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder as VisitViewHolder).row.bindVisit(true, getItem(position))

        inner class VisitViewHolder(val row: VisitRow) : RecyclerView.ViewHolder(row) {

            init {
                row.binding.editButton.setOnClickListener {
                    // The NO_POSITION guard skips clicks that arrive after the row has been
                    // removed but before layout catches up.
                    if (adapterPosition != RecyclerView.NO_POSITION) listener.onEditClick(getItem(adapterPosition)!!)
                }
                row.binding.deleteButton.setOnClickListener {
                    if (adapterPosition != RecyclerView.NO_POSITION) listener.onDeleteClick(getItem(adapterPosition)!!)
                }
            }
        }

        interface Listener : PaginatingAdapter.LoadMoreClickListener {

            fun onEditClick(visit: Visit)

            fun onDeleteClick(visit: Visit)
        }
    }

    companion object {

        /**
         * Upper bound on visits ending now or later, checked in onCreateClicked with >=.
         */
        private const val MAX_VISITS_ALLOWED = 10

        /**
         * A negative constant kept separate from the footer-free ids, which come from hashCode
         * values.
         */
        private const val FOOTER_VIEW_HOLDER_ID = -2L
    }
}
