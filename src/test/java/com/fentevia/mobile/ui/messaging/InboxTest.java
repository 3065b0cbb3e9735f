package com.fentevia.mobile.ui.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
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
   * 80 members wrote to the demo member: the sync brings the newest 35, and scrolling down loads
   * the older ones page by page until all 80 show (the first, Olga's, last) and the footer goes.
   */
  @Test public void scrollingDownLoadsEveryConversation() throws Exception {
    String demo = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    for (int i = 2; i <= 80; i++) {
      new OtherMember(run, "member" + i + "@example.org", "Member" + i)
          .sync("{\"withUser\":{\"id\":\"" + demo + "\"},\"messages\":[{\"body\":\"Note " + i + "\"}]}");
    }
    MainActivity main = OtherMember.openInbox(run);
    RecyclerView list = main.findViewById(R.id.list);
    for (int count = 0; count != list.getAdapter().getItemCount(); ) {
      count = list.getAdapter().getItemCount();
      list.scrollToPosition(count - 1);
      AppRun.idle();
      AppRun.idle();
    }
    assertEquals(80, list.getAdapter().getItemCount());
    String last = AppRun.describe(list.findViewHolderForAdapterPosition(79).itemView);
    assertTrue(last, last.contains("Hello Dana"));
  }
}
