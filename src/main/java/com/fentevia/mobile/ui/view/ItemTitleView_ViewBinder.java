/*
 * Implements ButterKnife's ViewBinder for ItemTitleView: bind constructs an
 * ItemTitleView_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.fentevia.mobile.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemTitleView_ViewBinder implements ViewBinder<ItemTitleView> {
  @Override
  public Unbinder bind(final Finder finder, final ItemTitleView target, Object source) {
    return new ItemTitleView_ViewBinding<>(target, finder, source);
  }
}
