package com.fentevia.mobile.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.messaging.OtherMember;
import com.fentevia.mobile.ui.search.events.SearchEventsScreen;
import com.fentevia.mobile.ui.search.hosts.SearchHostsScreen;
import com.fentevia.mobile.ui.search.hosts.SearchMembersScreen;
import com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen;
import com.fentevia.mobile.ui.view.LoadMoreRow;
import com.fentevia.mobile.ui.view.places.AutoCompleteAndroidLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteTypedPredictionLocation;
import com.fentevia.mobile.ui.view.places.Type;

import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The search screens of a member, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
  private AppRun run;

  @Before public void start() throws Exception {
    run = new AppRun();
    run.member();
    run.logIn();
  }

  @After public void stop() {
    run.close();
  }

  /** Opens the main activity on a screen, as MainActivity's intent helpers do (SCREEN extra). */
  private MainActivity open(Parcelable screen) throws Exception {
    return AppRun.openOn(screen);
  }

  private static View screen(MainActivity main) {
    return AppRun.screen(main);
  }

  /** Picks a place in the location entry screen as a member does: types it, taps the row of this type. */
  private static void pickPlace(MainActivity main, String text, Type type) throws Exception {
    View entry = screen(main);
    for (int i = 0; i < 4; i++) AppRun.idle(); // the field opens on the current place's name
    entry.findViewById(R.id.clear_icon).performClick();
    ((EditText) entry.findViewById(R.id.search_input)).setText(text);
    ListView list = entry.findViewById(R.id.list);
    for (int wait = 0; wait < 20; wait++) {
      AppRun.idle();
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
        Object item = list.getAdapter().getItem(i);
        if (item instanceof AutoCompleteTypedPredictionLocation
            && ((AutoCompleteTypedPredictionLocation) item).getType() == type) {
          list.performItemClick(null, i, i);
          AppRun.idle();
          return;
        }
      }
    }
    throw new AssertionError("no " + type + " row for " + text + ": " + AppRun.describe(entry));
  }

  @Test public void searchHostsShowsHostsOfThePlacePicked() throws Exception {
    run.server.addMember("host.paris@example.org", "Pierre", "place.paris", "yes");
    assertShows(searchAt(new SearchHostsScreen(), "Paris", Type.HOSTS), "Pierre");
  }

  /** Opens a place search screen and picks the place through its search button, as a member does. */
  private MainActivity searchAt(Parcelable screen, String place, Type type) throws Exception {
    MainActivity main = open(screen);
    screen(main).findViewById(R.id.action_search).performClick();
    AppRun.idle();
    pickPlace(main, place, type);
    return main;
  }

  private static void assertShows(MainActivity main, String text) {
    String shown = AppRun.describe(screen(main));
    assertTrue(shown, shown.contains(text));
  }

  /** The current-place row tapped before location was ever asked for: the permission is asked, not refused. */
  @Test public void theCurrentPlaceRowAsksForTheLocationPermission() throws Exception {
    MainActivity main = open(new SearchHostsScreen());
    screen(main).findViewById(R.id.action_search).performClick();
    for (int i = 0; i < 4; i++) AppRun.idle();
    ListView list = screen(main).findViewById(R.id.list);
    assertTrue(AppRun.describe(list), list.getAdapter().getItem(0) instanceof AutoCompleteAndroidLocation);
    list.performItemClick(null, 0, 0);
    AppRun.idle();
    ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
    assertTrue("no permission asked", asked != null
        && Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_COARSE_LOCATION));
  }

  @Test public void searchTravelersShowsTravelersToThePlacePicked() throws Exception {
    String tom = run.server.addMember("tom@example.org", "Tom", "place.lisbon", "no");
    run.server.addVisit(tom, "place.paris", LocalDate.now().plusDays(5).toString(),
        LocalDate.now().plusDays(9).toString(), "Looking around Paris");
    assertShows(searchAt(new SearchTravelersScreen(), "Paris", Type.TRAVELERS), "Tom");
  }

  /** The members found for a word; Back from one's profile shows the same word and rows again. */
  @Test public void searchMembersShowsMembersMatchingTheKeywordAlsoAfterBackFromOne() throws Exception {
    run.server.addMember("marta@example.org", "Marta", "place.lisbon", "no");
    MainActivity main = open(new SearchMembersScreen());
    MenuItem search = ((Toolbar) screen(main).findViewById(R.id.toolbar)).getMenu().getItem(0);
    search.expandActionView();
    ((SearchView) search.getActionView()).setQuery("Marta", true);
    AppRun.idle();
    assertShows(main, "Marta");
    RecyclerView rows = screen(main).findViewById(R.id.paging_list_view);
    rows.getChildAt(0).performClick();
    AppRun.idle();
    assertTrue(AppRun.describe(screen(main)), screen(main) instanceof com.fentevia.mobile.ui.profile.ProfileView);
    main.onBackPressed();
    AppRun.idle();
    Toolbar toolbar = screen(main).findViewById(R.id.toolbar);
    assertTrue(AppRun.describe(screen(main)), "\"Marta\"".contentEquals(toolbar.getTitle()));
    assertFalse(toolbar.getMenu().getItem(0).isActionViewExpanded());
    assertShows(main, "Marta");
  }

  /** Opened with no place (as the dashboard opens it), the event search lists the home's events; then the place picked. */
  @Test public void searchEventsShowsEventsAtHomeThenAtThePlacePicked() throws Exception {
    String host = run.server.addMember("org@example.org", "Olga", "place.paris", "no");
    run.server.addEvent(host, "place.berlin", "Walk in Tiergarten",
        Instant.now().plus(2, ChronoUnit.DAYS).toString());
    run.server.addEvent(host, "place.paris", "Picnic by the Seine",
        Instant.now().plus(3, ChronoUnit.DAYS).toString());
    MainActivity main = open(new SearchEventsScreen());
    assertEventRow(main, "Walk in Tiergarten");
    screen(main).findViewById(R.id.action_search).performClick();
    AppRun.idle();
    pickPlace(main, "Paris", Type.EVENTS);
    assertEventRow(main, "Picnic by the Seine");
  }

  /**
   * 37 events at home, more than the search's page of 25: scrolling the list down brings the next
   * page; every event shows once, in date order, and the load-more row is gone after the last.
   */
  @Test public void searchEventsPagesOnScrolling() throws Exception {
    String host = run.server.addMember("org@example.org", "Olga", "place.paris", "no");
    List<String> titles = new ArrayList<>();
    for (int i = 1; i <= 37; i++) {
      titles.add(String.format("Meetup %02d", i));
      run.server.addEvent(host, "place.berlin", titles.get(i - 1), Instant.now().plus(i, ChronoUnit.DAYS).toString());
    }
    MainActivity main = open(new SearchEventsScreen());
    RecyclerView list = screen(main).findViewById(R.id.paging_list_view);
    Map<Integer, String> rows = AppRun.rowTexts(list, R.id.title, t -> !t.isEmpty(), "Meetup 37", 40);
    assertEquals(titles, new ArrayList<>(rows.values()));
    assertFalse(list.getChildAt(list.getChildCount() - 1) instanceof LoadMoreRow);
  }

  /** The event list shows a row of some height with this title. */
  private static void assertEventRow(MainActivity main, String title) {
    RecyclerView list = screen(main).findViewById(R.id.paging_list_view);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      TextView text = row.findViewById(R.id.title);
      if (row.isShown() && row.getHeight() > 0 && text != null && title.contentEquals(text.getText())) return;
    }
    throw new AssertionError("no row " + title + ":\n" + AppRun.describe(screen(main)));
  }

  /** The last request the API stand-in got whose path starts with the prefix. */
  private String lastRequest(String prefix) {
    String last = null;
    for (String r : run.server.requests()) if (r.startsWith(prefix)) last = r;
    return last;
  }

  /** Another member who hosts: signed up, then the profile set from the member's own session. */
  private void host(String firstName, String gender, String place, double lat, double lng, int guests) throws Exception {
    OtherMember host = new OtherMember(run, firstName.toLowerCase() + "@example.org", firstName);
    host.call("PUT", "api/v4/users/" + host.id, "{\"status\":\"yes\",\"gender\":\"" + gender
        + "\",\"publicAddress\":{\"description\":\"" + place + "\",\"lat\":" + lat + ",\"lng\":" + lng
        + "},\"guestPreferences\":{\"maxSurfers\":" + guests + "}}");
  }

  /** What the host list shows, row by row as a member scrolls it. */
  private static String hostRows(MainActivity main) throws Exception {
    RecyclerView list = screen(main).findViewById(R.id.hosts_view);
    StringBuilder shown = new StringBuilder();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      AppRun.idle();
      shown.append(AppRun.describe(list));
    }
    return shown.toString();
  }

  /** Taps the row showing this text in the list of the dialog that is open. */
  private static void pickInDialog(String text) throws Exception {
    ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    for (int i = 0; i < list.getChildCount(); i++) {
      if (AppRun.describe(list.getChildAt(i)).contains(text)) {
        int position = list.getFirstVisiblePosition() + i;
        list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
        AppRun.idle();
        return;
      }
    }
    throw new AssertionError("no row " + text + ": " + AppRun.describe(list));
  }

  /** Taps a slider at its end, as a finger does. */
  private static void tapEnd(View slider) {
    long t = SystemClock.uptimeMillis();
    float x = slider.getWidth() - 1, y = slider.getHeight() / 2f;
    slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
  }

  /**
   * A pick in a popup (gender), the guest count (two taps on +) and the distance (50 km) are sent and
   * narrow or widen the hosts shown; then a checked box (verified) narrows them again.
   */
  @Test public void aHostFilterNarrowsTheSearch() throws Exception {
    host("Bernd", "male", "Berlin, Germany", 52.52, 13.41, 3);
    host("Greta", "female", "Berlin, Germany", 52.52, 13.41, 2);
    host("Frieda", "female", "Berlin, Germany", 52.52, 13.41, 3);
    host("Paula", "female", "Potsdam, Germany", 52.40, 13.06, 3); // 27 km from Berlin
    MainActivity main = open(new SearchHostsScreen());
    String shown = hostRows(main);
    assertTrue(shown, shown.contains("Bernd") && shown.contains("Greta") && !shown.contains("Paula"));
    screen(main).findViewById(R.id.filter_container).performClick();
    AppRun.idle();
    View filter = screen(main);
    filter.findViewById(R.id.layout_gender).performClick();
    AppRun.idle();
    pickInDialog("Female");
    filter.findViewById(R.id.increment_button).performClick();
    filter.findViewById(R.id.increment_button).performClick();
    assertEquals("3 travelers", ((TextView) filter.findViewById(R.id.count_label)).getText().toString());
    assertEquals("2 filters", ((TextView) filter.findViewById(R.id.filters_text)).getText().toString());
    tapEnd(filter.findViewById(R.id.distance_seek_bar));
    filter.findViewById(R.id.action_apply).performClick();
    AppRun.idle();
    String sent = lastRequest("GET api/v4/users/search");
    assertTrue(sent, sent.contains("gender=female") && sent.contains("minGuestsWelcome=3") && sent.contains("radius=50"));
    shown = hostRows(main);
    assertTrue(shown, shown.contains("Frieda") && shown.contains("Paula") && !shown.contains("Bernd") && !shown.contains("Greta"));

    screen(main).findViewById(R.id.filter_container).performClick();
    AppRun.idle();
    screen(main).findViewById(R.id.check_is_verified).performClick();
    screen(main).findViewById(R.id.action_apply).performClick();
    AppRun.idle();
    assertTrue(lastRequest("GET api/v4/users/search"), lastRequest("GET api/v4/users/search").contains("isVerified=true"));
    assertFalse(hostRows(main).contains("Frieda"));
  }

  @Test public void aTravelerFilterNarrowsTheSearch() throws Exception {
    String tom = run.server.addMember("tom@example.org", "Tom", "place.lisbon", "no");
    run.server.addVisit(tom, "place.berlin", LocalDate.now().plusDays(5).toString(),
        LocalDate.now().plusDays(9).toString(), "Seeing Berlin");
    MainActivity main = open(new SearchTravelersScreen());
    assertShows(main, "Tom");
    screen(main).findViewById(R.id.filter_container).performClick();
    AppRun.idle();
    screen(main).findViewById(R.id.check_has_reference).performClick();
    screen(main).findViewById(R.id.action_apply).performClick();
    AppRun.idle();
    assertTrue(lastRequest("GET api/v4/visits/search"), lastRequest("GET api/v4/visits/search").contains("hasReferences=true"));
    assertFalse(AppRun.describe(screen(main)).contains("Tom"));
  }

  @Test public void aServerErrorOnTheHostSearchShowsTheError() throws Exception {
    run.server.failRequests("api/v4/users/search", 500);
    MainActivity main = open(new SearchHostsScreen());
    assertTrue(lastRequest("GET api/v4/users/search") != null);
    assertShows(main, RuntimeEnvironment.getApplication().getString(R.string.error_connection_fentevia_failed));
  }
}
