/*
 * Adds a fixed gap of spacing pixels below every RecyclerView item, the last one included, by
 * setting only the bottom offset.
 */
package com.fentevia.mobile.ui.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
  public final int spacing;

  public VerticalSpaceItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    outRect.bottom = spacing;
  }
}
