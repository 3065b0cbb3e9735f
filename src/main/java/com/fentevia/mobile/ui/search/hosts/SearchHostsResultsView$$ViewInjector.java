/*
 * Binds the view with id paging_list_view in the source to the target's listView field.
 * findRequiredView fails if the id is missing. reset sets the field back to null.
 */
package com.fentevia.mobile.ui.search.hosts;

import android.view.View;

import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.ResponsiveRecyclerView;

public class SearchHostsResultsView$$ViewInjector<T extends com.fentevia.mobile.ui.search.hosts.SearchHostsResultsView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.paging_list_view, "field 'listView'");
    // castView checks that the found view really is a ResponsiveRecyclerView before it is stored.
    target.listView = (ResponsiveRecyclerView) finder.castView(view, R.id.paging_list_view, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
