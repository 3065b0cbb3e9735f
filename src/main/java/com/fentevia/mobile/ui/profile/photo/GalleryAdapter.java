/*
 * Supplies the paginating list adapter with the gallery photo cell layout and a grid-shaped
 * load-more cell; construction, image loading and paging come from the base adapter.
 */
package com.fentevia.mobile.ui.profile.photo;

import android.content.Context;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.BasePaginatingListAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class GalleryAdapter extends BasePaginatingListAdapter {
  public GalleryAdapter(Context context, Picasso picasso, Thumbor thumbor) {
    super(context, picasso, thumbor);
  }

  @Override protected int getItemLayoutRes() {
    return R.layout.item_gallery_photo;
  }

  @Override protected int getLoadMoreLayoutRes() {
    return R.layout.item_load_more_grid_cell;
  }
}
