package com.fentevia.mobile.ui.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.stubs.server.Fixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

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

  /** A row opens its conversation under the other member's name. */
  @Test public void aRowOpensTheConversationWithTheMembersName() throws Exception {
    MainActivity main = OtherMember.openInbox(run);
    OtherMember.tapFirstRow(main.findViewById(R.id.list));
    CharSequence title = ((Toolbar) OtherMember.screen(main).findViewById(R.id.toolbar)).getTitle();
    assertTrue(String.valueOf(title), String.valueOf(title).startsWith("Olga"));
  }

  /**
   * The Inbox tab tapped on the inbox shows a new view to the presenter that kept its scope: the
   * rows stay (the filter's old loader is destroyed before the new view restarts it).
   */
  @Test public void theInboxTabTappedAgainKeepsItsRows() throws Exception {
    MainActivity main = OtherMember.openInbox(run);
    main.findViewById(R.id.nav_bottom_inbox).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    AppRun.idle();
    String shown = AppRun.describe(OtherMember.screen(main));
    assertTrue(shown, shown.contains("Hello Dana"));
  }

  /**
   * Messages picked on the inbox while that filter's sync is not back: its stored rows show at once
   * (the list counts no load-more row before the filter's state is known), then the synced ones.
   */
  @Test public void aFilterSwitchedBeforeItsSyncIsBackShowsTheStoredRowsThenTheSyncedOnes() throws Exception {
    MainActivity main = OtherMember.openInbox(run);
    writeAsAnotherMember("Pia", "Hi from Pia");
    String sync = syncPath();
    run.server.hold(sync);
    View screen = OtherMember.screen(main);
    try {
      ((Spinner) main.findViewById(R.id.inbox_menu)).setSelection(InboxFilter.MESSAGES.ordinal());
      AppRun.await(screen, "the Messages sync sent", 50, () -> run.server.requests().stream()
          .anyMatch(r -> r.startsWith("POST " + sync) && r.contains("filter=private")));
      AppRun.await(screen, "the stored rows", 50, () -> AppRun.describe(screen).contains("Hello Dana"));
      assertFalse(AppRun.describe(screen), AppRun.describe(screen).contains("Hi from Pia"));
    } finally {
      run.server.release(sync);
    }
    AppRun.await(screen, "the synced rows", 50, () -> AppRun.describe(screen).contains("Hi from Pia"));
    assertTrue(AppRun.describe(screen), AppRun.describe(screen).contains("Hello Dana"));
  }

  /**
   * A pull on All after the first sync, another member having written meanwhile: one sync goes out
   * (its completion starts no other), the new conversation shows once and the spinner stops.
   */
  @Test public void aPullOnAllAfterTheFirstSyncBringsTheNewConversation() throws Exception {
    MainActivity main = OtherMember.openInbox(run);
    writeAsAnotherMember("Pia", "Hi from Pia");
    long syncs = syncsSent();
    SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh_container);
    pull(refresh);
    assertTrue("the pull turns the spinner on", refresh.isRefreshing());
    // The layout calls its listener when the spinner's animation ends on a drawn frame; Robolectric
    // draws none, so that call is made here.
    ((DefaultSwipeableContentView) main.findViewById(R.id.swipeable_content)).onRefresh();
    View screen = OtherMember.screen(main);
    AppRun.await(screen, "the new conversation, the spinner off", 50,
        () -> AppRun.describe(screen).contains("Hi from Pia") && !refresh.isRefreshing());
    AppRun.idle();
    assertEquals(String.valueOf(run.server.requests()), syncs + 1, syncsSent());
    String shown = AppRun.describe(screen);
    assertEquals(shown, 1, shown.split("Hi from Pia", -1).length - 1);
    assertTrue(shown, shown.contains("Hello Dana") && !refresh.isRefreshing());
  }

  /**
   * Messages picked while the network gives no answer: its sync fails and the footer says so, with
   * Retry. Online again, Retry brings the filter's pages: all 30 conversations show (Olga's, the
   * oldest, last) and the footer goes at the end of the list.
   */
  @Test public void retryOnlineClearsTheNoConnectionFooterAndLoadsTheNextPage() throws Exception {
    for (int i = 2; i <= 30; i++) {
      writeAsAnotherMember("Member" + i, "Note " + i);
    }
    MainActivity main = OtherMember.openInbox(run);
    RecyclerView list = main.findViewById(R.id.list);
    run.server.setOffline(true);
    ((Spinner) main.findViewById(R.id.inbox_menu)).setSelection(InboxFilter.MESSAGES.ordinal());
    AppRun.idle();
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    AppRun.idle();
    assertTrue(AppRun.describe(list), AppRun.describe(list).contains("No internet connection."));
    run.server.setOffline(false);
    list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView
        .findViewById(R.id.retry_button).performClick();
    AppRun.await(list, "30 rows, no footer", 50, () -> list.getAdapter().getItemCount() == 30);
    assertTrue(String.valueOf(run.server.requests()), run.server.requests().stream()
        .anyMatch(r -> r.startsWith("GET ") && r.contains("filter=private&until=")));
    list.scrollToPosition(29);
    AppRun.idle();
    String last = AppRun.describe(list.findViewHolderForAdapterPosition(29).itemView);
    assertTrue(last, last.contains("Hello Dana"));
  }

  /**
   * Olga's conversation, shown on Messages, is archived on the member's other device; then more
   * than a page of new conversations come. A pull on Messages takes the filter off the rows below
   * its page: with every page loaded again, Olga's conversation is no longer listed there.
   */
  @Test public void aConversationArchivedElsewhereLeavesMessagesAfterAPull() throws Exception {
    MainActivity main = OtherMember.openInbox(run);
    ((Spinner) main.findViewById(R.id.inbox_menu)).setSelection(InboxFilter.MESSAGES.ordinal());
    View screen = OtherMember.screen(main);
    AppRun.await(screen, "Olga's row on Messages", 50, () -> AppRun.describe(screen).contains("Hello Dana"));
    String demo = OtherMember.demoToken(run);
    String mine = "api/v2.1/users/" + run.server.userIdByEmail(Fixture.DEMO_EMAIL) + "/conversations";
    String id = OtherMember.call(run, "GET", mine, demo, null).getAsJsonArray().get(0).getAsJsonObject()
        .get("id").getAsString();
    OtherMember.call(run, "POST", syncPath(), demo, "{\"conversations\":[{\"id\":\"" + id + "\",\"isArchived\":true}]}");
    for (int i = 2; i <= 37; i++) {
      writeAsAnotherMember("Member" + i, "Note " + i);
    }
    SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh_container);
    pull(refresh);
    ((DefaultSwipeableContentView) main.findViewById(R.id.swipeable_content)).onRefresh();
    AppRun.await(screen, "the pull's sync back", 50, () -> !refresh.isRefreshing());
    RecyclerView list = main.findViewById(R.id.list);
    AppRun.scrollToEnd(list);
    assertEquals(36, list.getAdapter().getItemCount());
    String last = AppRun.describe(list.findViewHolderForAdapterPosition(35).itemView);
    assertFalse(last, last.contains("Hello Dana"));
  }

  /** Another member starts a conversation with the demo member. */
  private void writeAsAnotherMember(String firstName, String body) throws Exception {
    new OtherMember(run, firstName.toLowerCase() + ".other@example.org", firstName)
        .sync("{\"withUser\":{\"id\":\"" + run.server.userIdByEmail(Fixture.DEMO_EMAIL)
            + "\"},\"messages\":[{\"body\":\"" + body + "\"}]}");
  }

  /** The path of the demo member's conversations sync. */
  private String syncPath() {
    return "api/v2.1/users/" + run.server.userIdByEmail(Fixture.DEMO_EMAIL) + "/conversations/sync";
  }

  private long syncsSent() {
    return run.server.requests().stream().filter(r -> r.startsWith("POST " + syncPath())).count();
  }

  /** Drags a finger down from the top of the list, as a user pulls to refresh. */
  private static void pull(SwipeRefreshLayout layout) throws Exception {
    float x = layout.getWidth() / 2f;
    long down = SystemClock.uptimeMillis();
    layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
    for (int i = 1; i <= 20; i++) {
      layout.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 20, 0));
    }
    layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, 410, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  /**
   * 80 members wrote to the demo member: the sync brings the newest 35, and scrolling down loads
   * the older ones page by page until all 80 show (the first, Olga's, last) and the footer goes.
   */
  @Test public void scrollingDownLoadsEveryConversation() throws Exception {
    for (int i = 2; i <= 80; i++) {
      writeAsAnotherMember("Member" + i, "Note " + i);
    }
    MainActivity main = OtherMember.openInbox(run);
    RecyclerView list = main.findViewById(R.id.list);
    AppRun.scrollToEnd(list);
    assertEquals(80, list.getAdapter().getItemCount());
    String last = AppRun.describe(list.findViewHolderForAdapterPosition(79).itemView);
    assertTrue(last, last.contains("Hello Dana"));
  }
}
