/*
 * A GridView that meets the PagableListView contract, so paging code written for lists can also
 * position a grid.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.fentevia.mobile.ui.PagableListView;

public class GalleryGridView extends GridView implements PagableListView {

  public GalleryGridView(Context context) {
    super(context);
  }

  public GalleryGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GalleryGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Imitates list positioning by selecting the cell first and then scrolling the content
   * vertically by y pixels; a y of 0 leaves the grid at the selected cell.
   */
  @Override public void setSelectionFromTop(int position, int y) {
    setSelection(position);
    scrollBy(0, y);
  }
}
