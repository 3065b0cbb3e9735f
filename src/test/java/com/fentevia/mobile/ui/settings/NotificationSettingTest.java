/*
 * Robolectric tests open the notification settings from the settings screen with SettingsTest's
 * open, clickText and screen helpers, then check what it lists, lays out and saves. One test
 * gathers the category check boxes and checks that a section header sits above its group name.
 * Another unchecks "Messages", saves and reads the stored settings back from the test server. A
 * third makes the server refuse the save and checks that the screen stays and its progress is
 * gone. headerRow and collect walk the view tree depth-first.
 */
package com.fentevia.mobile.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Notification settings, opened from the settings. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingTest {
  /**
   * Created as a member and logged in for each test, then closed after it.
   */
  private AppRun run;

  @Before public void start() throws Exception {
    run = new AppRun().member();
    run.logIn();
  }

  @After public void stop() {
    run.close();
  }

  /** The screen lists the categories the server holds, each with its check box, section headers above group names. */
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Test public void opensFromTheSettingsWithTheServersCategories() throws Exception {
    // Notification settings are reached as a member reaches them: open the settings, then tap the
    // row with that title.
    MainActivity main = SettingsTest.open(new SettingsScreen());
    SettingsTest.clickText(SettingsTest.screen(main), main.getString(R.string.notification_settings_title));
    View screen = SettingsTest.screen(main);
    assertEquals("NotificationSettingView", screen.getClass().getSimpleName());
    List<CheckedTextView> checks = new ArrayList<>();
    // Only check boxes with the notification_check id are collected, so other checked text views
    // on the screen are left out.
    collect(screen, checks);
    List<String> labels = new ArrayList<>();
    for (CheckedTextView check : checks) labels.add(check.getText().toString());
    assertTrue(labels.toString(), labels.contains("Messages"));
    // the email section's first row: its header stands above its group's name
    AppRun.picture(main.getWindow().getDecorView(), "notification-settings");
    // The email header's row is found first; its header is then compared with the group name in
    // the same parent.
    View header = headerRow(screen, main.getString(R.string.notification_settings_label_email)).findViewById(R.id.header_text);
    // The header's bottom edge must not go below the group name's top edge.
    assertTrue(header.getBottom() <= ((View) header.getParent()).findViewById(R.id.group_name).getTop());
  }

  /** Unchecking a category (the first "Messages" row: its push item) and saving with the screen's button reaches the server. */
  @Test public void savingAnUncheckedCategoryReachesTheServer() throws Exception {
    MainActivity main = SettingsTest.open(new SettingsScreen());
    SettingsTest.clickText(SettingsTest.screen(main), main.getString(R.string.notification_settings_title));
    View screen = SettingsTest.screen(main);
    // Clicking the first view that shows "Messages" toggles that row, which is its push item.
    SettingsTest.clickText(screen, "Messages");
    screen.findViewById(R.id.action_done).performClick();
    AppRun.idle();
    String userId = run.server.userIdByEmail(com.fentevia.stubs.server.Fixture.DEMO_EMAIL);
    // The stored settings hold only the one change, push off for messages.
    assertEquals("{messages={\"push\":false}}", run.server.notificationSettings(userId).toString());
  }

  /** A save the server refuses: the screen stays and its saving progress goes. */
  @Test public void aRefusedSaveHidesTheProgress() throws Exception {
    MainActivity main = SettingsTest.open(new SettingsScreen());
    SettingsTest.clickText(SettingsTest.screen(main), main.getString(R.string.notification_settings_title));
    NotificationSettingView screen = (NotificationSettingView) SettingsTest.screen(main);
    SettingsTest.clickText(screen, "Messages");
    String userId = run.server.userIdByEmail(com.fentevia.stubs.server.Fixture.DEMO_EMAIL);
    // The failure is set after the screen has loaded and before the save, so only the save request
    // is refused with 500.
    run.server.failRequests("api/v3.1/users/" + userId + "/notificationSettings", 500);
    screen.findViewById(R.id.action_done).performClick();
    AppRun.idle();
    // The same view instance is still shown, so the screen did not move on.
    assertEquals(screen, SettingsTest.screen(main));
    assertFalse(screen.presenter.activityPresenter.isProgressShowing());
  }

  /** The row under [view] whose section header shows [text]. */
  private static View headerRow(View view, String text) {
    // A match must be a shown header_text whose text equals the given text exactly; the row
    // returned is its parent.
    if (view.getId() == R.id.header_text && view.isShown() && text.contentEquals(((TextView) view).getText())) {
      return (View) view.getParent();
    }
    if (!(view instanceof ViewGroup)) return null;
    View row = null;
    // Children are searched in order and the loop stops at the first row found.
    for (int i = 0; i < ((ViewGroup) view).getChildCount() && row == null; i++) row = headerRow(((ViewGroup) view).getChildAt(i), text);
    return row;
  }

  private static void collect(View view, List<CheckedTextView> out) {
    if (view instanceof CheckedTextView && view.getId() == R.id.notification_check) out.add((CheckedTextView) view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
  }
}
