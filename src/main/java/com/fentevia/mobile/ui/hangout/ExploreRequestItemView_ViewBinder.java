/*
 * bind returns a new ExploreRequestItemView_ViewBinding built from the target, finder and source,
 * as the Unbinder for that target view.
 */
package com.fentevia.mobile.ui.hangout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExploreRequestItemView_ViewBinder implements ViewBinder<ExploreRequestItemView> {
  @Override public Unbinder bind(Finder finder, ExploreRequestItemView target, Object source) {
    return new ExploreRequestItemView_ViewBinding<>(target, finder, source);
  }
}
