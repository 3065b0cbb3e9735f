package com.fentevia.mobile.ui.hosting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.messaging.OtherMember;
import com.fentevia.stubs.server.Fixture;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The hosting screen of a member, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HostingTest {
  private AppRun run;

  @Before public void start() throws Exception {
    run = new AppRun();
    run.member();
    run.server.setCouchStatus(run.server.userIdByEmail(Fixture.DEMO_EMAIL), "maybe");
    run.logIn();
  }

  @After public void stop() {
    run.close();
  }

  /** Olga asks to stay from day +9 to +12, and the demo member accepts (a sync from another session). */
  private void olgaStaysAccepted() throws Exception {
    String conversation = new OtherMember(run, "olga.other@example.org", "Olga")
        .askToStay(LocalDate.now().plusDays(9), LocalDate.now().plusDays(12));
    OtherMember.call(run, "POST", "api/v2.1/users/" + run.server.userIdByEmail(Fixture.DEMO_EMAIL)
        + "/conversations/sync", OtherMember.demoToken(run),
        "{\"conversations\":[{\"id\":\"" + conversation + "\",\"couchVisit\":{\"status\":\"accepted\"}}]}");
  }

  /** A guest whose stay the member accepted shows on the hosting screen (More, Hosting) with the stay's dates. */
  @Test public void hostingNamesTheGuests() throws Exception {
    olgaStaysAccepted();
    MainActivity main = OtherMember.openFromMore(run, R.id.nav_hosting);
    TextView dates = AppRun.screen(main).findViewById(R.id.dates);
    assertTrue(AppRun.describe(AppRun.screen(main)), dates != null && dates.isShown());
    assertTrue(AppRun.describe(AppRun.screen(main)),
        ((TextView) AppRun.screen(main).findViewById(R.id.name)).getText().toString().startsWith("Olga"));
    assertEquals(CsDateUtils.formatDateRangeFromStrings(main, LocalDate.now().plusDays(9).toString(),
        LocalDate.now().plusDays(12).toString()), dates.getText().toString());
  }

  /** A new member's Hosting pulled after a guest was accepted elsewhere: the guest shows and the spinner stops. */
  @Test public void aPullShowsTheNewGuestAndStopsTheSpinner() throws Exception {
    MainActivity main = OtherMember.openFromMore(run, R.id.nav_hosting);
    olgaStaysAccepted();
    SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh_container);
    // The listener the view gave the layout, called as the layout does at the end of a pull.
    ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
    View screen = AppRun.screen(main);
    AppRun.await(screen, "the new guest", 50, () -> AppRun.describe(screen).contains("Olga"));
    AppRun.idle();
    assertFalse(AppRun.describe(screen), refresh.isRefreshing());
  }

  /** A day blocked and saved while the reload of Hosting fails: the error shows and the progress goes. */
  @Test public void aFailedReloadAfterSavingDaysHidesTheProgress() throws Exception {
    MainActivity main = OtherMember.openFromMore(run, R.id.nav_hosting);
    HostingCalendarTest.dayOfShownMonth(HostingCalendarTest.laidOutCalendar(main), true).performClick();
    run.server.failRequests("api/v3.2/users/" + run.server.userIdByEmail(Fixture.DEMO_EMAIL) + "/hosting", 500);
    AppRun.screen(main).findViewById(R.id.save_calendar_button).performClick();
    View screen = AppRun.screen(main);
    AppRun.await(screen, "the error", 50, () -> AppRun.describe(screen).contains(
        main.getString(R.string.error_connection_fentevia_failed)));
    AppRun.idle();
    assertFalse(((HostingView) screen).mainPresenter.isProgressShowing());
  }

  @Test public void hostingOpensWithTheMembersHostingState() throws Exception {
    MainActivity main = AppRun.openOn(new HostingScreen());
    View screen = AppRun.screen(main);
    String me = run.server.userIdByEmail(Fixture.DEMO_EMAIL);
    assertTrue(run.server.requests().toString(),
        run.server.requests().contains("GET api/v3.2/users/" + me + "/hosting"));
    Spinner status = screen.findViewById(R.id.status_spinner);
    // statuses in the spinner: yes, maybe, no, hang
    assertEquals(AppRun.describe(screen), 1, status.getSelectedItemPosition());
    assertTrue(AppRun.describe(screen), status.isEnabled());
  }
}
