package com.fentevia.mobile.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.hosting.HostingView;
import com.fentevia.mobile.ui.search.hosts.SearchHostsView;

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
    clicksOn();
    run.member();
    run.logIn();
    openOnboarding();
  }

  /**
   * A click that closes its activity leaves Butter Knife's debounce off: its re-enable runs on the
   * detached view. The next click, here or in the next test, needs it on.
   */
  private static void clicksOn() throws Exception {
    java.lang.reflect.Field debounce =
        butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
    debounce.setAccessible(true);
    debounce.set(null, true);
  }

  private void openOnboarding() throws Exception {
    onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
    AppRun.idle();
    root = onboarding.getWindow().getDecorView();
  }

  @After public void stop() throws Exception {
    run.close();
    clicksOn();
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

  /** The screen that MainActivity shows once a path-pick card has closed onboarding. */
  private View openedBy(int card) throws Exception {
    root.findViewById(card).performClick();
    MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.awaitNextActivity(onboarding)).setup().get();
    AppRun.idle();
    return AppRun.screen(main);
  }

  /** "Find a host" opens the host search, "Host travellers" the hosting screen. */
  @Test public void theHostCardsOpenTheirScreens() throws Exception {
    assertEquals(SearchHostsView.class, openedBy(R.id.path_pick_surf_card).getClass());
    clicksOn();
    openOnboarding();
    assertEquals(HostingView.class, openedBy(R.id.path_pick_host_card).getClass());
  }

  @Test public void backFromMeetWhenReturnsToThePathPick() throws Exception {
    root.findViewById(R.id.path_pick_meet_card).performClick();
    AppRun.idle();
    root.findViewById(R.id.meet_when_back).performClick();
    AppRun.idle();
    assertNotNull(root.findViewById(R.id.path_pick_host_card));
  }
}
