package com.fentevia.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.ui.base.BaseActivity;
import com.fentevia.mobile.ui.base.BaseViewActivity;
import com.fentevia.mobile.ui.dashboard.DashboardScreen;
import com.fentevia.mobile.ui.events.detail.EventDetailsScreen;
import com.fentevia.mobile.ui.friends.MyFriendsScreen;
import com.fentevia.mobile.ui.hangout.HangoutsScreen;
import com.fentevia.mobile.ui.hosting.HostingScreen;
import com.fentevia.mobile.ui.paywall.Args;
import com.fentevia.mobile.ui.paywall.PaywallScreen;
import com.fentevia.mobile.ui.profile.MyProfileScreen;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen;
import com.fentevia.mobile.ui.search.hosts.SearchHostsScreen;
import com.fentevia.mobile.ui.setup.SetupActivity;
import com.fentevia.mobile.ui.view.MainView;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * The launcher activity. It hosts {@link MainView}, whose presenter ({@link MainActivityBlueprint})
 * turns the launch intent into a backstack of screens, or hands a signed-out user to setup. The
 * static helpers build the intents that open a given screen: the screen travels in the SCREEN
 * extra, which the presenter's createBackstack reads.
 */
public final class MainActivity extends BaseActivity {
  public static final String EXTRA_SCREEN = "com.fentevia.mobile.android.extras.SCREEN";

  @Inject AppContainer appContainer;

  /** Bound by MainActivity_ViewBinding to R.id.screenContainer. */
  MainView mainView;

  @Override public Blueprint getBlueprint() {
    return new MainActivityBlueprint(getInstanceKey());
  }

  @Override public BaseViewActivity getViewActivity() {
    return mainView;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Signed out: setup, as the presenter does for an account that is not current.
    if (((CsApp) getApplication()).getCsAccount() == null) {
      SetupActivity.startSetup(this, getIntent(), false);
      finish();
      return;
    }
    BaseViewActivity view = (BaseViewActivity) getLayoutInflater().inflate(R.layout.activity_main, null);
    appContainer.createContentView(this, view);
    ButterKnife.bind(this);
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    mainView.getPresenter().onNewIntent(intent);
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, MainActivity.class);
  }

  /** An intent whose backstack ends with {@code screen} (for members; others get the root). */
  static Intent screenIntent(Context context, Parcelable screen) {
    Intent intent = createIntent(context);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    if (screen != null) intent.putExtra(EXTRA_SCREEN, screen);
    return intent;
  }

  public static void start(Activity activity, Intent intent) {
    activity.startActivity(intent != null ? intent : createIntent(activity));
  }

  /** Starts a fresh main task and closes the calling activity. */
  public static void relaunch(Activity activity, Intent intent) {
    Intent relaunch = intent != null ? intent : createIntent(activity);
    relaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(relaunch);
    activity.finish();
  }

  /** Opens the main activity with the given launch intent, or the plain one when there is none. */
  public static void startWithIntent(Activity activity, Intent intent) {
    relaunch(activity, intent != null ? new Intent(intent).setClass(activity, MainActivity.class) : null);
  }

  public static void startPaywall(Activity activity, Intent intent) {
    activity.startActivity(screenIntent(activity, new PaywallScreen(new Args(intent, false))));
  }

  public static Intent mainIntent(Activity activity) {
    return createIntent(activity);
  }

  /** Onboarding's "Host travellers": the hosting screen (More > Hosting). */
  public static Intent flowIntent(Activity activity) {
    return screenIntent(activity, new HostingScreen());
  }

  /** Onboarding's "Find a host": the host search, which with no place searches around the member's home. */
  public static Intent altMainIntent(Activity activity) {
    return screenIntent(activity, new SearchHostsScreen());
  }

  public static Intent mainHomeIntent(Activity activity) {
    return createDashboardIntent(activity);
  }

  public static Intent hangoutsIntent(Activity activity, HangoutsScreen.Mode mode) {
    return createHangoutsIntent(activity, mode);
  }

  public static Intent createHangoutsIntent(Context context, HangoutsScreen.Mode mode) {
    return screenIntent(context, new HangoutsScreen(mode));
  }

  public static Intent createDashboardIntent(Context context) {
    return screenIntent(context, new DashboardScreen());
  }

  public static Intent createEventIntent(Context context, String eventId) {
    return screenIntent(context, new EventDetailsScreen(eventId));
  }

  public static Intent createMyProfileIntent(Context context) {
    CsAccount account = account(context);
    return screenIntent(context, new MyProfileScreen(account.userId, account.getPublicName()));
  }

  public static Intent createProfileIntent(Context context) {
    return createMyProfileIntent(context);
  }

  public static Intent createProfileIntent(Context context, String userId) {
    return screenIntent(context, new ProfileScreen(userId, null));
  }

  public static Intent createReferencesIntent(Context context, ProfileReferencesScreen.Tab tab) {
    CsAccount account = account(context);
    return screenIntent(context, new ProfileReferencesScreen(account.userId, account.getUser(), tab));
  }

  public static Intent createFriendRequestsIntent(Context context) {
    return screenIntent(context, new MyFriendsScreen(MyFriendsScreen.Tab.PENDING_REQUESTS));
  }

  private static CsAccount account(Context context) {
    return ((CsApp) context.getApplicationContext()).getCsAccount();
  }
}
