/*
 * Shows a paginated list of hosts for a location, date range and filter, and runs every search
 * through a reactive chain. Injection happens in the constructor. onFinishInflate builds the view
 * binding, adapter, scroll listeners and swipe callbacks, then hands the view to the presenter.
 * onAttachedToWindow subscribes to the presenter's LoadMoreHelper and to searchSubject before any
 * search is emitted; search pushes a SearchParams, loadAll fetches and shows the first page, and
 * later pages come through LoadMoreHelper and are appended. The adapter's data observer switches
 * between empty, content and refreshing states, and SavedState carries dates, location, items and
 * the pagination token across recreation.
 */
package com.fentevia.mobile.ui.search.hosts;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Language;
import com.fentevia.api.cs.model.SearchHost;
import com.fentevia.api.cs.model.SearchHostResults;
import com.fentevia.api.cs.model.SearchHostsFilter;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.AdItem;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ItemSearchHostsBinding;
import com.fentevia.mobile.databinding.ScreenSearchHostsBinding;
import com.fentevia.mobile.databinding.ViewSelectDateRangeBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.GeoLocationManager;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.ui.messaging.ArrivalDeparturePickerPopup;
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.search.LocationArgs;
import com.fentevia.mobile.ui.search.LocationEntryPresenter;
import com.fentevia.mobile.ui.search.LocationEntryScreen;
import com.fentevia.mobile.ui.search.RequestContext;
import com.fentevia.mobile.ui.search.SearchPagesKt;
import com.fentevia.mobile.ui.search.filter.HostFilterScreen;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteNoLocation;
import com.fentevia.mobile.util.Consumable;
import com.fentevia.mobile.util.FlowPathExtKt;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.HttpException;
import retrofit2.Response;
import timber.log.Timber;

public class SearchHostsView extends CoordinatorLayout {
    /**
     * Injected fields are public and non-final because SearchHostsView$$InjectAdapter assigns them
     * directly after the view is constructed.
     */
    public SearchHostsScreen.SearchHostsPresenter presenter;
    public CsAccount account;
    public Picasso picasso;
    public Thumbor thumbor;
    public SearchHostsFilter filter;
    public FlowPath flowPath;
    public Analytics analytics;
    /**
     * A result handed back from the filter screen; it is read and cleared on the next attach.
     */
    public Consumable<SearchHostFilterResult> filterResult;
    public GeoLocationManager geoLocationManager;
    /**
     * The entry arguments; when their location is set, it is searched instead of the presenter's
     * home location.
     */
    public LocationArgs locationArgs;

    /**
     * Null until onFinishInflate has found every required child, and every method that touches the
     * UI depends on it.
     */
    public ScreenSearchHostsBinding binding;

    public Adapter adapter;

    /**
     * The last device location from GeoLocationManager. It is only fetched on attach while still
     * null, and it is kept in the saved state.
     */
    public Location lastLocation;

    /**
     * The presenter's helper, copied here in onFinishInflate; it holds the pagination key and
     * emits the state and page events subscribed on attach.
     */
    public LoadMoreHelper<SearchParams, Response<SearchHostResults>, SearchHostResults> loadMoreHelper;
    public PaginatingScrollManager scrollManager;
    /**
     * Mirrors whether the helper is in the LOADING state, so a scroll trigger doesn't ask for a
     * page twice.
     */
    public boolean loadingMore;

    /**
     * Collects every subscription made on attach. It is cleared rather than disposed on detach, so
     * the next attach can add to it again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The searched location; search emits nothing while it is null.
     */
    public AutoCompleteLocation location;
    /**
     * Dates are strings in yyyy-MM-dd form, or null, and the date range row shows them only when
     * both are set.
     */
    public String startDate;
    public String endDate;
    /**
     * The total result count from the latest page, or null when the page had no body.
     */
    public Integer resultCount;
    /** Set once a device location fix has come in; the searches after it carry the current-location flag. */
    public boolean useCurrentLocation;
    /**
     * Emits one SearchParams per requested search. A PublishSubject replays nothing, so a search
     * emitted before onAttachedToWindow subscribes is never received.
     */
    public final PublishSubject<SearchParams> searchSubject;
    public final ArrivalDeparturePickerPopup datePicker;

    public SearchHostsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection is skipped in the layout editor, so in a preview the injected fields stay
        // null.
        if (!isInEditMode()) Mortar.inject(context, this);

        searchSubject = PublishSubject.create();
        datePicker = new ArrivalDeparturePickerPopup(context);
    }

    /**
     * Emits a search for the current location, dates and filter. The argument fills SearchParams'
     * currentLocation slot, so a refresh or retry (true) is routed to the date-range update and a
     * plain search (false) to the title update.
     */
    public final void search(Boolean pullToRefresh) {
        if (location == null) {
            IllegalStateException e = new IllegalStateException("Can not search without location!");
            Timber.e(e, "Screen state is incorrect");
            // Without a location nothing is emitted; the presenter is asked to close the screen
            // when it is the root.
            presenter.finishIfRootScreen();
        } else {
            final SearchParams params = new SearchParams(pullToRefresh, location, startDate, endDate, filter);
            searchSubject.onNext(params);
        }
    }

    public final void setTitle(String location) {
        // Moves the toolbar from the hint state set in onFinishInflate to its title state: primary
        // text color, the fixed subtitle, and the location as the title.
        binding.toolbar.setSubtitleTextColor(PlatformUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary));
        binding.toolbar.setSubtitle(R.string.search_hosts_title);
        binding.toolbar.setTitle(location);
    }

    public final void updateDateRangeText() {
        String startDateFormatted = null;
        String endDateFormatted = null;
        // If only one of the two dates is set, both labels stay null, so the row never shows a
        // half-filled range.
        if (startDate != null && endDate != null) {
            final Date startDateObj = CsDateUtils.parseDate(startDate, "yyyy-MM-dd");
            startDateFormatted = DateUtils.formatDateTime(getContext(), startDateObj.getTime(), DateUtils.FORMAT_ABBREV_MONTH);

            final Date endDateObj = CsDateUtils.parseDate(endDate, "yyyy-MM-dd");
            endDateFormatted = DateUtils.formatDateTime(getContext(), endDateObj.getTime(), DateUtils.FORMAT_ABBREV_MONTH);
        }
        ((DateRangeHeaderRow) binding.dateRangeRow.getRoot()).setDateRange(startDateFormatted, endDateFormatted);
    }

    public final void updateResultCountText() {
        final String resultCountText;
        // Example: null or 0 shows nothing, 42 shows 42, and 1234567 goes through the grouping
        // format and shows 1,234,567 with the locale's separator.
        if (resultCount == null || resultCount == 0) {
            resultCountText = "";
        } else if (resultCount < 100) {
            resultCountText = getContext().getString(R.string.search_hosts_results_count, String.valueOf(resultCount));
        } else {
            // Only counts of 100 or more reach this branch; the pattern groups digits in threes.
            final NumberFormat formatter = new DecimalFormat("###,###,###");
            resultCountText = getContext().getString(R.string.search_hosts_results_count, formatter.format(resultCount));
        }
        binding.resultCountText.setText(resultCountText);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        // The insets are marked consumed and returned without calling super, so no child view
        // receives them.
        insets.consumeSystemWindowInsets();
        return insets;
    }

    public int getItemsCount() {
        return adapter.items.size();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscriptions from an earlier attach were cleared on detach, so no in-flight load is
        // tracked and the flag starts false.
        loadingMore = false;

        // Asked for only while no device location is known and coarse location permission is
        // granted; a failure is only logged.
        if (lastLocation == null && PlatformUtils.hasPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            disposables.add(geoLocationManager
                .getLastLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationSuccess, e -> Timber.w(e, "Error while getting last known location.")));
        }

        // Maps each state event to whether it is LOADING; errors are dropped by the empty action,
        // which ends this subscription.
        disposables.add(loadMoreHelper
            .stateSubject.map(event -> event.state == LoadMoreHelper.State.LOADING)
            .subscribe(this::onLoadingStateChange, RxUtils.createEmptyAction()));
        // Each later page becomes its hosts plus the total count and is appended by
        // onLoadingSuccess.
        disposables.add(loadMoreHelper
            .itemsSubject.map(event -> pageEntry((SearchHostResults) event.value))
            .subscribe(this::onLoadingSuccess, RxUtils.createEmptyAction()));


        // For each search: show loading, load the first page, then stop the refresh spinner. share
        // lets the two subscriptions below run one loadAll per search rather than one each.
        final Observable<SearchParams> searchResult = searchSubject
            .flatMap(RxUtils.wrapConsumer(__ -> binding.swipeableContent.showLoading()))
            .flatMap(this::loadAll)
            .flatMap(RxUtils.wrapConsumer(result -> binding.swipeableContent.setRefreshing(false)))
            .share();

        // Plain searches (flag false) update the title from their location, while refreshes and
        // retries (flag true) redraw the date range row.
        disposables.add(searchResult.filter(result -> !result.currentLocation).map(result -> result.location).subscribe(onMappedResult, RxUtils.createEmptyAction()));
        disposables.add(searchResult.filter(result -> result.currentLocation).subscribe(onFilteredResult, RxUtils.createEmptyAction()));

        boolean restartSearch = false;
        // A filter result is taken once: its value is cleared, so a later attach doesn't apply it
        // again.
        if (filterResult.hasValue()) {
            final SearchHostFilterResult result = (SearchHostFilterResult) filterResult.value;
            filterResult.value = null;
            // The filter is replaced as a whole, not merged with the old one.
            filter = result.filter;
            // The filter screen passes its start and end dates as location and dates.
            startDate = result.location;
            endDate = result.dates;
            restartSearch = true;
        }

        updateDateRangeText();

        // Example: with 0 filters the label reads the more-filters text; with 3 the plural string
        // is picked and given 3.
        final int filterCount = filter.getCount();
        if (filterCount == 0) {
            binding.filtersText.setText(R.string.search_hosts_more_filters);
        } else {
            binding.filtersText.setText(getContext().getResources().getQuantityString(R.plurals.search_host_filters_applied, filterCount,
                filterCount));
        }
        updateResultCountText();

        // When a location is already set, the title appears at once and the resolution block below
        // is skipped, so no search starts from it.
        if (location != null) {
            setTitle(location.getDisplayName(getContext()));
        }

        if (location == null) {
            // No location yet, resolve it before searching.
            final AutoCompleteLocation presenterLocation = presenter.homeLocation;
            // presenter.homeLocation is read now, at attach time; when it is null, an
            // AutoCompleteNoLocation is used so a search can still run.
            final Observable<AutoCompleteLocation> homeLocation =
                Observable.just(presenterLocation == null ? new AutoCompleteNoLocation() : presenterLocation);

            // An explicit location in locationArgs wins over the home location. The value reaches
            // onGetLocation on the main thread, which starts the first search once the
            // subscriptions above are in place.
            disposables.add(Observable.just(locationArgs)
                .doOnSubscribe(__ -> binding.swipeableContent.showLoading())
                .flatMap(args -> {
                    if (args.location == null) {
                        return homeLocation;
                    }
                    return Observable.just(args.location);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGetLocation, RxUtils.createEmptyAction()));
        }

        // True only when a filter result arrived; it runs after every subscription, so the search
        // it emits is received.
        if (restartSearch) {
            if (binding.swipeableContent.isEmptyShown()) {
                // If filter was applied while showing empty content, show loading and search again.
                binding.swipeableContent.showLoading();
                search(false);
            } else {
                // Otherwise show loading and refresh.
                binding.swipeableContent.onRefresh();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The presenter drops the view, pending image loads for this tag are cancelled, and every
        // subscription is cleared, so no callback reaches the detached view.
        presenter.dropView(this);
        picasso.cancelTag("SearchHostsView");
        disposables.clear();
    }

    private void onLoadingStateChange(Boolean loading) {
        loadingMore = loading;
    }

    private void onLoadingSuccess(AbstractMap.SimpleImmutableEntry<List<SearchHost>, Integer> result) {
        // The page is copied into a new list before going to the adapter, and canLoadMore tells
        // the adapter whether more pages exist.
        adapter.addPage(new ArrayList<>(result.getKey()), loadMoreHelper.canLoadMore());
        // The latest page's count replaces the previous one and is null when that page had no
        // body.
        resultCount = result.getValue();
        updateResultCountText();
    }

    /**
     * Receives the flag-true stream; the params are ignored and the row is redrawn from the
     * current date fields.
     */
    public final Consumer<SearchParams> onFilteredResult = params -> updateDateRangeText();

    /**
     * Receives the location of each plain search after its first page is shown.
     */
    public final Consumer<AutoCompleteLocation> onMappedResult = location -> setTitle(location.getDisplayName(getContext()));

    public final Adapter.ClickListener clickListener = new Adapter.ClickListener() {
        @Override
        public void onHostClicked(SearchHost host) {
            final Context context = getContext();
            // The request context carries the filter's minimum guest count and the current dates
            // to the profile screen.
            ProfileScreen.showForUser(
                context,
                flowPath,
                host,
                RequestContext.create(filter.getMinGuestsWelcome(), startDate, endDate)
            );
        }

        @Override
        public void onBookmarkClicked(SearchHost host) {
            // The target state is the opposite of what the host shows now; the host object itself
            // is not changed here.
            final boolean bookmark = !host.isBookmarked();
            final FenteviaServiceAPI csApi = presenter.getServiceApi();
            // The disposable is kept on the presenter, overwriting any earlier reference there.
            // A response without a 2xx status arrives as an HttpException, so it reaches
            // onBookmarkError instead of onBookmarkSuccess.
            presenter.bookmarkDisposable = (bookmark ? csApi.bookmarkUser(host.getId()) : csApi.unBookmarkUser(host.getId()))
                .flatMap(RxUtils.wrapConsumer(response -> presenter.invalidateHostCache()))
                .flatMap(RxUtils.wrapConsumer(response -> presenter.notifyBookmarkChanged()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> presenter.onBookmarkSuccess(bookmark), error -> presenter.onBookmarkError(bookmark, error));

            // host is still unchanged at this point, so this matches bookmark above.
            boolean bookmarked = !host.isBookmarked();
            String profileId = host.getId();
            // Capacity three, one slot for each entry put below.
            final Bundle params = new Bundle(3);
            params.putString("state", bookmarked ? "add" : "remove");
            params.putString("user_id", profileId);
            params.putString("location", "search_host_card");
            analytics.logEvent(params, "bookmark_select");
        }

        @Override
        public void onLoadMoreClick() {
            // A footer click goes straight to the helper, without the loadingMore check that
            // scroll-triggered loads make.
            presenter.loadMoreHelper.loadMore();
        }

        @Override
        public void onGetVerifiedClicked() {
            final Bundle eventParams = new Bundle();
            eventParams.putString("placement", "host_search");

            analytics.logEvent(eventParams, "getverified_ad");

            FlowPathExtKt.showCtaScreen(flowPath, account);
        }
    };

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // id always holds the view id being looked up. When a lookup fails and the block is left,
        // the exception below names exactly that missing view.
        int id;
        missingId:
        {
            id = R.id.action_search;
            final ImageButton actionSearch = ViewBindings.findChildViewById(this, id);
            if (actionSearch == null) {
                break missingId;
            }
            id = R.id.appbar;
            final AppBarLayout appbar = ViewBindings.findChildViewById(this, id);
            if (appbar == null) {
                break missingId;
            }
            id = R.id.collapsing_layout;
            final CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(this, id);
            if (collapsingLayout == null) {
                break missingId;
            }
            id = R.id.content_container;
            final FrameLayout contentContainer = ViewBindings.findChildViewById(this, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.date_range_row;
            final View dateRangeRow = ViewBindings.findChildViewById(this, id);
            if (dateRangeRow == null) {
                break missingId;
            }
            // The date range row is an included layout, so its own binding is built from its root
            // view.
            final ViewSelectDateRangeBinding dateRangeRowBinding = ViewSelectDateRangeBinding.bind(dateRangeRow);
            id = R.id.filter_container;
            final LinearLayout filterContainer = ViewBindings.findChildViewById(this, id);
            if (filterContainer == null) {
                break missingId;
            }
            id = R.id.filters_text;
            final TextView filtersText = ViewBindings.findChildViewById(this, id);
            if (filtersText == null) {
                break missingId;
            }
            id = R.id.hosts_view;
            final ResponsiveRecyclerView hostsView = ViewBindings.findChildViewById(this, id);
            if (hostsView == null) {
                break missingId;
            }
            id = R.id.result_count_text;
            final TextView resultCountText = ViewBindings.findChildViewById(this, id);
            if (resultCountText == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_container;
            final HackySwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(this, id);
            if (swipeRefreshContainer == null) {
                break missingId;
            }
            id = R.id.swipeable_content;
            final DefaultSwipeableContentView swipeableContent = ViewBindings.findChildViewById(this, id);
            if (swipeableContent == null) {
                break missingId;
            }
            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(this, id);
            if (toolbar == null) {
                break missingId;
            }

            // Built only after every required view was found; from here on binding is non-null.
            binding = new ScreenSearchHostsBinding(actionSearch, appbar, dateRangeRowBinding, filterContainer, filtersText,
                hostsView, resultCountText, swipeRefreshContainer, swipeableContent, toolbar);

            // Toolbar
            toolbar.setNavigationIcon( com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
            // The navigation icon and a tap anywhere on the toolbar both call finishIfCancel.
            binding.toolbar.setNavigationOnClickListener(view ->
                presenter.finishIfCancel()
            );
            binding.toolbar.setOnClickListener(v -> presenter.finishIfCancel());

            binding.actionSearch.setImageDrawable(PlatformUtils.getDrawable(getContext(), com.fentevia.ui.theme.R.drawable.ic_search_24dp));
            // Opens the full-screen location entry prefilled with the current location's display
            // name, so location has to be set before this is clicked.
            binding.actionSearch.setOnClickListener(v -> {
                final LocationEntryScreen fullScreenSearchBar = new LocationEntryScreen(new LocationEntryPresenter.Args(false, "hosts", location.getDisplayName(getContext())));
                flowPath.goTo(fullScreenSearchBar);
            });

            binding.dateRangeRow.dateRange.setBackgroundResource(com.fentevia.ui.theme.R.drawable.bg_rhino_clickable_selector);
            binding.dateRangeRow.dateRange.setOnClickListener(v -> presenter.showDatePicker(startDate, endDate));

            // The toolbar starts in the hint state until setTitle runs with a location.
            binding.toolbar.setSubtitleTextColor(PlatformUtils.getThemeColor(getContext(), android.R.attr.textColorHint));
            binding.toolbar.setSubtitle(R.string.search_hosts_hint);
            binding.toolbar.setTitle(null);

            // The refresh gesture starts off; onTopChanged later switches refreshing on through
            // swipeableContent only while the list is at its top.
            binding.swipeRefreshContainer.setEnabled(false);

            // SwipeableContent
            binding.swipeableContent.swipeRefreshLayout = binding.swipeRefreshContainer;
            binding.swipeableContent.listener = new DefaultSwipeableContentView.DefaultListener() {
                @Override
                public void onRefresh() {
                    Timber.d("Pull to refresh");
                    // Shows the spinner before searching; the adapter observer and the search
                    // chain both turn it off again.
                    binding.swipeableContent.setRefreshing(true);
                    search(true);
                }

                @Override
                public void onEmptyAction() {
                    // The filter screen is offered from the empty state only once a location
                    // exists.
                    if (location != null) {
                        final SearchHostsFilter clonedFilter = filter.makeClone();
                        flowPath.goTo(new HostFilterScreen(clonedFilter, startDate, endDate));
                    }
                }

                @Override
                public void onRetry() {
                    // Unlike onRefresh, a retry shows the full loading state instead of the
                    // spinner.
                    binding.swipeableContent.showLoading();
                    search(true);
                }

                @Override
                public BaseLoadingContentView.EmptyContent getEmptyContent() {
                    final String description = getContext().getString(R.string.search_hosts_no_results_content_current_location);
                    // Example: no filters and no start date sum to 0 and give the no-filters
                    // message; two filters, or only a start date, give a positive sum and the
                    // no-results message.
                    return new BaseLoadingContentView.EmptyContent(
                        com.fentevia.ui.theme.R.drawable.empty_search,
                        description,
                        filter.getCount() + (startDate != null ? 1 : 0) > 0 ?
                            getContext().getString(R.string.search_hosts_no_results_message) :
                            getContext().getString(R.string.search_hosts_no_filters_message),
                        null
                    );
                }
            };

            // Must be assigned before onAttachedToWindow subscribes to its subjects and before
            // state restore sets its params.
            loadMoreHelper = presenter.loadMoreHelper;
            // Watches hostsView for the end of the list and for the top position, and reports both
            // to paginationListener.
            scrollManager = new PaginatingScrollManager(binding.hostsView, paginationListener);

            adapter = new Adapter(getContext(), picasso, thumbor, clickListener);
            // The observer turns each data change into the empty, content or refreshing state.
            adapter.registerAdapterDataObserver(adapterDataObserver);
            binding.hostsView.setHasFixedSize(true);
            // Two scroll listeners: one pauses and resumes image loads by tag, the other drives
            // pagination.
            binding.hostsView.addOnScrollListener(scrollListener);
            binding.hostsView.addOnScrollListener(scrollManager);
            // Recycled rows are passed to the adapter's own onViewRecycled.
            binding.hostsView.setRecyclerListener(adapter::onViewRecycled);
            binding.hostsView.setAdapter(adapter);
            binding.filtersText.setCompoundDrawablesRelativeWithIntrinsicBounds(PlatformUtils.getDrawable(getContext(), com.fentevia.ui.theme.R.drawable.ic_filter_list_24dp), null, null, null);
            // Opens the same filter screen as the empty-state action, but without checking the
            // location.
            binding.filterContainer.setOnClickListener(v -> flowPath.goTo(new HostFilterScreen(filter.makeClone(), startDate, endDate)));

            // Handed to the presenter last, once binding, adapter and listeners all exist.
            presenter.takeView(this);
            return;
        }
        // Reached only by leaving the labeled block early; getResourceName turns id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    /**
     * Loads the first page for params: paging restarts from them, the list is replaced with the
     * page's hosts, and the params are passed on once the page is shown. A failed first page shows
     * the error state and passes nothing on.
     */
    private Observable<SearchParams> loadAll(SearchParams params) {
        // Reset first, so the key from a previous search can't be used for the next page.
        loadMoreHelper.reset();
        // A null key asks for the first page, and searchPageResult receives the page's host count
        // along with the response.
        return presenter.fetchHosts(params, null)
            .flatMap(response -> SearchPagesKt.searchPageResult(response, pageEntry(response.body()).getKey().size()))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(result -> {
                // result.key becomes the helper's next-page key for these params.
                loadMoreHelper.setLoadParams(params, result.key);
                final AbstractMap.SimpleImmutableEntry<List<SearchHost>, Integer> page = pageEntry(result.value);
                resultCount = page.getValue();
                // setPage replaces the adapter's items, where onLoadingSuccess appends to them.
                adapter.setPage(new ArrayList<>(page.getKey()), loadMoreHelper.canLoadMore());
                updateResultCountText();
            })
            .map(result -> params)
            .onErrorResumeNext((Throwable error) -> {
                binding.swipeableContent.showError(getContext().getString(ThrowableUiKt.logAndGetErrorMessageRes(error,
                    "SearchHostView", R.string.search_hosts_loading_more_error, true, "Error while searching hosts")));
                return Observable.empty();
            });
    }

    /** A page of results as its hosts (never null) and the total result count. */
    private static AbstractMap.SimpleImmutableEntry<List<SearchHost>, Integer> pageEntry(SearchHostResults results) {
        // Example: null results give an empty list and a null count; a body whose list is null
        // gives an empty list and its own count.
        final List<SearchHost> hosts = results == null || results.getResults() == null ? Collections.<SearchHost>emptyList() : results.getResults();
        return new AbstractMap.SimpleImmutableEntry<>(hosts, results == null ? null : results.getResultsCount());
    }

    private void onLocationSuccess(Location location) {
        lastLocation = location;
    }

    /**
     * Stores the resolved location and runs a plain search, whose success later sets the title.
     */
    public void onGetLocation(AutoCompleteLocation location) {
        this.location = location;

        search(false); // Trigger search
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The parent's state was saved as a separate field, so it is passed to super from there.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.superState);

        this.startDate = savedState.startDate;
        this.endDate = savedState.endDate;
        this.resultCount = savedState.resultCount;
        this.location = savedState.location;
        this.lastLocation = savedState.lastLocation;
        // The filter is not saved, so the current injected filter is used, and the params are
        // rebuilt with the flag set to true.
        loadMoreHelper.setLoadParams(new SearchParams(true, location, this.startDate, this.endDate, filter), savedState.paginationToken);

        // A saved token means more pages exist, so load-more stays possible after the restore.
        adapter.setPage(savedState.items, savedState.paginationToken != null);

        binding.appbar.setExpanded(savedState.appBarExpanded);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Timber.d("Hosts search - saving items: %s", adapter.getItemCount());

        // The parent state is kept as a field because SavedState passes EMPTY_STATE to its own
        // super.
        final SavedState savedState = new SavedState((CoordinatorLayout.SavedState) super.onSaveInstanceState());

        savedState.startDate = startDate;
        savedState.endDate = endDate;
        savedState.resultCount = resultCount;
        savedState.location = location;
        savedState.lastLocation = lastLocation;
        // The adapter's list itself goes into the state and is written out later by writeList.
        savedState.items = adapter.items;
        savedState.paginationToken = loadMoreHelper.key;
        // height minus bottom equals minus top, so this is true only when the bar's top is at 0.
        // Example: height 200, bottom 200 gives 0, true; scrolled to bottom 56 gives 144, false.
        savedState.appBarExpanded = binding.appbar.getHeight() - binding.appbar.getBottom() == 0;
        return savedState;
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Uses the same tag as the adapter's loads, so image loading pauses during flings and
            // resumes afterwards.
            PicassoScrollUtil.pauseOrResumeTag(newState, picasso, "SearchHostsView");
        }
    };

    public final PaginatingScrollManager.Listener paginationListener = new PaginatingScrollManager.Listener() {
        @Override
        public void onLoadMore() {
            // Ignores scroll triggers while a page is loading.
            if (loadingMore) {
                return;
            }
            // Stays off until the adapter observer enables it again on the next data change.
            scrollManager.setLoadMoreEnabled(false);
            presenter.loadMoreHelper.loadMore();
        }

        @Override
        public void onTopChanged(boolean isOnTop) {
            // Pull-to-refresh works only while the list is at its top.
            binding.swipeableContent.setRefreshEnabled(isOnTop);
        }
    };

    /**
     * A search's input: location, dates and filter plus a boolean flag; it can also be written to
     * a Parcel.
     */
    public static class SearchParams implements Parcelable {
        public final boolean currentLocation;
        public final AutoCompleteLocation location;
        public final String startDate;
        public final String endDate;
        public final SearchHostsFilter filter;

        /**
         * Not part of equals, hashCode or the parcel, and no constructor sets it.
         */
        public long timestamp;

        public SearchParams(boolean currentLocation, AutoCompleteLocation location, String startDate, String endDate, SearchHostsFilter filter) {
            this.currentLocation = currentLocation;
            this.location = location;
            this.startDate = startDate;
            this.endDate = endDate;
            this.filter = filter;
        }

        /**
         * Copies another instance with a new flag; timestamp is not copied.
         */
        public SearchParams(Boolean currentLocation, SearchParams params) {
            this.currentLocation = currentLocation;
            this.location = params.location;
            this.startDate = params.startDate;
            this.endDate = params.endDate;
            this.filter = params.filter;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            SearchParams that = (SearchParams) o;

            // Two params are equal when flag, location, both dates and filter match; timestamp is
            // ignored.
            return currentLocation == that.currentLocation &&
                Objects.equals(location, that.location) &&
                Objects.equals(startDate, that.startDate) &&
                Objects.equals(endDate, that.endDate) &&
                Objects.equals(filter, that.filter);
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, combined with the usual 31 multiplier; a null field
            // counts as 0.
            int result = (currentLocation ? 1 : 0);
            result = 31 * result + (location != null ? location.hashCode() : 0);
            result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
            result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
            result = 31 * result + (filter != null ? filter.hashCode() : 0);
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here has to match the Parcel constructor below.
            dest.writeByte(currentLocation ? (byte) 1 : (byte) 0);
            dest.writeParcelable(location, 0);
            dest.writeString(startDate);
            dest.writeString(endDate);
            dest.writeParcelable(filter, 0);
        }

        public SearchParams(Parcel in) {
            // The flag is stored as byte 1 or 0, and each readParcelable gets its type's class
            // loader.
            this.currentLocation = in.readByte() != 0;
            this.location = in.readParcelable(AutoCompleteLocation.class.getClassLoader());
            this.startDate = in.readString();
            this.endDate = in.readString();
            this.filter = in.readParcelable(SearchHostsFilter.class.getClassLoader());
        }

        public static final Creator<SearchParams> CREATOR = new Creator<SearchParams>() {
            @Override
            public SearchParams createFromParcel(Parcel source) {
                return new SearchParams(source);
            }

            @Override
            public SearchParams[] newArray(int size) {
                return new SearchParams[size];
            }
        };
    }

    /**
     * Written and read in a fixed order: parent state, dates, count, location, token, app bar
     * flag, items, last location.
     */
    public static class SavedState extends View.BaseSavedState {
        public final Parcelable superState;
        public String startDate;
        public String endDate;
        public Integer resultCount;
        public List items;
        public AutoCompleteLocation location;
        public Location lastLocation;
        public String paginationToken;
        /**
         * Stays false until onSaveInstanceState sets it.
         */
        public Boolean appBarExpanded = false;

        public SavedState(CoordinatorLayout.SavedState superState) {
            // EMPTY_STATE goes to the base class, while the real parent state is carried in
            // superState.
            super(EMPTY_STATE);
            this.superState = superState;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(superState, flags);

            dest.writeString(startDate);
            dest.writeString(endDate);
            // writeValue keeps a null count or flag distinct from a value, which a primitive write
            // could not.
            dest.writeValue(resultCount);
            dest.writeParcelable(location, flags);
            dest.writeString(paginationToken);
            dest.writeValue(appBarExpanded);
            // Items are written with writeList, so each one must be a type Parcel can write; they
            // are read back with this class's loader.
            dest.writeList(items);
            dest.writeParcelable(lastLocation, flags);
        }

        public SavedState(Parcel in) {
            super(in);
            this.superState = in.readParcelable(CoordinatorLayout.SavedState.class.getClassLoader());

            this.startDate = in.readString();
            this.endDate = in.readString();
            this.resultCount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.location = in.readParcelable(AutoCompleteLocation.class.getClassLoader());
            this.paginationToken = in.readString();
            this.appBarExpanded = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.items = new ArrayList();
            in.readList(items, SearchHostsView.class.getClassLoader());
            this.lastLocation = in.readParcelable(Location.class.getClassLoader());
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // An empty adapter switches to the empty state.
            if (adapter.getItemCount() == 0) {
                binding.swipeableContent.showEmpty();
            } else {
                // Content is shown only on the first non-empty change; load-more then follows
                // canLoadMore, which also undoes the disable made in onLoadMore.
                if (!binding.swipeableContent.isContentShown()) {
                    binding.swipeableContent.showContent();
                }

                scrollManager.setLoadMoreEnabled(presenter.loadMoreHelper.canLoadMore());
            }
            // Runs in both cases, so any pull-to-refresh spinner stops on each data change.
            binding.swipeableContent.setRefreshing(false);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Same handling as onChanged().
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Inserted pages are handled like a full change.
            onChanged();
        }
    };

    /**
     * Mixes SearchHost rows and AdItem cards with a footer whose positions come from
     * PaginatingAdapter.
     */
    public static class Adapter extends PaginatingAdapter<Object, RecyclerView.ViewHolder> {

        public final Context context;

        public final Picasso picasso;
        public final ClickListener clickListener;
        public final String tag;

        public final Thumbor thumbor;

        public Adapter(Context context, Picasso picasso, Thumbor thumbor, ClickListener clickListener) {
            super(context, R.layout.item_load_more_item, clickListener);
            this.context = context;
            this.picasso = picasso;
            // Image tag shared with the view, so its cancelTag and pause or resume calls reach
            // these loads.
            this.tag = "SearchHostsView";
            this.thumbor = thumbor;
            this.clickListener = clickListener;
            // Stable ids come from getItemId below.
            setHasStableIds(true);
        }

        @Override
        public long getItemId(int position) {
            // The footer keeps the base id, an ad uses its position so its id changes when items
            // shift, and a host uses the hash of its id string.
            if (isFooterPosition(position)) {
                return super.getItemId(position);
            } else if (getItem(position) instanceof AdItem) {
                return position;
            } else if (getItem(position) instanceof SearchHost) {
                return ((SearchHost) getItem(position)).getId().hashCode();
            }
            return super.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            // Type 4 for get-verified ads, 1 for the footer, 0 for hosts and any other ad type.
            if (getItem(position) instanceof AdItem) {
                final AdItem adItem = (AdItem) getItem(position);
                switch (adItem.adType) {
                    case GET_VERIFIED:
                        return 4;
                }
            }
            return isFooterPosition(position) ? 1 : 0;
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Only host rows are bound here; the ad card is set up fully in its holder.
            if (viewHolder instanceof SearchHostViewHolder) {
                SearchHostViewHolder holder = (SearchHostViewHolder) viewHolder;
                SearchHost item = (SearchHost) getItem(position);
                // Cleared when there is no avatar, so a recycled row doesn't keep the previous
                // host's image; the badge and mutual-friends row below are reset the same way.
                if (item.getAvatarUrl() != null) {
                    holder.binding.avatar.setThumborSource(picasso, thumbor, item.getAvatarUrl(), tag);
                } else {
                    holder.binding.avatar.setImageDrawable(null);
                }

                holder.binding.userName.setText(item.getPublicName());

                if (item.isVerified()) {
                    holder.binding.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        PlatformUtils.getTintedDrawable(context, com.fentevia.ui.theme.R.drawable.ic_verified_24dp, com.fentevia.ui.theme.R.color.cs_green),
                        null
                    );
                } else {
                    holder.binding.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                }

                holder.binding.home.setText(item.getPublicAddress().getDescription());

                // Example: 3 positive, 1 neutral and 0 negative make 4, shown with the plural
                // string, while a total of 0 uses the no-references text.
                int referenceCount =
                    item.getPositiveReferenceCount() +
                        item.getNeutralReferenceCount() +
                        item.getNegativeReferenceCount();
                if (referenceCount == 0) {
                    holder.binding.references.setText(R.string.search_hosts_no_references);
                } else {
                    holder.binding.references.setText(context.getResources().getQuantityString(R.plurals.search_host_references, referenceCount, referenceCount));
                }

                final String languages;
                // A null or empty fluent list shows the not-available text; otherwise the names
                // are joined, so English and French give English, French.
                if (item.getLanguages() == null ||
                    item.getLanguages().getFluent() == null ||
                    item.getLanguages().getFluent().size() == 0) {
                    languages = context.getString(R.string.not_available);
                } else {
                    final StringBuilder languagesBuilder = new StringBuilder();
                    for (final Language language : item.getLanguages().getFluent()) {
                        if (languagesBuilder.length() > 0) {
                            languagesBuilder.append(", ");
                        }
                        languagesBuilder.append(language.getName());
                    }
                    languages = languagesBuilder.toString();
                }
                holder.binding.speaks.setText(context.getString(R.string.search_hosts_speaks, languages));

                // Needs a name and a positive count. Example: a count of 1 names one friend; a
                // count of 4 names one and passes 3 as the number of others.
                if (item.getMutualFriendName() != null && item.getMutualFriendsCount() != null && item.getMutualFriendsCount() > 0) {
                    final String mutualFriendsText;
                    if (item.getMutualFriendsCount() == 1) {
                        mutualFriendsText = context.getString(R.string.search_hosts_one_mutual_friend, item.getMutualFriendName());
                    } else {
                        mutualFriendsText = context.getString(R.string.search_hosts_several_mutual_friends,
                            item.getMutualFriendName(), item.getMutualFriendsCount() - 1);
                    }
                    holder.binding.mutualFriends.setText(mutualFriendsText);
                    holder.binding.mutualFriends.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.mutualFriends.setVisibility(View.GONE);
                }

                @StringRes int statusTextRes;
                // Any status outside these four throws, so binding fails on an unknown value.
                switch (item.getStatus()) {
                    case YES:
                        statusTextRes = R.string.search_hosts_hosting;
                        break;
                    case NO:
                        statusTextRes = R.string.search_hosts_no_hosting;
                        break;
                    case MAYBE:
                        statusTextRes = R.string.search_hosts_maybe_hosting;
                        break;
                    case HANG:
                        statusTextRes = R.string.search_hosts_no_hosting_but_hang;
                        break;
                    default:
                        throw new IllegalStateException("Invalid status:" + item.getStatus());
                }
                holder.binding.status.setText(context.getString(statusTextRes));

                @ColorInt int statusTextColor;
                switch (item.getStatus()) {
                    case YES:
                        statusTextColor = context.getResources().getColor(com.fentevia.ui.theme.R.color.cs_green);
                        break;
                    case NO:
                        statusTextColor = PlatformUtils.getThemeColor(context, android.R.attr.textColorSecondary);
                        break;
                    case MAYBE:
                        statusTextColor = PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimary);
                        break;
                    case HANG:
                        statusTextColor = PlatformUtils.getThemeColor(context, android.R.attr.textColorSecondary);
                        break;
                    default:
                        statusTextColor = 0;
                        break;
                }
                holder.binding.status.setTextColor(statusTextColor);

                // Days since last activity are formatted as relative time.
                holder.binding.lastActivity.setText(context.getString(R.string.search_hosts_last_activity,
                    com.fentevia.mobile.ui.CsDateUtils.formatTimeAgo(context, item.getDaysSinceLastActivity())));

                final String responseRateString;
                // -1 shows the not-available text; otherwise the rate is rounded, so 87.6 shows
                // 88.
                if (item.getResponseRate() == -1) {
                    responseRateString = context.getString(R.string.search_hosts_stats_n_a);
                } else {
                    responseRateString = context.getString(R.string.search_hosts_reponse_rate, String.valueOf(Math.round(item.getResponseRate())));
                }
                holder.binding.responseRate.setText(responseRateString);

                // Set on every bind, so the listener captures the host currently shown in this
                // row.
                holder.binding.bookmarkIcon.setOnClickListener(v -> clickListener.onBookmarkClicked(item));

                // Both icons get the same white tint, so only the shape shows the bookmark state.
                if (item.isBookmarked()) {
                    holder.binding.bookmarkIcon.setImageDrawable(
                        PlatformUtils.getTintedDrawable(context, com.fentevia.ui.theme.R.drawable.ic_bookmarked_black_24dp, com.fentevia.mobile.android.R.color.cs_white));
                } else {
                    holder.binding.bookmarkIcon.setImageDrawable(
                        PlatformUtils.getTintedDrawable(context, com.fentevia.ui.theme.R.drawable.ic_not_bookmarked_black_24dp, com.fentevia.mobile.android.R.color.cs_white));
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, int layoutType, ViewGroup parent) {
            // Type 4 inflates the ad card; any other type inflates a host row.
            switch (layoutType) {
                case 4:
                    return new GetVerifiedAdViewHolder((CardView) inflater.inflate(R.layout.item_search_ads_get_verified, parent, false));
                default:
                    final SearchHostRow itemView = (SearchHostRow) inflater.inflate(R.layout.item_search_hosts, parent, false);
                    return new SearchHostViewHolder(itemView);
            }
        }

        @Override
        public int getErrorMessage(Throwable throwable) {
            // Load-more failures map to the same message resource as first-page failures, with
            // their own log text.
            return ThrowableUiKt.logAndGetErrorMessageRes(throwable, "SearchHostView",
                R.string.search_hosts_loading_more_error, true,
                "Error while loading more search host result");
        }

        public final class SearchHostViewHolder extends RecyclerView.ViewHolder {
            public final ItemSearchHostsBinding binding;

            /**
             * Icons that don't depend on the item are set once here rather than on each bind.
             */
            public SearchHostViewHolder(SearchHostRow itemView) {
                super(itemView);

                binding = ItemSearchHostsBinding.bind(itemView);

                binding.references.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    PlatformUtils.getDrawable(itemView.getContext(), com.fentevia.ui.theme.R.drawable.ic_format_quote_black_18dp),
                    null,
                    null,
                    null);

                binding.speaks.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    PlatformUtils.getDrawable(itemView.getContext(), com.fentevia.ui.theme.R.drawable.ic_chat_bubble_black_18dp),
                    null,
                    null,
                    null);

                binding.mutualFriends.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    PlatformUtils.getDrawable(itemView.getContext(), com.fentevia.ui.theme.R.drawable.ic_people_black_18dp),
                    null,
                    null,
                    null);

                itemView.setOnClickListener(__ -> {
                    // Looks up the item at click time, so the row's current adapter position is
                    // used.
                    SearchHost item = (SearchHost) getItem(getAdapterPosition());
                    clickListener.onHostClicked(item);
                });
            }
        }

        public final class GetVerifiedAdViewHolder extends RecyclerView.ViewHolder {
            public GetVerifiedAdViewHolder(CardView itemView) {
                super(itemView);

                final Context context = itemView.getContext();
                ((ImageView) itemView.findViewById(R.id.icon)).setImageDrawable(
                    PlatformUtils.getTintedDrawable(context, com.fentevia.ui.theme.R.drawable.ic_verified_64dp, com.fentevia.ui.theme.R.color.cs_green)
                );

                ((Button) itemView.findViewById(R.id.get_verified_button)).setOnClickListener(__ -> {
                    // The button and a tap on the whole card lead to the same callback.
                    clickListener.onGetVerifiedClicked();
                });

                itemView.setOnClickListener(__ -> {
                    clickListener.onGetVerifiedClicked();
                });
            }
        }

        /**
         * Extends the load-more listener, so one object also serves the footer's load-more click.
         */
        public interface ClickListener extends PaginatingAdapter.LoadMoreClickListener {
            void onHostClicked(SearchHost item);

            void onBookmarkClicked(SearchHost item);

            void onGetVerifiedClicked();
        }
    }

    /**
     * Returns the popup created in the constructor.
     */
    public Popup<DateRangePickerInfo, List<Date>> getDatePicker() {
        return datePicker;
    }
}
