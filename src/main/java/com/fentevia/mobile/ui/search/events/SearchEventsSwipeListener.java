/*
 * Supplies the event search screen's swipeable-content callbacks: pull-to-refresh and retry both
 * reload events from page one through the view. For an empty list it builds the empty-state
 * content, choosing the message by whether the presenter's screen data holds a real location.
 */
package com.fentevia.mobile.ui.search.events;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteNoLocation;

import timber.log.Timber;

class SearchEventsSwipeListener extends DefaultSwipeableContentView.DefaultListener {

  private final SearchEventsView view;

  SearchEventsSwipeListener(SearchEventsView view) {
    this.view = view;
  }

  @Override public void onRefresh() {
    Timber.d("Pull to refresh");
    view.reloadEvents();
  }

  @Override public void onRetry() {
    view.reloadEvents();
  }

  @Override public BaseLoadingContentView.EmptyContent createEmptyContent() {
    AutoCompleteLocation locationArg = view.presenter.screenData.location;
    // A missing location is treated as no location, so the null case and the no-location case get
    // the same load-error message.
    if (locationArg == null) {
      locationArg = new AutoCompleteNoLocation();
    }
    String emptyMessage;
    if (locationArg instanceof AutoCompleteNoLocation) {
      emptyMessage = view.getResources()
          .getString(R.string.search_event_load_event_error);
    } else {
      emptyMessage = view.getResources()
          .getString(R.string.search_events_no_results_content_current_location);
    }
    return new BaseLoadingContentView.EmptyContent(com.fentevia.ui.theme.R.drawable.empty_search,
        emptyMessage, view.getResources()
        .getString(R.string.search_events_no_results_message), null);
  }
}
