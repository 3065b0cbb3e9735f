/*
 * Gives ButterKnife its bind entry for EditVisitView: target, finder and source go to
 * EditVisitView_ViewBinding, which is returned as the Unbinder.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditVisitView_ViewBinder implements ViewBinder<EditVisitView> {
  @Override
  public Unbinder bind(Finder finder, EditVisitView target, Object source) {
    return new EditVisitView_ViewBinding<>(target, finder, source);
  }
}
