package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.squareup.timessquare.CalendarPickerView;

/**
 * Holds the status spinner, calendar and toolbar of the hosting screen (screen_hosting).
 */
public final class ScreenHostingBinding implements ViewBinding {
  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final CalendarPickerView hostCalendar;

  @NonNull
  public final Button saveCalendarButton;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final HackySwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final DefaultSwipeableContentView swipeableContent;

  @NonNull
  public final Toolbar toolbar;

  public ScreenHostingBinding(@NonNull ImageView editIcon,
      @NonNull CalendarPickerView hostCalendar, @NonNull Button saveCalendarButton,
      @NonNull Spinner statusSpinner, @NonNull HackySwipeRefreshLayout swipeRefreshContainer,
      @NonNull DefaultSwipeableContentView swipeableContent, @NonNull Toolbar toolbar) {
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
  @NonNull
  public View getRoot() {
    return (View) editIcon.getParent();
  }
}
