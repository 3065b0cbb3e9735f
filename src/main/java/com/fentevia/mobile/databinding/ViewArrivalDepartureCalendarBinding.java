package com.fentevia.mobile.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes no views; the no-argument constructor stores nothing at all.
 */
public final class ViewArrivalDepartureCalendarBinding implements ViewBinding {
  public ViewArrivalDepartureCalendarBinding() {
  }
}
