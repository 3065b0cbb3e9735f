package com.fentevia.mobile.ui.friends;

import static org.junit.Assert.assertTrue;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.messaging.OtherMember;
import com.fentevia.stubs.server.Fixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My friends lists the members who are friends of the demo member on the server. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendsTest {
  private AppRun run;

  @Before public void start() throws Exception {
    run = new AppRun().member();
    String demoId = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    OtherMember olga = new OtherMember(run, "olga.other@example.org", "Olga");
    olga.call("POST", "api/v3.1/users/" + demoId + "/friendStatus", "{\"status\":\"request\"}");
    // The demo member confirms from another device (a request with that member's own session).
    String demoToken = OtherMember.demoToken(run);
    OtherMember.call(run, "POST", "api/v3.1/users/" + olga.id + "/friendStatus", demoToken,
        "{\"status\":\"confirm\"}");
  }

  @After public void stop() {
    run.close();
  }

  @Test public void myFriendsListsFriends() throws Exception {
    MainActivity main = OtherMember.open(run, new MyFriendsScreen(MyFriendsScreen.Tab.FRIENDS));
    String shown = AppRun.describe(OtherMember.screen(main));
    assertTrue(shown, shown.contains("Olga"));
  }
}
