package com.fentevia.mobile.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;

import com.fentevia.stubs.server.ApiServer;
import com.fentevia.stubs.server.Fixture;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A paid member's dashboard, loaded from the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
  private AppRun run;

  /** On a touch screen, as a member's phone is: no row takes the focus, so the dashboard opens at its top. */
  @Before public void start() throws Exception {
    InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    run = new AppRun().member();
  }

  @After public void stop() {
    run.close();
  }

  /** The rows the dashboard shows once MainActivity has opened on it. */
  private static List<DashboardRow> rows(MainActivity main) {
    ViewGroup screen = (ViewGroup) AppRun.screen(main);
    assertEquals("DashboardView", screen.getClass().getSimpleName());
    RecyclerView list = screen.findViewById(R.id.dashboard_recyclerview);
    return ((DashboardAdapter) list.getAdapter()).getCurrentList();
  }

  private static boolean hasText(List<DashboardRow> rows, DashboardRow.Text.Action action) {
    for (DashboardRow row : rows) {
      if (row instanceof DashboardRow.Text && ((DashboardRow.Text) row).getAction() == action) return true;
    }
    return false;
  }

  /** The server's todos for an unverified member and the empty travel section come in as rows. */
  @Test public void aMemberSeesTheDashboard() throws Exception {
    List<DashboardRow> rows = rows(run.openMain());
    boolean verifyTodo = false;
    for (DashboardRow row : rows) verifyTodo |= row.getViewType() == DashboardRow.ViewType.GET_VERIFIED;
    assertTrue(String.valueOf(rows), verifyTodo);
    assertTrue(String.valueOf(rows), hasText(rows, DashboardRow.Text.Action.CREATE_TRIP));
    assertTrue(String.valueOf(rows), !hasText(rows, DashboardRow.Text.Action.GET_DASHBOARD));
  }

  /** Events nearby need the coarse location permission: without it the section asks for it. */
  @Test public void nearbyEventsNeedTheLocationPermission() throws Exception {
    assertTrue(hasText(rows(run.openMain()), DashboardRow.Text.Action.GET_LOCATION_PERMISSION));
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
    MainActivity again = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    AppRun.idle();
    List<DashboardRow> rows = rows(again);
    assertTrue(String.valueOf(rows), !hasText(rows, DashboardRow.Text.Action.GET_LOCATION_PERMISSION));
    assertTrue(String.valueOf(rows), !hasText(rows, DashboardRow.Text.Action.GET_NEARBY_EVENTS));
  }

  /** Posts a trip to Paris as the member, starting in three days; returns its start date. */
  private String postTrip() throws Exception {
    String start = LocalDate.now().plusDays(3).toString();
    String end = LocalDate.now().plusDays(6).toString();
    postAsDemo("api/v4/users/" + run.server.userIdByEmail(Fixture.DEMO_EMAIL) + "/visits",
        "{\"mapbox\":\"place.paris\",\"startDate\":\"" + start + "\",\"endDate\":\"" + end
            + "\",\"text\":\"Weekend in Paris\"}");
    return start;
  }

  /** The member's own trip, posted to the server before log-in, shows under upcoming travel. */
  @Test public void anUpcomingTripShowsOnTheDashboard() throws Exception {
    String start = postTrip();
    List<DashboardRow> rows = rows(run.openMain());
    assertTrip(rows, start);
  }

  /** A pull on the list reloads from the server: a trip added since the dashboard opened shows. */
  @Test public void pullToRefreshLoadsNewTrips() throws Exception {
    MainActivity main = run.openMain();
    assertTrue(hasText(rows(main), DashboardRow.Text.Action.CREATE_TRIP));
    assertTrue("a pull is allowed on the dashboard as it opens", main.findViewById(R.id.swipe_refresh_container).isEnabled());
    String start = postTrip();
    ((DefaultSwipeableContentView) main.findViewById(R.id.swipeable_content)).onRefresh();
    AppRun.idle();
    assertTrip(rows(main), start);
  }

  private static void assertTrip(List<DashboardRow> rows, String start) {
    boolean header = false;
    boolean trip = false;
    for (DashboardRow row : rows) {
      header |= row instanceof DashboardRow.SubSectionHeader
          && "Paris, France".equals(((DashboardRow.SubSectionHeader) row).getTitle());
      trip |= row instanceof DashboardRow.VisitRow
          && start.equals(((DashboardRow.VisitRow) row).getVisit().getStartDate());
    }
    assertTrue(String.valueOf(rows), header && trip);
    assertTrue(String.valueOf(rows), !hasText(rows, DashboardRow.Text.Action.CREATE_TRIP));
  }

  /** A request to the API server as the demo member, signed in with its own session. */
  private void postAsDemo(String path, String json) throws Exception {
    String session = send("api/v4/sessions", null, "{\"actionType\":\"manual_login\",\"credentials\":"
        + "{\"email\":\"" + Fixture.DEMO_EMAIL + "\",\"authToken\":\"" + Fixture.DEMO_PASSWORD + "\"}}");
    String token = JsonParser.parseString(session).getAsJsonObject()
        .getAsJsonObject("sessionUser").get("accessToken").getAsString();
    send(path, token, json);
  }

  private String send(String path, String token, String json) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL(run.server.url() + path).openConnection();
    http.setRequestMethod("POST");
    http.setDoOutput(true);
    http.setRequestProperty("Content-Type", "application/json");
    if (token != null) http.setRequestProperty(ApiServer.ACCESS_TOKEN_HEADER, token);
    http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
    assertTrue("HTTP " + http.getResponseCode(), http.getResponseCode() < 300);
    return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }

  /** With the server gone after log-in, the travel section shows its retry row instead. */
  @Test public void aFailedLoadShowsTheErrorRow() throws Exception {
    Intent next = run.logIn();
    run.server.close();
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    AppRun.idle();
    List<DashboardRow> rows = rows(main);
    assertTrue(String.valueOf(rows), hasText(rows, DashboardRow.Text.Action.GET_DASHBOARD));
    assertTrue(String.valueOf(rows), !hasText(rows, DashboardRow.Text.Action.CREATE_TRIP));
  }

  /** A server error on my events shows the events section's retry row, not an empty section. */
  @Test public void aServerErrorOnMyEventsShowsItsRetryRow() throws Exception {
    run.server.failRequests("api/v2.1/users/" + run.server.userIdByEmail(Fixture.DEMO_EMAIL) + "/events", 500);
    List<DashboardRow> rows = rows(run.openMain());
    assertTrue(String.valueOf(rows), hasText(rows, DashboardRow.Text.Action.GET_MY_EVENTS));
  }
}
