package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;

/**
 * Holds the views of the edit visit screen (screen_edit_visit).
 */
public final class ScreenEditVisitBinding implements ViewBinding {
  @NonNull
  public final Button actionAdd;

  @NonNull
  public final ImageView addTravelerButton;

  @NonNull
  public final TextView createTripDescriptionText;

  @NonNull
  public final TextView dateRangeText;

  @NonNull
  public final AutoCompleteLocationTextView locationText;

  @NonNull
  public final ImageView subtractTravelerButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView travelersCountText;

  @NonNull
  public final EditText tripDescription;

  /** locationText under the name the edit visit screen reads. */
  @NonNull
  public final AutoCompleteLocationTextView locationInput;

  /** tripDescription under the name the edit visit screen reads. */
  @NonNull
  public final EditText textInput;

  /** dateRangeText under the name the edit visit screen reads. */
  @NonNull
  public final TextView datesText;

  public ScreenEditVisitBinding(@NonNull Button actionAdd, @NonNull ImageView addTravelerButton,
      @NonNull TextView createTripDescriptionText, @NonNull TextView dateRangeText,
      @NonNull AutoCompleteLocationTextView locationText,
      @NonNull ImageView subtractTravelerButton, @NonNull Toolbar toolbar,
      @NonNull TextView travelersCountText, @NonNull EditText tripDescription) {
    this.actionAdd = actionAdd;
    this.addTravelerButton = addTravelerButton;
    this.createTripDescriptionText = createTripDescriptionText;
    this.dateRangeText = dateRangeText;
    this.locationText = locationText;
    this.subtractTravelerButton = subtractTravelerButton;
    this.toolbar = toolbar;
    this.travelersCountText = travelersCountText;
    this.tripDescription = tripDescription;
    this.locationInput = locationText;
    this.textInput = tripDescription;
    this.datesText = dateRangeText;
  }

  /** The outermost view of the layout, reached from actionAdd. */
  @Override
  @NonNull
  public View getRoot() {
    return (View) actionAdd.getParent();
  }
}
