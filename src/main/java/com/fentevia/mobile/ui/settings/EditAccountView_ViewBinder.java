/*
 * Gives ButterKnife its bind entry for EditAccountView: target, finder and source go to
 * EditAccountView_ViewBinding, which is returned as the Unbinder.
 */
package com.fentevia.mobile.ui.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditAccountView_ViewBinder implements ViewBinder<EditAccountView> {
  @Override
  public Unbinder bind(Finder finder, EditAccountView target, Object source) {
    return new EditAccountView_ViewBinding<>(target, finder, source);
  }
}
