/*
 * Binds EditPublicTripView's child views by resource id and attaches its three click listeners;
 * reset clears the stored field references again.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;

public class EditPublicTripView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditPublicTripView target, Object source) {
    View view;
    // Each lookup passes a text naming the field or method tied to that id, and each cast throws
    // ClassCastException if the view found has another type.
    view = finder.findRequiredView(source, R.id.date_range_text, "field 'dateRangeText' and method 'onDateRangeRowClicked'");
    target.dateRangeText = (TextView) view;
    view.setOnClickListener(
      new EditPublicTripView$$ViewInjector$1(target)
      );
    target.locationText = (AutoCompleteLocationTextView) finder.findRequiredView(source, R.id.location_text, "field 'locationText'");
    target.travelerCountText = (TextView) finder.findRequiredView(source, R.id.travelers_count_text, "field 'travelerCountText'");
    target.descriptionText = (EditText) finder.findRequiredView(source, R.id.trip_description, "field 'descriptionText'");
    // The two buttons are only given listeners, not stored in fields, so the same local variable
    // is reused for them.
    view = finder.findRequiredView(source, R.id.subtract_traveler_button, "method 'onSubtractTravelerClicked'");
    view.setOnClickListener(
      new EditPublicTripView$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.add_traveler_button, "method 'onAddTravelerClicked'");
    view.setOnClickListener(
      new EditPublicTripView$$ViewInjector$3(target));
  }


  /**
   * Clears only the four stored fields; the click listeners stay attached to their views.
   */
  public static void reset(EditPublicTripView target) {
    target.dateRangeText = null;
    target.locationText = null;
    target.travelerCountText = null;
    target.descriptionText = null;
  }
}
