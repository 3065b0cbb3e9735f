/*
 * Holds the child views of a single search result row so the adapter can fill them without looking
 * them up again.
 */
package com.fentevia.mobile.ui.search.travelers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.mobile.ui.view.IconView;
import com.fentevia.mobile.ui.view.PicassoImageView;

public class SearchTravelersResultsView$Adapter$ViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields have no access modifier, so the injector in this package can assign them.
     */
    PicassoImageView photoView;
    TextView nameText;
    IconView verifiedIcon;
    TextView homeText;
    public TextView referencesText;
    TextView speaksText;
    TextView datesText;
    TextView visitingText;
    TextView descriptionText;

    public SearchTravelersResultsView$Adapter$ViewHolder(View itemView) {
        super(itemView);
        // Binds the fields from itemView through the matching $$ViewInjector class, which has to
        // happen before the holder is bound.
        ButterKnife.inject(this, itemView);
    }
}
