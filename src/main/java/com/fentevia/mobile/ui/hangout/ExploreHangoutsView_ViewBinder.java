/*
 * bind returns a new ExploreHangoutsView_ViewBinding built from the target, finder and source, as
 * the Unbinder for that target view.
 */
package com.fentevia.mobile.ui.hangout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExploreHangoutsView_ViewBinder implements ViewBinder<ExploreHangoutsView> {
  @Override public Unbinder bind(Finder finder, ExploreHangoutsView target, Object source) {
    return new ExploreHangoutsView_ViewBinding<>(target, finder, source);
  }
}
