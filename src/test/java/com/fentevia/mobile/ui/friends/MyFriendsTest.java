package com.fentevia.mobile.ui.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.messaging.OtherMember;
import com.fentevia.stubs.server.Fixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My friends, from More: the demo member's friends, and the friend requests waiting for an answer. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendsTest {
  private AppRun run;
  private String demoId;
  private OtherMember olga;

  @Before public void start() throws Exception {
    run = new AppRun().member();
    demoId = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    olga = new OtherMember(run, "olga.other@example.org", "Olga");
    olga.call("POST", "api/v3.1/users/" + demoId + "/friendStatus", "{\"status\":\"request\"}");
  }

  @After public void stop() {
    run.close();
  }

  private String demoCalls(String path) throws Exception {
    return OtherMember.call(run, "GET", "api/v3.1/users/" + demoId + path, OtherMember.demoToken(run), null).toString();
  }

  @Test public void myFriendsListsFriends() throws Exception {
    // The demo member confirms from another device (a request with that member's own session).
    OtherMember.call(run, "POST", "api/v3.1/users/" + olga.id + "/friendStatus", OtherMember.demoToken(run),
        "{\"status\":\"confirm\"}");
    MainActivity main = OtherMember.openFromMore(run, R.id.nav_my_friends);
    String shown = AppRun.describe(OtherMember.screen(main));
    assertTrue(shown, shown.contains("Olga"));
  }

  /** The Requests tab lists each pending request; accept and decline answer it on the server. */
  @Test public void pendingRequestsAreAcceptedAndDeclined() throws Exception {
    OtherMember igor = new OtherMember(run, "igor.other@example.org", "Igor");
    igor.call("POST", "api/v3.1/users/" + demoId + "/friendStatus", "{\"status\":\"request\"}");
    MainActivity main = OtherMember.openFromMore(run, R.id.nav_my_friends);
    ((ViewPager) OtherMember.screen(main).findViewById(R.id.pager)).setCurrentItem(MyFriendsScreen.Tab.PENDING_REQUESTS.ordinal());
    AppRun.idle();
    RecyclerView list = requestsList(main);
    assertEquals(2, list.getAdapter().getItemCount());
    row(list, "Olga").findViewById(R.id.btn_accept).performClick();
    AppRun.idle();
    row(requestsList(main), "Igor").findViewById(R.id.btn_decline).performClick();
    AppRun.idle();
    String friends = demoCalls("/friendList/friends");
    assertTrue(friends, friends.contains("Olga"));
    assertFalse(friends, friends.contains("Igor"));
    assertTrue(demoCalls("/friendList/pendingRequests"), demoCalls("/friendList/pendingRequests").contains("\"pendingRequests\":[]"));
  }

  private static RecyclerView requestsList(MainActivity main) {
    return findRequests(OtherMember.screen(main)).findViewById(R.id.paging_list_view);
  }

  private static View findRequests(View view) {
    if (view instanceof FriendRequestsView) return view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findRequests(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  private static View row(RecyclerView list, String name) {
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      TextView text = row.findViewById(R.id.name);
      if (text != null && text.getText().toString().startsWith(name)) return row;
    }
    throw new AssertionError("no row of " + name);
  }
}
