package com.fentevia.mobile.ui.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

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

/** A conversation opened from the inbox: its messages, and a reply that reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
  private AppRun run;
  private OtherMember olga;
  private MainActivity main;

  @Before public void start() throws Exception {
    run = new AppRun().member();
    olga = new OtherMember(run, "olga.other@example.org", "Olga");
    olga.sync("{\"withUser\":{\"id\":\"" + run.server.userIdByEmail(Fixture.DEMO_EMAIL)
        + "\"},\"messages\":[{\"body\":\"Hello Dana\"}]}");
    main = OtherMember.openInbox(run);
    OtherMember.tapFirstRow(main.findViewById(R.id.list));
  }

  @After public void stop() {
    run.close();
  }

  private String olgasConversations() throws Exception {
    return olga.call("GET", "api/v2.1/users/" + olga.id + "/conversations", null).toString();
  }

  private void send(String text) throws Exception {
    View screen = OtherMember.screen(main);
    ((EditText) screen.findViewById(R.id.input_text)).setText(text);
    screen.findViewById(R.id.send_flip_button).findViewById(R.id.send_button).performClick();
    AppRun.idle();
    AppRun.idle();
  }

  @Test public void conversationShowsMessagesAndSendsAReply() throws Exception {
    String shown = AppRun.describe(OtherMember.screen(main));
    assertTrue(shown, shown.contains("Hello Dana"));
    send("Thanks Olga, see you soon");
    assertTrue(olgasConversations().contains("Thanks Olga, see you soon"));
  }

  @Test public void aTooShortMessageIsNotSent() throws Exception {
    send("  ");
    assertFalse(olgasConversations().contains("\"isAuthorMe\":false"));
  }

  /** The server refuses a message to a member who blocked the sender: the text stays in the input. */
  @Test public void aRefusedMessageStaysInTheInput() throws Exception {
    olga.call("POST", "api/v3/users/" + run.server.userIdByEmail(Fixture.DEMO_EMAIL) + "/block", null);
    send("Are you still there?");
    assertFalse(olgasConversations().contains("Are you still there?"));
    assertEquals("Are you still there?",
        ((EditText) OtherMember.screen(main).findViewById(R.id.input_text)).getText().toString());
  }
}
