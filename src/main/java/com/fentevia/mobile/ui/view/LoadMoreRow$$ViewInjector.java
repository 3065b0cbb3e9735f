/*
 * Binds LoadMoreRow's progress view and title text by id; reset nulls both.
 */
package com.fentevia.mobile.ui.view;

import android.view.View;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$Injector;

import com.fentevia.mobile.android.R;

public class LoadMoreRow$$ViewInjector<T extends LoadMoreRow> implements ButterKnife$Injector<T> {
  @Override
  public void inject(ButterKnife$Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    // The progress view is kept as a plain View, so no cast is needed; LoadMoreRow only changes
    // its visibility.
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.titleText = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void reset(T target) {
    target.progressBar = null;
    target.titleText = null;
  }
}
