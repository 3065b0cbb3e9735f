package com.fentevia.mobile.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A paid member's dashboard, loaded from the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
  private AppRun run;

  @Before public void start() throws Exception {
    run = new AppRun().member();
  }

  @After public void stop() {
    run.close();
  }

  /** The rows the dashboard shows once MainActivity has opened on it. */
  private static List<DashboardRow> rows(MainActivity main) {
    ViewGroup screen = (ViewGroup) ((ViewGroup) main.findViewById(R.id.screenContainer)).getChildAt(0);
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
}
