/*
 * Binds the travelers search screen to its layout. Seven required views are found by id,
 * type-checked and assigned to the target, and a tap on the filter container is forwarded to the
 * target's filter handler. Construction throws if any id is missing or a view has the wrong type,
 * so the layout and these fields must change together. Unlike the hosts screen, this one has no
 * date range row and reads nothing from a presenter.
 */
package com.fentevia.mobile.ui.search.travelers;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;

public class SearchTravelersView_ViewBinding implements Unbinder {
  @UiThread
  public SearchTravelersView_ViewBinding(final SearchTravelersView target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content, "field 'contentView'", DefaultSwipeableContentView.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.filtersText = Utils.castView(Utils.findRequiredView(source, R.id.filters_text, "field 'filtersText'"), R.id.filters_text, "field 'filtersText'", TextView.class);
    target.resultCountText = Utils.castView(Utils.findRequiredView(source, R.id.result_count_text, "field 'resultCountText'"), R.id.result_count_text, "field 'resultCountText'", TextView.class);
    // The list is looked up under the travelers-specific id, so this binding needs a layout that
    // contains that id rather than the hosts list id.
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.travelers_view, "field 'listView'"), R.id.travelers_view, "field 'listView'", ResponsiveRecyclerView.class);
    target.searchButton = Utils.castView(Utils.findRequiredView(source, R.id.action_search, "field 'searchButton'"), R.id.action_search, "field 'searchButton'", ImageButton.class);
    View view;
    // Only the click is bound here; the container itself is not stored, and the debouncing
    // listener drops repeat taps that arrive before the last one is handled.
    view = Utils.findRequiredView(source, R.id.filter_container, "method 'onFiltersTextClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFiltersTextClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
