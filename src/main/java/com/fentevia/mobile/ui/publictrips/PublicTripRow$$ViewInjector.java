/*
 * Binds the four view fields of a PublicTripRow to child views found by resource id, and clears
 * them again. inject looks up each child through the finder in the given source and casts it to
 * the field's type. reset sets every field back to null so the row no longer holds those views.
 */
package com.fentevia.mobile.ui.publictrips;

import butterknife.ButterKnife$Finder;

import com.fentevia.mobile.android.R;

public class PublicTripRow$$ViewInjector {
  /**
   * Each lookup passes a field description along with the id, so a missing child can be reported
   * by field name.
   */
  public static void inject(ButterKnife$Finder finder, final com.fentevia.mobile.ui.publictrips.PublicTripRow target, Object source) {
    target.locationText = (android.widget.TextView) finder.findRequiredView(source, R.id.location, "field 'locationText'");
    target.dateText = (android.widget.TextView) finder.findRequiredView(source, R.id.date, "field 'dateText'");
    target.numberOfSurfersText = (android.widget.TextView) finder.findRequiredView(source, R.id.number_of_surfers, "field 'numberOfSurfersText'");
    target.locationPhoto = (com.fentevia.mobile.ui.view.CircleImageView) finder.findRequiredView(source, R.id.location_photo, "field 'locationPhoto'");
  }

  public static void reset(com.fentevia.mobile.ui.publictrips.PublicTripRow target) {
    target.locationText = null;
    target.dateText = null;
    target.numberOfSurfersText = null;
    target.locationPhoto = null;
  }
}
