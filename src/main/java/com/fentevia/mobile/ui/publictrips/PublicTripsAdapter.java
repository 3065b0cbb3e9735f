/*
 * Paginating list adapter for public trips. It keeps all of the base adapter's behaviour and only
 * supplies the layout resource used for its rows.
 */
package com.fentevia.mobile.ui.publictrips;

import android.content.Context;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.BasePaginatingListAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class PublicTripsAdapter extends BasePaginatingListAdapter {

  public PublicTripsAdapter(Context context, Picasso picasso,
      Thumbor thumbor) {
    super(context, picasso, thumbor);
  }

  @Override protected int getItemLayoutRes() {
    return R.layout.item_public_trip;
  }
}
