/*
 * Gives the explore screen typed fields for its views so screen code does not repeat lookups. The
 * static bind method walks a fixed list of resource IDs under a given root. Each of the nine slot
 * views becomes a nested item binding. Only when all twenty-one children are found does bind pass
 * them, with the root, to the constructor. The root is held as ExploreView, so getRoot hands back
 * the typed screen view rather than a plain View.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.CsBottomNavigationView;
import com.fentevia.mobile.ui.search.ExploreView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

/**
 * Holds the explore screen: toolbar with the place, the refreshable content and the three sections
 * (hosts, travelers, events), each with a title and three included slots.
 */
public final class ScreenExploreBinding implements ViewBinding {
  /**
   * Kept as ExploreView rather than View. bind casts its argument to this type, so the root passed
   * there must be an ExploreView or the cast fails with ClassCastException.
   */
  @NonNull
  private final ExploreView rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarSearchIcon;

  @NonNull
  public final TextView exploreLocation;

  @NonNull
  public final HackySwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final DefaultSwipeableContentView swipeableContent;

  /**
   * Section container for hosts; its title and three slots are separate fields, each looked up by
   * its own ID rather than through this layout.
   */
  @NonNull
  public final LinearLayout exploreHosts;

  @NonNull
  public final TextView exploreHostsTitle;

  /**
   * Nested binding for the first host slot; the slot's own child views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ItemExploreTopBinding exploreHostsFirst;

  @NonNull
  public final ItemExploreTopBinding exploreHostsSecond;

  @NonNull
  public final ItemExploreTopBinding exploreHostsThird;

  @NonNull
  public final LinearLayout exploreTravelers;

  @NonNull
  public final TextView exploreTravelersTitle;

  @NonNull
  public final ItemExploreTopBinding exploreTravelersFirst;

  @NonNull
  public final ItemExploreTopBinding exploreTravelersSecond;

  @NonNull
  public final ItemExploreTopBinding exploreTravelersThird;

  @NonNull
  public final LinearLayout exploreEvents;

  @NonNull
  public final TextView exploreEventsTitle;

  /**
   * Event slots use ItemExploreTopEventBinding, a different item binding from the one the host and
   * traveler slots use.
   */
  @NonNull
  public final ItemExploreTopEventBinding exploreEventsFirst;

  @NonNull
  public final ItemExploreTopEventBinding exploreEventsSecond;

  @NonNull
  public final ItemExploreTopEventBinding exploreEventsThird;

  /**
   * Looked up last in bind, so it is reported as missing only when every other view was found.
   */
  @NonNull
  public final CsBottomNavigationView bottomNavigation;

  /**
   * Stores every argument as given, with no lookup and no null check. A caller other than bind
   * must supply all twenty-two views itself.
   */
  public ScreenExploreBinding(@NonNull ExploreView rootView,
      @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarSearchIcon,
      @NonNull TextView exploreLocation,
      @NonNull HackySwipeRefreshLayout swipeRefreshContainer,
      @NonNull DefaultSwipeableContentView swipeableContent,
      @NonNull LinearLayout exploreHosts,
      @NonNull TextView exploreHostsTitle,
      @NonNull ItemExploreTopBinding exploreHostsFirst,
      @NonNull ItemExploreTopBinding exploreHostsSecond,
      @NonNull ItemExploreTopBinding exploreHostsThird,
      @NonNull LinearLayout exploreTravelers,
      @NonNull TextView exploreTravelersTitle,
      @NonNull ItemExploreTopBinding exploreTravelersFirst,
      @NonNull ItemExploreTopBinding exploreTravelersSecond,
      @NonNull ItemExploreTopBinding exploreTravelersThird,
      @NonNull LinearLayout exploreEvents,
      @NonNull TextView exploreEventsTitle,
      @NonNull ItemExploreTopEventBinding exploreEventsFirst,
      @NonNull ItemExploreTopEventBinding exploreEventsSecond,
      @NonNull ItemExploreTopEventBinding exploreEventsThird,
      @NonNull CsBottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarSearchIcon = toolbarSearchIcon;
    this.exploreLocation = exploreLocation;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.swipeableContent = swipeableContent;
    this.exploreHosts = exploreHosts;
    this.exploreHostsTitle = exploreHostsTitle;
    this.exploreHostsFirst = exploreHostsFirst;
    this.exploreHostsSecond = exploreHostsSecond;
    this.exploreHostsThird = exploreHostsThird;
    this.exploreTravelers = exploreTravelers;
    this.exploreTravelersTitle = exploreTravelersTitle;
    this.exploreTravelersFirst = exploreTravelersFirst;
    this.exploreTravelersSecond = exploreTravelersSecond;
    this.exploreTravelersThird = exploreTravelersThird;
    this.exploreEvents = exploreEvents;
    this.exploreEventsTitle = exploreEventsTitle;
    this.exploreEventsFirst = exploreEventsFirst;
    this.exploreEventsSecond = exploreEventsSecond;
    this.exploreEventsThird = exploreEventsThird;
    this.bottomNavigation = bottomNavigation;
  }

  /**
   * Finds every view of screen_explore under rootView; the included slots are bound through their
   * own bindings. If one is missing, it throws a NullPointerException naming that view's resource ID.
   */
  @NonNull
  public static ScreenExploreBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the view currently being looked up. After a break it still names
    // the view that was not found, which is how the error message identifies it.
    int id;
    // Every lookup breaks out of this labeled block on null, and the block ends in a return. The
    // code after the block therefore runs only when some view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, with both toolbar
      // and bottom_navigation absent, only toolbar is reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search_icon;
      ImageView toolbarSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchIcon == null) {
        break missingId;
      }

      id = R.id.explore_location;
      TextView exploreLocation = ViewBindings.findChildViewById(rootView, id);
      if (exploreLocation == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_container;
      HackySwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.swipeable_content;
      DefaultSwipeableContentView swipeableContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeableContent == null) {
        break missingId;
      }

      id = R.id.explore_hosts;
      LinearLayout exploreHosts = ViewBindings.findChildViewById(rootView, id);
      if (exploreHosts == null) {
        break missingId;
      }

      id = R.id.explore_hosts_title;
      TextView exploreHostsTitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreHostsTitle == null) {
        break missingId;
      }

      id = R.id.explore_hosts_first;
      // Included slots are fetched as a plain View because only the nested binding needs their
      // type; ItemExploreTopBinding.bind then resolves the slot's children.
      View exploreHostsFirstView = ViewBindings.findChildViewById(rootView, id);
      if (exploreHostsFirstView == null) {
        break missingId;
      }
      // Each slot is bound right after it is found, before the next ID is looked up, so the host
      // slots are bound first, second, third in turn.
      ItemExploreTopBinding exploreHostsFirst = ItemExploreTopBinding.bind(exploreHostsFirstView);

      id = R.id.explore_hosts_second;
      View exploreHostsSecondView = ViewBindings.findChildViewById(rootView, id);
      if (exploreHostsSecondView == null) {
        break missingId;
      }
      ItemExploreTopBinding exploreHostsSecond = ItemExploreTopBinding.bind(exploreHostsSecondView);

      id = R.id.explore_hosts_third;
      View exploreHostsThirdView = ViewBindings.findChildViewById(rootView, id);
      if (exploreHostsThirdView == null) {
        break missingId;
      }
      ItemExploreTopBinding exploreHostsThird = ItemExploreTopBinding.bind(exploreHostsThirdView);

      // The travelers section repeats the hosts pattern: container, title, then three slots each
      // bound through ItemExploreTopBinding.
      id = R.id.explore_travelers;
      LinearLayout exploreTravelers = ViewBindings.findChildViewById(rootView, id);
      if (exploreTravelers == null) {
        break missingId;
      }

      id = R.id.explore_travelers_title;
      TextView exploreTravelersTitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreTravelersTitle == null) {
        break missingId;
      }

      id = R.id.explore_travelers_first;
      View exploreTravelersFirstView = ViewBindings.findChildViewById(rootView, id);
      if (exploreTravelersFirstView == null) {
        break missingId;
      }
      ItemExploreTopBinding exploreTravelersFirst = ItemExploreTopBinding.bind(exploreTravelersFirstView);

      id = R.id.explore_travelers_second;
      View exploreTravelersSecondView = ViewBindings.findChildViewById(rootView, id);
      if (exploreTravelersSecondView == null) {
        break missingId;
      }
      ItemExploreTopBinding exploreTravelersSecond = ItemExploreTopBinding.bind(exploreTravelersSecondView);

      id = R.id.explore_travelers_third;
      View exploreTravelersThirdView = ViewBindings.findChildViewById(rootView, id);
      if (exploreTravelersThirdView == null) {
        break missingId;
      }
      ItemExploreTopBinding exploreTravelersThird = ItemExploreTopBinding.bind(exploreTravelersThirdView);

      // The events section follows the same pattern, but its slots are bound with
      // ItemExploreTopEventBinding further down.
      id = R.id.explore_events;
      LinearLayout exploreEvents = ViewBindings.findChildViewById(rootView, id);
      if (exploreEvents == null) {
        break missingId;
      }

      id = R.id.explore_events_title;
      TextView exploreEventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreEventsTitle == null) {
        break missingId;
      }

      id = R.id.explore_events_first;
      View exploreEventsFirstView = ViewBindings.findChildViewById(rootView, id);
      if (exploreEventsFirstView == null) {
        break missingId;
      }
      ItemExploreTopEventBinding exploreEventsFirst = ItemExploreTopEventBinding.bind(exploreEventsFirstView);

      id = R.id.explore_events_second;
      View exploreEventsSecondView = ViewBindings.findChildViewById(rootView, id);
      if (exploreEventsSecondView == null) {
        break missingId;
      }
      ItemExploreTopEventBinding exploreEventsSecond = ItemExploreTopEventBinding.bind(exploreEventsSecondView);

      id = R.id.explore_events_third;
      View exploreEventsThirdView = ViewBindings.findChildViewById(rootView, id);
      if (exploreEventsThirdView == null) {
        break missingId;
      }
      ItemExploreTopEventBinding exploreEventsThird = ItemExploreTopEventBinding.bind(exploreEventsThirdView);

      id = R.id.bottom_navigation;
      CsBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The ExploreView cast happens here,
      // after the lookups, so a root of the wrong type shows up only once every child exists.
      return new ScreenExploreBinding((ExploreView) rootView, toolbar, toolbarSearchIcon, exploreLocation, swipeRefreshContainer, swipeableContent, exploreHosts, exploreHostsTitle, exploreHostsFirst, exploreHostsSecond, exploreHostsThird, exploreTravelers, exploreTravelersTitle, exploreTravelersFirst, exploreTravelersSecond, exploreTravelersThird, exploreEvents, exploreEventsTitle, exploreEventsFirst, exploreEventsSecond, exploreEventsThird, bottomNavigation);
    }
    // getResourceName turns the numeric ID into its full name for the message; a missing toolbar,
    // for example, yields text ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind returns a binding only after every lookup in the block has found
    // its view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ExploreView getRoot() {
    // Returns the ExploreView given to bind or to the constructor; the narrower return type spares
    // callers a cast.
    return rootView;
  }
}
