/*
 * Binds a SearchMenuView to its layout by filling the four image fields by id and attaching a
 * click listener to each of the four option layouts. Each listener forwards to the matching method
 * on the view. The option layouts are kept in fields so unbind can detach those listeners later.
 * Construction must happen on the UI thread and before any click. After unbind the view's image
 * fields stay set, and only this object's reference to the view is dropped.
 */
package com.fentevia.mobile.ui.dashboard;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class SearchMenuView_ViewBinding implements Unbinder {
  private SearchMenuView target;

  private View searchHostsLayout;
  private View searchMembersLayout;
  private View searchTravelersLayout;
  private View searchEventsLayout;

  @UiThread
  public SearchMenuView_ViewBinding(final SearchMenuView target, View source) {
    this.target = target;

    target.searchHostsImage = (ImageView) source.findViewById(R.id.search_hosts);
    target.searchMembersImage = (ImageView) source.findViewById(R.id.search_members);
    target.searchTravelersImage = (ImageView) source.findViewById(R.id.search_travelers);
    target.searchEventsImage = (ImageView) source.findViewById(R.id.search_events);
    // Unlike the image lookups, each option layout is used right away, so a missing option layout
    // id throws NullPointerException here.
    searchHostsLayout = source.findViewById(R.id.search_hosts_layout);
    searchHostsLayout.setOnClickListener(new SearchMenuView_ViewBinding$1(this, target));
    searchMembersLayout = source.findViewById(R.id.search_members_layout);
    searchMembersLayout.setOnClickListener(new SearchMenuView_ViewBinding$2(this, target));
    searchTravelersLayout = source.findViewById(R.id.search_travelers_layout);
    searchTravelersLayout.setOnClickListener(new SearchMenuView_ViewBinding$3(this, target));
    searchEventsLayout = source.findViewById(R.id.search_events_layout);
    searchEventsLayout.setOnClickListener(new SearchMenuView_ViewBinding$4(this, target));
  }

  @Override public void unbind() {
    target = null;

    // Clearing the listeners stops clicks from reaching the view after unbind; calling unbind a
    // second time also works, since it only reads the stored layout fields.
    searchHostsLayout.setOnClickListener(null);
    searchMembersLayout.setOnClickListener(null);
    searchTravelersLayout.setOnClickListener(null);
    searchEventsLayout.setOnClickListener(null);
  }
}
