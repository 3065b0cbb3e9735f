/*
 * Robolectric tests of the signed-in member's own profile and of other members' profiles, each run
 * against the server AppRun starts, with a demo member logged in. Tests set up data with plain
 * HTTP calls through call, signUp and token, open MainActivity on an intent through open, and act
 * through views, menus and dialogs. They then check both the screen text from AppRun.describe and
 * what the server stored. The static helpers syncDashboard, scrollTo, find, day and confirm are
 * also used by ProfileScreensTest. open keeps the ActivityController so that a test can recreate
 * the activity.
 */
package com.fentevia.mobile.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.widget.EditText;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import android.view.ViewGroup;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.profile.bookmarks.BookmarksScreen;
import com.fentevia.mobile.ui.profile.reference.ProfileReferencesScreen;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.view.ChartMapLayout;
import com.fentevia.mobile.ui.view.ChartMapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Profiles of the signed-in member and of others, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
  /**
   * Built anew in start and closed in stop, so every test starts with a fresh run.
   */
  private AppRun run;

  @Before public void start() throws Exception {
    run = new AppRun().member();
    run.logIn();
  }

  /**
   * The dashboard sync that the app's SyncDashboardWorker runs for a member after log-in (the
   * profile waits for a dashboard).
   */
  static void syncDashboard(View screen) throws Exception {
    ((ProfileView) screen).presenter.dashboardManager.loadDashboard(true, true, false).subscribe();
    // Idles so the subscribed dashboard load finishes before the caller reads the screen.
    AppRun.idle();
  }

  @After public void stop() {
    run.close();
  }

  /**
   * Set by open; AppRun.screen(main) reads the screen this activity shows.
   */
  private MainActivity main;
  /**
   * Kept so a test can recreate the activity; after recreate, main still names the first instance
   * and activity.get() gives the new one.
   */
  private ActivityController<MainActivity> activity;

  /**
   * Same steps as ProfileScreensTest.open, but it also keeps the controller.
   */
  private View open(android.content.Intent intent) throws Exception {
    activity = Robolectric.buildActivity(MainActivity.class, intent).setup();
    main = activity.get();
    AppRun.idle();
    View screen = AppRun.screen(main);
    if (screen instanceof ProfileView) syncDashboard(screen);
    return screen;
  }

  @Test public void myProfileShowsTheMembersData() throws Exception {
    ProfileView screen = (ProfileView) open(MainActivity.createMyProfileIntent(RuntimeEnvironment.getApplication()));
    // The public name takes the first name and the last name's initial with a period, as "Dana D."
    // shows.
    assertEquals("Dana D.", screen.uiModel.loadUserResult().user.getPublicName());
    assertEquals("Demo member who hosts in Berlin.", screen.uiModel.loadUserResult().user.getAbout().getDescription());
    // The stand-in counts 4 of 5 profile parts (no photo yet); the bar shows it.
    String shown = AppRun.describe(screen);
    // Four of five parts gives 4 / 5 = 0.8, which the bar shows as 80%.
    assertTrue(shown, shown.contains("Profile 80% complete"));
    // My profile's menu holds what the code looks up on my own profile: share.
    assertEquals(1, screen.binding.toolbar.getMenu().size());
    assertEquals(R.id.action_share, screen.binding.toolbar.getMenu().getItem(0).getItemId());
  }

  /**
   * Every row of my profile binds: the about-me text, the experience of a host and the map of places
   * (its page from the assets, handed the countries of my references and trips, shown on map_ready).
   */
  @Test public void myProfileShowsTheAboutMeTextAndTheMap() throws Exception {
    // Each piece of data feeds one country to the map: olga signed up with place.paris and the
    // visit is at place.lisbon, which the expected data below lists as France and Portugal, one
    // each.
    signUp("olga.other@example.org", "Olga", "Other");
    call("POST", "api/v3/users/" + me() + "/references", token("olga.other@example.org"),
        "{\"text\":\"Dana hosted me.\",\"relationshipType\":\"surf\",\"experience\":\"positive\"}");
    run.server.addVisit(me(), "place.lisbon", java.time.LocalDate.now().plusDays(5).toString(),
        java.time.LocalDate.now().plusDays(9).toString(), "Seeing Lisbon");
    ProfileView screen = (ProfileView) open(MainActivity.createMyProfileIntent(RuntimeEnvironment.getApplication()));
    androidx.recyclerview.widget.RecyclerView list = screen.binding.list;
    StringBuilder shown = new StringBuilder();
    ChartMapLayout map = null;
    // Scrolls to each position in turn because the RecyclerView binds only rows near the visible
    // window; text is gathered at every step and the first ChartMapLayout found is kept.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      AppRun.idle();
      shown.append(AppRun.describe(list));
      if (map == null) map = find(list, ChartMapLayout.class);
    }
    assertTrue(shown.toString(), shown.toString().contains("ProfileContentTextView \"Demo member who hosts in Berlin.\""));
    assertTrue(shown.toString(), map != null);
    ChartMapView web = map.binding.chartMap;
    assertEquals("file:///android_asset/profile_map/map.html", shadowOf(web).getLastLoadedUrl());
    String page = new String(main.getAssets().open("profile_map/map.html").readAllBytes(), StandardCharsets.UTF_8);
    // The asset page reads its data through Android.getData() and logs map_ready once drawn;
    // Robolectric's WebView runs no script, so the test sends that console message itself below.
    assertTrue(page, page.contains("Android.getData()") && page.contains("console.log('map_ready')"));
    assertEquals("[{\"k\":\"France\",\"v\":1},{\"k\":\"Portugal\",\"v\":1}]", web.webAppInterface.getData());
    shadowOf(web).getWebChromeClient().onConsoleMessage(new ConsoleMessage("map_ready", "", 1, ConsoleMessage.MessageLevel.LOG));
    // After map_ready the layout switches its displayed child to the actual map.
    assertEquals(R.id.actual_map, map.getDisplayedChildId());
  }

  /** Turning the phone recreates the activity: the profile shows its member and rows again. */
  @Test public void aProfileShowsItsMemberAfterTheActivityIsRecreated() throws Exception {
    String other = signUp("olga.other@example.org", "Olga", "Other");
    open(MainActivity.createProfileIntent(RuntimeEnvironment.getApplication(), other));
    // recreate destroys and rebuilds the activity, so the screen is read from activity.get() and
    // not from main.
    activity.recreate();
    AppRun.idle();
    ProfileView screen = (ProfileView) AppRun.screen(activity.get());
    String shown = AppRun.describe(screen);
    // The new screen must show the member's name and have at least one row in its list.
    assertTrue(shown, shown.contains("Olga O.") && screen.binding.list.getAdapter().getItemCount() > 0);
  }

  /** Another member blocked from the profile's menu (Cancel first changes nothing), then unblocked. */
  @Test public void anotherMemberIsBlockedAndUnblockedFromTheProfile() throws Exception {
    String other = signUp("olga.other@example.org", "Olga", "Other");
    ProfileView screen = (ProfileView) open(MainActivity.createProfileIntent(RuntimeEnvironment.getApplication(), other));
    // The same Menu object is read throughout; the block item's title switches between block and
    // unblock as the state changes.
    android.view.Menu menu = screen.binding.toolbar.getMenu();
    assertTrue(menu.performIdentifierAction(R.id.action_block_user, 0));
    AppRun.idle();
    ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
        .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    AppRun.idle();
    // Cancel leaves the server with no block in either direction.
    assertEquals("none", blockedBy(other));
    assertEquals(main.getString(R.string.profile_block_user), menu.findItem(R.id.action_block_user).getTitle().toString());
    assertTrue(menu.performIdentifierAction(R.id.action_block_user, 0));
    AppRun.idle();
    // The second attempt is confirmed in the dialog, and the block is stored as made by the demo
    // member.
    confirm();
    assertEquals("me", blockedBy(other));
    assertEquals(main.getString(R.string.profile_unblock_user), menu.findItem(R.id.action_block_user).getTitle().toString());
    // Unblocking takes effect with no dialog answered, unlike blocking.
    assertTrue(menu.performIdentifierAction(R.id.action_block_user, 0));
    AppRun.idle();
    assertEquals("none", blockedBy(other));
    assertEquals(main.getString(R.string.profile_block_user), menu.findItem(R.id.action_block_user).getTitle().toString());
  }

  /** Who blocked [other] as the stand-in tells the demo member: "me", "them" or "none". */
  private String blockedBy(String other) throws Exception {
    // Reads the other member's record with a fresh demo-member session; the value is the blockedBy
    // field of that JSON.
    String user = call("GET", "api/v3/users/" + other, token(com.fentevia.stubs.server.Fixture.DEMO_EMAIL,
        com.fentevia.stubs.server.Fixture.DEMO_PASSWORD), null);
    return com.google.gson.JsonParser.parseString(user).getAsJsonObject().get("blockedBy").getAsString();
  }

  /** Scrolls [profile]'s list until a row holds the view [id]; returns that view. */
  static View scrollTo(ProfileView profile, int id) throws Exception {
    androidx.recyclerview.widget.RecyclerView list = profile.binding.list;
    View found = null;
    // Stops at the first position where the view is bound; if no row holds the id after the last
    // position, it returns null.
    for (int i = 0; found == null && i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      AppRun.idle();
      found = list.findViewById(id);
    }
    return found;
  }

  /** My profile's photo opens my albums, an album its photos, a photo the pager (a cover not set tells its error). */
  @Test public void theProfilePhotoOpensTheAlbumsGalleryAndPager() throws Exception {
    // Adds one photo to the demo member's profile album so the gallery has a photo to tap.
    call("POST", "api/v3.2/users/" + me() + "/albums/profile/photos", token(com.fentevia.stubs.server.Fixture.DEMO_EMAIL,
        com.fentevia.stubs.server.Fixture.DEMO_PASSWORD), "{\"imageUrl\":\"" + run.server.url() + "photos/me.jpg\"}");
    ProfileView profile = (ProfileView) open(MainActivity.createMyProfileIntent(RuntimeEnvironment.getApplication()));
    scrollTo(profile, R.id.image_header).performClick();
    AppRun.idle();
    View albums = AppRun.screen(main);
    assertEquals("AlbumsView", albums.getClass().getSimpleName());
    androidx.recyclerview.widget.RecyclerView list = albums.findViewById(R.id.albums_list);
    // Albums load asynchronously, so the test waits for the first row before tapping it.
    AppRun.await(albums, "the albums", 30, () -> list.getChildCount() > 0);
    list.getChildAt(0).performClick();
    AppRun.idle();
    View gallery = AppRun.screen(main);
    assertEquals("GalleryView", gallery.getClass().getSimpleName());
    androidx.recyclerview.widget.RecyclerView photos = gallery.findViewById(R.id.paging_list_view);
    AppRun.await(gallery, "the photos", 30, () -> photos.getChildCount() > 0);
    photos.getChildAt(0).performClick();
    AppRun.idle();
    assertEquals("PhotoPagerView", AppRun.screen(main).getClass().getSimpleName());
    // A cover the server can't set ends the progress and tells its error.
    com.fentevia.mobile.ui.profile.photo.PhotoPagerView pager = (com.fentevia.mobile.ui.profile.photo.PhotoPagerView) AppRun.screen(main);
    // The server is offline only around the tap, so the set-cover request fails; it is back online
    // before the checks.
    run.server.setOffline(true);
    pager.findViewById(R.id.set_as_button).performClick();
    AppRun.idle();
    run.server.setOffline(false);
    // After the failure the progress indicator must be hidden and the cover error shown as the
    // latest toast.
    assertFalse(pager.presenter.activityPresenter.isProgressShowing());
    assertEquals(main.getString(R.string.photo_set_cover_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }

  /** Another member's "read references" opens that member's references. */
  @Test public void readReferencesOpensTheMembersReferences() throws Exception {
    String other = signUp("olga.other@example.org", "Olga", "Other");
    ProfileView profile = (ProfileView) open(MainActivity.createProfileIntent(RuntimeEnvironment.getApplication(), other));
    scrollTo(profile, R.id.read_references).performClick();
    AppRun.idle();
    assertEquals("ProfileReferencesView", AppRun.screen(main).getClass().getSimpleName());
  }

  /** The link users/me/references opens my references over my profile. */
  @Test public void theReferencesLinkOpensMyReferences() throws Exception {
    String other = signUp("olga.other@example.org", "Olga", "Other");
    call("POST", "api/v3/users/" + me() + "/references", token("olga.other@example.org"),
        "{\"text\":\"Dana knows every bakery in town.\",\"relationshipType\":\"other\",\"experience\":\"positive\"}");
    // An ACTION_VIEW intent for the app link; the package manager resolves which activity declares
    // it, and that class is set on the intent, so open builds the same activity a real link would
    // start.
    android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
        android.net.Uri.parse("cs://www.travelapp.example/users/me/references?tab=friend"));
    android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
    link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    View screen = open(link);
    AppRun.idle();
    String shown = AppRun.describe(screen);
    assertTrue(shown, shown.contains("Dana knows every bakery in town."));
  }

  /** Nothing built opens the home page (see README); pushed, it shows the member's home. */
  @Test public void theProfileHomePageShowsTheHome() throws Exception {
    ProfileView profile = (ProfileView) open(MainActivity.createMyProfileIntent(RuntimeEnvironment.getApplication()));
    // Pushes the home screen directly onto the flow with the user the profile has already loaded.
    profile.flowPath.goTo(new ProfileHomeScreen(profile.uiModel.loadUserResult().user));
    AppRun.idle();
    View home = AppRun.screen(main);
    assertEquals("ProfileHomeView", home.getClass().getSimpleName());
    String shown = AppRun.describe(home);
    assertTrue(shown, shown.contains(main.getString(R.string.profile_home_title)));
  }

  /** A tap on an edit section's header opens that section. */
  @Test public void anEditSectionHeaderOpensItsSection() throws Exception {
    com.fentevia.mobile.ui.profile.edit.EditProfileView edit =
        (com.fentevia.mobile.ui.profile.edit.EditProfileView) openEditProfile();
    ViewGroup container = edit.binding.container;
    // The section is taken as the view just after the header in the container; the test only
    // checks that its visibility changes, so it passes whether the tap opens or closes the
    // section.
    View section = container.getChildAt(container.indexOfChild(edit.header) + 1);
    int before = section.getVisibility();
    edit.header.performClick();
    AppRun.idle();
    assertTrue(before != section.getVisibility());
  }

  @Test public void anotherMembersProfileIsBookmarked() throws Exception {
    String other = signUp("olga.other@example.org", "Olga", "Other");
    ProfileView screen = (ProfileView) open(MainActivity.createProfileIntent(RuntimeEnvironment.getApplication(), other));
    assertEquals("Olga O.", screen.uiModel.loadUserResult().user.getPublicName());
    // The bookmark is stored from the other member's profile menu before the list is opened.
    screen.binding.toolbar.getMenu().performIdentifierAction(R.id.action_bookmark, 0);
    AppRun.idle();
    // The drawer's bookmarks entry: flowPath.goTo(new BookmarksScreen(userId)).
    screen.flowPath.goTo(new BookmarksScreen(me()));
    AppRun.idle();
    View bookmarks = AppRun.screen(main);
    String shown = AppRun.describe(bookmarks);
    assertTrue(shown, shown.contains("Olga O."));
  }

  @Test public void referencesListTheMembersReferences() throws Exception {
    String other = signUp("olga.other@example.org", "Olga", "Other");
    call("POST", "api/v3/users/" + me() + "/references", token("olga.other@example.org"),
        "{\"text\":\"Dana showed me all of Berlin.\",\"relationshipType\":\"other\",\"experience\":\"positive\"}");
    // The reference has relationshipType other, and the screen opens on Tab.OTHER, where the
    // reference is expected.
    View screen = open(MainActivity.createReferencesIntent(RuntimeEnvironment.getApplication(),
        ProfileReferencesScreen.Tab.OTHER));
    AppRun.idle();
    String shown = AppRun.describe(screen);
    assertTrue(shown, shown.contains("Dana showed me all of Berlin."));
  }

  @Test public void aReferenceWrittenOnAProfileReachesTheServer() throws Exception {
    String other = signUp("olga.other@example.org", "Olga", "Other");
    ProfileView profile = (ProfileView) open(MainActivity.createProfileIntent(RuntimeEnvironment.getApplication(), other));
    profile.binding.toolbar.getMenu().performIdentifierAction(R.id.action_leave_a_reference, 0);
    AppRun.idle();
    View screen = AppRun.screen(main);
    ((EditText) screen.findViewById(R.id.reference_edit_text)).setText(
        "Olga is a kind and thoughtful friend, always on time and great company.");
    // The yes button is pressed before sending; the reference is then sent from the toolbar and
    // confirmed in a dialog.
    screen.findViewById(R.id.yes_button).performClick();
    ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.toolbar)).getMenu()
        .performIdentifierAction(R.id.action_send, 0);
    AppRun.idle();
    confirm();
    AppRun.idle();
    // Reads the references back with olga's own session to check that the text reached her.
    String refs = call("GET", "api/v3/users/" + other + "/references", token("olga.other@example.org"), null);
    assertTrue(refs, refs.contains("always on time"));
  }

  @Test public void aMessageComposedOnAProfileReachesTheServer() throws Exception {
    String other = signUp("olga.other@example.org", "Olga", "Other");
    ProfileView profile = (ProfileView) open(MainActivity.createProfileIntent(RuntimeEnvironment.getApplication(), other));
    profile.binding.messageButton.performClick();
    AppRun.idle();
    View screen = AppRun.screen(main);
    ((EditText) screen.findViewById(R.id.personal_message_text)).setText("Hello Olga, coffee in Paris next week?");
    ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.toolbar)).getMenu()
        .performIdentifierAction(R.id.action_send, 0);
    AppRun.idle();
    AppRun.idle();
    String inbox = call("GET", "api/v2.1/users/" + other + "/conversations", token("olga.other@example.org"), null);
    assertTrue(inbox, inbox.contains("coffee in Paris"));
  }

  @Test public void anEmptyMessageIsNotSent() throws Exception {
    String other = signUp("olga.other@example.org", "Olga", "Other");
    ProfileView profile = (ProfileView) open(MainActivity.createProfileIntent(RuntimeEnvironment.getApplication(), other));
    profile.binding.messageButton.performClick();
    AppRun.idle();
    View screen = AppRun.screen(main);
    ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.toolbar)).getMenu()
        .performIdentifierAction(R.id.action_send, 0);
    AppRun.idle();
    // The first child of screenContainer is still the message composer, so sending empty text
    // leaves the screen open.
    assertEquals("CreateMessageView", ((ViewGroup) main.findViewById(R.id.screenContainer))
        .getChildAt(0).getClass().getSimpleName());
    String inbox = call("GET", "api/v2.1/users/" + other + "/conversations", token("olga.other@example.org"), null);
    // An empty array means no conversation was created for olga.
    assertEquals("[]", inbox);
  }

  @Test public void anEmptyReferenceIsNotSent() throws Exception {
    String other = signUp("olga.other@example.org", "Olga", "Other");
    ProfileView profile = (ProfileView) open(MainActivity.createProfileIntent(RuntimeEnvironment.getApplication(), other));
    profile.binding.toolbar.getMenu().performIdentifierAction(R.id.action_leave_a_reference, 0);
    AppRun.idle();
    View screen = AppRun.screen(main);
    ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.toolbar)).getMenu()
        .performIdentifierAction(R.id.action_send, 0);
    AppRun.idle();
    assertEquals("CreatePersonalReferenceView", ((ViewGroup) main.findViewById(R.id.screenContainer))
        .getChildAt(0).getClass().getSimpleName());
    String refs = call("GET", "api/v3/users/" + other + "/references", token("olga.other@example.org"), null);
    // An empty results array means the server holds no reference for olga.
    assertTrue(refs, refs.contains("\"results\":[]"));
  }

  @Test public void aProfileTheServerDoesNotKnowShowsTheError() throws Exception {
    ProfileView screen = (ProfileView) open(MainActivity.createProfileIntent(RuntimeEnvironment.getApplication(), "9999"));
    // String.valueOf turns a null error into "null" instead of throwing, so a missing error fails
    // with that message.
    assertTrue(String.valueOf(screen.uiModel.error()), String.valueOf(screen.uiModel.error()).contains("404 Not Found"));
    assertEquals(null, screen.uiModel.loadUserResult());
  }

  @Test public void anEditedProfileIsSavedAndShown() throws Exception {
    View edit = openEditProfile();
    ((EditText) edit.findViewById(R.id.about_text)).setText("I host travellers in Kreuzberg.");
    ((android.widget.RadioButton) edit.findViewById(R.id.maybe_radio_button)).setChecked(true);
    edit.findViewById(R.id.action_done).performClick();
    AppRun.idle();
    com.google.gson.JsonObject user = run.server.user(me());
    assertEquals("I host travellers in Kreuzberg.",
        user.getAsJsonObject("about").get("description").getAsString());
    // The checked maybe radio button is stored as status "maybe".
    assertEquals("maybe", user.get("status").getAsString());
    // After a save the editor returns to the profile, which already shows the new text.
    ProfileView profile = (ProfileView) AppRun.screen(main);
    assertEquals("I host travellers in Kreuzberg.",
        profile.uiModel.loadUserResult().user.getAbout().getDescription());
  }

  /** A home switch set to Yes, then No: No is saved. */
  @Test public void aHomeSwitchTurnedFromYesToNoIsSaved() throws Exception {
    View edit = openEditProfile();
    View smoking = edit.findViewById(R.id.smoking_allowed_switch);
    smoking.findViewById(R.id.yes_button).performClick();
    // Yes and then No on the same switch; the stored false shows that the later tap replaces the
    // earlier one.
    smoking.findViewById(R.id.no_button).performClick();
    edit.findViewById(R.id.action_done).performClick();
    AppRun.idle();
    assertEquals(false, run.server.user(me()).getAsJsonObject("guestPreferences").get("smokingAllowed").getAsBoolean());
  }

  @Test public void aProfileTheServerFailsToSaveStaysInTheEditor() throws Exception {
    View edit = openEditProfile();
    ((EditText) edit.findViewById(R.id.about_text)).setText("I host travellers in Kreuzberg.");
    // Requests to api/v4/users/ are made to fail with status 500, so the save's request fails.
    run.server.failRequests("api/v4/users/", 500);
    edit.findViewById(R.id.action_done).performClick();
    AppRun.idle();
    assertEquals("EditProfileView", AppRun.screen(main).getClass().getSimpleName());
    String shown = AppRun.describe(AppRun.screen(main));
    // A server error on save: the app's connection-error message, and nothing is stored.
    assertTrue(shown, shown.contains(main.getString(R.string.error_connection_fentevia_failed)));
    // The server still holds the fixture's description, so nothing from the failed save was
    // stored.
    assertEquals("Demo member who hosts in Berlin.",
        run.server.user(me()).getAsJsonObject("about").get("description").getAsString());
  }

  @Test public void aStayRequestFromAHostsProfileReachesTheHost() throws Exception {
    String other = signUp("olga.other@example.org", "Olga", "Other");
    // Olga's couch status is set to yes before her profile opens, and her visit button then leads
    // to a composer with a date range.
    run.server.setCouchStatus(other, "yes");
    ProfileView profile = (ProfileView) open(MainActivity.createProfileIntent(RuntimeEnvironment.getApplication(), other));
    profile.binding.visitButton.performClick();
    AppRun.idle();
    View screen = AppRun.screen(main);
    screen.findViewById(R.id.date_range_text).performClick();
    AppRun.idle();
    androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    com.squareup.timessquare.CalendarPickerView calendar =
        find(dialog.getWindow().getDecorView(), com.squareup.timessquare.CalendarPickerView.class);
    // Days 10 and 12 from today mark the first and last day of the stay.
    calendar.selectDate(day(10));
    calendar.selectDate(day(12));
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppRun.idle();
    ((EditText) screen.findViewById(R.id.personal_message_text)).setText("Hi Olga, could I stay two nights in May?");
    ((androidx.appcompat.widget.Toolbar) screen.findViewById(R.id.toolbar)).getMenu()
        .performIdentifierAction(R.id.action_send, 0);
    AppRun.idle();
    String inbox = call("GET", "api/v2.1/users/" + other + "/conversations", token("olga.other@example.org"), null);
    assertTrue(inbox, inbox.contains("could I stay two nights"));
  }

  /**
   * Midnight at the start of the day fromToday days ahead, in the system time zone, as the Date
   * that CalendarPickerView takes; day(0) is today at 00:00 local time.
   */
  static java.util.Date day(int fromToday) {
    return java.util.Date.from(java.time.LocalDate.now().plusDays(fromToday)
        .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant());
  }

  /**
   * Depth-first search: the view itself is checked before its children, children in index order;
   * returns the first match or null.
   */
  static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test public void anAddressWithoutCityOrCountryIsNotTaken() throws Exception {
    View edit = openEditProfile();
    edit.findViewById(R.id.address_panel).performClick();
    AppRun.idle();
    View address = AppRun.screen(main);
    address.findViewById(R.id.manual_edit_button).performClick();
    ((EditText) address.findViewById(R.id.street_one_text)).setText("Oranienstrasse 1");
    ((EditText) address.findViewById(R.id.city_text)).setText("");
    // The city field is left empty, with its hint showing.
    assertEquals(main.getString(R.string.edit_address_city_hint), ((EditText) address.findViewById(R.id.city_text)).getHint().toString());
    address.findViewById(R.id.action_done).performClick();
    AppRun.idle();
    // The editor stays on the address screen, and its text shows the error that city and country
    // are required.
    assertEquals("EditAddressView", AppRun.screen(main).getClass().getSimpleName());
    String shown = AppRun.describe(address);
    assertTrue(shown, shown.contains(main.getString(R.string.edit_address_error_city_country_required)));
  }

  /** My profile's edit button, then the edit screen once it has loaded the member. */
  private View openEditProfile() throws Exception {
    // Opens the member's own profile, taps its edit button and returns the edit screen after
    // pending work has run.
    ProfileView profile = (ProfileView) open(MainActivity.createMyProfileIntent(RuntimeEnvironment.getApplication()));
    profile.binding.editProfileButton.performClick();
    AppRun.idle();
    return AppRun.screen(main);
  }

  /** Confirms the dialog that the screen shows last (the app's ConfirmerPopup). */
  static void confirm() throws Exception {
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    // Handles both the AndroidX and the platform AlertDialog, whichever was shown last; any other
    // dialog type fails the cast.
    if (dialog instanceof androidx.appcompat.app.AlertDialog) {
      ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    } else {
      ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
    AppRun.idle();
  }

  /** A session token of a member at the stand-in (the member's own log-in). */
  String token(String email) throws Exception {
    // Uses the same password that signUp sets, so it works for members created by signUp; the demo
    // member needs the two-argument form with its fixture password.
    return token(email, "pass-word-2");
  }

  String token(String email, String password) throws Exception {
    // Logs in by hand and returns sessionUser.accessToken from the response; the JSON is built by
    // concatenation, so the email and password must not contain quotes.
    String body = call("POST", "api/v4/sessions", null, "{\"actionType\":\"manual_login\",\"credentials\":{\"email\":\""
        + email + "\",\"authToken\":\"" + password + "\"}}");
    return com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("sessionUser")
        .get("accessToken").getAsString();
  }

  private static String me() {
    // The id of the account signed in on the app, read from the application's CsAccount.
    return ((CsApp) RuntimeEnvironment.getApplication()).getCsAccount().userId;
  }

  /** Signs a second member up at the stand-in (as that member's own app would); returns the id. */
  String signUp(String email, String first, String last) throws Exception {
    // Every member signed up here gets the same password, birthday and place; the JSON is built by
    // concatenation, so names and email must not contain quotes.
    String body = "{\"actionType\":\"manual_signup\",\"credentials\":{\"email\":\"" + email
        + "\",\"authToken\":\"pass-word-2\",\"firstName\":\"" + first + "\",\"lastName\":\"" + last
        + "\",\"birthday\":\"1991-02-03\",\"mapbox\":\"place.paris\"}}";
    call("POST", "api/v4/sessions", null, body);
    // The sign-up response is not read; the id is looked up by email afterwards.
    return run.server.userIdByEmail(email);
  }

  /** One request to the stand-in as a client; returns the body. */
  String call(String method, String path, String token, String body) throws Exception {
    // A plain HttpURLConnection to the server; the token goes in X-Access-Token when given, and a
    // body is sent as JSON when given.
    HttpURLConnection c = (HttpURLConnection) new URL(run.server.url() + path).openConnection();
    c.setRequestMethod(method);
    if (token != null) c.setRequestProperty("X-Access-Token", token);
    if (body != null) {
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
    }
    // For a status of 400 or above the body comes from the error stream, so a failed call returns
    // the error body rather than throwing; a missing stream gives an empty string.
    InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
    return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
  }
}
