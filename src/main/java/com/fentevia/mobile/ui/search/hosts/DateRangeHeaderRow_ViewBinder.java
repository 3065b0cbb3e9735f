/*
 * Gives ButterKnife its bind entry for DateRangeHeaderRow by passing target, finder and source to
 * DateRangeHeaderRow_ViewBinding and returning it as the Unbinder.
 */
package com.fentevia.mobile.ui.search.hosts;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DateRangeHeaderRow_ViewBinder implements ViewBinder<DateRangeHeaderRow> {
  @Override
  public Unbinder bind(Finder finder, DateRangeHeaderRow target, Object source) {
    return new DateRangeHeaderRow_ViewBinding<>(target, finder, source);
  }
}
