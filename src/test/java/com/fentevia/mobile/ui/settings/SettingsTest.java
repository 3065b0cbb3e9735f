/*
 * Opens the main activity directly on a settings screen through the SCREEN extra, then checks the
 * account editing reached from it; also holds static helpers that SettingsRowsTest calls. open
 * builds the intent and openIntent sets the activity up and idles. screen reads the last child of
 * screenContainer. clickText finds a text view by exact text and clicks its nearest ancestor with
 * a click listener. Each test starts logged in on a fresh AppRun, closed in stop.
 */
package com.fentevia.mobile.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.stubs.server.Fixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings of a member, opened as a screen intent, and the account editing it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  private AppRun run;
  private MainActivity main;
  private String userId;

  @Before public void start() throws Exception {
    run = new AppRun().member();
    run.logIn();
    userId = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    // A SettingsScreen instance travels as the Parcelable extra, as a notification or shortcut
    // would send it.
    main = open(new SettingsScreen());
  }

  @After public void stop() {
    run.close();
  }

  @Test public void editAccountChangesTheNameOnTheServer() throws Exception {
    assertEquals("SettingsView", screen(main).getClass().getSimpleName());
    clickText(screen(main), main.getString(R.string.settings_edit_account));
    assertEquals("EditAccountView", screen(main).getClass().getSimpleName());
    ((EditText) screen(main).findViewById(R.id.first_name_text)).setText("Renamed");
    screen(main).findViewById(R.id.action_done).performClick();
    AppRun.idle();
    assertEquals("Renamed", run.server.user(userId).get("firstName").getAsString());
  }

  @Test public void anEmptyFirstNameIsNotSent() throws Exception {
    clickText(screen(main), main.getString(R.string.settings_edit_account));
    // The name is read before the edit, so the check below compares against whatever the fixture
    // held.
    String before = run.server.user(userId).get("firstName").getAsString();
    ((EditText) screen(main).findViewById(R.id.first_name_text)).setText("");
    screen(main).findViewById(R.id.action_done).performClick();
    AppRun.idle();
    assertEquals(before, run.server.user(userId).get("firstName").getAsString());
    // The view must still be the edit screen: the empty name blocked both the request and leaving
    // the form.
    assertEquals("EditAccountView", screen(main).getClass().getSimpleName());
  }

  /** Back after an edit asks before the edit is dropped. */
  @Test public void backAfterAnEditAsksFirst() throws Exception {
    clickText(screen(main), main.getString(R.string.settings_edit_account));
    ((EditText) screen(main).findViewById(R.id.first_name_text)).setText("Renamed");
    main.onBackPressed();
    AppRun.idle();
    assertEquals("EditAccountView", screen(main).getClass().getSimpleName());
    // Both conditions are needed: getLatestDialog may be null when no dialog was ever created, and
    // a dismissed dialog is still returned.
    assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
  }

  /** Opens the main activity on [screen] as a notification or shortcut intent does (the SCREEN extra). */
  static MainActivity open(Parcelable screen) throws InterruptedException {
    Intent intent = MainActivity.createIntent(RuntimeEnvironment.getApplication());
    // This test relies on MainActivity reading this exact key to pick the opening screen.
    intent.putExtra("com.fentevia.mobile.android.extras.SCREEN", screen);
    return openIntent(intent);
  }

  static MainActivity openIntent(Intent intent) throws InterruptedException {
    // setup() takes the activity through create, start and resume before the idle pass lets the
    // screen settle.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    AppRun.idle();
    return main;
  }

  static View screen(MainActivity main) {
    ViewGroup container = main.findViewById(R.id.screenContainer);
    // The last child, drawn on top, is taken as the visible screen; with no children
    // getChildAt(-1) yields null.
    return container.getChildAt(container.getChildCount() - 1);
  }

  /** Clicks the clickable view that holds a text view showing [text]. */
  static void clickText(View root, String text) throws InterruptedException {
    View found = findText(root, text);
    // The error lists the whole described tree, so a missing label shows what was on screen
    // instead.
    if (found == null) throw new AssertionError("No \"" + text + "\" in\n" + AppRun.describe(root));
    View target = found;
    // Walks up from the matched text until a view has a click listener, so a tap on a row's label
    // reaches the row. If no ancestor has one, the walk stops at the top view, and that view is
    // clicked.
    while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
      ViewParent parent = target.getParent();
      target = (View) parent;
    }
    target.performClick();
    AppRun.idle();
  }

  private static View findText(View view, String text) {
    // contentEquals compares styled text too; the search is depth-first and returns the first
    // match in child order.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findText(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
