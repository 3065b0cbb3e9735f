/*
 * Binds ExploreItemView's single RecyclerView from R.id.recycler_view, failing with an error
 * naming recyclerView if that view is missing or not a RecyclerView; unbind does nothing.
 */
package com.fentevia.mobile.ui.dashboard;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public final class ExploreItemView_ViewBinding implements Unbinder {
  @UiThread public ExploreItemView_ViewBinding(ExploreItemView target, View source) {
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
