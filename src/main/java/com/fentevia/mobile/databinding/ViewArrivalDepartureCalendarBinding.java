package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes no views; the no-argument constructor stores nothing at all.
 */
public final class ViewArrivalDepartureCalendarBinding implements ViewBinding {
  public ViewArrivalDepartureCalendarBinding() {
  }

  /** The layout gives none of this binding's views an id that leads to its root: none is known. */
  @Override
  public View getRoot() {
    return null;
  }
}
