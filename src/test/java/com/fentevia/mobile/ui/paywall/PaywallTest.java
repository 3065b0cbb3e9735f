/*
 * Checks the paywall shown after log-in to a member without a paid plan. The billing library is
 * replaced by a scripted store that lists two yearly subscriptions and pays only when a test tells
 * it to. Outcomes are read from the server's membership record, the app's account and the class of
 * the shown screen. The paywall is built with Compose, so the helpers at the end walk the Compose
 * semantics tree to read texts and to click by text instead of by view id. stop resets the store
 * as start does, so no listing or pending payment reaches the next test.
 */
package com.fentevia.mobile.ui.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.android.billingclient.api.PlayStore;
import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.stubs.server.Fixture;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The paywall that a member without a paid plan gets after log-in, over the Play Store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
  private AppRun run;
  private MainActivity main;

  @Before public void start() throws Exception {
    PlayStore.reset();
    // The last argument is the price in micros, millionths of the currency unit: 19_990_000 is
    // 19.99.
    PlayStore.listSubscription("fentevia.membership.basic.yearly", "Basic", "Basic membership", "P1Y", "€19.99", "EUR", 19_990_000L);
    PlayStore.listSubscription("fentevia.membership.plus.yearly", "Plus", "Plus membership", "P1Y", "€39.99", "EUR", 39_990_000L);
    AppRun.onADeviceWithNetwork();
    run = new AppRun();
    main = run.openMain();
    // Drains the main looper four times so that chained posts and server replies reach the screen
    // before any test starts.
    settle();
  }

  @After public void stop() {
    run.close();
    PlayStore.reset();
  }

  /** The store's prices show; without a payment the store makes no purchase and no membership. */
  @Test public void anUnpaidPurchaseLeavesTheMemberWithoutAPlan() throws Exception {
    String texts = String.join("|", texts(screen()));
    // Texts are joined with "|", so "Basic|€19.99" holds only when the price text comes right
    // after the plan's name in tree order.
    assertTrue(texts, texts.contains("Basic|€19.99") && texts.contains("Plus|€39.99"));
    // Index 1 is the second clickable whose texts contain "Subscribe". The tests below approve a
    // "plus" token for this click and get Plus, so this click is the Plus purchase.
    click(screen(), "Subscribe", 1);
    settle();
    assertEquals("none", run.server.membershipOf(run.server.userIdByEmail(Fixture.DEMO_EMAIL)));
    assertFalse(((CsApp) RuntimeEnvironment.getApplication()).getCsAccount().isMember2());
    assertEquals("PaywallView", screen().getClass().getSimpleName());
  }

  /** A payment that the test lets through and the server confirms makes the member a member, who leaves the paywall for the dashboard. */
  @Test public void aConfirmedPurchaseMakesTheMemberAMember() throws Exception {
    // The store pays the next purchase with this token, and the server confirms the token only for
    // the plus plan.
    PlayStore.payNextPurchase("token-plus-1");
    run.server.approvePurchaseToken("token-plus-1", "plus");
    click(screen(), "Subscribe", 1);
    settle();
    assertEquals("plus", run.server.membershipOf(run.server.userIdByEmail(Fixture.DEMO_EMAIL)));
    assertTrue(((CsApp) RuntimeEnvironment.getApplication()).getCsAccount().isMember2());
    // Becoming a member finishes this activity and starts MainActivity anew. That intent is built
    // into a fresh activity to see which screen it lands on.
    assertTrue(main.isFinishing());
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    settle();
    assertEquals("DashboardView", screen().getClass().getSimpleName());
  }

  /** A payment approved for Basic doesn't buy Plus: the server refuses the other plan. */
  @Test public void aPaymentForOnePlanDoesNotBuyAnother() throws Exception {
    PlayStore.payNextPurchase("token-basic-1");
    run.server.approvePurchaseToken("token-basic-1", "basic");
    click(screen(), "Subscribe", 1);
    settle();
    assertEquals("none", run.server.membershipOf(run.server.userIdByEmail(Fixture.DEMO_EMAIL)));
    assertEquals("PaywallView", screen().getClass().getSimpleName());
  }

  /** A server error while loading the offers shows the error with a retry, which asks the server again. */
  @Test public void aServerErrorOffersARetry() throws Exception {
    run.server.failRequests("api/v4/commerce/products", 500);
    // A new main activity is built after the failure is set, because the one opened in start has
    // already loaded its offers.
    main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    settle();
    // The requests are counted just before the retry, so the check holds however often the first
    // load asked.
    long asked = productRequests();
    click(screen(), main.getString(R.string.error_retry_message), 0);
    settle();
    assertEquals(asked + 1, productRequests());
    assertEquals("PaywallView", screen().getClass().getSimpleName());
  }

  private long productRequests() {
    // Each entry of requests() is a string that holds the path, so contains picks out the offer
    // loads.
    return run.server.requests().stream().filter(r -> r.contains("api/v4/commerce/products")).count();
  }

  /** The paywall's log-out link signs the member out (the sign-out worker). */
  @Test public void logOutSignsOut() throws Exception {
    click(screen(), "Log out", 0);
    // Sign-out runs as background work, so the loop idles until the account is gone, up to 20
    // times, instead of a fixed number of times.
    for (int i = 0; i < 20 && ((CsApp) RuntimeEnvironment.getApplication()).getCsAccount() != null; i++) AppRun.idle();
    assertNull(((CsApp) RuntimeEnvironment.getApplication()).getCsAccount());
  }

  /** The paywall's manage-account link leads to account deactivation, which the server records. */
  @Test public void manageAccountDeactivatesTheAccount() throws Exception {
    click(screen(), "Manage account", 0);
    settle();
    assertEquals("ManageAccountView", screen().getClass().getSimpleName());
    screen().findViewById(R.id.button_deactivate).performClick();
    settle();
    assertTrue(run.server.isDeactivated(run.server.userIdByEmail(Fixture.DEMO_EMAIL)));
  }

  /** A deletion that the server fails tells the member so: its error shows in a snackbar. */
  @Test public void aFailedDeletionShowsItsError() throws Exception {
    click(screen(), "Manage account", 0);
    settle();
    // The failure is set only after the manage screen has loaded, so it hits the deletion and not
    // the page load.
    run.server.failRequests("api/v4/users/", 500);
    ((android.widget.EditText) screen().findViewById(R.id.edit_text_email)).setText(Fixture.DEMO_EMAIL);
    screen().findViewById(R.id.button_delete).performClick();
    android.widget.TextView snackbar = null;
    // The snackbar appears only after the failed request comes back, so the loop polls the decor
    // view up to 50 times.
    for (int i = 0; i < 50 && snackbar == null; i++) {
      AppRun.idle();
      snackbar = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
    }
    assertTrue(AppRun.describe(screen()), snackbar != null);
    assertEquals(main.getString(R.string.error_connection_fentevia_failed), snackbar.getText().toString());
  }

  /** The manage-account page's data tab asks the server for an export, and the app confirms it. */
  @Test public void manageAccountRequestsADataExport() throws Exception {
    click(screen(), "Manage account", 0);
    settle();
    screen().findViewById(R.id.button_export_data).performClick();
    settle();
    String userId = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    // Entries have the form "METHOD path", so the export must have been a POST to this exact path.
    assertTrue(run.server.requests().contains("POST api/v4/users/" + userId + "/export_data"));
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  private View screen() {
    return AppRun.screen(main);
  }

  private static void settle() throws InterruptedException {
    for (int i = 0; i < 4; i++) AppRun.idle();
  }

  // ---- Compose: the semantics tree that the paywall's composables expose ----

  private static SemanticsNode composeRoot(View view) {
    // Searches the view tree depth-first for the first Compose root. Its unmerged semantics tree
    // keeps each text on its own node. Returns null when no view hosts Compose.
    if (view instanceof ViewRootForTest) {
      return ((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        SemanticsNode found = composeRoot(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  private static String text(SemanticsNode node) {
    StringBuilder out = new StringBuilder();
    // A node's text is a list of parts, which are joined without a separator. A node without the
    // property gives an empty string, which collect skips.
    if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
      Object t = node.getConfig().get(SemanticsProperties.INSTANCE.getText());
      if (t instanceof List) {
        for (Object part : (List<?>) t) out.append(part);
      } else {
        out.append(t);
      }
    }
    return out.toString();
  }

  private static void collect(SemanticsNode node, List<String> out) {
    String t = text(node);
    if (!t.isEmpty()) out.add(t);
    // Pre-order: a node's text comes before its children's, so the list follows screen order.
    for (SemanticsNode child : node.getChildren()) collect(child, out);
  }

  public static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    SemanticsNode root = composeRoot(view);
    if (root != null) collect(root, out);
    return out;
  }

  private static void clickables(SemanticsNode node, String text, List<SemanticsNode> out) {
    // A node with an OnClick action matches when any text in its subtree contains the search text.
    // Parents are checked before children, so a clickable container and a clickable child inside
    // it both match and both count toward the index.
    if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
      List<String> inside = new ArrayList<>();
      collect(node, inside);
      if (String.join("|", inside).contains(text)) out.add(node);
    }
    for (SemanticsNode child : node.getChildren()) clickables(child, text, out);
  }

  /** Clicks the [index]-th clickable composable (in tree order) whose texts contain [text]. */
  public static void click(View view, String text, int index) {
    SemanticsNode root = composeRoot(view);
    List<SemanticsNode> found = new ArrayList<>();
    if (root != null) clickables(root, text, found);
    // The message lists every text on screen, so a failed lookup shows what was there instead.
    if (found.size() <= index) throw new AssertionError("No clickable #" + index + " with " + text + " in " + texts(view));
    AccessibilityAction<Function0<Boolean>> action = found.get(index).getConfig().get(SemanticsActions.INSTANCE.getOnClick());
    // Invokes the click action's lambda directly, with no touch events.
    action.getAction().invoke();
  }
}
