package com.fentevia.mobile.ui.hosting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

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

/** The hosting screen of a member, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HostingTest {
  private AppRun run;

  @Before public void start() throws Exception {
    run = new AppRun();
    run.member();
    run.server.setCouchStatus(run.server.userIdByEmail(Fixture.DEMO_EMAIL), "maybe");
    run.logIn();
  }

  @After public void stop() {
    run.close();
  }

  @Test public void hostingOpensWithTheMembersHostingState() throws Exception {
    MainActivity main = AppRun.openOn(new HostingScreen());
    View screen = AppRun.screen(main);
    String me = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    assertTrue(run.server.requests().toString(),
        run.server.requests().contains("GET api/v3.2/users/" + me + "/hosting"));
    Spinner status = screen.findViewById(R.id.status_spinner);
    // statuses in the spinner: yes, maybe, no, hang
    assertEquals(AppRun.describe(screen), 1, status.getSelectedItemPosition());
    assertTrue(AppRun.describe(screen), status.isEnabled());
  }
}
