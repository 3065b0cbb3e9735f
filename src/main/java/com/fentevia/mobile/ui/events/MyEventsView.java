/*
 * Shows the presenter's account's events in a paged list, groups them under sticky headers, and
 * switches the screen between loading, content, empty and error states. onFinishInflate binds the
 * child views, builds the adapter and scroll manager, and hands the view to the presenter.
 * onAttachedToWindow subscribes to the presenter's LoadMoreHelper streams and starts a first-page
 * load when needed, and onDetachedFromWindow drops those subscriptions and disposes any first-page
 * request still running. loadEvents fetches the first page directly and replaces the list, while
 * later pages come through LoadMoreHelper and are appended. The shared loading flag makes
 * load-more triggers return early while it is set.
 */
package com.fentevia.mobile.ui.events;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.events.create.CreateEventScreen;
import com.fentevia.api.cs.model.BaseEvent;
import com.fentevia.api.cs.model.MyEvent;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ItemEventCardBinding;
import com.fentevia.mobile.databinding.ScreenMyEventsBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.CsDateUtils;
import com.fentevia.mobile.ui.events.detail.EventDetailsScreen;
import com.fentevia.mobile.ui.search.events.SearchEventsScreen;
import com.fentevia.mobile.ui.util.HackyViewState;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.DateView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.util.Consumable;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.auto.value.AutoValue;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

/**
 * Lists the current user's events.
 */
public class MyEventsView extends CoordinatorLayout implements Toolbar.OnMenuItemClickListener {
    /**
     * Mortar.inject in the constructor fills these injected fields, so they are set before
     * onFinishInflate reads them.
     */
    public MyEventsScreen.Presenter presenter;
    public Picasso picasso;
    public Thumbor thumbor;
    public FlowPath flowPath;
    public Consumable<Boolean> refreshConsumable;

    /**
     * Holds the LoadMoreHelper subscriptions made on attach. clear() on detach disposes them and
     * leaves the container reusable for the next attach.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ScreenMyEventsBinding binding;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Passes each scroll-state change to PicassoScrollUtil together with the list tag,
            // which every row's image loads share, so those requests are handled as one group.
            PicassoScrollUtil.pauseOrResumeTag(newState, picasso, Adapter.PICASSO_TAG_LIST);
        }
    };

    /**
     * loadEvents sets this when a first-page fetch starts, and it is cleared when that fetch ends
     * or a later page arrives. Both load-more triggers check it, and onAttachedToWindow reads it
     * to find a fetch that detach cut short.
     */
    public boolean loading;
    public Adapter adapter;
    /**
     * Size of the empty argument array passed to Timber.
     */
    public static final int ZERO_VALUE = 0;
    public final PaginatingScrollManager.Listener loadMoreListener = new PaginatingScrollManager.Listener() {
        @Override
        public void onLoadMore() {
            if (loading) {
                return;
            }
            // Load-more is switched off before the next page is requested, so further scrolling
            // doesn't fire again. dataObserver switches it back on from hasMore when the adapter
            // changes.
            scrollManager.setLoadMoreEnabled(false);
            presenter.loadMoreHelper.loadMore();
        }

        @Override
        public void onTopChanged(boolean onTop) {
        }
    };
    /**
     * Created in onFinishInflate, and registered there as a scroll listener on the list.
     */
    public PaginatingScrollManager scrollManager;

    public MyEventsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs before inflation finishes, so onFinishInflate can use picasso, thumbor
        // and presenter.
        Mortar.inject(context, this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A first-page load that detach cancelled leaves this set, so it is started again below.
        boolean interrupted = loading;
        // Cleared here so the decision below rests on the captured value.
        loading = false;
        // These subscriptions are added on every attach and cleared on detach, so page events
        // reach the adapter only while the view is attached.
        disposables.add(presenter.loadMoreHelper.itemsSubject.subscribe(event -> {
            // A later page arrived: loading ends and the events are appended.
            loading = false;
            // The casts assume an ItemsChangeEvent whose value is a List<MyEvent>. hasMore is
            // passed along so the adapter knows whether another page exists.
            adapter.addPage((List<MyEvent>) ((LoadMoreHelper.ItemsChangeEvent) event).value,
                    presenter.loadMoreHelper.hasMore());
        }, RxUtils.errorConsumer()));
        // Forwards each load-more state change to the adapter.
        disposables.add(presenter.loadMoreHelper.stateSubject.subscribe(
                event -> adapter.onLoadMoreStateChanged((LoadMoreHelper.StateChangeEvent) event), RxUtils.errorConsumer()));
        boolean refresh = false;
        if (refreshConsumable.hasValue()) {
            // Consume the pending refresh request
            Boolean value = (Boolean) refreshConsumable.value;
            // Clearing the value consumes the request, so a later attach does not refresh again.
            refreshConsumable.value = null;
            if (value) {
                refresh = true;
            }
        }
        // Examples: a pending true request gives loadEvents(true); a restored, non-empty adapter
        // with no request and no interruption gives no load; an empty adapter with nothing pending
        // gives loadEvents(false).
        if (refresh || interrupted || adapter.items.isEmpty()) {
            loadEvents(refresh || interrupted);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.clear();
        // The first-page request is held on the presenter and is disposed here. If it was still
        // running, loading stays true and the next attach restarts the load.
        if (presenter.refreshDisposable != null) {
            presenter.refreshDisposable.dispose();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Each required child is looked up in turn, and missingId is updated before each lookup,
        // so the exception at the end names the first child that was not found. appbar and
        // content_container are only checked for presence.
        int missingId = R.id.appbar;
        if (ViewBindings.findChildViewById(this, R.id.appbar) != null) {
            missingId = R.id.content_container;
            if (ViewBindings.findChildViewById(this, R.id.content_container) != null) {
                missingId = R.id.create_event_button;
                FloatingActionButton createEventButton = ViewBindings.findChildViewById(this, R.id.create_event_button);
                if (createEventButton != null) {
                    missingId = R.id.paging_list_view;
                    ResponsiveRecyclerView listView = ViewBindings.findChildViewById(this, R.id.paging_list_view);
                    if (listView != null) {
                        missingId = R.id.swipe_refresh_container;
                        HackySwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(this,
                                R.id.swipe_refresh_container);
                        if (swipeRefreshContainer != null) {
                            missingId = R.id.swipeable_content;
                            DefaultSwipeableContentView swipeableContent = ViewBindings.findChildViewById(this,
                                    R.id.swipeable_content);
                            if (swipeableContent != null) {
                                missingId = R.id.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
                                if (toolbar != null) {
                                    // The binding is built only after all five kept children were
                                    // found.
                                    binding = new ScreenMyEventsBinding(createEventButton, listView,
                                            swipeRefreshContainer, swipeableContent, toolbar);
                                    binding.createEventButton.setImageDrawable(PlatformUtils.getTintedDrawable(getContext(),
                                            com.fentevia.ui.theme.R.drawable.ic_add_24dp,
                                            com.fentevia.mobile.android.R.color.cs_white));
                                    binding.createEventButton.setOnClickListener(v -> flowPath.goTo(new CreateEventScreen()));
                                    binding.toolbar.setTitle(getContext().getString(R.string.my_events_title));
                                    binding.toolbar.setNavigationIcon(com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
                                    binding.toolbar.setNavigationOnClickListener(v -> flowPath.goBack());
                                    binding.toolbar.setOnMenuItemClickListener(this);
                                    // The menu is cleared before inflation, so inflating again
                                    // does not duplicate the refresh entries.
                                    binding.toolbar.getMenu().clear();
                                    binding.toolbar.inflateMenu(R.menu.refresh_overflow);

                                    final RecyclerView pagingListView = binding.pagingListView;
                                    pagingListView.setLayoutManager(new LinearLayoutManager(getContext()));
                                    pagingListView.setHasFixedSize(true);
                                    // Both the image-tag listener and the paging scroll manager
                                    // receive the list's scroll events.
                                    scrollManager = new PaginatingScrollManager(pagingListView, loadMoreListener);
                                    pagingListView.addOnScrollListener(scrollListener);
                                    pagingListView.addOnScrollListener(scrollManager);
                                    // The adapter takes picasso and thumbor, which injection has
                                    // already set by this point.
                                    adapter = new Adapter(getContext(), picasso, thumbor, adapterListener);
                                    StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
                                    binding.pagingListView.addItemDecoration(decoration);
                                    adapter.registerAdapterDataObserver(dataObserver);
                                    // The decoration caches header views. This observer clears
                                    // that cache on every full data change, so the headers are
                                    // rebuilt for the new list.
                                    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                                        @Override
                                        public void onChanged() {
                                            decoration.clearHeaderCache();
                                        }
                                    });
                                    pagingListView.setAdapter(adapter);
                                    // Gives the content view the pull-to-refresh container whose
                                    // gesture ends in onRefresh below.
                                    binding.swipeableContent.swipeRefreshLayout = binding.swipeRefreshContainer;
                                    binding.swipeableContent.listener = new DefaultSwipeableContentView.DefaultListener() {
                                        @Override
                                        public void onEmptyAction() {
                                            flowPath.goTo(new SearchEventsScreen());
                                        }

                                        @Override
                                        public void onRetry() {
                                            loadEvents(true);
                                        }

                                        @Override
                                        public void onDisplayedChildChanged() {
                                            // The create button is hidden while loading or showing
                                            // an error, and shown for content or an empty list.
                                            // Any other child id leaves it as it is.
                                            switch (binding.swipeableContent.getDisplayedChildId()) {
                                                case R.id.error_container:
                                                case R.id.loading_container: {
                                                    binding.createEventButton.hide();
                                                    break;
                                                }
                                                case R.id.content_container:
                                                case R.id.empty_container: {
                                                    binding.createEventButton.show();
                                                    break;
                                                }
                                            }
                                        }

                                        @Override
                                        public BaseLoadingContentView.EmptyContent getEmptyContent() {
                                            // Builds the empty state with the events image, a
                                            // title and a search-events button label;
                                            // onEmptyAction above opens the search screen.
                                            return new BaseLoadingContentView.EmptyContent(com.fentevia.ui.theme.R.drawable.empty_events,
                                                    MyEventsView.this.getContext().getString(R.string.my_events_empty_title),
                                                    null,
                                                    MyEventsView.this.getContext().getString(R.string.my_events_search_events_button));
                                        }

                                        @Override
                                        public void onRefresh() {
                                            Timber.d("Pull to refresh", new Object[ZERO_VALUE]);
                                            loadEvents(true);
                                        }
                                    };
                                    // Sets the button for the child shown right now, using the
                                    // same rule as onDisplayedChildChanged.
                                    if (binding.swipeableContent.getDisplayedChildId() == R.id.content_container || binding.swipeableContent.getDisplayedChildId() == R.id.empty_container) {
                                        binding.createEventButton.show();
                                    } else {
                                        binding.createEventButton.hide();
                                    }
                                    // The presenter gets the view only once the binding, adapter
                                    // and listeners exist.
                                    presenter.takeView(this);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    /**
     * Loads page one and replaces the adapter's contents. refresh chooses refreshEvents over
     * getEvents, and callers pass true for pull-to-refresh, retry, the menu and a consumed refresh
     * request.
     */
    public void loadEvents(boolean refresh) {
        loading = true;
        // A list already on screen stays visible during a refresh instead of being swapped for the
        // loading view.
        if (!binding.swipeableContent.isContentShown()) {
            binding.swipeableContent.showLoading();
        }
        MyEventsScreen.Presenter presenter = this.presenter;
        CsAccount account = presenter.csAccount;
        FenteviaServiceAPI api = presenter.serviceApi;
        // The previous first-page request is disposed before a new one is stored, so only the
        // latest request can update the adapter.
        if (presenter.refreshDisposable != null) {
            presenter.refreshDisposable.dispose();
        }
        // First page, 25 events per page
        presenter.refreshDisposable = (refresh ? api.refreshEvents(account.userId, 1, 25) : api.getEvents(account.userId, 1, 25))
                        .compose(RetrofitUtils.<List<MyEvent>>responseTransformer(presenter.retrofit))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The first page replaces the list; the Link header gives the next page.
                    loading = false;
                    // A null next page means no further page exists, and it becomes the hasMore
                    // argument for setPage.
                    String nextPage = FenteviaApiUtils.getNextPageStr(response);
                    // LoadMoreHelper receives the next-page value, so its loadMore continues after
                    // this page.
                    presenter.loadMoreHelper.setLoadParams(null, nextPage);
                    // Alarms are updated from the freshly fetched first page.
                    presenter.eventAlarmManager.updateAlarms(response.body());
                    adapter.setPage(response.body(), nextPage != null);
                    binding.swipeRefreshContainer.setRefreshing(false);
                }, throwable -> {
                    loading = false;
                    binding.swipeRefreshContainer.setRefreshing(false);
                    // The error view shows the message resource that getErrorMessage picks for the
                    // throwable.
                    binding.swipeableContent.showError(getContext().getString(adapter.getErrorMessage(throwable)));
                });
    }

    public final Adapter.Listener adapterListener = new Adapter.Listener() {
        @Override
        public void onEventClick(MyEvent event) {
            // Opens the details screen by the event's id.
            flowPath.goTo(new EventDetailsScreen(event.getId()));
        }

        @Override
        public void onLoadMoreClick() {
            // A tap on the footer follows the same rule as the scroll trigger: ignored while
            // loading, otherwise load-more is switched off and the next page is requested.
            if (loading) {
                return;
            }
            scrollManager.setLoadMoreEnabled(false);
            presenter.loadMoreHelper.loadMore();
        }
    };

    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Picks the empty or content state after each reported change. Example: setPage with
            // an empty list leaves zero items and shows the empty view, while a non-empty page
            // shows content and re-enables load-more only if hasMore.
            if (adapter.getItemCount() == 0) {
                binding.swipeableContent.showEmpty();
            } else {
                if (!binding.swipeableContent.isContentShown()) {
                    binding.swipeableContent.showContent();
                }
                scrollManager.setLoadMoreEnabled(presenter.loadMoreHelper.hasMore());
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Range changes and inserts are handled like a full change.
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Removals only show the create button again.
            binding.createEventButton.show();
        }
    };

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the refresh item is handled, and it reloads page one. Any other item returns false,
        // so the toolbar does not treat it as consumed.
        switch (item.getItemId()) {
            case R.id.action_refresh:
                loadEvents(true);
                return true;
        }
        return false;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state that is not a ViewState goes straight to the superclass unchanged.
        if (!(state instanceof ViewState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        ViewState savedState = (ViewState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        DataParcel data = (DataParcel) savedState.childState;
        // getRefreshing carries the hasMore flag stored on save and is passed to setPage as the
        // hasMore argument. A null value skips restoring the list.
        if (data.getRefreshing() != null) {
            adapter.setPage(
                    data.getEvents(),
                    data.getRefreshing());
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        ViewState savedState = new ViewState(
                (CoordinatorLayout.SavedState) super.onSaveInstanceState());
        // Saves the current items together with LoadMoreHelper's hasMore, and restore passes them
        // back to setPage.
        List<MyEvent> events = adapter.items;
        Boolean refreshing = presenter.loadMoreHelper.hasMore();
        savedState.childState = new AutoValue_MyEventsView_DataParcel(refreshing, events);

        return savedState;
    }

    /**
     * The AutoValue_MyEventsView_DataParcel subclass is created in onSaveInstanceState.
     */
    @AutoValue
    public static abstract class DataParcel implements Parcelable {
        public abstract Boolean getRefreshing();

        public abstract List<MyEvent> getEvents();
    }

    /**
     * Binds event cards through PaginatingAdapter, which also holds a load-more footer position,
     * and supplies headers to StickyHeaderDecoration. Rows whose startTime has the same first ten
     * characters share a header id.
     */
    public static class Adapter extends PaginatingAdapter<MyEvent, Adapter.MyEventViewHolder>
            implements StickyHeaderAdapter<Adapter.HeaderViewHolder> {
        /**
         * The same tag is used by the rows' image loads and by MyEventsView's scroll listener.
         */
        private static final String PICASSO_TAG_LIST = "MyEventsScreen.List";

        public final Context context;
        /**
         * Read once from resources and applied to every participant avatar.
         */
        public final int imageQuality;
        public final Picasso picasso;
        public final Thumbor thumbor;
        public final String picassoTag;
        public final Listener listener;
        /**
         * Set when the adapter is attached. The pre-draw listeners in bindItemViewHolder remove
         * themselves from this list's observer, so it must be attached before rows are bound.
         */
        public RecyclerView recyclerView;

        public Adapter(Context context, Picasso picasso, Thumbor thumbor, Listener listener) {
            super(context, R.layout.item_load_more_item, listener);
            this.picasso = picasso;
            this.thumbor = thumbor;
            this.picassoTag = PICASSO_TAG_LIST;
            this.listener = listener;
            this.context = context;
            this.imageQuality = context.getResources().getInteger(com.fentevia.ui.theme.R.integer.image_quality_low);
            // Stable ids come from getItemId below.
            setHasStableIds(true);
        }

        public static void notifyEventClick(Adapter adapter, MyEvent event) {
            adapter.listener.onEventClick(event);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public MyEventViewHolder createItemViewHolder(
                LayoutInflater inflater, int viewType, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_event_card, parent, false);
            return new MyEventViewHolder(view);
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyEventViewHolder viewHolder = (MyEventViewHolder) holder;
            final MyEvent item = getItem(position);
            viewHolder.binding.title.setText(item.getTitle());
            final ItemEventCardBinding binding = viewHolder.binding;
            binding.address.setText(item.getAddress().getDescription());
            binding.time.setText(CsDateUtils.formatEventDateRange(
                    context, item.getStartTime()));
            // The photo view shows its date at the large size, built from startTime in bind.
            binding.photo.setDateSize(DateView.Companion.getLARGE_SIZE());
            binding.photo.bind(thumbor, picasso, item.getImageUrl(), picassoTag, item.getStartTime());
            binding.participantsView.setVisibility(View.VISIBLE);
            binding.participantCount.setVisibility(View.GONE);
            // The banner shows for featured or canceled events. Canceled wins for text and colors
            // when both are true.
            binding.banner.setVisibility(item.isFeatured() || item.isCanceled() ? View.VISIBLE : View.GONE);
            if (item.isCanceled()) {
                binding.banner.setText(R.string.event_canceled_banner);
                binding.banner.setBackgroundColor(context.getResources().getColor(com.fentevia.mobile.android.R.color.cs_navy_46));
                binding.banner.setTextColor(
                        PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimary));
            } else if (item.isFeatured()) {
                binding.banner.setText(R.string.event_featured_banner);
                binding.banner.setBackgroundColor(context.getResources().getColor(com.fentevia.mobile.android.R.color.cs_blue));
                binding.banner.setTextColor(
                        PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimaryInverse));
            }
            // The avatar row depends on its measured width, so it is built in a pre-draw pass.
            // Every path removes the listener from the list's window observer, which dispatches it
            // (a row detached before its draw has an observer of its own), so it runs once per bind.
            final ViewTreeObserver vto = binding.participantsView.getViewTreeObserver();
            if (vto != null) {
                vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        final int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.avatar_size);
                        final int smallGap = context.getResources().getDimensionPixelSize(R.dimen.widget_gap_small);
                        // A width equal to the padding alone leaves no room for avatars, as before
                        // the row is laid out. The pass then ends, removes the listener and leaves
                        // the row unchanged.
                        if (binding.participantsView.getWidth() == binding.participantsView.getPaddingStart() + binding.participantsView.getPaddingEnd()) {
                            recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                            return false;
                        }
                        final int area = binding.participantsView.getWidth() - binding.participantsView.getPaddingStart() - binding.participantsView.getPaddingEnd();
                        final int numberOfAvatars = area / (smallGap + avatarSize);
                        // Example: an area of 300 px with 40 px avatars and an 8 px gap gives 300
                        // / 48 = 6 slots, and the margin is ((300 - 240) / 6) / 2 = 5 px on each
                        // side.
                        final int margin = ((area - (numberOfAvatars * avatarSize)) / numberOfAvatars) / 2;
                        // Recycled rows still hold the avatars from an earlier bind, so they are
                        // removed first.
                        binding.participantsView.removeAllViews();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(avatarSize, avatarSize);
                        params.setMargins(margin, 0, margin, 0);
                        params.setMarginStart(margin);
                        params.setMarginEnd(margin);
                        // When the row is full, one slot is left for the remaining-count avatar
                        final int topParticipantCount = item.getTopParticipants() == null ? 0 : item.getTopParticipants().size();
                        // Example: 6 slots and 10 top participants draw 5 avatars, while 3 top
                        // participants draw all 3.
                        final int participantCount = topParticipantCount < numberOfAvatars ? topParticipantCount : numberOfAvatars - 1;
                        for (int i = 0; i < participantCount; i++) {
                            BaseEvent.Participant participant = item.getTopParticipants().get(i);
                            FrameLayout frameLayout = new FrameLayout(context);
                            frameLayout.setLayoutParams(params);
                            CircleImageView circleImageView = new CircleImageView(context);
                            circleImageView.setLayoutParams(params);
                            circleImageView.placeholderResId = com.fentevia.ui.theme.R.drawable.avatar_placeholder;
                            circleImageView.quality = imageQuality;
                            frameLayout.addView(circleImageView, new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT));
                            circleImageView.setThumborSource(picasso, thumbor, participant.getAvatarUrl(), picassoTag);
                            binding.participantsView.addView(frameLayout);
                        }
                        // The count avatar appears only when the total exceeds those drawn.
                        // Example: 12 participants with 5 drawn shows 7 remaining.
                        if (item.getParticipantCount() > participantCount) {
                            FrameLayout frameLayout = new FrameLayout(context);
                            frameLayout.setLayoutParams(params);
                            CircleImageView circleImageView = new CircleImageView(context);
                            circleImageView.setLayoutParams(params);
                            circleImageView.borderColor = context.getResources().getColor(com.fentevia.mobile.android.R.color.cs_navy_46);
                            circleImageView.initBorderPaint();
                            TextView text = new TextView(context);
                            text.setLayoutParams(new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,
                                    CoordinatorLayout.LayoutParams.MATCH_PARENT));
                            text.setGravity(Gravity.CENTER);
                            text.setText(context.getString(R.string.search_event_more_attendee_count, item.getParticipantCount() - participantCount));
                            text.setTextAppearance(context, com.amplitude.android.R.style.TextAppearance_MaterialComponents_Body2);
                            text.setTextColor(PlatformUtils.getThemeColor(context, android.R.attr.textColorSecondary));
                            frameLayout.addView(circleImageView);
                            frameLayout.addView(text);
                            binding.participantsView.addView(frameLayout);
                        }
                        // Removed from the list's observer so the avatar row is built once per
                        // bind.
                        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                        binding.participantsView.requestLayout();
                        // Returning false cancels the current draw, so the frame is drawn again
                        // with the new avatars laid out.
                        return false;
                    }
                });
            }
            // The click handler captures this position's item, and a rebind replaces it.
            holder.itemView.setOnClickListener(v -> listener.onEventClick(item));
        }

        @Override
        public long getItemId(int position) {
            if (isFooterPosition(position)) {
                // The footer gets a fixed id, and event rows use their item's hashCode.
                return -2L;
            }
            return getItem(position).hashCode();
        }

        @Override
        public long getHeaderId(int position) {
            if (isFooterPosition(position)) {
                return -1L;
            }
            // Masking with Integer.MAX_VALUE clears the sign bit, so an item's header id can never
            // equal the footer's -1. startTime must be at least ten characters long, or substring
            // throws.
            return getItem(position).getStartTime().substring(0, 10).hashCode() & Integer.MAX_VALUE;
        }

        @Override
        public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_events_header, parent, false);
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
            HeaderViewHolder headerViewHolder = holder;
            // Only a non-null item sets the header text.
            if (getItem(position) != null) {
                final String label = CsDateUtils.formatDateLabel(context, getItem(position).getStartTime());
                headerViewHolder.title.setText(label);
            }
        }

        public static class MyEventViewHolder extends RecyclerView.ViewHolder {
            public final ItemEventCardBinding binding;

            /**
             * The three field icons are set once per holder, not on every bind.
             */
            public MyEventViewHolder(View view) {
                super(view);
                binding = ItemEventCardBinding.bind(view);
                Drawable timeIcon = PlatformUtils.getDrawable(
                        view.getContext(), com.fentevia.ui.theme.R.drawable.ic_access_time_black_18dp);
                binding.time.setCompoundDrawablesRelativeWithIntrinsicBounds(timeIcon, null, null, null);
                Drawable locationIcon = PlatformUtils.getDrawable(
                        view.getContext(), com.fentevia.ui.theme.R.drawable.ic_location_on_black_18dp);
                binding.address.setCompoundDrawablesRelativeWithIntrinsicBounds(locationIcon, null, null, null);
                Drawable personIcon = PlatformUtils.getDrawable(
                        view.getContext(), com.fentevia.ui.theme.R.drawable.ic_person_black_18dp);
                binding.participantCount.setCompoundDrawablesRelativeWithIntrinsicBounds(personIcon, null, null, null);
            }
        }

        public static class HeaderViewHolder extends RecyclerView.ViewHolder {
            public final TextView title;

            public HeaderViewHolder(View view) {
                super(view);
                title = (TextView) view.findViewById(R.id.title);
            }
        }

        @Override
        public int getErrorMessage(Throwable error) {
            return ThrowableUiKt.logAndGetErrorMessageRes(
                    error, "MyEventView", R.string.my_events_empty_title, true, "Error while loading events");
        }

        public interface Listener extends PaginatingAdapter.LoadMoreClickListener {
            void onEventClick(MyEvent event);
        }
    }

    public static class ViewState extends HackyViewState<MyEventsView.DataParcel> {
        public ViewState(Parcel source) {
            super(source);
        }

        public ViewState(CoordinatorLayout.SavedState superState) {
            super(superState);
        }

        /**
         * Parcel uses CREATOR to rebuild saved state as a ViewState. newArray returns a ViewState
         * array typed as HackyViewState.
         */
        public static final Parcelable.Creator<HackyViewState> CREATOR =
                new Parcelable.Creator<HackyViewState>() {
                    @Override
                    public HackyViewState createFromParcel(Parcel source) {
                        return new ViewState(source);
                    }

                    @Override
                    public HackyViewState[] newArray(int size) {
                        return new ViewState[size];
                    }
                };
    }
}
