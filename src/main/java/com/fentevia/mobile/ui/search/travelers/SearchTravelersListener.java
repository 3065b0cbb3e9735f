/*
 * Handles the callbacks of the traveler search screen's swipeable content view by using
 * SearchTravelersView's public fields. Retry and pull-to-refresh each push a new enabled
 * SearchParams into the view's searchSubject. The empty-state action opens the filter screen.
 * getEmptyContent picks its message by whether any filter is set.
 */
package com.fentevia.mobile.ui.search.travelers;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.search.filter.TravelerFilterScreen;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;

import timber.log.Timber;

class SearchTravelersListener extends DefaultSwipeableContentView.DefaultListener {
  /**
   * Owned by the view that creates this listener in onFinishInflate, so every field read through
   * it already exists.
   */
  public final SearchTravelersView view;

  public SearchTravelersListener(final SearchTravelersView view) {
    this.view = view;
  }

  @Override
  public final void onRetry() {
    view.binding.swipeableContent.showLoading();
    SearchTravelersView.SearchParams searchParams = view.createParams(true);
    view.searchSubject.onNext(searchParams);
  }

  @Override
  public final void onEmptyAction() {
    // Uses the same screen arguments as the view's own filter row click.
    view.flowPath.goTo(
        new TravelerFilterScreen(view.searchFilter.makeClone(),
            view.locationName, view.dates));
  }

  @Override
  public final BaseLoadingContentView.EmptyContent getEmptyContent() {
    String discoverString = view.getContext().getString(R.string.search_travelers_no_results_content_current_location);

    // A count above zero, such as 2 filters, picks the no-results message. Zero picks the
    // no-filters message.
    int searchFilterCount = view.searchFilter.getCount();
    return new BaseLoadingContentView.EmptyContent(com.fentevia.ui.theme.R.drawable.empty_search,
        discoverString,
        searchFilterCount > 0 ? view.getContext().getString(R.string.search_travelers_no_results_message)
            : view.getContext().getString(R.string.search_travelers_no_filters_message),
        null);
  }

  @Override
  public final void onRefresh() {
    Timber.d("Pull to refresh");
    // The search stream in the view turns this spinner off once the search ends.
    view.binding.swipeableContent.setRefreshing(true);
    SearchTravelersView.SearchParams searchParams = view.createParams(true);
    view.searchSubject.onNext(searchParams);
  }
}
