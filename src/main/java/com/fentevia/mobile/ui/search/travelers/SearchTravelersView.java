/*
 * A CoordinatorLayout screen that searches travelers around a location and shows them in a paged,
 * pull-to-refresh grid. onFinishInflate binds the child views, builds the adapter and scroll
 * manager, and hands the view to the presenter. onAttachedToWindow turns every SearchParams pushed
 * into searchSubject into a search: success replaces the list through resultsConsumer, and failure
 * shows an error through loadFilterCallback. Later pages arrive from the presenter's
 * LoadMoreHelper and are appended by the adapter. adapterObserver then switches the container
 * between empty, content and load-more states. Saved state keeps the location, dates, count, items
 * and paging key, so a restored view shows its old list without searching again.
 */
package com.fentevia.mobile.ui.search.travelers;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Language;
import com.fentevia.api.cs.model.Languages;
import com.fentevia.api.cs.model.SearchTraveler;
import com.fentevia.api.cs.model.SearchTravelerResults;
import com.fentevia.mobile.ui.search.LocationEntryPresenter;
import com.fentevia.mobile.ui.search.LocationEntryScreen;
import com.fentevia.mobile.ui.search.SearchPagesKt;
import com.fentevia.mobile.ui.search.filter.TravelerFilterScreen;
import com.fentevia.mobile.util.Result;
import com.fentevia.mobile.util.Results;
import io.reactivex.functions.Consumer;
import java.util.Collections;
import com.fentevia.api.cs.model.SearchTravelersFilter;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.AdItem;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ItemSearchTravelerBinding;
import com.fentevia.mobile.databinding.ScreenSearchTravelersBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.search.LocationArgs;
import com.fentevia.mobile.ui.search.TravelerContext;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.EllipsizingTextView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.ui.view.PicassoImageView;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteNoLocation;
import com.fentevia.mobile.util.Consumable;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SearchTravelersView extends CoordinatorLayout {
  public static final int DEFAULT_FLAG = 0;

  /**
   * Injected from the constructor through Mortar, so these fields are set before onFinishInflate
   * reads them. They stay null in edit mode.
   */
  public SearchTravelersScreen.SearchTravelersPresenter presenter;
  public Picasso picasso;
  public Thumbor thumbor;
  public SearchTravelersFilter searchFilter;
  public FlowPath flowPath;
  public Analytics analytics;
  /**
   * Holds a pending SearchTravelerFilterResult. onAttachedToWindow reads it and sets it to null.
   */
  public Consumable<SearchTravelerFilterResult> filterResultConsumable;
  public LocationArgs locationArgs;
  /**
   * Built in onFinishInflate; every method that touches the UI relies on inflation having
   * finished.
   */
  public ScreenSearchTravelersBinding binding;

  /**
   * Holds the subscriptions made in onAttachedToWindow. Detach calls clear rather than dispose, so
   * the same container can take new subscriptions on the next attach.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Passes each scroll state change to PicassoScrollUtil with the tag SearchTravelersView. The
   * adapter loads avatars under that same tag, and detach cancels it.
   */
  public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override public final void onScrollStateChanged(RecyclerView recyclerView, final int scrollState) {
      PicassoScrollUtil.pauseOrResumeTag(scrollState, picasso, "SearchTravelersView");
    }
  };
  /** A failed search shows its error in place of the list. */
  public final Consumer<Result<?>> loadFilterCallback = result -> binding.swipeableContent.showError(
      getContext().getString(ThrowableUiKt.logAndGetErrorMessageRes(result.error, "SearchTravelerView",
          R.string.search_travelers_loading_more_error, true, "Error while searching travelers")));
  /**
   * Keeps the swipeable container in step with the adapter after each change. An empty adapter
   * shows the empty view; otherwise content is shown and load-more follows the helper. In both
   * cases the refresh spinner stops.
   */
  public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
    @Override
    public final void onChanged() {
      if (adapter.getItemCount() == 0) {
        binding.swipeableContent.showEmpty();
      } else {
        // Content is shown only when it is not already shown, so an append does not re-run
        // showContent.
        if (!binding.swipeableContent.isContentShown()) {
          binding.swipeableContent.showContent();
        }
        // Re-enables scroll-triggered load-more, which scrollManagerListener turns off before it
        // asks for a page. It stays off once the helper reports no more pages.
        scrollManager.setLoadMoreEnabled(presenter.loadMoreHelper.canLoadMore());
      }

      binding.swipeableContent.setRefreshing(false);
    }

    // Removals and inserts from paging run the same state update as a full change.
    @Override public final void onItemRangeRemoved(int positionStart, int itemCount) {
      onChanged();
    }

    @Override public final void onItemRangeInserted(int positionStart, int itemCount) {
      onChanged();
    }
  };
  /**
   * Handles card clicks from the adapter: it opens a profile, loads the next page, or toggles a
   * bookmark.
   */
  public final Adapter.SearchTravelerClickListener travelerClickListener =
      new Adapter.SearchTravelerClickListener() {
        @Override public final void onTravelerClick(final SearchTraveler traveler) {
          // The profile opened is that of the traveler's author, with a context built from the
          // traveler.
          ProfileScreen.showForUser(getContext(), flowPath, traveler.getAuthor(),
              TravelerContext.create(traveler));
        }

        @Override public final void onLoadMoreClick() {
          presenter.loadMoreHelper.loadMore();
        }

        @Override public final void onBookmarkClick(final SearchTraveler traveler) {
          // bookmark is the state to switch to, so an author already bookmarked gets the
          // unbookmark call.
          boolean bookmark = !traveler.getAuthor().isBookmarked();
          FenteviaServiceAPI csApi = presenter.getApi();
          // A response without a 2xx status arrives as an HttpException and reaches
          // onBookmarkError.
          Disposable disposable = (bookmark ? csApi.bookmarkUser(traveler.getAuthor().getId())
              : csApi.unBookmarkUser(traveler.getAuthor().getId()))
              .flatMap(RxUtils.wrapConsumer(user -> presenter.invalidateTravelerCache()))
              .flatMap(RxUtils.wrapConsumer(user -> presenter.notifyBookmarkChanged()))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(user -> presenter.onBookmarkSuccess(bookmark),
                  error -> presenter.onBookmarkError(bookmark, error));
          // Added to the presenter's disposables rather than the view's. Detaching the view clears
          // only the view's own set, so the request keeps running.
          presenter.disposables.add(disposable);
          // The success and error callbacks are delivered on the main thread after this click
          // handler returns, so this reads the same flag that bookmark read. An author who was not
          // bookmarked logs add.
          final Boolean isBookmarked = !traveler.getAuthor().isBookmarked();
          final String userId = traveler.getAuthor().getId();
          // Capacity 3 fits the three extras put below.
          Bundle extras = new Bundle(3);
          extras.putString("state", isBookmarked ? "add" : "remove");
          extras.putString("user_id", userId);
          extras.putString("location", "search_traveler_card");
          analytics.logEvent(extras, "bookmark_select");
        }
      };
  /**
   * Every search request enters here: onGetLocation, the filter-change path, retry and refresh all
   * push SearchParams. The pipeline built in onAttachedToWindow turns each into a search. As with
   * any PublishSubject, a value pushed while no one is subscribed is lost.
   */
  public final PublishSubject<SearchParams> searchSubject = PublishSubject.create();
  /** The first page of a search replaces the list and the result count. */
  public final Consumer<LoadMoreHelper.ResponseResult<SearchTravelerResults>> resultsConsumer = page -> {
    // A null body gives a null count, which updateResultCount shows as blank.
    this.resultCount = page.value == null ? null : page.value.getResultsCount();
    // The travelers are copied into a new ArrayList, because travelersOf may return the immutable
    // empty list or the response's own list.
    this.adapter.setPage(new ArrayList<>(travelersOf(page.value)), this.loadMoreHelper.canLoadMore());
    updateResultCount();
  };
  /**
   * Refresh is enabled only while the list is at its top, so a pull in the middle of the list
   * scrolls instead of refreshing.
   */
  public final PaginatingScrollManager.Listener scrollManagerListener =
      new PaginatingScrollManager.Listener() {
        @Override public final void onTopChanged(boolean isOnTop) {
          binding.swipeableContent.setRefreshEnabled(isOnTop);
        }

        @Override
        public final void onLoadMore() {
          if (pendingLoad) return;
          // Load-more is switched off before the request so further scroll events do not start a
          // second one. adapterObserver turns it back on when the page arrives, if more pages
          // remain.
          scrollManager.setLoadMoreEnabled(false);
          presenter.loadMoreHelper.loadMore();
        }
      };
  public Adapter adapter;
  /**
   * The presenter's own LoadMoreHelper, set in onFinishInflate. The click listener and
   * adapterObserver reach the same object through presenter.loadMoreHelper.
   */
  public LoadMoreHelper loadMoreHelper;
  public PaginatingScrollManager scrollManager;
  /**
   * Both come from a consumed filter result or from saved state. They go into each SearchParams
   * and to the filter screen.
   */
  public String locationName;
  public String dates;
  /**
   * The location being searched. It stays null until onGetLocation or a restore sets it, and
   * onAttachedToWindow treats null as "find a location first".
   */
  public AutoCompleteLocation autoCompleteLocation;
  /**
   * Null means the count is unknown, and so does zero: updateResultCount leaves the text blank for
   * both.
   */
  public Integer resultCount;
  public boolean pendingLoad;

  public SearchTravelersView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // In edit mode nothing is injected, and both onFinishInflate and onAttachedToWindow return
    // early there because the injected fields would be null.
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }
  }

  /**
   * Runs a search for params and starts paging from its first page. Failures become failed
   * results, so the search stream goes on.
   */
  private Observable<Result<LoadMoreHelper.ResponseResult<SearchTravelerResults>>> search(SearchParams params) {
    // The helper is reset before the request so paging starts over for these params. setLoadParams
    // below then stores these params with the next-page key from the first page.
    loadMoreHelper.reset();
    // Because of the observeOn, setLoadParams and every consumer downstream run on the main
    // thread.
    return presenter.createSearchRequest(params, null)
        .flatMap(response -> SearchPagesKt.searchPageResult(response, travelersOf(response.body()).size()))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(page -> loadMoreHelper.setLoadParams(params, page.key))
        .map(Result::success)
        .onErrorReturn(Result::failure);
  }

  /** The travelers of a page, empty when the page has none. */
  private static List<SearchTraveler> travelersOf(SearchTravelerResults results) {
    return results == null || results.getResults() == null ? Collections.<SearchTraveler>emptyList() : results.getResults();
  }

  /** The location to search is known: it names the toolbar and a search for it starts. */
  private void onGetLocation(AutoCompleteLocation location) {
    autoCompleteLocation = location;
    setToolbarLocation(location.getDisplayName(getContext()));
    // Passes false, while retry and refresh in SearchTravelersListener pass true.
    searchSubject.onNext(createParams(false));
  }

  /**
   * Snapshots the current location, name, dates and filter into SearchParams. The filter object is
   * passed by reference. enabled must not be null, because the constructor unboxes it.
   */
  public final SearchParams createParams(Boolean enabled) {
    return new SearchParams(enabled, autoCompleteLocation, locationName, dates, searchFilter);
  }

  /**
   * Switches the toolbar from the hint look set in onFinishInflate to the located look: a
   * primary-colour subtitle and the location as the title.
   */
  public final void setToolbarLocation(final String title) {
    binding.toolbar.setSubtitleTextColor(PlatformUtils.getThemeColor(getContext(), android.R.attr.textColorPrimary));
    binding.toolbar.setSubtitle(R.string.search_travelers_title);
    binding.toolbar.setTitle(title);
  }

  /**
   * Null or zero leaves the text empty. Counts under 100 are printed plainly, so 42 gives 42.
   * Larger counts are grouped by DecimalFormat in the default locale, so 12345 gives 12,345 where
   * the separator is a comma.
   */
  public final void updateResultCount() {
    String s = "";
    if (resultCount != null && resultCount != 0) {
      if (resultCount < 100) {
        s = getContext().getString(R.string.search_travelers_results_count,
            String.valueOf(resultCount));
      } else {
        DecimalFormat format = new DecimalFormat("###,###,###");
        Object[] objects = new Object[1];
        objects[0] = format.format(resultCount);
        s = getContext().getString(R.string.search_travelers_results_count, objects);
      }
    }
    binding.resultCountText.setText(s);
  }

  public int getItemsCount() {
    return adapter.items.size();
  }

  /**
   * Rebuilds all subscriptions on each attach, since detach clears them. It then decides whether a
   * search must start, based on the location, a pending filter result and what the container
   * shows.
   */
  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (isInEditMode()) {
      return;
    }

    pendingLoad = false;
    // Load-more state events go to the adapter, which shows them in its footer.
    disposables.add(loadMoreHelper.stateSubject.subscribe(event -> adapter.onLoadMoreStateChanged(
        (LoadMoreHelper.StateChangeEvent) event), RxUtils.createEmptyAction()));
    // Each further page is appended to the list.
    disposables.add(loadMoreHelper.itemsSubject.subscribe(event -> adapter.addPage(
        new ArrayList<>(travelersOf((SearchTravelerResults) ((LoadMoreHelper.ItemsChangeEvent) event).value)),
        loadMoreHelper.canLoadMore()), RxUtils.createEmptyAction()));

    // Each params first shows loading, then runs search, then stops the refresh spinner. share()
    // lets the success and failure subscribers below use one search per params instead of each
    // starting its own.
    Observable observable =
        searchSubject.flatMap(RxUtils.wrapConsumer(params -> binding.swipeableContent.showLoading()))
            .flatMap(this::search)
            .flatMap(RxUtils.wrapConsumer(result -> binding.swipeableContent.setRefreshing(false)))
            .share();

    // Successful Results are unwrapped to the page and handed to resultsConsumer.
    Observable resultObservable = observable.filter(Results.getSuccessPredicate())
        .map(result -> ((Result<?>) result).getValue());

    disposables.add(
        resultObservable.subscribe(resultsConsumer, RxUtils.createEmptyAction()));

    // Failed Results go to loadFilterCallback, which shows the error in place of the list.
    Observable failureObservable = observable.filter(Results.getErrorPredicate());
    disposables.add(failureObservable.subscribe(loadFilterCallback, RxUtils.createEmptyAction()));

    // True only when a filter result was pending at this attach.
    boolean hasFilterChanges = false;
    if (filterResultConsumable.hasValue()) {
      // Consume the filter result so it is applied only once
      Consumable<SearchTravelerFilterResult> consumable = filterResultConsumable;
      SearchTravelerFilterResult filterResult = (SearchTravelerFilterResult) consumable.value;
      consumable.value = null;

      locationName = filterResult.location;
      dates = filterResult.dates;
      hasFilterChanges = true;
    }

    // With 3 filters the label uses the plural form for 3. With 0 it shows the prompt for more
    // filters.
    int filterCount = searchFilter.getCount();
    if (filterCount == 0) {
      binding.filtersText.setText(R.string.search_travelers_more_filters);
    } else {
      binding.filtersText.setText(getContext().getResources()
          .getQuantityString(R.plurals.search_travelers_filters_applied, filterCount, filterCount));
    }
    updateResultCount();

    // A restored location names the toolbar at once, without a new search.
    if (autoCompleteLocation != null) {
      setToolbarLocation(autoCompleteLocation.getDisplayName(getContext()));
    }
    if (autoCompleteLocation == null) {
      // No current AutoCompleteLocation being searched, discover the autoCompleteLocation
      AutoCompleteLocation homeLocation = presenter.homeLocation;
      // Used when no location was passed in: the presenter's home location, or an
      // AutoCompleteNoLocation if there is none either.
      final Observable nullObservable =
          Observable.just(homeLocation == null ? new AutoCompleteNoLocation() : homeLocation);
      // Loading shows on subscribe. The chosen location then reaches onGetLocation on the main
      // thread, and that starts the search.
      disposables.add(Observable.just(locationArgs)
          .doOnSubscribe(__ -> binding.swipeableContent.showLoading())
          .flatMap(args -> args.location == null ? nullObservable : Observable.just(args.location))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(location -> onGetLocation((AutoCompleteLocation) location), RxUtils.createEmptyAction()));
    } else if (hasFilterChanges) {
      // A filter result was just consumed
      if (binding.swipeableContent.isEmptyShown()) {
        // An empty screen switches to loading and searches directly. A screen showing content or
        // an error refreshes through the container instead.
        binding.swipeableContent.showLoading();
        searchSubject.onNext(createParams(false));
      } else {
        binding.swipeableContent.onRefresh();
      }
    } else if (!binding.swipeableContent.isContentShown()) {
      // With a location and no filter change, a search runs only when neither content nor the
      // empty view is shown. A restored list or an empty result is kept as it is.
      if (!binding.swipeableContent.isEmptyShown()) {
        binding.swipeableContent.showLoading();
        searchSubject.onNext(createParams(false));
      }
    }
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Undoes attach: the presenter drops the view, avatar loads under the shared tag are
    // cancelled, and the view's subscriptions end.
    presenter.dropView(this);
    picasso.cancelTag("SearchTravelersView");
    disposables.clear();
  }

  /**
   * Looks up each required child in a fixed order, keeping the id being looked up so the exception
   * names the first one missing. Only when all are found does it build the binding, give the
   * toolbar its hint look and wire the container, adapter and scroll manager. presenter.takeView
   * is called last, after all of these exist.
   */
  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    if (isInEditMode()) {
      return;
    }
    int id = R.id.action_search;
    ImageButton searchButton = ViewBindings.findChildViewById(this, R.id.action_search);
    if (searchButton != null) {
      id = R.id.appbar;
      if ((AppBarLayout) ViewBindings.findChildViewById(this, R.id.appbar) != null) {
        id = R.id.content_container;
        if ((FrameLayout) ViewBindings.findChildViewById(this, R.id.content_container) != null) {
          id = R.id.filter_container;
          LinearLayout filterContainer = ViewBindings.findChildViewById(this, R.id.filter_container);
          if (filterContainer != null) {
            id = R.id.filters_text;
            TextView filtersText = ViewBindings.findChildViewById(this, R.id.filters_text);
            if (filtersText != null) {
              id = R.id.result_count_text;
              TextView resultCountText = ViewBindings.findChildViewById(this, R.id.result_count_text);
              if (resultCountText != null) {
                id = R.id.swipe_refresh_container;
                HackySwipeRefreshLayout swipeRefreshContainer =
                    ViewBindings.findChildViewById(this, R.id.swipe_refresh_container);
                if (swipeRefreshContainer != null) {
                  id = R.id.swipeable_content;
                  DefaultSwipeableContentView swipeableContent =
                      ViewBindings.findChildViewById(this, R.id.swipeable_content);
                  if (swipeableContent != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
                    if (toolbar != null) {
                      id = R.id.travelers_view;
                      ResponsiveRecyclerView travelersView =
                          ViewBindings.findChildViewById(this, R.id.travelers_view);
                      if (travelersView != null) {
                        binding = new ScreenSearchTravelersBinding(searchButton, filterContainer,
                            filtersText, resultCountText, swipeRefreshContainer, swipeableContent,
                            toolbar, travelersView);

                        toolbar.setNavigationIcon(
                            com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
                        binding.toolbar.setNavigationOnClickListener(v -> flowPath.goBack());
                        binding.toolbar.setOnClickListener(v -> flowPath.goBack());

                        binding.actionSearch.setImageDrawable(PlatformUtils.getDrawable(
                            getContext(), com.fentevia.ui.theme.R.drawable.ic_search_24dp));
                        binding.actionSearch.setOnClickListener(v -> flowPath.goTo(new LocationEntryScreen(
                            new LocationEntryPresenter.Args(false, "travelers",
                                autoCompleteLocation == null ? "" : autoCompleteLocation.getDisplayName(getContext())))));

                        binding.toolbar.setSubtitleTextColor(
                            PlatformUtils.getThemeColor(getContext(), android.R.attr.textColorHint));
                        binding.toolbar.setSubtitle(R.string.search_travelers_hint);
                        binding.toolbar.setTitle(null);

                        // The refresh layout starts disabled; scrollManagerListener enables it
                        // only while the list is at its top.
                        binding.swipeRefreshContainer.setEnabled(false);
                        // The container drives this layout and sends its callbacks to
                        // SearchTravelersListener.
                        binding.swipeableContent.swipeRefreshLayout = binding.swipeRefreshContainer;
                        binding.swipeableContent.listener = new SearchTravelersListener(this);
                        // resultsConsumer, search and onRestoreInstanceState all read this field,
                        // so it must be set before any search runs.
                        loadMoreHelper = presenter.loadMoreHelper;
                        scrollManager = new PaginatingScrollManager(binding.travelersView,
                            scrollManagerListener);
                        adapter = new Adapter(getContext(), picasso, thumbor, travelerClickListener);
                        // Registered before the adapter is set on the recycler view, so even the
                        // first setPage updates the container state.
                        adapter.registerAdapterDataObserver(adapterObserver);
                        binding.travelersView.setHasFixedSize(true);
                        binding.travelersView.addOnScrollListener(scrollListener);
                        binding.travelersView.addOnScrollListener(scrollManager);
                        // The adapter's footer test is given to the recycler view as its
                        // full-width lookup.
                        binding.travelersView.setSpanFullWidthLookup(adapter::isFooterPosition);
                        binding.travelersView.setAdapter(adapter);
                        binding.filtersText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            PlatformUtils.getDrawable(getContext(),
                                com.fentevia.ui.theme.R.drawable.ic_filter_list_24dp), null, null,
                            null);
                        // Opens the filter screen with the same arguments as the empty-state
                        // action in SearchTravelersListener.
                        binding.filterContainer.setOnClickListener(v -> flowPath.goTo(
                            new TravelerFilterScreen(searchFilter.makeClone(), locationName, dates)));
                        presenter.takeView(this);
                        return;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(getResources().getResourceName(id)));
  }

  /**
   * Must run after onFinishInflate, because it uses loadMoreHelper and adapter. Paging resumes
   * from the saved key with enabled params, and load-more is offered only when a key was saved. A
   * list saved after its last page had a null key, so it shows no load-more.
   */
  @Override public final void onRestoreInstanceState(Parcelable state) {
    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.superState);
    locationName = savedState.locationName;
    dates = savedState.dates;
    resultCount = savedState.resultCount;
    autoCompleteLocation = savedState.autoCompleteLocation;
    loadMoreHelper.setLoadParams(createParams(true), savedState.loadMoreKey);
    adapter.setPage(savedState.items, savedState.loadMoreKey != null);
  }

  @Override public final Parcelable onSaveInstanceState() {
    Timber.d("Travelers search - saving items: %s",
        new Object[] { adapter.getItemCount() });
    SavedState savedState =
        new SavedState((CoordinatorLayout.SavedState) super.onSaveInstanceState());
    savedState.locationName = locationName;
    savedState.dates = dates;
    savedState.resultCount = resultCount;
    savedState.autoCompleteLocation = autoCompleteLocation;
    // Stored by reference and written to the parcel later. The items must be values that readList
    // can rebuild with this class's loader.
    savedState.items = adapter.items;
    savedState.loadMoreKey = loadMoreHelper.key;
    return savedState;
  }

  /**
   * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel is
   * read back positionally.
   */
  public static class SavedState extends BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR =
        new Parcelable.Creator<SavedState>() {
          @Override public SavedState createFromParcel(Parcel source) {
            return new SavedState(source);
          }

          @Override public SavedState[] newArray(int size) {
            return new SavedState[size];
          }
        };
    public final Parcelable superState;
    public String locationName;
    public String dates;
    public Integer resultCount;
    public AutoCompleteLocation autoCompleteLocation;
    public String loadMoreKey;
    public List items;

    public SavedState(Parcel in) {
      super(in);
      this.superState = in.readParcelable(CoordinatorLayout.SavedState.class.getClassLoader());
      this.locationName = in.readString();
      this.dates = in.readString();
      // readValue pairs with writeValue, so a null count comes back as null.
      this.resultCount = (Integer) in.readValue(Integer.class.getClassLoader());
      this.autoCompleteLocation = in.readParcelable(AutoCompleteLocation.class.getClassLoader());
      this.loadMoreKey = in.readString();
      // readList fills a fresh list, so an empty saved list restores as empty rather than null.
      this.items = new ArrayList();
      in.readList(items, SearchTravelersView.class.getClassLoader());
    }

    public SavedState(CoordinatorLayout.SavedState superState) {
      // The base gets EMPTY_STATE, and the real CoordinatorLayout state travels in superState,
      // which onRestoreInstanceState hands to super.
      super(BaseSavedState.EMPTY_STATE);
      this.superState = superState;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeParcelable(superState, flags);
      out.writeString(locationName);
      out.writeString(dates);
      out.writeValue(resultCount);
      out.writeParcelable(autoCompleteLocation, 0);
      out.writeString(loadMoreKey);
      out.writeList(items);
    }
  }

  /**
   * Renders traveler cards, while PaginatingAdapter supplies the load-more footer. All avatar
   * loads use the tag SearchTravelersView, which the view's scroll listener and detach act on.
   */
  public static class Adapter extends PaginatingAdapter<Object, RecyclerView.ViewHolder> {
    public final Context context;
    public final Picasso picasso;
    public final Thumbor thumbor;
    public final SearchTravelerClickListener clickListener;
    public final String tag;

    public Adapter(Context context, Picasso picasso, Thumbor thumbor,
        SearchTravelerClickListener clickListener) {
      super(context, R.layout.item_load_more_item, clickListener);
      this.context = context;
      this.picasso = picasso;
      this.tag = "SearchTravelersView";
      this.thumbor = thumbor;
      this.clickListener = clickListener;
      // Stable ids depend on getItemId below giving each traveler an id that does not change with
      // its position.
      setHasStableIds(true);
    }

    @Override public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater,
        int itemType, ViewGroup parent) {
      View view = inflater.inflate(R.layout.item_search_traveler, parent, false);
      return new ViewHolder(view);
    }

    @Override public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Only traveler holders are bound, and their item is assumed to be a SearchTraveler.
      final Object item = getItem(position);
      if (holder instanceof ViewHolder) {
        final SearchTraveler element = (SearchTraveler) item;
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null URL clears the image, so a recycled row does not keep the previous traveler's
        // avatar.
        if (element.getAuthor().getAvatarUrl() != null) {
          viewHolder.binding.avatar.setThumborSource(picasso, thumbor,
              element.getAuthor().getAvatarUrl(), tag);
        } else {
          viewHolder.binding.avatar.setImageDrawable(null);
        }

        viewHolder.binding.userName.setText(element.getAuthor().getPublicName());
        // Both branches set the end drawable, so a recycled row loses a verified mark it had
        // before.
        if (element.getAuthor().isVerified()) {
          viewHolder.binding.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(
              null, null, PlatformUtils.getTintedDrawable(context,
                  com.fentevia.ui.theme.R.drawable.ic_verified_24dp,
                  com.fentevia.ui.theme.R.color.cs_green), null);
        } else {
          viewHolder.binding.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(
              null, null, null, null);
        }
        viewHolder.binding.home.setText(element.getAuthor().getPublicAddress().getDescription());

        // Sums positive, neutral and negative references; 3, 1 and 0 give 4. The sum both picks
        // the plural form and fills the number.
        int numberOfReferences = element.getAuthor().getPositiveReferenceCount()
            + element.getAuthor().getNeutralReferenceCount()
            + element.getAuthor().getNegativeReferenceCount();
        viewHolder.binding.references.setText(
            context.getResources().getQuantityString(R.plurals.search_traveler_references,
                numberOfReferences, numberOfReferences));

        Languages languages = element.getAuthor().getLanguages();
        String languagesText;
        // Joins the fluent language names with a comma and a space, so two languages give A, B. A
        // null or empty list shows the not-available text.
        if (languages != null && languages.getFluent() != null
            && languages.getFluent().size() != 0) {
          StringBuilder builder = new StringBuilder();
          for (Language language : languages.getFluent()) {
            if (builder.length() > 0) {
              builder.append(", ");
            }
            builder.append(language.getName());
          }
          languagesText = builder.toString();
        } else {
          languagesText = context.getString(R.string.not_available);
        }
        viewHolder.binding.speaks.setText(context.getString(R.string.search_hosts_speaks, languagesText));

        // Shown only with a name and a positive count. A count of 1 names the friend alone. A
        // larger count n names the friend plus n minus 1 others, so 4 gives the name and 3.
        if (element.getMutualFriendName() != null
            && element.getMutualFriendsCount() != null
            && element.getMutualFriendsCount() > 0) {
          String mutualFriendsToDisplay = null;
          if (element.getMutualFriendsCount() == 1) {
            mutualFriendsToDisplay = context.getString(
                R.string.search_traveler_one_mutual_friend, element.getMutualFriendName());
          } else {
            mutualFriendsToDisplay = context.getString(
                R.string.search_traveler_several_mutual_friends, element.getMutualFriendName(),
                element.getMutualFriendsCount() - 1);
          }
          viewHolder.binding.mutualFriends.setText(mutualFriendsToDisplay);
          viewHolder.binding.mutualFriends.setVisibility(VISIBLE);
        } else {
          viewHolder.binding.mutualFriends.setVisibility(GONE);
        }

        String formattedDate = CsDateUtils.formatDateRangeFromStrings(context,
            element.getStartDate(), element.getEndDate());
        // The surfer count picks the plural form and is passed again as a string after the
        // formatted date range.
        viewHolder.binding.dates.setText(
            context.getResources().getQuantityString(R.plurals.search_travelers_date_summary,
                element.getNumberOfSurfers(), formattedDate,
                String.valueOf(element.getNumberOfSurfers())));

        viewHolder.binding.visiting.setText(context.getString(R.string.search_travelers_visiting_label,
            element.getLocation().getDescription()));

        viewHolder.binding.text.setText(element.getText());
        // A new listener on each bind captures this row's traveler, so a recycled row reports the
        // traveler it now shows.
        viewHolder.binding.bookmarkIcon.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(final View view) {
            clickListener.onBookmarkClick(element);
          }
        });
        if (element.getAuthor().isBookmarked()) {
          viewHolder.binding.bookmarkIcon.setImageDrawable(
              PlatformUtils.getTintedDrawable(context,
                  com.fentevia.ui.theme.R.drawable.ic_bookmarked_black_24dp,
                  com.fentevia.mobile.android.R.color.cs_white));
        } else {
          viewHolder.binding.bookmarkIcon.setImageDrawable(
              PlatformUtils.getTintedDrawable(context,
                  com.fentevia.ui.theme.R.drawable.ic_not_bookmarked_black_24dp,
                  com.fentevia.mobile.android.R.color.cs_white));
        }
      }
    }

    /**
     * The error text for a failed load-more page, logged under the same tag as a first-page
     * failure.
     */
    @Override public final int getErrorMessage(final Throwable e) {
      return ThrowableUiKt.logAndGetErrorMessageRes(e, "SearchTravelerView",
          R.string.search_travelers_loading_more_error, true,
          "Error while loading more search traveler result");
    }

    /**
     * Ads are checked first and get 2, the footer gets 1, and travelers get 0.
     */
    @Override public final int getItemViewType(int position) {
      if (getItem(position) instanceof AdItem) {
        return 2;
      }
      return isFooterPosition(position) ? 1 : 0;
    }

    /**
     * The footer uses the base id and an ad uses its position. A traveler uses the hashCode of its
     * id string, so its id stays the same when pages are appended and positions shift.
     */
    @Override
    public final long getItemId(final int position) {
      if (isFooterPosition(position)) return super.getItemId(position);
      final Object o = getItem(position);
      if (getItem(position) instanceof AdItem) {
        return position;
      } else if (o instanceof SearchTraveler) {
        return ((SearchTraveler) o).getId().hashCode();
      } else {
        return super.getItemId(position);
      }
    }

    /**
     * Adds traveler and bookmark clicks to the base load-more click.
     */
    public interface SearchTravelerClickListener extends PaginatingAdapter.LoadMoreClickListener {
      void onTravelerClick(SearchTraveler traveler);

      void onBookmarkClick(SearchTraveler traveler);
    }

    /**
     * An inner class, so the row click can use the adapter's getItem and clickListener.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
      public static final int VIEW_TYPE = 0;
      public final ItemSearchTravelerBinding binding;

      public ViewHolder(final View itemView) {
        super(itemView);
        // The same missing-view check as onFinishInflate: id tracks the lookup in progress so the
        // exception names it.
        int id = R.id.avatar;
        PicassoImageView avatar = ViewBindings.findChildViewById(itemView, R.id.avatar);
        if (avatar != null) {
          id = R.id.bookmark_icon;
          ImageButton bookmarkIcon = ViewBindings.findChildViewById(itemView, R.id.bookmark_icon);
          if (bookmarkIcon != null) {
            id = R.id.dates;
            TextView dates = ViewBindings.findChildViewById(itemView, R.id.dates);
            if (dates != null) {
              id = R.id.home;
              TextView home = ViewBindings.findChildViewById(itemView, R.id.home);
              if (home != null) {
                id = R.id.mutual_friends;
                TextView mutualFriends = ViewBindings.findChildViewById(itemView, R.id.mutual_friends);
                if (mutualFriends != null) {
                  id = R.id.references;
                  TextView references = ViewBindings.findChildViewById(itemView, R.id.references);
                  if (references != null) {
                    id = R.id.speaks;
                    TextView speaks = ViewBindings.findChildViewById(itemView, R.id.speaks);
                    if (speaks != null) {
                      id = R.id.text;
                      EllipsizingTextView text =
                          ViewBindings.findChildViewById(itemView, R.id.text);
                      if (text != null) {
                        id = R.id.user_name;
                        TextView userName = ViewBindings.findChildViewById(itemView, R.id.user_name);
                        if (userName != null) {
                          id = R.id.visiting;
                          TextView visiting = ViewBindings.findChildViewById(itemView, R.id.visiting);
                          if (visiting != null) {
                            binding = new ItemSearchTravelerBinding(avatar, bookmarkIcon, dates,
                                home, mutualFriends, references, speaks, text, userName, visiting);
                            // The icons are set once per holder rather than on each bind, since
                            // they do not depend on the traveler.
                            binding.references.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                PlatformUtils.getDrawable(itemView.getContext(),
                                    com.fentevia.ui.theme.R.drawable.ic_format_quote_black_18dp),
                                null, null, null);
                            binding.speaks.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                PlatformUtils.getDrawable(itemView.getContext(),
                                    com.fentevia.ui.theme.R.drawable.ic_chat_bubble_black_18dp),
                                null, null, null);
                            binding.mutualFriends.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                PlatformUtils.getDrawable(itemView.getContext(),
                                    com.fentevia.ui.theme.R.drawable.ic_people_black_18dp),
                                null, null, null);
                            itemView.setOnClickListener(v -> {
                              final int position = getAdapterPosition();
                              // A click during removal or a data update has no adapter position
                              // and is ignored.
                              if (position != RecyclerView.NO_POSITION) {
                                clickListener.onTravelerClick((SearchTraveler) getItem(position));
                              }
                            });
                            return;
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
      }
    }
  }

  /**
   * A snapshot of one search request, passed through searchSubject and stored by the helper as
   * load params. equals and hashCode cover every final field. timestamp is left out of both and
   * out of the parcel.
   */
  public static class SearchParams implements Parcelable {
    public static final Creator<SearchParams> CREATOR =
        new Creator<SearchParams>() {
          public SearchParams createFromParcel(Parcel parcel) {
            return new SearchParams(parcel);
          }

          public SearchParams[] newArray(int size) {
            return new SearchParams[size];
          }
        };
    public final boolean enabled;
    public final AutoCompleteLocation autoCompleteLocation;
    public final String locationName;
    public final String dates;
    public final SearchTravelersFilter filter;
    public long timestamp;

    public SearchParams(boolean enabled, AutoCompleteLocation autoCompleteLocation,
        String locationName, String dates, SearchTravelersFilter filter) {
      this.enabled = enabled;
      this.autoCompleteLocation = autoCompleteLocation;
      this.locationName = locationName;
      this.dates = dates;
      this.filter = filter;
    }

    /**
     * Copies params with a new enabled flag. A null Boolean would throw on unboxing.
     */
    public SearchParams(Boolean enabled, SearchParams params) {
      this.enabled = enabled;
      this.autoCompleteLocation = params.autoCompleteLocation;
      this.locationName = params.locationName;
      this.dates = params.dates;
      this.filter = params.filter;
    }

    public SearchParams(Parcel in) {
      // Reads in the order writeToParcel writes: flag byte, location, name, dates, filter.
      this.enabled = in.readByte() != 0;
      this.autoCompleteLocation = in.readParcelable(AutoCompleteLocation.class.getClassLoader());
      this.locationName = in.readString();
      this.dates = in.readString();
      this.filter = in.readParcelable(SearchTravelersFilter.class.getClassLoader());
    }

    @Override public final int describeContents() {
      return 0;
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
      dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
      dest.writeParcelable(this.autoCompleteLocation, 0);
      dest.writeString(this.locationName);
      dest.writeString(this.dates);
      dest.writeParcelable(this.filter, 0);
    }

    @Override public final boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      final SearchParams other = (SearchParams) o;
      if (enabled != other.enabled) return false;
      if (autoCompleteLocation != null ? !autoCompleteLocation.equals(other.autoCompleteLocation)
          : other.autoCompleteLocation != null) {
        return false;
      }
      if (locationName != null ? !locationName.equals(other.locationName)
          : other.locationName != null) {
        return false;
      }
      if (dates != null ? !dates.equals(other.dates) : other.dates != null) return false;
      return filter != null ? filter.equals(other.filter) : other.filter == null;
    }

    @Override public final int hashCode() {
      // Combines the fields with the multiplier 31. With enabled true and all else null the result
      // is 31 to the fourth power, 923521.
      int result = (enabled ? 1 : 0);
      result = 31 * result + (autoCompleteLocation != null ? autoCompleteLocation.hashCode() : 0);
      result = 31 * result + (locationName != null ? locationName.hashCode() : 0);
      result = 31 * result + (dates != null ? dates.hashCode() : 0);
      result = 31 * result + (filter != null ? filter.hashCode() : 0);
      return result;
    }
  }
}
