package com.fentevia.mobile.ui.hosting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.fentevia.mobile.AppRun;
import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.MainActivity;
import com.fentevia.mobile.ui.messaging.OtherMember;
import com.squareup.timessquare.CalendarCellView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The host's calendar, from More -> Hosting: a day that can't be picked says so. */
@RunWith(RobolectricTestRunner.class)
public class HostingCalendarTest {
  private AppRun run;

  @Before public void start() throws Exception {
    run = new AppRun().member();
  }

  @After public void stop() {
    run.close();
  }

  @Test public void aDayOutsideTheCalendarIsRefusedWithAMessage() throws Exception {
    MainActivity main = OtherMember.openFromMore(run, R.id.nav_hosting);
    View calendar = laidOutCalendar(main);
    CalendarCellView day = dayOfShownMonth(calendar, false);
    assertNotNull(AppRun.describe(calendar), day);
    day.performClick();
    assertEquals(main.getString(R.string.hosting_date_not_selectable), ShadowToast.getTextOfLatestToast());
  }

  /** Hosting's calendar, measured and laid out on a phone-sized screen so its days exist. */
  static View laidOutCalendar(MainActivity main) {
    View calendar = AppRun.screen(main).findViewById(R.id.host_calendar);
    calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    calendar.layout(0, 0, 1080, 1920);
    return calendar;
  }

  /** A day of a shown month that the calendar lets the host pick, or one outside its dates. */
  static CalendarCellView dayOfShownMonth(View view, boolean pickable) {
    if (view instanceof CalendarCellView) {
      CalendarCellView cell = (CalendarCellView) view;
      return cell.isCurrentMonth() && cell.isSelectable() == pickable ? cell : null;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        CalendarCellView found = dayOfShownMonth(((ViewGroup) view).getChildAt(i), pickable);
        if (found != null) return found;
      }
    }
    return null;
  }
}
