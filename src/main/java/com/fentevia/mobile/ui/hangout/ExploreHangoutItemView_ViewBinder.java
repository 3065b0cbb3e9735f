/*
 * bind returns a new ExploreHangoutItemView_ViewBinding built from the target, finder and source,
 * as the Unbinder for that target view.
 */
package com.fentevia.mobile.ui.hangout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExploreHangoutItemView_ViewBinder implements ViewBinder<ExploreHangoutItemView> {
  @Override public Unbinder bind(Finder finder, ExploreHangoutItemView target, Object source) {
    return new ExploreHangoutItemView_ViewBinding<>(target, finder, source);
  }
}
