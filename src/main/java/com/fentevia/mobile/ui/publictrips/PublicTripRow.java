/*
 * A list row that shows one PublicTrip: its location name, its formatted date range and a
 * pluralised traveller count. Its view fields are assigned from outside by
 * PublicTripRow$$ViewInjector, so setItem only works after that injection has run.
 */
package com.fentevia.mobile.ui.publictrips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentevia.api.cs.model.PublicTrip;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.ui.PaginatingListItem;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class PublicTripRow extends LinearLayout implements PaginatingListItem<PublicTrip> {
  public TextView locationText;
  public TextView dateText;
  public TextView numberOfSurfersText;
  public CircleImageView locationPhoto;

  public PublicTripRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void setItem(PublicTrip publicTrip, Picasso picasso, Thumbor thumbor) {
    locationText.setText(publicTrip.getLocation().getName());
    String tripDates = CsDateUtils.formatDateRange(publicTrip.getStartDate(), publicTrip.getEndDate());
    dateText.setText(tripDates);
    // The surfer count is passed twice, once to choose the plural form and once as the format
    // argument; in English, 1 selects the singular label and 3 the plural one.
    String travellersString = getContext().getResources()
        .getQuantityString(R.plurals.composer_traveler_count_label,
            publicTrip.getNumberOfSurfers(), publicTrip.getNumberOfSurfers());
    numberOfSurfersText.setText(String.format(travellersString));
  }
}
