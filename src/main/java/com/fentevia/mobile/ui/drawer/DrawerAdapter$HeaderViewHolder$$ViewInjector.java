/*
 * Binds a drawer header row into HeaderViewHolder: inject looks up the required view with id label
 * and casts it into the field, and reset sets it back to null.
 */
package com.fentevia.mobile.ui.drawer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.fentevia.mobile.android.R;

public class DrawerAdapter$HeaderViewHolder$$ViewInjector<T extends DrawerAdapter.HeaderViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.label, "field 'label'");
    target.label = finder.castView(view, R.id.label, "field 'label'");
  }

  @Override public void reset(T target) {
    target.label = null;
  }
}
