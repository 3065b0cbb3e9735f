/*
 * Robolectric tests of the My friends screen against the server stub, each built on a fresh AppRun
 * that `stop` closes. Setup gives the demo member one pending friend request, from Olga. Each test
 * then changes that state through API calls, made either as the demo member or as another member.
 * It opens the screen from More and checks either the views or the server's friend lists. Helpers
 * search the view tree for a page by its type and for a request row by its name.
 */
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
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.stubs.server.Fixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
    // Olga's request to the demo member is in place before every test, so each test starts with
    // exactly one pending request and no friend.
    olga.call("POST", "api/v3.1/users/" + demoId + "/friendStatus", "{\"status\":\"request\"}");
  }

  @After public void stop() {
    run.close();
  }

  private String demoCalls(String path) throws Exception {
    // Calls the demo member's own user path with the demo member's token and returns the body as
    // text, so checks read the server's state rather than the screen.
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

  /**
   * The Requests tab lists each pending request; accept and decline answer it on the server, and
   * the screen tells the answer.
   */
  @Test public void pendingRequestsAreAcceptedAndDeclined() throws Exception {
    OtherMember igor = new OtherMember(run, "igor.other@example.org", "Igor");
    igor.call("POST", "api/v3.1/users/" + demoId + "/friendStatus", "{\"status\":\"request\"}");
    MainActivity main = OtherMember.openFromMore(run, R.id.nav_my_friends);
    ((ViewPager) OtherMember.screen(main).findViewById(R.id.pager)).setCurrentItem(MyFriendsScreen.Tab.PENDING_REQUESTS.ordinal());
    // Idling after the page switch lets the Requests page load before its list is read.
    AppRun.idle();
    RecyclerView list = requestsList(main);
    // Two rows: Olga's request from setup plus Igor's made just above.
    assertEquals(2, list.getAdapter().getItemCount());
    row(list, "Olga").findViewById(R.id.btn_accept).performClick();
    AppRun.idle();
    // The answer ends the progress popup and is told in a toast.
    MyFriendsScreen.PendingRequestsPresenter presenter = ((FriendRequestsView) findPage(OtherMember.screen(main), FriendRequestsView.class)).presenter;
    assertFalse(presenter.activityPresenter.isProgressShowing());
    assertEquals(main.getString(R.string.my_friends_accept_request_success), ShadowToast.getTextOfLatestToast());
    row(requestsList(main), "Igor").findViewById(R.id.btn_decline).performClick();
    AppRun.idle();
    assertFalse(presenter.activityPresenter.isProgressShowing());
    // Server check after both answers: the accepted Olga is a friend, the declined Igor is not,
    // and no request is left.
    String friends = demoCalls("/friendList/friends");
    assertTrue(friends, friends.contains("Olga"));
    assertFalse(friends, friends.contains("Igor"));
    // The pending list is fetched twice, once for the failure message and once for the check, and
    // must be the empty array both times.
    assertTrue(demoCalls("/friendList/pendingRequests"), demoCalls("/friendList/pendingRequests").contains("\"pendingRequests\":[]"));
  }

  /**
   * With no friend and no request, each tab's empty view offers Find members, which opens the
   * member search.
   */
  @Test public void theEmptyTabsOpenMemberSearch() throws Exception {
    // Ignoring Olga's request from the demo member's session leaves neither a friend nor a
    // request, so both tabs show their empty views.
    OtherMember.call(run, "POST", "api/v3.1/users/" + olga.id + "/friendStatus", OtherMember.demoToken(run),
        "{\"status\":\"ignore\"}");
    MainActivity main = OtherMember.openFromMore(run, R.id.nav_my_friends);
    for (MyFriendsScreen.Tab tab : new MyFriendsScreen.Tab[] {MyFriendsScreen.Tab.FRIENDS, MyFriendsScreen.Tab.PENDING_REQUESTS}) {
      ((ViewPager) OtherMember.screen(main).findViewById(R.id.pager)).setCurrentItem(tab.ordinal());
      AppRun.idle();
      // FRIENDS maps to FriendsListView and PENDING_REQUESTS to FriendRequestsView; the empty
      // button is looked up inside that page only.
      findPage(OtherMember.screen(main), tab == MyFriendsScreen.Tab.FRIENDS ? FriendsListView.class : FriendRequestsView.class)
          .findViewById(R.id.empty_button).performClick();
      AppRun.idle();
      assertEquals(tab.name(), "SearchMembersView", OtherMember.screen(main).getClass().getSimpleName());
      // Back returns to My friends, so the next tab is tried from the same screen.
      main.onBackPressed();
      AppRun.idle();
    }
  }

  /** Opened while the network gives no answer, both lists show their error; online again, a tap on it loads the list. */
  @Test public void aTapOnTheErrorLoadsTheListAgain() throws Exception {
    run.logIn();
    run.server.setOffline(true);
    // Opened while the server is offline, both pages load into their error state; going online
    // before the taps lets each retry succeed.
    MainActivity main = AppRun.openOn(new MyFriendsScreen());
    run.server.setOffline(false);
    BaseLoadingContentView friends = (BaseLoadingContentView) findPage(OtherMember.screen(main), FriendsListView.class);
    BaseLoadingContentView requests = (BaseLoadingContentView) findPage(OtherMember.screen(main), FriendRequestsView.class);
    for (BaseLoadingContentView page : new BaseLoadingContentView[] {friends, requests}) {
      page.findViewById(R.id.error_content_container).performClick();
      AppRun.idle();
    }
    // Friends stays empty because Olga's request was never answered, and Requests then holds that
    // single request.
    assertTrue(AppRun.describe(friends), friends.isEmptyShown());
    assertEquals(1, requestsList(main).getAdapter().getItemCount());
  }

  private static RecyclerView requestsList(MainActivity main) {
    // The request list is looked up inside the FriendRequestsView page, not the whole screen, so
    // the Friends page's views are never matched.
    return findPage(OtherMember.screen(main), FriendRequestsView.class).findViewById(R.id.paging_list_view);
  }

  /**
   * Depth-first, parent before children: returns the first view of the type, which may be the
   * starting view itself, or null when none is found.
   */
  private static View findPage(View view, Class<? extends View> type) {
    if (type.isInstance(view)) return view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findPage(group.getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Only rows currently attached to the RecyclerView are searched, and a name matches by prefix.
   * No match throws AssertionError, so the test fails at the missing row.
   */
  private static View row(RecyclerView list, String name) {
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      TextView text = row.findViewById(R.id.name);
      if (text != null && text.getText().toString().startsWith(name)) return row;
    }
    throw new AssertionError("no row of " + name);
  }
}
