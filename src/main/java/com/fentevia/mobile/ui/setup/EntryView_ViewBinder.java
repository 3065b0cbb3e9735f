/*
 * Implements ButterKnife's ViewBinder for EntryView by constructing an EntryView_ViewBinding from
 * target, finder and source and returning it as the Unbinder.
 */
package com.fentevia.mobile.ui.setup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EntryView_ViewBinder implements ViewBinder<EntryView> {
  @Override
  public Unbinder bind(final Finder finder, final EntryView target, Object source) {
    return new EntryView_ViewBinding<>(target, finder, source);
  }
}
