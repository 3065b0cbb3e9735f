package com.fentevia.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.stubs.server.Fixture;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Moving between the main screens: the bottom navigation and the app's deep links. */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {
  private AppRun run;

  @Before public void start() throws Exception {
    run = new AppRun().member();
  }

  @After public void stop() {
    run.close();
  }

  private static String shownScreen(MainActivity main) {
    return AppRun.screen(main).getClass().getSimpleName();
  }

  /** Taps a tab of the bottom navigation and lets its delayed move run. */
  private static void tap(MainActivity main, int item) throws Exception {
    main.findViewById(item).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    AppRun.idle();
  }

  private static int depth(MainActivity main) {
    return main.mainView.getPresenter().flowPath.getBackstack().size();
  }

  @Test public void theBottomNavigationOpensMore() throws Exception {
    MainActivity main = run.openMain();
    tap(main, R.id.nav_bottom_more);
    assertEquals("MoreView", shownScreen(main));
  }

  /** Opens the Explore tab and answers its location prompt with "deny": it explores around the member's home. */
  private static MainActivity openExplore(AppRun run) throws Exception {
    run.server.addMember("host.berlin@example.org", "Bernd", "place.berlin", "yes");
    MainActivity main = run.openMain();
    tap(main, R.id.nav_bottom_search);
    main.onRequestPermissionsResult(12, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION},
        new int[] {PackageManager.PERMISSION_DENIED});
    AppRun.await(AppRun.screen(main), "the hosts of Berlin", 50,
        () -> AppRun.describe(AppRun.screen(main)).contains("Bernd"));
    return main;
  }

  @Test public void theBottomNavigationOpensExplore() throws Exception {
    assertEquals("ExploreView", shownScreen(openExplore(run)));
  }

  /** Explore's hosts and travelers sections open the host and the traveler search; its place bar the place entry. */
  @Test public void exploreLeadsToTheSearches() throws Exception {
    MainActivity main = openExplore(run);
    AppRun.screen(main).findViewById(R.id.explore_hosts).performClick();
    AppRun.idle();
    assertEquals("SearchHostsView", shownScreen(main));
    main.onBackPressed();
    AppRun.idle();
    AppRun.screen(main).findViewById(R.id.explore_travelers).performClick();
    AppRun.idle();
    assertEquals("SearchTravelersView", shownScreen(main));
    main.onBackPressed();
    AppRun.idle();
    AppRun.screen(main).findViewById(R.id.toolbar).performClick();
    AppRun.idle();
    assertEquals("LocationEntryView", shownScreen(main));
  }

  /** A tab sits one level above the dashboard; the dashboard tab leaves the dashboard alone, its own tab selected. */
  @Test public void theDashboardTabReturnsToTheRoot() throws Exception {
    MainActivity main = run.openMain();
    tap(main, R.id.nav_bottom_search);
    assertEquals(2, depth(main));
    tap(main, R.id.nav_bottom_dashboard);
    assertEquals("DashboardView", shownScreen(main));
    assertEquals(1, depth(main));
    assertEquals(R.id.nav_bottom_dashboard,
        ((BottomNavigationView) AppRun.screen(main).findViewById(R.id.bottom_navigation)).getSelectedItemId());
  }

  /** Inbox's bar labels every tab, not only the selected one. */
  @Test public void theInboxBarLabelsEveryTab() throws Exception {
    MainActivity main = run.openMain();
    tap(main, R.id.nav_bottom_inbox);
    assertEquals("InboxView", shownScreen(main));
    View dashboardItem = AppRun.screen(main).findViewById(R.id.nav_bottom_dashboard);
    assertEquals(View.VISIBLE, dashboardItem.findViewById(R.id.navigation_bar_item_small_label_view).getVisibility());
  }

  /** A cs: link resolves to MainActivity by the manifest's VIEW filter. */
  private static MainActivity openLink(String link) {
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
    assertNotNull(target);
    view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    return Robolectric.buildActivity(MainActivity.class, view).setup().get();
  }

  /** A link on the app's host opens the screen that DeepLinks reads from its path. */
  @Test public void aDeepLinkOpensItsScreen() throws Exception {
    run.logIn();
    MainActivity main = openLink("cs://www.travelapp.example/dashboard?utm_source=mail");
    AppRun.idle();
    assertEquals("DashboardView", shownScreen(main));
  }

  /** Linked screens are for members only: without a paid plan the link ends on the paywall. */
  @Test public void aDeepLinkOfANonMemberEndsOnThePaywall() throws Exception {
    run.server.setMembership(run.server.userIdByEmail(Fixture.DEMO_EMAIL), null);
    run.logIn();
    MainActivity main = openLink("cs://www.travelapp.example/dashboard");
    AppRun.idle();
    assertEquals("PaywallView", shownScreen(main));
  }

  /**
   * A link on the app's host that no screen takes goes to another app; with none on the device the
   * user is told so, and MainActivity closes.
   */
  @Test public void anUnsupportedLinkLeavesTheApp() throws Exception {
    run.logIn();
    MainActivity main = openLink("cs://www.travelapp.example/dashboard/unknown");
    assertEquals(main.getString(R.string.no_intent_handler), ShadowToast.getTextOfLatestToast());
    assertTrue(main.isFinishing());
  }
}
