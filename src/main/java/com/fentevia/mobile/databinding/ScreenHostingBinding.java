/*
 * Wraps the hosting screen's views, including the calendar picker, status spinner and save button,
 * as fields so the screen can use them without repeated lookups.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.Toolbar;

import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.squareup.timessquare.CalendarPickerView;

/**
 * A view binding for the {@code R.layout.screen_hosting} layout.
 */
public final class ScreenHostingBinding implements ViewBinding {
  public final ImageView editIcon;

  /**
   * Calendar picker from the timessquare library, held by its own type so callers can use its API
   * directly.
   */
  public final CalendarPickerView hostCalendar;

  public final Button saveCalendarButton;

  public final Spinner statusSpinner;

  public final HackySwipeRefreshLayout swipeRefreshContainer;

  public final DefaultSwipeableContentView swipeableContent;

  public final Toolbar toolbar;

  /**
   * HostingView finds and checks the views in onFinishInflate and passes them here.
   */
  public ScreenHostingBinding(
      ImageView editIcon,
      CalendarPickerView hostCalendar,
      Button saveCalendarButton,
      Spinner statusSpinner,
      HackySwipeRefreshLayout swipeRefreshContainer,
      DefaultSwipeableContentView swipeableContent,
      Toolbar toolbar) {
    // The arguments are stored exactly as passed; this class adds no null checks of its own.
    this.editIcon = editIcon;
    this.hostCalendar = hostCalendar;
    this.saveCalendarButton = saveCalendarButton;
    this.statusSpinner = statusSpinner;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from editIcon. */
  @Override
  public View getRoot() {
    // Worked out on each call from editIcon's parent; throws NullPointerException if editIcon was
    // passed as null.
    return (View) editIcon.getParent();
  }
}
