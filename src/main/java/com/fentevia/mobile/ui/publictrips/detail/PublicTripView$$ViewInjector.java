/*
 * Binds PublicTripView's four text fields to the children with ids location, date,
 * number_of_surfers and description, and reset sets them back to null. inject is reached from the
 * view's onFinishInflate through ButterKnife.inject, so the fields are set before
 * presenter.takeView and before showTrip writes to them.
 */
package com.fentevia.mobile.ui.publictrips.detail;

import butterknife.ButterKnife$Finder;

import com.fentevia.mobile.android.R;

public class PublicTripView$$ViewInjector {
  public static void inject(ButterKnife$Finder finder, final com.fentevia.mobile.ui.publictrips.detail.PublicTripView target, Object source) {
    target.locationText = (android.widget.TextView) finder.findRequiredView(source, R.id.location, "field 'locationText'");
    target.dateText = (android.widget.TextView) finder.findRequiredView(source, R.id.date, "field 'dateText'");
    target.numberOfSurfersText = (android.widget.TextView) finder.findRequiredView(source, R.id.number_of_surfers, "field 'numberOfSurfersText'");
    target.descriptionText = (android.widget.TextView) finder.findRequiredView(source, R.id.description, "field 'descriptionText'");
  }

  public static void reset(com.fentevia.mobile.ui.publictrips.detail.PublicTripView target) {
    target.locationText = null;
    target.dateText = null;
    target.numberOfSurfersText = null;
    target.descriptionText = null;
  }
}
