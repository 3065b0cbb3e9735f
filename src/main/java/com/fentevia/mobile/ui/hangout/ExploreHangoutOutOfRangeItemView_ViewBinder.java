/*
 * bind returns a new ExploreHangoutOutOfRangeItemView_ViewBinding built from the target, finder
 * and source, as the Unbinder for that target view.
 */
package com.fentevia.mobile.ui.hangout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExploreHangoutOutOfRangeItemView_ViewBinder implements ViewBinder<ExploreHangoutOutOfRangeItemView> {
  @Override public Unbinder bind(Finder finder, ExploreHangoutOutOfRangeItemView target, Object source) {
    return new ExploreHangoutOutOfRangeItemView_ViewBinding<>(target, finder, source);
  }
}
