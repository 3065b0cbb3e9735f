/*
 * Fills SubItemViewHolder from a drawer sub-item row. inject looks up the required label,
 * selection_icon and badge views by id and casts each into its matching field. reset nulls all
 * three so the holder releases its views.
 */
package com.fentevia.mobile.ui.drawer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.fentevia.mobile.android.R;

public class DrawerAdapter$SubItemViewHolder$$ViewInjector<T extends DrawerAdapter.SubItemViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.label, "field 'label'");
    target.label = finder.castView(view, R.id.label, "field 'label'");
    view = (View) finder.findRequiredView(source, R.id.selection_icon, "field 'selectionIcon'");
    target.selectionIcon = finder.castView(view, R.id.selection_icon, "field 'selectionIcon'");
    view = (View) finder.findRequiredView(source, R.id.badge, "field 'badge'");
    target.badge = finder.castView(view, R.id.badge, "field 'badge'");
  }

  @Override public void reset(T target) {
    target.label = null;
    target.selectionIcon = null;
    target.badge = null;
  }
}
