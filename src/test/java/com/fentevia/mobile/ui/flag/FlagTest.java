package com.fentevia.mobile.ui.flag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.messaging.InboxScreen;
import com.fentevia.mobile.ui.messaging.OtherMember;
import com.fentevia.stubs.server.Fixture;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reporting a conversation opens the flag page for that conversation. */
@RunWith(RobolectricTestRunner.class)
public class FlagTest {
  private AppRun run;

  @Before public void start() throws Exception {
    run = new AppRun().member();
  }

  @After public void stop() {
    run.close();
  }

  @Test public void reportFromAConversationLoadsTheFlagPage() throws Exception {
    OtherMember olga = new OtherMember(run, "olga.other@example.org", "Olga");
    JsonObject sync = olga.sync("{\"withUser\":{\"id\":\"" + run.server.userIdByEmail(Fixture.DEMO_EMAIL)
        + "\"},\"messages\":[{\"body\":\"Hello Dana\"}]}");
    String conversationId = sync.getAsJsonArray("conversations").get(0).getAsJsonObject().get("id").getAsString();
    MainActivity main = OtherMember.openInbox(run);
    OtherMember.tapFirstRow(main.findViewById(R.id.list));
    ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_report, 0);
    AppRun.idle();
    WebView page = OtherMember.screen(main).findViewById(R.id.content_container);
    assertEquals(main.getString(R.string.flag_title),
        ((Toolbar) OtherMember.screen(main).findViewById(R.id.toolbar)).getTitle().toString());
    assertEquals(run.server.url() + "pages/flag/MessageThread/" + conversationId,
        shadowOf(page).getLastLoadedUrl());
  }
}
