/*
 * Connects the hosts search screen to its layout. Each required view is found by id, type-checked
 * and assigned to a field on the target, so construction throws if the layout lacks an id or holds
 * the wrong view type. Two click listeners are attached. A tap on the date range row opens the
 * presenter's date range picker, preselected with the target's arrival and departure dates once an
 * arrival date exists. A tap on the filter container goes to the target's filter handler. The row
 * listener reads target.presenter only when tapped, so the presenter must be set before the first
 * tap.
 */
package com.fentevia.mobile.ui.search.hosts;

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
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.google.android.material.appbar.AppBarLayout;

public class SearchHostsView_ViewBinding implements Unbinder {
  @UiThread
  public SearchHostsView_ViewBinding(final SearchHostsView target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentView = Utils.castView(Utils.findRequiredView(source, R.id.swipeable_content, "field 'contentView'"), R.id.swipeable_content, "field 'contentView'", DefaultSwipeableContentView.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.resultCountText = Utils.castView(Utils.findRequiredView(source, R.id.result_count_text, "field 'resultCountText'"), R.id.result_count_text, "field 'resultCountText'", TextView.class);
    target.filtersText = Utils.castView(Utils.findRequiredView(source, R.id.filters_text, "field 'filtersText'"), R.id.filters_text, "field 'filtersText'", TextView.class);
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.hosts_view, "field 'listView'"), R.id.hosts_view, "field 'listView'", ResponsiveRecyclerView.class);
    // One local is reused for the two views that also get a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.date_range_row, "field 'dateRangeHeaderRow' and method 'onDateRangeClicked'");
    target.dateRangeHeaderRow = Utils.castView(view, R.id.date_range_row, "field 'dateRangeHeaderRow'", DateRangeHeaderRow.class);
    // Butter Knife's debouncing listener drops a tap that arrives before the previous one has been
    // handled, so a quick double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The dates are read from the target at tap time, not at binding time, so the picker shows
        // the latest choice.
        String arrivalDate = target.arrivalDate;
        DateRangePickerInfo info;
        // No dates chosen yet: open the picker without a preselected range
        if (arrivalDate == null) {
          info = new DateRangePickerInfo((String[]) null);
        } else {
          // The array holds the arrival first and the departure second, both passed through the
          // same formatter.
          String[] dates = {CsDateUtils.formatDate(arrivalDate), CsDateUtils.formatDate(target.departureDate)};
          info = new DateRangePickerInfo(dates);
        }
        target.presenter.dateRangePickerPopup.show(info);
      }
    });
    target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.searchButton = Utils.castView(Utils.findRequiredView(source, R.id.action_search, "field 'searchButton'"), R.id.action_search, "field 'searchButton'", ImageButton.class);
    // The filter container is not kept in a field; only its click is bound, and the tap is
    // forwarded straight to the target.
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
