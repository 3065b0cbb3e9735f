package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;

/**
 * Views of screen_edit_visit. EditVisitView looks them up itself and hands them to the
 * constructor; the app bar is only checked for presence and not kept.
 */
public final class ScreenEditVisitBinding implements ViewBinding {
  public final Button actionAdd;
  public final ImageView addTravelerButton;
  public final TextView createTripDescriptionText;
  public final TextView dateRangeText;
  public final AutoCompleteLocationTextView locationText;
  public final ImageView subtractTravelerButton;
  public final Toolbar toolbar;
  public final TextView travelersCountText;
  public final EditText tripDescription;

  public ScreenEditVisitBinding(Button actionAdd, ImageView addTravelerButton,
      TextView createTripDescriptionText, TextView dateRangeText,
      AutoCompleteLocationTextView locationText, ImageView subtractTravelerButton, Toolbar toolbar,
      TextView travelersCountText, EditText tripDescription) {
    this.actionAdd = actionAdd;
    this.addTravelerButton = addTravelerButton;
    this.createTripDescriptionText = createTripDescriptionText;
    this.dateRangeText = dateRangeText;
    this.locationText = locationText;
    this.subtractTravelerButton = subtractTravelerButton;
    this.toolbar = toolbar;
    this.travelersCountText = travelersCountText;
    this.tripDescription = tripDescription;
  }

  /** The outermost view of the layout, reached from toolbar. */
  @Override
  public View getRoot() {
    return (View) toolbar.getParent();
  }
}
