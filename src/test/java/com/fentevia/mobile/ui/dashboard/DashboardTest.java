package com.fentevia.mobile.ui.dashboard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A paid member's dashboard, loaded from the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
  private AppRun run;

  @Before public void start() throws Exception {
    ShadowLog.stream = System.out;
    run = new AppRun().member();
  }

  @After public void stop() {
    run.close();
  }

  @Test public void aMemberSeesTheDashboard() throws Exception {
    MainActivity main = run.openMain();
    View screen = ((ViewGroup) main.findViewById(R.id.screenContainer)).getChildAt(0);
    System.out.println(AppRun.describe(main.getWindow().getDecorView()));
    assertEquals("DashboardView", screen.getClass().getSimpleName());
  }
}
