/*
 * bind passes the target, finder and source to a new EditHangoutView_ViewBinding and returns it as
 * the Unbinder for that target.
 */
package com.fentevia.mobile.ui.hangout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditHangoutView_ViewBinder implements ViewBinder<EditHangoutView> {
  @Override public Unbinder bind(Finder finder, EditHangoutView target, Object source) {
    return new EditHangoutView_ViewBinding<>(target, finder, source);
  }
}
