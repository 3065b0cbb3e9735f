package com.fentevia.mobile.ui.drawer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.data.DeepLinks;
import com.fentevia.mobile.manager.BadgesManager;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.events.MyEventsScreen;
import com.fentevia.mobile.ui.friends.MyFriendsScreen;
import com.fentevia.mobile.ui.messaging.templates.MessageTemplatesScreen;
import com.fentevia.mobile.ui.profile.MyProfileScreen;
import com.fentevia.mobile.ui.profile.bookmarks.BookmarksScreen;
import com.fentevia.mobile.ui.profile.verification.GetVerifiedScreen;
import com.fentevia.mobile.ui.publictrips.MyVisitsScreen;
import com.fentevia.mobile.ui.search.events.SearchEventsScreen;
import com.fentevia.mobile.ui.search.hosts.SearchHostsScreen;
import com.fentevia.mobile.ui.search.hosts.SearchMembersScreen;
import com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen;
import com.fentevia.mobile.ui.settings.HelpScreen;
import com.fentevia.mobile.ui.settings.SettingsScreen;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.HackyDrawerLayout;
import com.fentevia.mobile.util.Intents;
import com.fentevia.mobile.util.PersistentScreen;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import javax.inject.Inject;

import mortar.Mortar;
import timber.log.Timber;

/**
 * Hosts the navigation drawer. It fills the header from the current account, logs a
 * "select_nav_menu" analytics event for each selection and hands the chosen screen to the
 * presenter's screenListener.
 */
public class DrawerView extends HackyDrawerLayout
    implements NavigationView.OnNavigationItemSelectedListener {

  @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
  @BindView(R.id.nav_view) NavigationView navView;

  @Inject DrawerPresenter presenter;
  @Inject Thumbor thumbor;
  @Inject Picasso picasso;
  @Inject CsAccount account;
  @Inject BadgesManager badgesManager;
  @Inject Analytics analytics;
  @Inject ActivityOwner activityOwner;
  @Inject MainActivityBlueprint.Presenter mainPresenter;
  @Inject DeepLinks deepLinks;

  ImageView verifiedBadge;
  TextView nameView;
  CircleImageView avatarView;

  private final CompositeDisposable subscriptions = new CompositeDisposable();

  public DrawerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor, so every @Inject field is already set when
    // onFinishInflate and the attach callbacks read it.
    Mortar.inject(getContext(), this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding must come first because every later line reads navView or drawerLayout.
    ButterKnife.bind(this);

    // The avatar, name and badge live in the first header view of navView. They are looked up
    // there, not bound by ButterKnife.
    View headerView = navView.getHeaderView(0);
    avatarView = (CircleImageView) headerView.findViewById(R.id.avatar);
    nameView = (TextView) headerView.findViewById(R.id.name);
    verifiedBadge = (ImageView) headerView.findViewById(R.id.verified_badge);
    PlatformUtils.setImageViewColor(getContext(), verifiedBadge, R.color.cs_green);
    nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
        null, PlatformUtils.getDrawable(getContext(), R.drawable.ic_person_outline_black_24dp), null);

    // A header tap opens the profile like the menu entry but is logged as "header_profile".
    headerView.setOnClickListener(v -> showScreen(R.id.nav_my_profile, true));

    // Drawer shadow
    Drawable shadow = ContextCompat.getDrawable(drawerLayout.getContext(), R.drawable.drawer_shadow);
    // The shadow is only applied when DrawerLayout.c is false.
    if (!DrawerLayout.c) {
      drawerLayout.m = shadow;
      drawerLayout.a();
      drawerLayout.invalidate();
    }
    // Touches are dropped while another window covers this view.
    drawerLayout.setFilterTouchesWhenObscured(true);

    navView.setNavigationItemSelectedListener(this);

    presenter.e(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Without an account nothing is subscribed and the header keeps its inflated contents.
    if (account != null) {
      // Header updates are moved to the main thread because they touch views.
      subscriptions.a(account.accountChanges.observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              csProfile -> updateHeader(csProfile.displayName, csProfile.avatarUrl,
                  csProfile.verified, csProfile.isFullyVerified()),
              e -> {
                // Stream errors are rethrown instead of swallowed, so they surface as crashes.
                throw new OnErrorNotImplementedException(e);
              }));
      // 1000 is the request code showScreen uses to launch the invite flow. Other codes and non-OK
      // results are ignored.
      subscriptions.a(mainPresenter.activityResults.subscribe(activityResultEvent -> {
        if (activityResultEvent.requestCode == 1000) {
          if (activityResultEvent.resultCode == Activity.RESULT_OK) {
            // Get the invitation IDs of all sent messages
            String[] ids = AppInviteInvitation.getInvitationIds(activityResultEvent.resultCode,
                activityResultEvent.data);
            Timber.d("App invite sent %d invitations", ids.length);

            // Bundle 3 for location, sent, and value.
            Bundle bundle = new Bundle(3);
            bundle.putString("location", "nav");
            bundle.putInt("sent", ids.length);
            // "sent" and "value" both carry the invitation count. For example, 3 invitations log
            // sent=3 and value=3.
            bundle.putInt("value", ids.length);
            analytics.logEvent("invite_friends_completed", bundle);
          }
        }
      }, e -> {
        throw new OnErrorNotImplementedException(e);
      }));
      //Initial Header State
      updateHeader(account.displayName, account.avatarUrl, account.verified,
          account.isFullyVerified());
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    subscriptions.a();
    super.onDetachedFromWindow();
    presenter.b(this);
  }

  /**
   * The badge follows the verified flag. The "get verified" menu group is shown only while the
   * user is not fully verified.
   */
  public final void updateHeader(String name, String imgUrl, boolean verified,
      boolean userIsVerified) {
    avatarView.loadImage(thumbor, picasso, imgUrl, null);
    nameView.setText(name);
    verifiedBadge.setVisibility(verified ? VISIBLE : GONE);
    navView.getMenu().setGroupVisible(R.id.nav_group_verified, !userIsVerified);
  }

  @Override
  public final boolean onNavigationItemSelected(MenuItem item) {
    // Menu selections are never treated as header taps. Returning true lets NavigationView show
    // the item as selected.
    showScreen(item.getItemId(), false);
    return true;
  }

  /**
   * Invite starts an activity for result instead of a screen. Any other id must appear in the
   * switch, or an IllegalArgumentException is thrown before the drawer is closed.
   */
  public final void showScreen(int itemId, boolean fromHeader) {
    if (itemId == R.id.nav_friends_invite) {
      // Update Analytics.
      Bundle bundle = new Bundle(1);
      bundle.putString("menu_id", "invite_friends");
      analytics.logEvent("select_nav_menu", bundle);

      Intent intent = PlatformUtils.createAppInviteIntent(getContext(), deepLinks, account.userId,
          R.string.friends_app_invite_message);
      // This code must match the 1000 checked in onAttachedToWindow.
      Intents.startActivityForResult(activityOwner.getActivity(), intent, 1000);
    } else {
      PersistentScreen screen;
      Bundle bundle = new Bundle(1);
      switch (itemId) {
        case R.id.nav_search_host:
          //Update Analytics
          bundle.putString("menu_id", "search_hosts");
          analytics.logEvent("select_nav_menu", bundle);

          screen = new SearchHostsScreen();
          break;
        case R.id.nav_search_members:
          bundle.putString("menu_id", "search_members");
          analytics.logEvent("select_nav_menu", bundle);

          screen = new SearchMembersScreen();
          break;
        case R.id.nav_search_travelers:
          bundle.putString("menu_id", "search_travelers");
          analytics.logEvent("select_nav_menu", bundle);

          screen = new SearchTravelersScreen();
          break;
        case R.id.nav_search_events:
          bundle.putString("menu_id", "search_events");
          analytics.logEvent("select_nav_menu", bundle);

          screen = new SearchEventsScreen();
          break;
        case R.id.nav_my_event:
          bundle.putString("menu_id", "my_events");
          analytics.logEvent("select_nav_menu", bundle);

          screen = new MyEventsScreen();
          break;
        case R.id.nav_settings:
          bundle.putString("menu_id", "settings");
          analytics.logEvent("select_nav_menu", bundle);

          screen = new SettingsScreen();
          break;
        case R.id.nav_helps:
          bundle.putString("menu_id", "help");
          analytics.logEvent("select_nav_menu", bundle);

          screen = new HelpScreen();
          break;
        case R.id.nav_my_trips:
          bundle.putString("menu_id", "my_trips");
          analytics.logEvent("select_nav_menu", bundle);

          screen = new MyVisitsScreen();
          break;
        case R.id.nav_my_profile:
          bundle.putString("menu_id", fromHeader
              ? "header_profile"
              : "profile");
          analytics.logEvent("select_nav_menu", bundle);

          screen = new MyProfileScreen(account.userId, account.displayName);
          break;
        case R.id.nav_my_templates:
          bundle.putString("menu_id", "message_templates");
          analytics.logEvent("select_nav_menu", bundle);

          screen = new MessageTemplatesScreen();
          break;
        case R.id.nav_bookmarks:
          bundle.putString("menu_id", "bookmarks");
          analytics.logEvent("select_nav_menu", bundle);

          screen = new BookmarksScreen(account.userId);
          break;
        // Get Verified logs two events: the menu selection and "getverified_ad" with placement
        // "nav".
        case R.id.nav_get_verified:
          bundle.putString("menu_id", "get_verified");
          analytics.logEvent("select_nav_menu", bundle);

          // Update Analytics for Get Verified Ad goal.
          Bundle b = new Bundle(1);
          b.putString("placement", "nav");
          analytics.logEvent("getverified_ad", b);

          screen = new GetVerifiedScreen();
          break;
        case R.id.nav_my_friends:
          bundle.putString("menu_id", "my_friends");
          analytics.logEvent("select_nav_menu", bundle);

          screen = new MyFriendsScreen();
          break;
        default:
          throw new IllegalArgumentException("Invalid Backstack Type state:" + itemId);
      }
      // screenListener is read without a null check, so it must be set before any non-invite item
      // is chosen.
      presenter.screenListener.onScreenSelected(screen);
    }
    // Close the drawer
    drawerLayout.f(navView);
  }

  /**
   * Specify the view corresponding to the particular screen in Nav Drawer
   *
   * @param screen to get mapped to a view.
   * @return id of menu item against which the screen will be mapped.
   */
  static int getMenuIdForScreen(Object screen) {
    // Checks run in order and the first match wins. Screens not listed here yield R.id.my_profile.
    if (screen instanceof SearchHostsScreen) {
      return R.id.nav_search_host;
    } else if (screen instanceof SearchMembersScreen) {
      return R.id.nav_search_members;
    } else if (screen instanceof SearchTravelersScreen) {
      return R.id.nav_search_travelers;
    } else if (screen instanceof SearchEventsScreen) {
      return R.id.nav_search_events;
    } else if (screen instanceof MyEventsScreen) {
      return R.id.nav_my_event;
    } else if (screen instanceof SettingsScreen) {
      return R.id.nav_settings;
    } else if (screen instanceof MyVisitsScreen) {
      return R.id.nav_my_trips;
    } else if (screen instanceof MessageTemplatesScreen) {
      return R.id.nav_my_templates;
    } else if (screen instanceof MyProfileScreen) {
      return R.id.nav_my_profile;
    } else if (screen instanceof GetVerifiedScreen) {
      return R.id.nav_get_verified;
    } else if (screen instanceof HelpScreen) {
      return R.id.nav_helps;
    } else if (screen instanceof MyFriendsScreen) {
      return R.id.nav_my_friends;
    } else {
      return R.id.my_profile;
    }
  }
}
