package com.fentevia.mobile.ui.messaging;

import static org.junit.Assert.assertTrue;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.stubs.server.Fixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The inbox lists the conversations that another member started with the demo member. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
  private AppRun run;
  private OtherMember olga;

  @Before public void start() throws Exception {
    run = new AppRun().member();
    olga = new OtherMember(run, "olga.other@example.org", "Olga");
    olga.sync("{\"withUser\":{\"id\":\"" + run.server.userIdByEmail(Fixture.DEMO_EMAIL)
        + "\"},\"messages\":[{\"body\":\"Hello Dana\"}]}");
  }

  @After public void stop() {
    run.close();
  }

  @Test public void inboxListsSyncedConversations() throws Exception {
    MainActivity main = OtherMember.openInbox(run);
    String shown = AppRun.describe(OtherMember.screen(main));
    assertTrue(shown, shown.contains("Hello Dana"));
    assertTrue(shown, shown.contains("Olga"));
  }
}
