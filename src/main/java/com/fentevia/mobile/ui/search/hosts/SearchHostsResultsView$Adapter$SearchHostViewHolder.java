/*
 * Holds the nine views of one search host row for the adapter to fill. The constructor binds them
 * from the item view through ButterKnife, so every field is set as soon as the holder exists and
 * before any bind call.
 */
package com.fentevia.mobile.ui.search.hosts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.mobile.ui.view.IconView;
import com.fentevia.mobile.ui.view.PicassoImageView;

public class SearchHostsResultsView$Adapter$SearchHostViewHolder
    extends RecyclerView.ViewHolder {

  PicassoImageView photoView;
  TextView nameText;
  IconView verifiedIcon;
  TextView homeText;
  public TextView referencesText;
  TextView speaksText;
  TextView statusText;
  TextView responseRateText;
  TextView lastActivityText;

  public SearchHostsResultsView$Adapter$SearchHostViewHolder(View itemView) {
    super(itemView);
    // Runs after super so itemView is already stored on the holder when the child views are looked
    // up in it.
    ButterKnife.inject(this, itemView);
  }
}
