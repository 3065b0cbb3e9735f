/*
 * Shows four search options, each with an image tinted in its own color. A click on an option
 * passes a new screen object for that option to the listener field. The views are bound and tinted
 * once inflation finishes, and clicks reach this class through the listeners the binding class
 * attaches to the four option layouts. The listener must be set before any click, because each
 * click method calls it directly.
 */
package com.fentevia.mobile.ui.dashboard;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.search.events.SearchEventsScreen;
import com.fentevia.mobile.ui.search.hosts.SearchHostsScreen;
import com.fentevia.mobile.ui.search.hosts.SearchMembersScreen;
import com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen;
import com.fentevia.mobile.util.PlatformUtils;

public class SearchMenuView extends ConstraintLayout {
  @BindView(R.id.search_hosts) ImageView searchHostsImage;
  @BindView(R.id.search_members) ImageView searchMembersImage;
  @BindView(R.id.search_travelers) ImageView searchTravelersImage;
  @BindView(R.id.search_events) ImageView searchEventsImage;

  /**
   * Package-private with no setter in this class, so it is assigned from code in the same package.
   */
  SearchMenuView$SearchOptionSelectedListener listener;

  public SearchMenuView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // In the layout editor preview, binding and tinting are skipped, so the image fields stay
    // unset.
    if (isInEditMode()) {
      return;
    }
    ButterKnife.bind(this);

    final Context context = getContext();
    PlatformUtils.tintImageView(context, searchHostsImage, R.color.cs_navy);
    PlatformUtils.tintImageView(context, searchMembersImage, R.color.cs_green);
    PlatformUtils.tintImageView(context, searchTravelersImage, R.color.cs_orange);
    PlatformUtils.tintImageView(context, searchEventsImage, R.color.cs_blue);
  }

  /**
   * Each click builds a new screen instance instead of reusing an earlier one.
   */
  @OnClick(R.id.search_hosts_layout) public void searchHosts() {
    listener.onOptionSelected(new SearchHostsScreen());
  }

  @OnClick(R.id.search_members_layout) public void searchMembers() {
    listener.onOptionSelected(new SearchMembersScreen());
  }

  @OnClick(R.id.search_travelers_layout) public void searchTravelers() {
    listener.onOptionSelected(new SearchTravelersScreen());
  }

  @OnClick(R.id.search_events_layout) public void searchEvents() {
    listener.onOptionSelected(new SearchEventsScreen());
  }
}
