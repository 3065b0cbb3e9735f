package com.fentevia.mobile.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.stubs.server.Fixture;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Notification settings, opened from the settings. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingTest {
  private AppRun run;

  @Before public void start() throws Exception {
    ShadowLog.stream = System.out;
    run = new AppRun().member();
    run.logIn();
  }

  @After public void stop() {
    run.close();
  }

  @Test public void togglingACategorySavesItOnTheServer() throws Exception {
    MainActivity main = SettingsTest.open(new SettingsScreen());
    SettingsTest.clickText(SettingsTest.screen(main), main.getString(R.string.notification_settings_title));
    View screen = SettingsTest.screen(main);
    System.out.println("NOTIF: " + AppRun.describe(screen));
    assertEquals("NotificationSettingView", screen.getClass().getSimpleName());
    List<CheckedTextView> checks = new ArrayList<>();
    collect(screen, checks);
    CheckedTextView first = checks.get(0);
    boolean was = first.isChecked();
    first.performClick();
    screen.findViewById(R.id.action_done).performClick();
    AppRun.idle();
    Map<String, JsonObject> saved = run.server.notificationSettings(run.server.userIdByEmail(Fixture.DEMO_EMAIL));
    System.out.println("SAVED: " + saved);
    assertFalse(saved.isEmpty());
  }

  private static void collect(View view, List<CheckedTextView> out) {
    if (view instanceof CheckedTextView && view.getId() == R.id.notification_check) out.add((CheckedTextView) view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
  }
}
