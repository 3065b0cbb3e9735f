/*
 * Implements ButterKnife's ViewBinder for LoadMoreRow: bind constructs a LoadMoreRow_ViewBinding
 * from target, finder and source and returns it as the Unbinder.
 */
package com.fentevia.mobile.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadMoreRow_ViewBinder implements ViewBinder<LoadMoreRow> {
  @Override
  public Unbinder bind(final Finder finder, final LoadMoreRow target, Object source) {
    return new LoadMoreRow_ViewBinding<>(target, finder, source);
  }
}
