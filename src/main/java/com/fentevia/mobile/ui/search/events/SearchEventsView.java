/*
 * Shows paginated event search results for a location, with sticky date headers, pull-to-refresh
 * and empty or error states. Fields are injected in the constructor; onFinishInflate then builds
 * the view binding, registers with the presenter and wires the toolbar, list, adapter and scroll
 * manager. onAttachedToWindow subscribes to the presenter's load-more helper and, if nothing is
 * shown yet, picks a location and loads page one. New pages reach the adapter through the items
 * stream, and the adapter's data observer switches between empty and content and re-enables
 * paging. Items and the has-more flag are kept in saved state.
 */
package com.fentevia.mobile.ui.search.events;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.fentevia.api.cs.model.SearchEvent;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.AdItem;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ItemEventCardBinding;
import com.fentevia.mobile.databinding.ScreenSearchEventsBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.CsDateUtils;
import com.fentevia.mobile.ui.events.create.CreateEventScreen;
import com.fentevia.mobile.ui.events.detail.EventDetailsScreen;
import com.fentevia.mobile.ui.search.LocationEntryPresenter;
import com.fentevia.mobile.ui.search.LocationEntryScreen;
import com.fentevia.mobile.ui.search.LocationArgs;
import com.fentevia.mobile.ui.util.HackyViewState;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DateView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteNoLocation;
import com.fentevia.mobile.util.CollectionUtils;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.auto.value.AutoValue;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import timber.log.Timber;

public class SearchEventsView extends CoordinatorLayout {

  public SearchEventsScreen.Presenter presenter;
  public Picasso picasso;
  public Thumbor thumbor;
  public Analytics analytics;
  public FlowPath flowPath;
  public LocationArgs locationArgs;
  public ScreenSearchEventsBinding binding;
  public PaginatingScrollManager scrollManager;
  public Adapter adapter;

  /**
   * True from reloadEvents until the load-more helper reports IDLE or ERROR. While it is true,
   * neither scrolling nor a footer click starts another page.
   */
  public boolean refreshing = false;
  public final RecyclerView.OnScrollListener scrollStateListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // Pauses or resumes image requests tagged with the same string the adapter passes to each
      // card photo, following the list's scroll state.
      PicassoScrollUtil.pauseOrResumeTag(newState, picasso, "SearchEventsScreen.List");
    }
  };

  public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
    @Override public void onChanged() {
      // Zero items shows the empty content. Otherwise the list is shown, and paging is turned back
      // on only if the helper can load more, which undoes the disable done before each load-more.
      if (adapter.getItemCount() == 0) {
        binding.swipeableContent.showEmpty();
      } else {
        if (!binding.swipeableContent.isContentShown()) {
          binding.swipeableContent.showContent();
        }
        scrollManager.setLoadMoreEnabled(presenter.loadMoreHelper.canLoadMore());
      }
      // The pull-to-refresh spinner is stopped whether the result is empty or not.
      binding.swipeRefreshContainer.setRefreshing(false);
    }

    // These overrides reuse onChanged(), so every kind of change notification re-evaluates the
    // empty or content state the same way.
    @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
      onChanged();
    }

    @Override public void onItemRangeInserted(int positionStart, int itemCount) {
      onChanged();
    }
  };

  public final PaginatingScrollManager.Listener paginationListener = new PaginatingScrollManager.Listener() {
    @Override public void onLoadMore() {
      if (!refreshing) {
        // Disabled before loading so that further scrolling does not request the same page again;
        // onChanged re-enables it when the page lands.
        scrollManager.setLoadMoreEnabled(false);
        presenter.loadMoreHelper.loadMore();
      }
    }

    @Override public void onTopChanged(boolean atTop) {
    }
  };

  public final Adapter.Listener adapterListener = new Adapter.Listener() {
    @Override public void onLoadMoreClick() {
      if (!refreshing) {
        scrollManager.setLoadMoreEnabled(false);
        presenter.loadMoreHelper.loadMore();
      }
    }

    @Override public void onEventClick(SearchEvent event) {
      // Navigates to the details screen by the clicked event's id.
      flowPath.goTo(new EventDetailsScreen(event.getId()));
    }
  };

  /**
   * Holds the load-state and page subscriptions added in onAttachedToWindow; they are disposed on
   * detach.
   */
  public final CompositeDisposable subscriptions = new CompositeDisposable();

  public SearchEventsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens here, before inflation finishes, because onFinishInflate already uses
    // presenter, picasso, thumbor and flowPath.
    Mortar.inject(context, this);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Clears refreshing once the helper reports IDLE, which lets scrolling or footer clicks start
    // paging again.
    subscriptions.add(presenter.loadMoreHelper.stateSubject
        .filter(event -> ((LoadMoreHelper.StateChangeEvent) event).state == LoadMoreHelper.State.IDLE)
        .subscribe(state -> refreshing = false, RxUtils.createEmptyAction()));
    // On ERROR the flag is cleared and the spinner stopped here, since the data observer only
    // stops it on item changes.
    subscriptions.add(presenter.loadMoreHelper.stateSubject
        .filter(event -> ((LoadMoreHelper.StateChangeEvent) event).state == LoadMoreHelper.State.ERROR)
        .subscribe(error -> {
          refreshing = false;
          binding.swipeRefreshContainer.setRefreshing(false);
        }, RxUtils.createEmptyAction()));
    // Each further page is appended to the list.
    subscriptions.add(presenter.loadMoreHelper.itemsSubject.subscribe(event -> adapter.addPage(
        (List<Object>) ((LoadMoreHelper.ItemsChangeEvent) event).value, presenter.loadMoreHelper.hasMore()),
        RxUtils.createEmptyAction()));

    // A real location held in the injected location args takes precedence over the fallbacks
    // below.
    AutoCompleteLocation toolbarLocation = this.locationArgs.location;

    // Loading starts only on a fresh screen: no items yet, and neither the loading nor the error
    // child showing. Reattaching with a list or with a request in flight therefore does not
    // reload.
    if (CollectionUtils.isNullOrEmpty(adapter.items)
        && binding.swipeableContent.getDisplayedChildId() != R.id.loading_container
        && binding.swipeableContent.getDisplayedChildId() != R.id.error_container) {
      // Attach new screen with previous location (set in the presenter)
      if (toolbarLocation == null || toolbarLocation instanceof AutoCompleteNoLocation) {
        // The device location is requested only with coarse location permission; without it, the
        // code falls through to the stored locations.
        if (PlatformUtils.hasPermission(presenter.application, "android.permission.ACCESS_COARSE_LOCATION")) {
          presenter.requestLocation();
        }

        // While a request is pending, only the loader shows. Otherwise the fallback order is the
        // device location, then the home location, then a no-location placeholder. For example, no
        // permission and no home location ends at AutoCompleteNoLocation, for which
        // createEmptyContent picks the load-error message.
        if (presenter.requestingLocation) {
          binding.swipeableContent.showLoading();
        } else {
          if (presenter.androidLocation == null) {
            applyLocation(presenter.homeLocation == null ? new AutoCompleteNoLocation() : presenter.homeLocation);
          } else {
            applyLocation(presenter.androidLocation);
          }
        }
      } else {
        applyLocation(toolbarLocation);
      }
    }
  }

  /**
   * Sets the toolbar title to the location's display name and stores the location in the
   * presenter's screen data, where the swipe listener reads it for the empty message. It then
   * refreshes from page one; a null location does nothing.
   */
  public void applyLocation(AutoCompleteLocation location) {
    if (location != null) {
      String toolbarTitle = location.getDisplayName(getContext());
      binding.toolbar.setTitle(toolbarTitle);
      presenter.screenData.location = location;
      presenter.refreshEvents(1);
    }
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // dropView pairs with takeView in onFinishInflate. clear disposes the subscriptions but leaves
    // the container usable, so a later reattach can add new ones.
    presenter.dropView(this);
    subscriptions.clear();
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Each required child is looked up by id before the binding is built. A missing one throws a
    // NullPointerException naming the resource.
    ImageButton actionAdd = ViewBindings.findChildViewById(this, R.id.action_add);
    if (actionAdd == null) {
      throw missingViewException(R.id.action_add);
    }
    ImageButton actionSearch = ViewBindings.findChildViewById(this, R.id.action_search);
    if (actionSearch == null) {
      throw missingViewException(R.id.action_search);
    }
    AppBarLayout appbar = ViewBindings.findChildViewById(this, R.id.appbar);
    if (appbar == null) {
      throw missingViewException(R.id.appbar);
    }
    FrameLayout contentContainer = ViewBindings.findChildViewById(this, R.id.content_container);
    if (contentContainer == null) {
      throw missingViewException(R.id.content_container);
    }
    ResponsiveRecyclerView pagingListView = ViewBindings.findChildViewById(this, R.id.paging_list_view);
    if (pagingListView == null) {
      throw missingViewException(R.id.paging_list_view);
    }
    HackySwipeRefreshLayout swipeRefreshContainer =
        ViewBindings.findChildViewById(this, R.id.swipe_refresh_container);
    if (swipeRefreshContainer == null) {
      throw missingViewException(R.id.swipe_refresh_container);
    }
    DefaultSwipeableContentView swipeableContent = ViewBindings.findChildViewById(this, R.id.swipeable_content);
    if (swipeableContent == null) {
      throw missingViewException(R.id.swipeable_content);
    }
    Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
    if (toolbar == null) {
      throw missingViewException(R.id.toolbar);
    }
    binding = new ScreenSearchEventsBinding(actionAdd, actionSearch, pagingListView, swipeRefreshContainer,
        swipeableContent, toolbar);
    // The presenter receives the view only once the binding is complete; onDetachedFromWindow
    // drops it again.
    presenter.takeView(this);

    binding.toolbar.setTitle(getContext().getString(R.string.search_events_title));
    binding.toolbar.setNavigationIcon(
        PlatformUtils.getDrawable(getContext(), com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp));
    binding.toolbar.setNavigationOnClickListener(v -> flowPath.goBack());
    // Opens the location entry for events, starting from the location searched, if any.
    binding.toolbar.setOnClickListener(v -> {
      AutoCompleteLocation location = locationArgs.location;
      flowPath.goTo(new LocationEntryScreen(new LocationEntryPresenter.Args(false, "events",
          location == null ? "" : location.getDisplayName(getContext()))));
    });

    binding.actionAdd.setImageDrawable(
        PlatformUtils.getDrawable(getContext(), com.fentevia.ui.theme.R.drawable.ic_event_black_24dp));
    binding.actionAdd.setOnClickListener(v -> flowPath.goTo(new CreateEventScreen()));
    binding.actionSearch.setImageDrawable(
        PlatformUtils.getDrawable(getContext(), com.fentevia.ui.theme.R.drawable.ic_search_24dp));
    // The search button opens the same entry screen, with empty initial text.
    binding.actionSearch.setOnClickListener(v -> flowPath.goTo(new LocationEntryScreen(
        new LocationEntryPresenter.Args(false, "events", ""))));

    binding.pagingListView.setLayoutManager(new LinearLayoutManager(getContext()));

    binding.pagingListView.setHasFixedSize(true);
    // The scroll manager is added as a scroll listener below and calls back paginationListener to
    // load more.
    scrollManager = new PaginatingScrollManager(binding.pagingListView, paginationListener);
    binding.pagingListView.addOnScrollListener(scrollStateListener);
    binding.pagingListView.addOnScrollListener(scrollManager);
    adapter = new Adapter(getContext(), picasso, thumbor, adapterListener);
    // dataObserver is registered before the adapter is set on the list, so the very first page
    // already switches the content view.
    adapter.registerAdapterDataObserver(dataObserver);
    binding.pagingListView.setAdapter(adapter);
    // Lets the swipeable content drive the refresh layout and route refresh, retry and
    // empty-content requests to SearchEventsSwipeListener.
    binding.swipeableContent.swipeRefreshLayout = binding.swipeRefreshContainer;
    binding.swipeableContent.listener = new SearchEventsSwipeListener(this);
    StickyHeaderDecoration decor = new StickyHeaderDecoration(adapter);
    binding.pagingListView.addItemDecoration(decor);
    // A second observer clears the decoration's header cache on full data changes, so cached date
    // headers are rebuilt.
    adapter.registerAdapterDataObserver(new StickyHeaderObserver(decor));
  }

  private NullPointerException missingViewException(int id) {
    return new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
  }

  public void reloadEvents() {
    // refreshing is set first so that any load-more is blocked until the refresh finishes or
    // fails. The loader replaces the view only when no list is shown, so a pull-to-refresh keeps
    // the existing items visible under the spinner.
    refreshing = true;
    if (!binding.swipeableContent.isContentShown()) {
      binding.swipeableContent.showLoading();
    }
    presenter.refreshEvents(1);
  }

  public int getItemsCount() {
    return adapter.items.size();
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    // States not made by onSaveInstanceState pass straight to the superclass.
    if (!(state instanceof ViewState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    ViewState viewState = (ViewState) state;
    super.onRestoreInstanceState(viewState.getSuperState());
    DataParcel dataParcel = (DataParcel) viewState.childState;
    // Items are restored only when a has-more flag was saved and at least one item exists.
    // Otherwise the list stays empty, and onAttachedToWindow loads again.
    if (dataParcel.getHasMore() != null && dataParcel.getItems().size() > 0) {
      adapter.setPage(dataParcel.getItems(), dataParcel.getHasMore());
    }
  }

  @Override protected Parcelable onSaveInstanceState() {
    Timber.d("Events search - saving items: %s", adapter.getItemCount());
    // Wraps the coordinator's saved state and attaches the adapter's current items together with
    // the helper's has-more flag, as read at save time.
    ViewState viewState = new ViewState((SavedState) super.onSaveInstanceState());
    List<Object> items = adapter.items;
    viewState.childState = new AutoValue_SearchEventsView_DataParcel(presenter.loadMoreHelper.hasMore(), items);
    return viewState;
  }

  /**
   * Parcelable state pairing the superclass state with a DataParcel child; CREATOR rebuilds it
   * from a parcel.
   */
  public static class ViewState extends HackyViewState<DataParcel> {

    public static final Creator<HackyViewState> CREATOR = new Creator<HackyViewState>() {
      public HackyViewState createFromParcel(Parcel source) {
        return new ViewState(source);
      }

      public HackyViewState[] newArray(int size) {
        return new ViewState[size];
      }
    };

    public ViewState(CoordinatorLayout.SavedState superState) {
      super(superState);
    }

    public ViewState(Parcel source) {
      super(source);
    }
  }

  /**
   * Value holder for the saved list data, whose Parcelable implementation is generated by
   * AutoValue as AutoValue_SearchEventsView_DataParcel.
   */
  @AutoValue
  public abstract static class DataParcel implements Parcelable {

    public abstract Boolean getHasMore();

    public abstract List<Object> getItems();
  }

  /**
   * Paged list adapter holding event cards, ad items and a load-more footer, and also supplying
   * sticky headers grouped by start date.
   */
  public static class Adapter extends PaginatingAdapter<Object, RecyclerView.ViewHolder>
      implements StickyHeaderAdapter<Adapter.HeaderViewHolder> {

    private final Context context;
    private final Picasso picasso;
    private final Thumbor thumbor;
    private final Listener listener;

    /**
     * View type codes returned by getItemViewType.
     */
    private static final int ITEM = 0;
    private static final int FOOTER = 1;
    private static final int AD_ITEM = 2;
    /**
     * Tag for card image requests, equal to the string scrollStateListener uses.
     */
    private static final String screenName = "SearchEventsScreen.List";

    public Adapter(Context context, Picasso picasso, Thumbor thumbor, Listener listener) {
      super(context, R.layout.item_load_more_item, listener);
      this.context = context;
      this.picasso = picasso;
      this.thumbor = thumbor;
      this.listener = listener;
      // With stable ids, getItemId becomes part of the contract: each row must keep its id across
      // updates.
      this.setHasStableIds(true);
    }

    public static class SearchEventViewHolder extends RecyclerView.ViewHolder {

      public final ItemEventCardBinding binding;

      /**
       * Compound icons are set once per holder, so binding only changes text and visibility.
       */
      public SearchEventViewHolder(View itemView) {
        super(itemView);
        this.binding = ItemEventCardBinding.bind(itemView);
        Drawable timeDrawable = PlatformUtils.getDrawable(itemView.getContext(),
            com.fentevia.ui.theme.R.drawable.ic_access_time_black_18dp);
        binding.time.setCompoundDrawablesRelativeWithIntrinsicBounds(timeDrawable, null, null, null);
        Drawable addressDrawable = PlatformUtils.getDrawable(itemView.getContext(),
            com.fentevia.ui.theme.R.drawable.ic_location_on_black_18dp);
        binding.address.setCompoundDrawablesRelativeWithIntrinsicBounds(addressDrawable, null, null,
            null);
        Drawable participantsDrawable = PlatformUtils.getDrawable(itemView.getContext(),
            com.fentevia.ui.theme.R.drawable.ic_person_black_18dp);
        binding.participantCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
            participantsDrawable, null, null, null);
      }
    }

    @Override public int getErrorMessage(Throwable error) {
      // Every load error maps to the same message.
      return R.string.search_event_load_event_error;
    }

    @Override public long getItemId(int position) {
      // The footer gets -2, ads their position, and events the hash of their id; any other item
      // falls back to the superclass id.
      if (isFooterPosition(position)) {
        return -2L;
      }
      Object item = getItem(position);
      if (item instanceof AdItem) {
        return position;
      }
      if (item instanceof SearchEvent) {
        return ((SearchEvent) item).getId()
            .hashCode();
      }
      return super.getItemId(position);
    }

    /**
     * Rows with equal header ids share one sticky header. The footer gets -1, and each ad its
     * position, so an ad gets a header of its own. Each event gets the hash of the first ten
     * characters of its start time, masked with 0x7FFFFFFF to clear the sign bit: a hash of -5
     * (0xFFFFFFFB) becomes 2147483643.
     */
    @Override public long getHeaderId(int position) {
      if (isFooterPosition(position)) {
        return -1L;
      }
      if (getItem(position) instanceof AdItem) {
        return position;
      }
      // search events is already sorted by date, so we can use the date to create a non-repeating id
      return ((SearchEvent) getItem(position)).getStartTime()
          .substring(0, 10)
          .hashCode()
          & 0x7FFFFFFF; // convert to positive int
    }

    @Override public int getItemViewType(int position) {
      // Ads are checked before the footer test.
      if (getItem(position) instanceof AdItem) {
        return AD_ITEM;
      }
      return isFooterPosition(position) ? FOOTER : ITEM;
    }

    @Override public RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater,
        int viewType, ViewGroup parent) {
      // Every item row inflates the event card layout; bindItemViewHolder fills it only for
      // SearchEvent items.
      View view = inflater.inflate(R.layout.item_event_card, parent, false);
      return new SearchEventViewHolder(view);
    }

    @Override public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof SearchEventViewHolder) {
        SearchEventViewHolder binding = (SearchEventViewHolder) holder;
        Object rawItem = getItem(position);

        if (rawItem instanceof SearchEvent) {
          SearchEvent event = (SearchEvent) rawItem;

          binding.binding.title.setText(event.getTitle());

          binding.binding.address.setText(event.getAddress()
              .getDescription());

          binding.binding.time.setText(CsDateUtils.formatEventDateRange(context, event.getStartTime()));

          // The photo view loads the event image through thumbor and picasso under screenName and
          // also shows the start date at the large size.
          binding.binding.photo.setDateSize(DateView.Companion.getLARGE_SIZE());
          binding.binding.photo.bind(thumbor, picasso, event.getImageUrl(), screenName,
              event.getStartTime());

          // The participant avatars are hidden, and only the formatted count text is shown.
          binding.binding.participantsView.setVisibility(GONE);
          binding.binding.participantCount.setText(
              context.getString(R.string.search_event_participants_count,
                  event.getParticipantCount()));
          binding.binding.banner.setVisibility(event.isFeatured() ? View.VISIBLE : View.GONE);

          // The click goes through dispatchEventClick to the adapter's listener, which in this
          // view navigates to the event details.
          binding.itemView.setOnClickListener(v -> dispatchEventClick(this, event));
        }
      }
    }

    public static void dispatchEventClick(Adapter adapter, SearchEvent event) {
      adapter.listener.onEventClick(event);
    }

    /**
     * Inflate header into adapter {@link RecyclerView}.
     *
     * @param parent parent {@link RecyclerView}
     */
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
      final View view = LayoutInflater.from(context)
          .inflate(R.layout.item_events_header, parent, false);

      return new HeaderViewHolder(view);
    }

    /**
     * Bind data to header view.
     *
     * @param viewHolder header view holder
     * @param position item position
     */
    @Override
    public void onBindHeaderViewHolder(final HeaderViewHolder viewHolder, final int position) {
      Object item = getItem(position);
      // Events show a formatted date label, and ad rows hide the title. Any other item leaves the
      // holder as it was last bound.
      if (item instanceof SearchEvent) {
        SearchEvent event = (SearchEvent) item;
        String date = CsDateUtils.formatDateLabel(context, event.getStartTime());

        viewHolder.title.setVisibility(View.VISIBLE);
        viewHolder.title.setText(date);
      } else if (item instanceof AdItem) {
        viewHolder.title.setVisibility(View.GONE);
      }
    }

    /**
     * Header view holder for events.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

      public final TextView title;

      /**
       * Initialize events header view holders.
       *
       * @param itemView item view
       */
      public HeaderViewHolder(final View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.title);
      }
    }

    /**
     * Adds event clicks to the load-more click callback that PaginatingAdapter receives.
     */
    public interface Listener extends LoadMoreClickListener {

      void onEventClick(SearchEvent event);
    }
  }
}
