/*
 * Robolectric tests that reach the profile's secondary screens through real taps and check the
 * result on the server that AppRun starts. They cover a friends list, the answer to a post-trip
 * reference, offers made from a conversation and from a traveler search, renaming and deleting an
 * album, and the completeness page's editor link. Each test gets a fresh AppRun with a logged-in
 * demo member and a second member, `olga`, whose HTTP calls set up server data before any screen
 * opens. Screens are opened from an intent through open or through AppRun helpers, then read with
 * AppRun.screen(main). Shared helpers such as scrollTo, find, day, confirm and syncDashboard come
 * from ProfileTest.
 */
package com.fentevia.mobile.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.messaging.OtherMember;
import com.fentevia.mobile.ui.profile.completeness.CompletenessView;
import com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen;
import com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen;
import com.fentevia.stubs.server.Fixture;
import com.squareup.timessquare.CalendarPickerView;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The profile's further screens (friends, answers to references, offers, completeness), reached by taps. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
  /**
   * Built anew in start; its server and logged-in session back every call and screen in the test.
   */
  private AppRun run;
  /**
   * A second member with a session of its own; tests act as this member to create data that the
   * demo member then sees on screen.
   */
  private OtherMember olga;
  /**
   * The activity opened last; AppRun.screen(main) reads whatever screen it shows now, so it must
   * be set again whenever a test opens a different activity through open, openInbox or openOn.
   */
  private MainActivity main;

  @Before public void start() throws Exception {
    run = new AppRun().member();
    olga = new OtherMember(run, "olga.other@example.org", "Olga");
    // Logging in after olga is created means every screen opened later starts as the demo member.
    run.logIn();
  }

  @After public void stop() {
    // Releases the run made in start; the next test builds its own.
    run.close();
  }

  /**
   * Builds and sets up MainActivity for the intent, lets pending work finish, then returns the
   * current screen; a ProfileView also gets a dashboard sync before it is returned, because the
   * profile waits for a dashboard.
   */
  private View open(android.content.Intent intent) throws Exception {
    main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    AppRun.idle();
    View screen = AppRun.screen(main);
    if (screen instanceof ProfileView) ProfileTest.syncDashboard(screen);
    return screen;
  }

  /**
   * Olga's conversation list as raw JSON text, fetched with her own session; tests only look for
   * the sent text in it, so a substring check is enough.
   */
  private String olgasConversations() throws Exception {
    return olga.call("GET", "api/v2.1/users/" + olga.id + "/conversations", null).toString();
  }

  /** Picks the dates in the composer's calendar, writes the message and sends it. */
  private void compose(View screen, int from, int to, String text) throws Exception {
    // Opens the date dialog; the calendar inside it is found by searching the dialog's whole view
    // tree rather than by id.
    screen.findViewById(R.id.date_range_text).performClick();
    AppRun.idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    CalendarPickerView calendar = ProfileTest.find(dialog.getWindow().getDecorView(), CalendarPickerView.class);
    // The first and second selectDate give the first and last day, each counted in days from today
    // through ProfileTest.day; for example from 10 and to 12 pick the days ten and twelve days
    // ahead.
    calendar.selectDate(ProfileTest.day(from));
    calendar.selectDate(ProfileTest.day(to));
    // The positive button closes the dialog and hands the dates to the composer before the message
    // text is set.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppRun.idle();
    ((EditText) screen.findViewById(R.id.personal_message_text)).setText(text);
    ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_send, 0);
    // Sending runs through the toolbar's menu item rather than a button; the run is idled twice
    // before the caller reads the server.
    AppRun.idle();
    AppRun.idle();
  }

  /** Olga has 31 friends, the demo member the last: the list pages past 25 until all 31 show. */
  @Test public void aProfilesFriendCountOpensItsFriends() throws Exception {
    // Each pass makes one confirmed friendship: the new member sends a request and olga confirms
    // it. Thirty passes plus the demo member added below give the 31 friends asserted at the end.
    for (int i = 1; i <= 30; i++) {
      OtherMember friend = new OtherMember(run, "friend" + i + "@example.org", "Friend" + i);
      friend.call("POST", "api/v3.1/users/" + olga.id + "/friendStatus", "{\"status\":\"request\"}");
      olga.call("POST", "api/v3.1/users/" + friend.id + "/friendStatus", "{\"status\":\"confirm\"}");
    }
    // The demo member's id is looked up by the fixture email, since the run does not hand it out.
    String dana = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    // Here the direction is reversed: olga sends the request and the demo member confirms it with
    // its own token, which makes it the last of the 31 friends.
    olga.call("POST", "api/v3.1/users/" + dana + "/friendStatus", "{\"status\":\"request\"}");
    OtherMember.call(run, "POST", "api/v3.1/users/" + olga.id + "/friendStatus", OtherMember.demoToken(run),
        "{\"status\":\"confirm\"}");
    // Opens olga's profile, not the demo member's own.
    ProfileView profile = (ProfileView) open(MainActivity.createProfileIntent(RuntimeEnvironment.getApplication(), olga.id));
    // scrollTo moves the list one row at a time until the friend count view is bound, then that
    // view is tapped.
    ProfileTest.scrollTo(profile, R.id.friend_count_text).performClick();
    AppRun.idle();
    View friends = AppRun.screen(main);
    assertEquals("ProfileFriendsView", friends.getClass().getSimpleName());
    RecyclerView list = friends.findViewById(R.id.content_container);
    // Scrolling to the end lets the list load its further pages, so the adapter can reach all 31
    // rows instead of stopping at the first page.
    AppRun.scrollToEnd(list);
    assertEquals(31, list.getAdapter().getItemCount());
    String shown = AppRun.describe(friends);
    assertTrue(shown, shown.contains("Dana D."));
    // The list must show the demo member under its public name and must not show the
    // friends-loading error text.
    assertTrue(shown, !shown.contains(main.getString(R.string.my_friends_error_loading)));
  }

  @Test public void aPostTripReferenceIsAnswered() throws Exception {
    String dana = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    // Olga writes a reference about the demo member; the id in the returned JSON is what
    // markPostTrip takes.
    String ref = olga.call("POST", "api/v3/users/" + dana + "/references",
        "{\"text\":\"Dana hosted me in Berlin.\",\"relationshipType\":\"surf\",\"experience\":\"positive\"}")
        .getAsJsonObject().get("id").getAsString();
    // Puts the reference into the post-trip state on the server before the references screen loads
    // it.
    run.server.markPostTrip(ref);
    View references = open(MainActivity.createReferencesIntent(RuntimeEnvironment.getApplication(),
        ProfileReferencesScreen.Tab.FROM_SURFERS));
    AppRun.idle();
    View more = references.findViewById(R.id.more_button);
    more.performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    // The popup is not tapped on screen; its click listener is called directly with the menu item
    // whose id is 1.
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
    AppRun.idle();
    View screen = AppRun.screen(main);
    ((EditText) screen.findViewById(R.id.response_edit_text)).setText("Thank you Olga, come back soon!");
    ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_post, 0);
    AppRun.idle();
    AppRun.idle();
    // Reads olga's references to the demo member back from the server to check that the answer
    // text was stored with them.
    String refs = olga.call("GET", "api/v3/users/" + dana + "/references", null).toString();
    assertTrue(refs, refs.contains("come back soon"));
  }

  @Test public void anOfferFromAConversationReachesTheOther() throws Exception {
    // Olga syncs a conversation with the demo member that holds one message, so the inbox has a
    // row to open.
    olga.sync("{\"withUser\":{\"id\":\"" + run.server.userIdByEmail(Fixture.DEMO_EMAIL)
        + "\"},\"messages\":[{\"body\":\"Hello Dana\"}]}");
    main = OtherMember.openInbox(run);
    OtherMember.tapFirstRow(main.findViewById(R.id.list));
    AppRun.screen(main).findViewById(R.id.attach_button).performClick();
    AppRun.idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
    AppRun.idle();
    View screen = AppRun.screen(main);
    assertEquals("CreateOfferView", screen.getClass().getSimpleName());
    compose(screen, 10, 12, "Olga, you can stay with me those nights.");
    String inbox = olgasConversations();
    assertTrue(inbox, inbox.contains("you can stay with me"));
  }

  @Test public void anOfferForATravelersVisitReachesTheTraveler() throws Exception {
    // A visit by olga from 5 to 9 days ahead, so she shows up in the traveler search.
    run.server.addVisit(olga.id, "place.berlin", LocalDate.now().plusDays(5).toString(),
        LocalDate.now().plusDays(9).toString(), "Seeing Berlin");
    main = AppRun.openOn(new SearchTravelersScreen());
    AppRun.idle();
    RecyclerView travelers = AppRun.screen(main).findViewById(R.id.travelers_view);
    // Taps every laid-out row whose text mentions Olga; only children already attached to the
    // RecyclerView are checked, so her row must be within the first rows drawn.
    for (int i = 0; i < travelers.getChildCount(); i++) {
      if (AppRun.describe(travelers.getChildAt(i)).contains("Olga")) travelers.getChildAt(i).performClick();
    }
    AppRun.idle();
    ProfileView profile = (ProfileView) AppRun.screen(main);
    // The profile was reached by a tap rather than through open, so it gets its dashboard sync
    // here.
    ProfileTest.syncDashboard(profile);
    profile.binding.visitButton.performClick();
    AppRun.idle();
    View screen = AppRun.screen(main);
    assertEquals("CreateOfferView", screen.getClass().getSimpleName());
    // Days 6 to 8 fall inside olga's visit, which runs from day 5 to day 9.
    compose(screen, 6, 8, "Olga, my couch is free while you see Berlin.");
    String inbox = olgasConversations();
    assertTrue(inbox, inbox.contains("my couch is free"));
  }

  /** Taps the row of the Albums shown that shows [name]; returns the gallery that opens. */
  private View openAlbum(String name) throws Exception {
    // Waits until the album list text holds the name before scanning its rows.
    View albums = AppRun.screen(main);
    RecyclerView list = albums.findViewById(R.id.albums_list);
    AppRun.await(albums, name, 30, () -> AppRun.describe(list).contains(name));
    for (int i = 0; i < list.getChildCount(); i++) {
      // Matches the name inside quotes, the way AppRun.describe writes a view's text, so a row
      // matches only when its text is exactly the name and not merely contains it.
      if (AppRun.describe(list.getChildAt(i)).contains("\"" + name + "\"")) list.getChildAt(i).performClick();
    }
    AppRun.idle();
    return AppRun.screen(main);
  }

  /** My own album is renamed, then deleted from its gallery's menu; my empty Profile photos has neither item and says it has no photos. */
  @Test public void anOwnAlbumIsRenamedThenDeletedFromItsGallerysMenu() throws Exception {
    // The demo member's id and a session token of its own; the albums and photos below are created
    // as that member.
    String dana = run.server.userIdByEmail(Fixture.DEMO_EMAIL), token = OtherMember.demoToken(run);
    String album = OtherMember.call(run, "POST", "api/v3.1/users/" + dana + "/albums", token, "{\"name\":\"Harz hike\"}")
        .getAsJsonObject().get("id").getAsString();
    // Three photos go into the new album only, so the "Profile photos" album stays empty.
    for (int i = 0; i < 3; i++) OtherMember.call(run, "POST", "api/v3.2/users/" + dana + "/albums/" + album + "/photos", token,
        "{\"imageUrl\":\"" + run.server.url() + "photos/harz" + i + ".jpg\"}");
    ProfileView profile = (ProfileView) open(MainActivity.createMyProfileIntent(RuntimeEnvironment.getApplication()));
    // Tapping the profile's image header opens the albums screen.
    ProfileTest.scrollTo(profile, R.id.image_header).performClick();
    AppRun.idle();
    View empty = openAlbum("Profile photos");
    Menu menu = ((Toolbar) empty.findViewById(R.id.toolbar)).getMenu();
    assertTrue(menu.findItem(R.id.action_refresh).isVisible());
    // The empty "Profile photos" album keeps refresh but hides both edit and delete.
    assertTrue(!menu.findItem(R.id.action_edit).isVisible() && !menu.findItem(R.id.action_delete).isVisible());
    AppRun.await(empty, "the empty state", 30, () -> AppRun.describe(empty).contains(main.getString(R.string.gallery_no_images)));
    // Back to the album list before opening the next album.
    main.onBackPressed();
    AppRun.idle();
    Toolbar toolbar = openAlbum("Harz hike").findViewById(R.id.toolbar);
    toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
    AppRun.idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.album_name_text)).setText("Brocken hike");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppRun.idle();
    // The toolbar title follows the rename without reopening the album.
    assertEquals("Brocken hike", toolbar.getTitle().toString());
    main.onBackPressed();
    AppRun.idle();
    // Opening the album by its new name also checks that the list shows the rename.
    toolbar = openAlbum("Brocken hike").findViewById(R.id.toolbar);
    toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
    AppRun.idle();
    // Confirms the delete dialog shown by the menu action.
    ProfileTest.confirm();
    AppRun.idle();
    // Joins the screen text with the server's album list, so one assertion checks both: "hike"
    // must be gone from each, and "Home photos" must appear in at least one.
    String shown = AppRun.describe(AppRun.screen(main)) + OtherMember.call(run, "GET", "api/v2.1/users/" + dana + "/albums", token, null);
    assertTrue(shown, shown.contains("Home photos") && !shown.contains("hike"));
  }

  @Test public void theCompletenessPagesEssayLinkOpensTheEditor() throws Exception {
    ProfileView profile = (ProfileView) open(MainActivity.createMyProfileIntent(RuntimeEnvironment.getApplication()));
    // Tapping the bar opens a dialog that holds the CompletenessView.
    profile.binding.completenessBar.performClick();
    AppRun.idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    CompletenessView page = ProfileTest.find(dialog.getWindow().getDecorView(), CompletenessView.class);
    android.webkit.WebView web = page.getWebView();
    assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("profile-completeness?version=2"));
    // The page the stand-in serves there, and its link as the WebView hands it to its client.
    String served = new String(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(),
        java.nio.charset.StandardCharsets.UTF_8);
    // Finds the first href with the csapp scheme in the served page; the class [^"]+ stops at the
    // closing quote, so only the link itself is captured.
    java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"(csapp:[^\"]+)\"").matcher(served);
    assertTrue(served, link.find());
    // The link is handed to the WebView client the way a tap inside the page would hand it, so the
    // app's own routing decides where it goes.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
    AppRun.idle();
    assertEquals("EditProfileView", AppRun.screen(main).getClass().getSimpleName());
  }
}
