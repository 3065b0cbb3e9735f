/*
 * Implements ButterKnife's ViewBinder for TravelerPickerView: bind builds a
 * TravelerPickerView_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.fentevia.mobile.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TravelerPickerView_ViewBinder implements ViewBinder<TravelerPickerView> {
  @Override
  public Unbinder bind(final Finder finder, final TravelerPickerView target, Object source) {
    return new TravelerPickerView_ViewBinding<>(target, finder, source);
  }
}
