/*
 * Holds the fourteen views of the address editing form. These are an autocomplete location field,
 * a manual edit panel with street, city, state, postal code and country inputs, that panel's title
 * row and button, a progress bar, the done button and the toolbar. The constructor stores them in
 * parameter order, and getRoot derives the root from the done button's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding for the {@code R.layout.screen_edit_address} layout.
 */
public final class ScreenEditAddressBinding implements ViewBinding {
  public final Button actionDone;

  public final TextInputEditText cityText;

  public final TextInputEditText countryText;

  public final AutoCompleteLocationTextView locationText;

  public final Button manualEditButton;

  /**
   * Kept as a container, so all the manual address inputs inside it can be shown or hidden through
   * this one view.
   */
  public final LinearLayout manualEditPanel;

  public final TextView manualEditTitle;

  /**
   * The title row is separate from manualEditTitle, so the whole row can be hidden or clicked
   * while the title text changes alone.
   */
  public final LinearLayout manualEditTitlePanel;

  public final TextInputEditText postalCodeText;

  public final ProgressBar progress;

  public final TextInputEditText stateText;

  public final TextInputEditText streetOneText;

  public final TextInputEditText streetTwoText;

  public final Toolbar toolbar;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ScreenEditAddressBinding(
      Button actionDone,
      TextInputEditText cityText,
      TextInputEditText countryText,
      AutoCompleteLocationTextView locationText,
      Button manualEditButton,
      LinearLayout manualEditPanel,
      TextView manualEditTitle,
      LinearLayout manualEditTitlePanel,
      TextInputEditText postalCodeText,
      ProgressBar progress,
      TextInputEditText stateText,
      TextInputEditText streetOneText,
      TextInputEditText streetTwoText,
      Toolbar toolbar) {
    // The six TextInputEditText arguments come alphabetically: city, country, postal code, state,
    // street one, street two. A caller passing them in address order would still compile and wire
    // the wrong fields.
    this.actionDone = actionDone;
    this.cityText = cityText;
    this.countryText = countryText;
    this.locationText = locationText;
    this.manualEditButton = manualEditButton;
    this.manualEditPanel = manualEditPanel;
    this.manualEditTitle = manualEditTitle;
    this.manualEditTitlePanel = manualEditTitlePanel;
    this.postalCodeText = postalCodeText;
    this.progress = progress;
    this.stateText = stateText;
    this.streetOneText = streetOneText;
    this.streetTwoText = streetTwoText;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from actionDone. */
  @Override
  public View getRoot() {
    // Read from actionDone's parent on each call, so it returns null if actionDone has no parent.
    return (View) actionDone.getParent();
  }
}
