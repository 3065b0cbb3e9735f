/*
 * Robolectric tests drive a logged-in member's visit screens through MainActivity, then check both
 * the visits the test server stored and the text the screen shows. Each test gets a fresh AppRun,
 * set up in start() and closed in stop(). The pickPlace and pickDates helpers act as the member
 * would: type a place, wait for the suggestion popup and choose its first row; open the calendar
 * dialog, select two days and confirm. The tests cover creating a visit, editing a seeded one, and
 * a visit with no chosen place, which must not reach the server.
 */
package com.fentevia.mobile.ui.publictrips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;
import com.fentevia.stubs.server.Fixture;
import com.google.gson.JsonObject;
import com.squareup.timessquare.CalendarPickerView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A member's public trips (visits), against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublicTripsTest {
  /**
   * A new run for each test; stop() closes it, so no server or session state carries over to the
   * next test.
   */
  private AppRun run;
  /**
   * The demo member's server user id, used to read and seed that member's visits.
   */
  private String me;

  /**
   * The member is created and logged in first, so the id lookup afterwards finds the demo account.
   */
  @Before public void start() throws Exception {
    run = new AppRun();
    run.member();
    run.logIn();
    me = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
  }

  @After public void stop() {
    run.close();
  }

  private MainActivity open(Parcelable screen) throws Exception {
    return AppRun.openOn(screen);
  }

  /**
   * The view the activity shows now; tests call this again after every navigation because the
   * shown screen changes.
   */
  private static View screen(MainActivity main) {
    return AppRun.screen(main);
  }

  /** Types a place into the trip's location field and taps the first suggestion. */
  private static void pickPlace(View edit, String text) throws Exception {
    AutoCompleteLocationTextView location = edit.findViewById(R.id.location_text);
    location.setText(text);
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the field looks a place up 250 ms after typing
    // Idles up to 20 times until the adapter holds suggestions and the popup is open; if neither
    // happens, the loop ends and selection is tried anyway.
    for (int i = 0; i < 20 && (location.getAdapter().getCount() == 0 || !location.isPopupShowing()); i++) {
      AppRun.idle();
    }
    // Selecting row 0 and then completing makes the field take the first suggestion, as a tap on
    // it would.
    location.setListSelection(0);
    location.performCompletion();
  }

  /** Picks the trip's dates in the calendar dialog, days from today. */
  private static void pickDates(View edit, int fromDay, int toDay) throws Exception {
    edit.findViewById(R.id.date_range_text).performClick();
    // Idling lets the dialog show before getLatestDialog reads it.
    AppRun.idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The calendar sits somewhere inside the dialog's layout, so it is found by walking the decor
    // view.
    CalendarPickerView calendar = find(dialog.getWindow().getDecorView(), CalendarPickerView.class);
    // The two selections are the trip's first and last day; with 10 and 14 they are the days ten
    // and fourteen days from today.
    calendar.selectDate(day(fromDay));
    calendar.selectDate(day(toDay));
    // Confirming writes the range back into the trip form.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppRun.idle();
  }

  /**
   * Midnight in the device's zone, fromToday days ahead; 10 gives the same calendar day as
   * LocalDate.now().plusDays(10), which the create test compares against.
   */
  private static Date day(int fromToday) {
    return Date.from(LocalDate.now().plusDays(fromToday).atStartOfDay(ZoneId.systemDefault()).toInstant());
  }

  /**
   * Depth-first search that checks the view itself before its children and returns the first match
   * in that order, or null when none matches.
   */
  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Creates a visit from My Visits with place, dates and text, then checks the stored trip and the
   * list shown after the share prompt.
   */
  @Test public void createVisitMakesATripThatMyVisitsLists() throws Exception {
    MainActivity main = open(new MyVisitsScreen());
    screen(main).findViewById(R.id.create_public_trip_button).performClick();
    AppRun.idle();
    View edit = screen(main);
    pickPlace(edit, "Lisbon");
    pickDates(edit, 10, 14);
    ((EditText) edit.findViewById(R.id.trip_description)).setText("Surfing and pastries");
    edit.findViewById(R.id.action_add).performClick();
    AppRun.idle();

    List<JsonObject> trips = run.server.visitsOf(me);
    // Exactly one stored visit shows that a single tap on add sent the trip once.
    assertEquals(1, trips.size());
    assertEquals("Surfing and pastries", trips.get(0).get("text").getAsString());
    // The server keeps the start day as an ISO date string, the same form LocalDate.toString
    // gives.
    assertEquals(LocalDate.now().plusDays(10).toString(), trips.get(0).get("startDate").getAsString());
    assertEquals("place.lisbon", trips.get(0).get("mapbox").getAsString());
    screen(main).findViewById(R.id.skip_button).performClick(); // the share prompt that follows
    AppRun.idle();
    // The described screen text serves as the failure message and as the text searched.
    String shown = AppRun.describe(screen(main));
    assertEquals(shown, "MyVisitsView", screen(main).getClass().getSimpleName());
    assertTrue(shown, shown.contains("Surfing and pastries"));
  }

  /**
   * A visit is seeded before the screen opens, so the list already has a row with an edit button.
   */
  @Test public void editVisitChangesTheTrip() throws Exception {
    run.server.addVisit(me, "place.tokyo", LocalDate.now().plusDays(20).toString(),
        LocalDate.now().plusDays(25).toString(), "Ramen tour");
    MainActivity main = open(new MyVisitsScreen());
    screen(main).findViewById(R.id.edit_button).performClick();
    AppRun.idle();
    View edit = screen(main);
    EditText description = edit.findViewById(R.id.trip_description);
    // The edit form opens filled with the seeded description.
    assertEquals("Ramen tour", description.getText().toString());
    description.setText("Ramen and temples");
    edit.findViewById(R.id.action_add).performClick();
    AppRun.idle();

    // get(0) is the seeded visit, the member's only one.
    assertEquals("Ramen and temples", run.server.visitsOf(me).get(0).get("text").getAsString());
    String shown = AppRun.describe(screen(main));
    assertTrue(shown, shown.contains("Ramen and temples"));
  }

  /**
   * Dates and text are given but no place is picked, so no visit may be stored and the screen must
   * show the missing-location error.
   */
  @Test public void aTripWithoutAChosenPlaceIsNotSent() throws Exception {
    MainActivity main = open(new MyVisitsScreen());
    screen(main).findViewById(R.id.create_public_trip_button).performClick();
    AppRun.idle();
    View edit = screen(main);
    pickDates(edit, 10, 14);
    ((EditText) edit.findViewById(R.id.trip_description)).setText("Somewhere nice");
    edit.findViewById(R.id.action_add).performClick();
    AppRun.idle();

    assertEquals(0, run.server.visitsOf(me).size());
    String shown = AppRun.describe(screen(main));
    assertTrue(shown, shown.contains(RuntimeEnvironment.getApplication()
        .getString(R.string.edit_public_trip_error_missing_location_no_suggestions)));
  }
}
