/*
 * Drives the templates screen, reached from the More menu, and judges each outcome by the server's
 * own list of the demo member's templates rather than by the UI. Each test gets a fresh member run
 * in start, which stop closes. create goes through the app's create form. writeTemplates posts
 * templates straight to the API, so the paging test can start with more than one page.
 */
package com.fentevia.mobile.ui.messaging.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Message templates, from More: made in the app and kept by the server, listed, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MessageTemplatesTest {
  private AppRun run;
  /**
   * Reassigned by create and by the paging test; always the main activity opened last.
   */
  private MainActivity main;

  @Before public void start() throws Exception {
    run = new AppRun().member();
  }

  @After public void stop() {
    run.close();
  }

  /**
   * Lists the templates with a new demo-member session of its own instead of the app's. With
   * perPage=100, all 26 templates seeded by the paging test come back in one response.
   */
  private String held() throws Exception {
    String demoId = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    return OtherMember.call(run, "GET", "api/v2.1/users/" + demoId + "/templates?perPage=100",
        OtherMember.demoToken(run), null).toString();
  }

  private String create(String title, String body) throws Exception {
    // Reopens from More on each call, so the form always starts from the templates list.
    main = OtherMember.openFromMore(run, R.id.nav_my_templates);
    main.findViewById(R.id.create_message_template_button).performClick();
    AppRun.idle();
    // After the create button, the shown screen is the edit form, whose title and text fields are
    // filled before action_add sends it.
    View edit = OtherMember.screen(main);
    ((EditText) edit.findViewById(R.id.title)).setText(title);
    ((EditText) edit.findViewById(R.id.text)).setText(body);
    edit.findViewById(R.id.action_add).performClick();
    AppRun.idle();
    // The server's JSON as one string; the tests search it with contains.
    return held();
  }

  @Test public void createdTemplateReachesTheServer() throws Exception {
    String held = create("Welcome", "Hi, you are welcome to stay with me in Berlin.");
    assertTrue(held, held.contains("\"name\":\"Welcome\""));
    assertTrue(held, held.contains("\"body\":\"Hi, you are welcome to stay with me in Berlin.\""));
  }

  /** A template needs a title: without one nothing is sent. */
  @Test public void aTemplateWithoutTitleIsNotSaved() throws Exception {
    String held = create("", "Hi, you are welcome to stay with me in Berlin.");
    // The body is what would appear if anything had been stored, so its absence shows the untitled
    // template was never kept.
    assertFalse(held, held.contains("you are welcome to stay with me"));
  }

  /** The rows of a row's menu: Edit (1) or Delete (2). */
  private void rowMenu(RecyclerView list, int position, int item) throws Exception {
    list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.more_button).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    // Calls the popup's listener directly with the item looked up by id, so the menu never has to
    // be shown or laid out.
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    AppRun.idle();
  }

  /** The demo member's templates "Template 1" (body "Body 1") to "Template [count]", made at the stand-in. */
  public static void writeTemplates(AppRun run, int count) throws Exception {
    String demoId = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    String token = OtherMember.demoToken(run);
    for (int i = 1; i <= count; i++) {
      OtherMember.call(run, "POST", "api/v2.1/users/" + demoId + "/templates", token,
          "{\"name\":\"Template " + i + "\",\"body\":\"Body " + i + "\"}");
    }
  }

  /** More than a page of templates is listed page by page; a row's menu edits and deletes it. */
  @Test public void templatesAreListedAndARowIsEditedAndDeleted() throws Exception {
    writeTemplates(run, 26);
    main = OtherMember.openFromMore(run, R.id.nav_my_templates);
    RecyclerView list = OtherMember.screen(main).findViewById(R.id.paging_list_view);
    MessageTemplatesView.Adapter adapter = (MessageTemplatesView.Adapter) list.getAdapter();
    // The first load brings 25 rows. Scrolling to row 24 and then 100 pixels further reaches the
    // end and loads the next page, which holds the 26th template.
    assertEquals(25, adapter.items.size());
    list.scrollToPosition(24);
    AppRun.idle();
    list.scrollBy(0, 100);
    AppRun.idle();
    assertEquals(26, adapter.items.size());

    // The list goes back to the top so that a view holder is bound for position 0;
    // findViewHolderForAdapterPosition returns null for an unbound position.
    list.scrollToPosition(0);
    AppRun.idle();
    rowMenu(list, 0, 1);
    View edit = OtherMember.screen(main);
    ((EditText) edit.findViewById(R.id.title)).setText("Welcome home");
    edit.findViewById(R.id.action_add).performClick();
    AppRun.idle();
    // Only the title was changed, so the stored record keeps "Body 1" next to the new name, in
    // that key order.
    assertTrue(held(), held().contains("\"name\":\"Welcome home\",\"body\":\"Body 1\""));

    // Looked up again because the edit screen replaced the list view that was shown before.
    list = OtherMember.screen(main).findViewById(R.id.paging_list_view);
    rowMenu(list, 0, 2);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppRun.idle();
    assertFalse(held(), held().contains("Welcome home"));
  }
}
