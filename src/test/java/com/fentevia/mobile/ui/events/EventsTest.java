/*
 * Runs the events feature end to end. Screens are opened by an app link, an event intent, or the
 * More menu; the test drives the form and buttons found in the decor view, then polls until the
 * server or the screen shows the change. Before each test, setUp makes the demo member and logs
 * in. Tests share main, which is replaced each time a screen opens, and me, the member's server
 * id. The last test binds the events sync adapter service directly and runs one sync, as the
 * system would.
 */
package com.fentevia.mobile.ui.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Service;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.service.sync.SyncEventsService;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.messaging.OtherMember;
import com.fentevia.mobile.ui.profile.ProfileView;
import com.fentevia.stubs.server.Fixture;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {
  private AppRun run;
  /**
   * Set by open, openEvent or OtherMember.openFromMore; root() and view() always read the latest
   * activity.
   */
  private MainActivity main;
  /**
   * The demo member's server id, searched for in an event's attendee JSON by attends().
   */
  private String me;

  @Before public void setUp() throws Exception {
    // Sends the app's log output to standard out, so a failed wait can be read next to the app's
    // own logs.
    ShadowLog.stream = System.out;
    run = new AppRun().member();
    me = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    // Logging in first means every screen opens as the member; the sync test also depends on the
    // account and sync settings that log-in creates.
    run.logIn();
  }

  @After public void tearDown() {
    run.close();
  }

  /** Opens a screen through an app link, as DeepLinks maps it (VIEW on the app's host). */
  private void open(String path) throws Exception {
    Intent intent = MainActivity.createIntent(RuntimeEnvironment.getApplication())
        .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://www.travelapp.example/" + path));
    main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    AppRun.idle();
  }

  private View root() {
    return main.getWindow().getDecorView();
  }

  @SuppressWarnings("unchecked")
  private <T extends View> T view(int id) {
    // The cast is unchecked: a wrong target type fails at the caller's assignment. A missing id
    // gives null, which several waits test for.
    return (T) root().findViewById(id);
  }

  private void await(String what, BooleanSupplier done) throws InterruptedException {
    AppRun.await(root(), what, 60, done);
  }

  private boolean shows(String text) {
    return AppRun.describe(root()).contains(text);
  }

  /** The clickable view that holds the text view showing [text]. */
  private View rowOf(View view, String text) {
    // The text must match exactly. The walk up stops at the root, whose parent is not a View, and
    // returns the first clickable ancestor, the text view itself included. If a match has no
    // clickable ancestor, the search goes on through the children; the method returns null when no
    // match is found.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
        if (v.hasOnClickListeners()) return v;
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = rowOf(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Fills the event form: title, a place picked from the suggestions, tomorrow as start date. */
  private void fillForm(String title) throws Exception {
    ((EditText) view(R.id.event_name_input)).setText(title);
    AutoCompleteTextView location = view(R.id.location_input);
    location.setText("Berlin");
    // Place suggestions load asynchronously, so the wait lasts until the adapter exists and holds
    // at least one row.
    await("place suggestions", () -> location.getAdapter() != null && location.getAdapter().getCount() > 0);
    // Calls the item listener directly with position 0 and no views, which picks the first
    // suggestion; editEventChangesIt expects that suggestion to be Berlin, Germany.
    location.getOnItemClickListener().onItemClick(null, null, 0, 0);
    view(R.id.start_date_input).performClick();
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    Calendar day = Calendar.getInstance();
    // Calendar.add rolls the month and year over, so on the last day of a month the date moves to
    // the 1st of the next.
    day.add(Calendar.DATE, 1);
    // Calendar.MONTH and DatePickerDialog both count months from 0, so the month is passed on
    // unchanged.
    shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(),
        day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
  }

  @Test public void myEventsCreateDetailsComment() throws Exception {
    open("events/attending");
    assertNotNull(AppRun.describe(root()), view(R.id.create_event_button));
    view(R.id.create_event_button).performClick();
    AppRun.idle();
    fillForm("Picnic in the park");
    view(R.id.action_add).performClick();
    // The server is checked first, then the list, since the list can only show the event after the
    // create call has returned.
    await("event created", () -> run.server.eventByTitle("Picnic in the park") != null);
    await("my events lists it", () -> view(R.id.create_event_button) != null && shows("Picnic in the park"));

    // rowOf is not null here, because the wait above already found the title on screen.
    rowOf(root(), "Picnic in the park").performClick();
    AppRun.idle();
    await("details", () -> view(R.id.create_comment) != null && shows("Picnic in the park"));

    view(R.id.create_comment).performClick();
    AppRun.idle();
    ((EditText) view(R.id.text)).setText("Bring a blanket");
    ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_post, 0);
    // Comments are stored in the event's _comments array; the check searches the array's JSON text
    // for the comment.
    await("comment sent", () -> run.server.eventByTitle("Picnic in the park")
        .getAsJsonArray("_comments").toString().contains("Bring a blanket"));
  }
  private void openEvent(String id) throws Exception {
    main = Robolectric.buildActivity(MainActivity.class,
        MainActivity.createEventIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
    AppRun.idle();
  }

  private boolean attends(String title) {
    // Searches the attendee array's JSON text for the member's id, not a parsed field.
    return run.server.eventByTitle(title).getAsJsonArray("_attendees").toString().contains(me);
  }

  @Test public void joinAndLeave() throws Exception {
    // The event is hosted by another member, so the demo member can join it; the second click on
    // the same button asks to leave.
    openEvent(run.server.addEvent("Board games night", run.server.addMember("Lena", "place.berlin"), "place.berlin", 3));
    await("details", () -> view(R.id.join_button) != null && shows("Board games night"));
    view(R.id.join_button).performClick();
    await("joined at the server", () -> attends("Board games night"));

    view(R.id.join_button).performClick();
    // Leaving is confirmed through the dialog's positive button, and only after the dialog is
    // showing.
    await("leaving asked", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
        && ShadowDialog.getLatestDialog().isShowing());
    ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    await("left at the server", () -> !attends("Board games night"));
  }

  /** Another member joins; the details' attendee row lists them, and tapping one opens their profile. */
  @Test public void participantsListOpensAProfile() throws Exception {
    String id = run.server.addEvent("Salsa evening", me, "place.berlin", 5);
    OtherMember olga = new OtherMember(run, "olga.other@example.org", "Olga");
    // The other member joins through the API before the page opens, so the details already count
    // an attendee.
    olga.call("POST", "api/v2.1/events/" + id + "/attendees", "{}");
    openEvent(id);
    await("details", () -> shows("Salsa evening"));
    view(R.id.attendee_panel).performClick();
    AppRun.idle();
    await("attendees listed", () -> rowOf(root(), "Olga O.") != null);
    rowOf(root(), "Olga O.").performClick();
    AppRun.idle();
    await("profile opened", () -> AppRun.screen(main) instanceof ProfileView);
    // The opened profile must belong to the other member, whose id is checked through the view's
    // arguments.
    assertEquals(olga.id, ((ProfileView) AppRun.screen(main)).args.userId);
  }

  /** An event with 40 comments, more than a page of 25: scrolling its page brings them all, each once, newest first. */
  @Test public void commentsPageOnScrolling() throws Exception {
    String id = run.server.addEvent("Book club", me, "place.berlin", 6);
    OtherMember olga = new OtherMember(run, "olga.other@example.org", "Olga");
    List<String> newestFirst = new ArrayList<>();
    for (int i = 1; i <= 40; i++) {
      olga.call("POST", "api/v3.1/events/" + id + "/comments", "{\"text\":\"Comment " + i + "\"}");
      // Inserting at index 0 reverses the order, so the list runs from "Comment 40" down to
      // "Comment 1".
      newestFirst.add(0, "Comment " + i);
    }
    openEvent(id);
    await("details", () -> shows("Book club"));
    RecyclerView list = view(R.id.comments_view);
    Map<Integer, String> rows = AppRun.rowTexts(list, R.id.text, t -> t.startsWith("Comment"), "Comment 1", 60);
    // Comparing the whole list catches a missing page, a duplicated row, or a wrong order.
    assertEquals(newestFirst, new ArrayList<>(rows.values()));
  }

  /** An event in Paris is edited: new title, Berlin picked; the server and the page, its header shown, have both. */
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Test public void editEventChangesIt() throws Exception {
    openEvent(run.server.addEvent("Cooking class", me, "place.paris", 2));
    await("details", () -> shows("Cooking class"));
    ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_item_edit, 0);
    AppRun.idle();
    // fillForm replaces the title and picks the first suggestion for "Berlin", which the next
    // checks expect.
    fillForm("Cooking class for beginners");
    view(R.id.action_add).performClick();
    await("title changed at the server", () -> run.server.eventByTitle("Cooking class for beginners") != null);
    assertEquals("Berlin, Germany", run.server.eventByTitle("Cooking class for beginners")
        .getAsJsonObject("address").get("description").getAsString());
    await("page shows the new title and place", () -> view(R.id.join_button) != null
        && shows("Cooking class for beginners") && shows("Berlin, Germany"));
    // Lets a second of main-thread time pass, so any fade on the page has ended before alpha is
    // read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    float alpha = 1;
    for (View v = view(R.id.join_button); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
      alpha *= v.getAlpha();
    }
    // The button's alpha is multiplied with that of every ancestor, and the product must be
    // exactly 1; any faded ancestor makes it smaller.
    assertEquals(1f, alpha, 0f);
    AppRun.picture(root(), "event-edited");
  }

  /**
   * More -> My events with 40 events; one scroll of three screens' height (as a fling or a jump
   * does): the main thread goes idle again (the window is visible, NATIVE graphics, so its frames
   * run as on a device; a pre-draw listener left on it cancels every frame and asks for the next).
   */
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Test public void myEventsSettleAfterAJump() throws Exception {
    // Each event gets its index as the last argument of addEvent, so events 1 to 40 differ in that
    // value as well as in title.
    for (int i = 1; i <= 40; i++) run.server.addEvent("Meetup " + i, me, "place.berlin", i);
    main = OtherMember.openFromMore(run, R.id.nav_my_event);
    await("my events listed", () -> shows("Meetup 1"));
    RecyclerView list = view(R.id.paging_list_view);
    // One scrollBy call of three list heights, with no steps in between.
    list.scrollBy(0, 3 * list.getHeight());
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    // A zero next-task time means the main looper's queue is empty; the cap of 1000 tasks stops
    // the loop if frames keep asking for more, and the assertion then fails.
    for (int task = 0; task < 1000 && !looper.getNextScheduledTaskTime().isZero(); task++) looper.runOneTask();
    assertTrue("main thread still busy after the jump", looper.getNextScheduledTaskTime().isZero());
    // After the jump, the list must show rows that were further down, such as "Meetup 11".
    assertTrue(AppRun.describe(root()), shows("Meetup 11"));
  }

  /** The server refuses an event without a title; the form shows the app's title message and stays. */
  @Test public void createWithoutTitleIsRefused() throws Exception {
    open("events/new");
    await("event form", () -> view(R.id.action_add) != null);
    fillForm("");
    view(R.id.action_add).performClick();
    // String.valueOf turns a missing toast into "null", so the wait keeps polling until the
    // message appears.
    await("title error shown", () -> main.getString(R.string.create_event_invalid_title)
        .equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    assertNotNull(view(R.id.event_name_input));
    // No event with an empty title may exist on the server.
    assertEquals(null, run.server.eventByTitle(""));
  }

  /** An attendee limit too long for a number doesn't stop the form: the event is still created. */
  @Test public void createWithATooLongAttendeeLimit() throws Exception {
    open("events/new");
    await("event form", () -> view(R.id.action_add) != null);
    fillForm("Open air concert");
    ((EditText) view(R.id.attendees_limit_text)).setText("99999999999");
    view(R.id.action_add).performClick();
    await("event created", () -> run.server.eventByTitle("Open air concert") != null);
  }

  /** A comment of blanks is not sent: the comment screen stays and the event gets no comment. */
  @Test public void blankCommentIsNotSent() throws Exception {
    openEvent(run.server.addEvent("Quiz night", me, "place.berlin", 4));
    await("details", () -> view(R.id.create_comment) != null);
    view(R.id.create_comment).performClick();
    AppRun.idle();
    ((EditText) view(R.id.text)).setText("   ");
    ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_post, 0);
    AppRun.idle();
    assertNotNull(view(R.id.text));
    // The blank comment must not reach the server: the event's _comments array stays empty.
    assertEquals(0, run.server.eventByTitle("Quiz night").getAsJsonArray("_comments").size());
  }

  /**
   * Log-in sets up the events sync; the sync adapter that the app registers for its authority,
   * bound and started as SyncManager does, fetches my events and sets a reminder alarm for each.
   */
  @SuppressWarnings("unchecked")
  @Test public void eventSyncSetsReminders() throws Exception {
    run.server.addEvent("Picnic", me, "place.berlin", 3);
    Application app = RuntimeEnvironment.getApplication();
    // The first account of this type, the one that log-in added.
    Account account = AccountManager.get(app).getAccountsByType("com.fentevia")[0];
    String authority = "com.fentevia.mobile.provider.eventsdataprovider";
    assertTrue(ContentResolver.getSyncAutomatically(account, authority));
    String adapter = null;
    PackageManager packages = app.getPackageManager();
    for (ResolveInfo info : packages.queryIntentServices(new Intent("android.content.SyncAdapter"), PackageManager.GET_META_DATA)) {
      XmlResourceParser xml = info.serviceInfo.loadXmlMetaData(packages, "android.content.SyncAdapter");
      // Skips the XML prolog up to the first start tag, the root element that carries
      // contentAuthority.
      while (xml.next() != XmlPullParser.START_TAG) { }
      if (authority.equals(xml.getAttributeValue("http://schemas.android.com/apk/res/android", "contentAuthority"))) {
        adapter = info.serviceInfo.name;
      }
    }
    assertEquals(SyncEventsService.class.getName(), adapter);
    ISyncAdapter sync = ISyncAdapter.Stub.asInterface(
        Robolectric.buildService((Class<Service>) Class.forName(adapter)).create().get().onBind(new Intent()));
    AlarmManager alarms = app.getSystemService(AlarmManager.class);
    // Alarms already scheduled are counted first, so only the new one is checked.
    int before = shadowOf(alarms).getScheduledAlarms().size();
    SyncResult[] finished = new SyncResult[1];
    // The sync call comes from the system uid, as SyncManager's calls do.
    ShadowBinder.setCallingUid(Process.SYSTEM_UID);
    // onFinished stores the result in a one-slot array, which the anonymous class can write while
    // the test thread reads it.
    sync.startSync(new ISyncContext.Stub() {
      @Override public void sendHeartbeat() { }
      @Override public void onFinished(SyncResult result) {
        finished[0] = result;
      }
    }, authority, account, new Bundle());
    // Polls for up to 100 times 50 ms, 5 seconds, idling the main looper each time so that work
    // posted to it also runs.
    for (int i = 0; i < 100 && finished[0] == null; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertEquals("sync ended", false, finished[0].hasError());
    // Exactly one new alarm: one reminder for the single event the member hosts.
    assertEquals(before + 1, shadowOf(alarms).getScheduledAlarms().size());
  }
}
