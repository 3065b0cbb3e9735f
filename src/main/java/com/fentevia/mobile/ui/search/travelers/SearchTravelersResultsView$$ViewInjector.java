/*
 * Binds listView on a SearchTravelersResultsView to the view with id paging_list_view, and reset
 * clears it.
 */
package com.fentevia.mobile.ui.search.travelers;

import android.view.View;

import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;

public class SearchTravelersResultsView$$ViewInjector<T extends com.fentevia.mobile.ui.search.travelers.SearchTravelersResultsView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name is used in that
    // error.
    view = finder.findRequiredView(source, R.id.paging_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.paging_list_view, "field 'listView'");
  }

  @Override public void reset(T target) {
    // Drops the reference so the target no longer holds the view.
    target.listView = null;
  }
}
