/*
 * Robolectric tests of the plan management screen for a logged-in member. Setup resets the stubbed
 * Play Store, lists two yearly subscriptions and logs a member in. Each test opens MainActivity on
 * ManageSubsScreen through open(), takes the topmost screen through screen(), and checks its texts
 * joined with "|".
 */
package com.fentevia.mobile.ui.manageplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.PlayStore;
import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.paywall.PaywallTest;
import com.fentevia.stubs.server.Fixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The plan management screen of a member with a paid plan. */
@RunWith(RobolectricTestRunner.class)
public class ManageSubsTest {
  private AppRun run;

  @Before public void start() throws Exception {
    PlayStore.reset();
    // The last argument is the shown price times one million: 19.99 gives 19_990_000.
    PlayStore.listSubscription("fentevia.membership.basic.yearly", "Basic", "Basic membership", "P1Y", "€19.99", "EUR", 19_990_000L);
    PlayStore.listSubscription("fentevia.membership.plus.yearly", "Plus", "Plus membership", "P1Y", "€39.99", "EUR", 39_990_000L);
    run = new AppRun().member();
    run.logIn();
  }

  @After public void stop() {
    run.close();
    // Resetting again keeps the store's listings and queued payments out of the next test.
    PlayStore.reset();
  }

  @Test public void showsTheMembersPlanAsTheActiveOne() throws Exception {
    View screen = screen(open());
    assertEquals("ManageSubsView", screen.getClass().getSimpleName());
    String texts = String.join("|", PaywallTest.texts(screen));
    // Adjacent texts show each plan's state: "Plus|Manage subscription" marks Plus as active, and
    // "Basic|€19.99" offers Basic at its price.
    assertTrue(texts, texts.contains("Plus|Manage subscription") && texts.contains("Basic|€19.99"));
  }

  /** Another plan that the store sells and the server confirms becomes the member's plan, shown as the active one. */
  @Test public void buyingAnotherPlanChangesTheMembership() throws Exception {
    MainActivity main = open();
    // The payment and the server's approval of the same token are queued before the click, so the
    // purchase can complete while the test idles.
    PlayStore.payNextPurchase("token-basic-1");
    run.server.approvePurchaseToken("token-basic-1", "basic");
    PaywallTest.click(screen(main), "Subscribe", 0);
    for (int i = 0; i < 4; i++) AppRun.idle();
    assertEquals("basic", run.server.membershipOf(run.server.userIdByEmail(Fixture.DEMO_EMAIL)));
    String texts = String.join("|", PaywallTest.texts(screen(main)));
    assertTrue(texts, texts.contains("Basic|Manage subscription") && texts.contains("Plus|€39.99"));
  }

  private static MainActivity open() throws InterruptedException {
    Intent intent = MainActivity.createIntent(RuntimeEnvironment.getApplication());
    intent.putExtra("com.fentevia.mobile.android.extras.SCREEN", new ManageSubsScreen());
    MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    for (int i = 0; i < 4; i++) AppRun.idle();
    return main;
  }

  private static View screen(MainActivity main) {
    ViewGroup container = main.findViewById(R.id.screenContainer);
    // The last child of the container is the screen shown on top.
    return container.getChildAt(container.getChildCount() - 1);
  }
}
