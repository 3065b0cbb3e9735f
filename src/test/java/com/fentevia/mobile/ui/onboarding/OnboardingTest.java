package com.fentevia.mobile.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Onboarding after sign-up: the path pick, the meet-when step and the way into the main activity. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
  private AppRun run;
  private OnboardingActivity onboarding;
  private View root;

  @Before public void start() throws Exception {
    run = new AppRun();
    // A click that closes its activity leaves Butter Knife's debounce off: its re-enable runs
    // on the detached view. The next test's first click needs it on.
    java.lang.reflect.Field debounce =
        butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
    debounce.setAccessible(true);
    debounce.set(null, true);
    run.member();
    run.logIn();
    onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
    AppRun.idle();
    root = onboarding.getWindow().getDecorView();
  }

  @After public void stop() {
    run.close();
  }

  @Test public void meetPeopleLaterOpensTheDashboardAndEndsOnboarding() throws Exception {
    root.findViewById(R.id.path_pick_meet_card).performClick();
    AppRun.idle();
    root.findViewById(R.id.meet_when_events_card).performClick();
    Intent next = AppRun.awaitNextActivity(onboarding);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertNotNull(next.getParcelableExtra(MainActivity.EXTRA_SCREEN));
    assertEquals("FINISHED", onboarding.getSharedPreferences("sessionPrefsV5", 0)
        .getString("onboardingStatus", null));
  }

  @Test public void backFromMeetWhenReturnsToThePathPick() throws Exception {
    root.findViewById(R.id.path_pick_meet_card).performClick();
    AppRun.idle();
    root.findViewById(R.id.meet_when_back).performClick();
    AppRun.idle();
    assertNotNull(root.findViewById(R.id.path_pick_host_card));
  }
}
