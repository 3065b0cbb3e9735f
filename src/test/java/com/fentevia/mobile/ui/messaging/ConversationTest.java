package com.fentevia.mobile.ui.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.messaging.templates.MessageTemplatesTest;
import com.fentevia.stubs.server.Fixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;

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
  }

  private void open() throws Exception {
    main = OtherMember.openInbox(run);
    OtherMember.tapFirstRow(main.findViewById(R.id.list));
  }

  /** Olga asks to stay with the demo member; the demo member opens the conversation. */
  private String openRequestFromOlga() throws Exception {
    String id = olga.askToStay(LocalDate.now().plusDays(9), LocalDate.now().plusDays(12));
    open();
    return id;
  }

  /** Taps yes, writes the required message, sends it and confirms. */
  private void acceptWith(String text) throws Exception {
    View screen = OtherMember.screen(main);
    screen.findViewById(R.id.yes_button).performClick();
    AppRun.idle();
    send(text);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppRun.idle();
    AppRun.idle();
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
    open();
    String shown = AppRun.describe(OtherMember.screen(main));
    assertTrue(shown, shown.contains("Hello Dana"));
    send("Thanks Olga, see you soon");
    assertTrue(olgasConversations().contains("Thanks Olga, see you soon"));
  }

  /** A message template picked from the attach menu goes into the message being written. */
  @Test public void aPickedTemplateGoesIntoTheMessage() throws Exception {
    String demoId = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    OtherMember.call(run, "POST", "api/v2.1/users/" + demoId + "/templates", OtherMember.demoToken(run),
        "{\"name\":\"Welcome\",\"body\":\"You are welcome to stay.\"}");
    open();
    RecyclerView templates = openTemplatePicker();
    templates.findViewHolderForAdapterPosition(0).itemView.performClick();
    AppRun.idle();
    assertEquals("You are welcome to stay.",
        ((EditText) OtherMember.screen(main).findViewById(R.id.input_text)).getText().toString());
  }

  /** Opens the attach menu's template picker; returns its list. */
  private RecyclerView openTemplatePicker() throws Exception {
    OtherMember.screen(main).findViewById(R.id.attach_button).performClick();
    AppRun.idle();
    ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    int template = AttachPopup.Choice.TEMPLATE.ordinal();
    choices.performItemClick(choices.getAdapter().getView(template, null, choices), template, template);
    AppRun.idle();
    AppRun.idle();
    return ShadowDialog.getLatestDialog().findViewById(R.id.paging_list_view);
  }

  /** More than a page of templates: the picker scrolled to its end shows the next page. */
  @Test public void thePickerListsTheTemplatesPageByPage() throws Exception {
    MessageTemplatesTest.writeTemplates(run, 26);
    open();
    RecyclerView templates = openTemplatePicker();
    AppRun.scrollToEnd(templates);
    String last = AppRun.describe(templates.findViewHolderForAdapterPosition(25).itemView);
    assertTrue(last, last.contains("Template 26"));
  }

  /**
   * Olga wrote 70 messages; the sync brings the newest 15. Scrolling up loads the older pages one
   * by one until the first message shows: all 70 in order, and the load-more footer goes. A reply
   * then syncs the newest 15 again: the footer is back and scrolling up loads all 71.
   */
  @Test public void scrollingUpLoadsTheOlderMessages() throws Exception {
    StringBuilder messages = new StringBuilder("{\"body\":\"Message 2\"}");
    for (int i = 3; i <= 70; i++) messages.append(",{\"body\":\"Message ").append(i).append("\"}");
    olga.sync("{\"withUser\":{\"id\":\"" + run.server.userIdByEmail(Fixture.DEMO_EMAIL)
        + "\"},\"messages\":[" + messages + "]}");
    open();
    RecyclerView list = OtherMember.screen(main).findViewById(R.id.messages_list);
    assertEquals(16, list.getAdapter().getItemCount());
    assertEquals(Arrays.asList(41, 66, 70), AppRun.scrollToEnd(list));
    assertMessages(list, 70, "");
    send("Thanks Olga, see you soon");
    assertEquals(16, list.getAdapter().getItemCount());
    assertEquals(Arrays.asList(41, 66, 71), AppRun.scrollToEnd(list));
    assertMessages(list, 71, "Thanks Olga, see you soon");
  }

  /** The [count] rows, newest first: [reply] (if any), Olga's messages down to "Hello Dana". */
  private static void assertMessages(RecyclerView list, int count, String reply) {
    assertEquals(count, list.getAdapter().getItemCount());
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 200000);
    int offset = reply.isEmpty() ? 0 : 1;
    for (int position = 0; position < count; position++) {
      TextView body = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.body);
      assertEquals(position < offset ? reply : position == count - 1 ? "Hello Dana" : "Message " + (70 + offset - position),
          body.getText().toString());
    }
  }

  /**
   * Archive from the conversation's menu, once the conversation shows: the conversation closes,
   * the inbox's All no longer lists it, Archived does, and the server has it archived.
   */
  @Test public void archiveFromTheMenuMovesTheConversationToArchived() throws Exception {
    open();
    assertTrue(((Toolbar) OtherMember.screen(main).findViewById(R.id.toolbar)).getMenu()
        .performIdentifierAction(R.id.action_archive, 0));
    AppRun.idle();
    String all = AppRun.describe(OtherMember.screen(main));
    assertTrue(all, all.contains("inbox_menu") && !all.contains("Hello Dana"));
    ((Spinner) OtherMember.screen(main).findViewById(R.id.inbox_menu)).setSelection(InboxFilter.ARCHIVED.ordinal());
    AppRun.idle();
    AppRun.idle();
    String archived = AppRun.describe(OtherMember.screen(main));
    assertTrue(archived, archived.contains("Hello Dana"));
    assertTrue(OtherMember.call(run, "GET", "api/v2.1/users/" + run.server.userIdByEmail(Fixture.DEMO_EMAIL)
        + "/conversations?filter=archived", OtherMember.demoToken(run), null).toString().contains("Hello Dana"));
  }

  @Test public void aTooShortMessageIsNotSent() throws Exception {
    open();
    send("  ");
    assertFalse(olgasConversations().contains("\"isAuthorMe\":false"));
  }

  /** The server refuses a message to a member who blocked the sender: the text stays in the input. */
  @Test public void aRefusedMessageStaysInTheInput() throws Exception {
    open();
    olga.call("POST", "api/v3/users/" + run.server.userIdByEmail(Fixture.DEMO_EMAIL) + "/block", null);
    send("Are you still there?");
    assertFalse(olgasConversations().contains("Are you still there?"));
    assertEquals("Are you still there?",
        ((EditText) OtherMember.screen(main).findViewById(R.id.input_text)).getText().toString());
  }

  /** The host answers a couch request: the visit is accepted on the server with the host's message. */
  @Test public void theHostAcceptsARequestWithAMessage() throws Exception {
    String id = openRequestFromOlga();
    acceptWith("Welcome, see you then");
    String conversation = olga.call("GET", "api/v2.1/users/" + olga.id + "/conversations/" + id, null).toString();
    assertTrue(conversation, conversation.contains("\"status\":\"accepted\""));
    assertTrue(conversation, conversation.contains("Welcome, see you then"));
  }

  /** No on the request, then the message sent with "decline and block" picked in the popup. */
  private void declineAndBlock(String message) throws Exception {
    OtherMember.screen(main).findViewById(R.id.no_button).performClick();
    AppRun.idle();
    send(message);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.radio_decline_and_block).performClick();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppRun.idle();
    AppRun.idle();
  }

  /** The host declines with "decline and block": the visit is declined and its dates are blocked in the host's calendar. */
  @Test public void theHostDeclinesARequestAndBlocksItsDates() throws Exception {
    String id = openRequestFromOlga();
    declineAndBlock("Sorry, I am away then");
    String conversation = olga.call("GET", "api/v2.1/users/" + olga.id + "/conversations/" + id, null).toString();
    assertTrue(conversation, conversation.contains("\"status\":\"declined\""));
    String calendar = olga.call("GET", "api/v3.1/users/" + run.server.userIdByEmail(Fixture.DEMO_EMAIL)
        + "/calendar/availability", null).toString();
    for (int day = 9; day <= 12; day++) {
      assertTrue(calendar, calendar.contains(LocalDate.now().plusDays(day).toString()));
    }
  }

  /**
   * A decline-and-block the server refuses (the guest blocked the host meanwhile) blocks no dates:
   * a later message (the guest unblocked the host) leaves the calendar as it was.
   */
  @Test public void aRefusedDeclineAndBlockBlocksNoDatesOnALaterMessage() throws Exception {
    openRequestFromOlga();
    String demoId = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    olga.call("POST", "api/v3/users/" + demoId + "/block", null);
    declineAndBlock("Sorry, I am away then");
    olga.call("DELETE", "api/v3/users/" + demoId + "/block", null);
    send("Maybe another time");
    assertTrue(olgasConversations().contains("Maybe another time"));
    String calendar = olga.call("GET", "api/v3.1/users/" + demoId + "/calendar/availability", null).toString();
    assertFalse(calendar, calendar.contains(LocalDate.now().plusDays(9).toString()));
  }

  /** Back from an answered request: the inbox shows its conversation again. */
  @Test public void theInboxShowsItsRowsAfterBackFromARequest() throws Exception {
    openRequestFromOlga();
    acceptWith("Welcome, see you then");
    main.onBackPressed();
    AppRun.idle();
    String shown = AppRun.describe(OtherMember.screen(main));
    assertTrue(shown, shown.contains("Olga") && shown.contains("Welcome, see you then"));
  }

  /**
   * A couch request's header shows the visit's status and dates; the required-message bar of the
   * answer leaves the toolbar once the answer is sent.
   */
  @Test public void theRequestHeaderShowsTheVisitAndTheAnswerBarLeaves() throws Exception {
    openRequestFromOlga();
    View screen = OtherMember.screen(main);
    assertEquals(main.getString(R.string.converation_request_host_title_new),
        ((TextView) screen.findViewById(R.id.couch_visit_title)).getText().toString());
    assertEquals(CouchVisitStateHelper.getVisitDatesText(main, LocalDate.now().plusDays(9).toString(),
        LocalDate.now().plusDays(12).toString()),
        ((TextView) screen.findViewById(R.id.nights_text)).getText().toString());
    screen.findViewById(R.id.yes_button).performClick();
    AppRun.idle();
    assertNotNull(screen.findViewById(R.id.toolbar).findViewById(R.id.cancel_button));
    acceptWith("Welcome, see you then");
    assertNull(screen.findViewById(R.id.toolbar).findViewById(R.id.cancel_button));
    assertEquals(main.getString(R.string.converation_request_host_title_accepted),
        ((TextView) screen.findViewById(R.id.couch_visit_title)).getText().toString());
  }

  /**
   * Offers declined and canceled, as the rows and the header name them: the demo member's offer
   * declined by Olga (he hosts), then Olga's offer canceled by her (he is the guest).
   */
  @Test public void anOfferDeclinedOrCanceledIsNamedSo() throws Exception {
    String offer = "\"couchVisit\":{\"isCouchOffer\":true,\"startDate\":\"" + LocalDate.now().plusDays(9)
        + "\",\"endDate\":\"" + LocalDate.now().plusDays(12) + "\",\"updateMessageBody\":\"Stay with me\"}";
    String demoId = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    OtherMember.call(run, "POST", "api/v2.1/users/" + demoId + "/conversations/sync", OtherMember.demoToken(run),
        "{\"conversations\":[{\"withUser\":{\"id\":\"" + olga.id + "\"}," + offer + "}]}");
    String withDemo = "{\"withUser\":{\"id\":\"" + demoId + "\"},";
    olga.sync(withDemo + "\"couchVisit\":{\"status\":\"declined\",\"updateMessageBody\":\"No, thanks\"}}");
    olga.sync(withDemo + offer + "}");
    olga.sync(withDemo + "\"couchVisit\":{\"status\":\"canceled\",\"updateMessageBody\":\"Sorry, plans changed\"}}");
    open();
    View screen = OtherMember.screen(main);
    RecyclerView list = screen.findViewById(R.id.messages_list);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20000);
    assertEquals(main.getString(R.string.couchvisit_system_offer_guest_canceled), ((TextView) list
        .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.system_message)).getText().toString());
    assertEquals(main.getString(R.string.couchvisit_system_offer_host_declined), ((TextView) list
        .findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.system_message)).getText().toString());
    assertEquals(main.getString(R.string.converation_offer_guest_title_canceled),
        ((TextView) screen.findViewById(R.id.couch_visit_title)).getText().toString());
  }

  /** The server refuses the answer (the guest blocked the host meanwhile): the message goes back into the input. */
  @Test public void aRefusedAnswerStaysInTheInput() throws Exception {
    String id = openRequestFromOlga();
    olga.call("POST", "api/v3/users/" + run.server.userIdByEmail(Fixture.DEMO_EMAIL) + "/block", null);
    acceptWith("Welcome, see you then");
    assertTrue(olga.call("GET", "api/v2.1/users/" + olga.id + "/conversations/" + id, null).toString()
        .contains("\"status\":\"pending\""));
    assertEquals("Welcome, see you then",
        ((EditText) OtherMember.screen(main).findViewById(R.id.input_text)).getText().toString());
  }
}
