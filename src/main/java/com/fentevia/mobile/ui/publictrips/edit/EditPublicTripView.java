/*
 * Form view for editing a public trip: date range, location with autocomplete suggestions,
 * traveler count and description. The constructor injects the presenter and builds the two popups;
 * onFinishInflate binds the child views, wires the location and description listeners and only
 * then hands the view to the presenter. User actions go to the presenter, which pushes state back
 * through the setters. The updatingLocationText flag is shared with the location text watcher so
 * that chosen programmatic text changes do not reach the presenter.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.messaging.DateRangePickerPopup;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationAdapter;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;

import java.util.List;

import javax.inject.Inject;

import mortar.Mortar;

public class EditPublicTripView extends FrameLayout {
  TextView dateRangeText;
  AutoCompleteLocationTextView locationText;
  TextView travelerCountText;
  EditText descriptionText;
  /**
   * Filled by Mortar.inject in the constructor, before onFinishInflate or any click handler reads
   * it.
   */
  @Inject EditPublicTripScreen.Presenter presenter;
  AutoCompleteLocationAdapter locationAdapter;
  /**
   * Read by the location text watcher; it is true only inside setLocationText, and only when that
   * call passes true.
   */
  boolean updatingLocationText;
  private final DateRangePickerPopup datePicker;
  private final ConfirmerPopup confirmerPopup;

  public EditPublicTripView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Mortar.inject(context, this);
    datePicker = new DateRangePickerPopup(context);
    confirmerPopup = new ConfirmerPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Has to run before the lines below, which dereference locationText and descriptionText.
    ButterKnife.inject(this);

    locationAdapter = new AutoCompleteLocationAdapter(getContext());
    locationText.setAdapter(locationAdapter);
    locationText.setOnItemClickListener(new EditPublicTripView$1(this));
    locationText.setOnFocusChangeListener(new EditPublicTripView$2(this));
    locationText.addTextChangedListener(new EditPublicTripView$3(this));

    descriptionText.addTextChangedListener(new EditPublicTripView$4(this));

    // Comes last, so any call the presenter makes back into the view finds the adapter and
    // listeners already in place.
    presenter.takeView(this);
  }

  public void setAutocompleteLocations(List<AutoCompleteLocation> locations) {
    locationAdapter.setLocations(locations);
    locationAdapter.setDropDownEnabled(true);
    // A null list still opens the drop-down; only an empty list leaves it closed.
    if (locations == null || locations.size() > 0) {
      locationText.showDropDown();
    }
  }

  public void setLocationVerifiedVisible(boolean visible) {
    locationText.setLocationValid(visible);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.bindView(this);
  }

  public ConfirmerPopup getConfirmerPopup() {
    return confirmerPopup;
  }

  public DateRangePickerPopup getDatePicker() {
    return datePicker;
  }

  public void setDateRangeText(String dateRange) {
    // Switches the row to the header text style before showing the chosen range.
    dateRangeText.setTextAppearance(getContext(), R.style.TextAppearance_CS_Header1);
    dateRangeText.setText(dateRange);
  }

  public void onDateRangeRowClicked() {
    presenter.showDatePicker();
  }

  public void setTravelerCount(int travelerCount) {
    Resources resources = getContext().getResources();
    // If getMaxTravelers returns 8, a count of 7 takes the plural label, while 8 or more takes the
    // max label.
    if (travelerCount < presenter.getMaxTravelers()) {
      travelerCountText.setText(resources.getQuantityString(
          R.plurals.composer_traveler_count_label,
          travelerCount,
          travelerCount));
    } else {
      travelerCountText.setText(resources.getString(
          R.string.edit_public_trip_raveler_count_max_label,
          travelerCount));
    }
  }

  public void onSubtractTravelerClicked() {
    presenter.decrementTravelers();
  }

  public void onAddTravelerClicked() {
    presenter.incrementTravelers();
  }

  public void setDescription(String description) {
    descriptionText.setText(description);
  }

  /**
   * Shown with the ALERT type; showInfoAlert uses INFO and also resets the suggestions.
   */
  public void showAlert(int errorMessageId) {
    AlertNotifier.showAlert(presenter.getContext(), this, errorMessageId,
        AlertNotifier.AlertType.ALERT);
  }

  public void setLocationText(String text, boolean dropDownEnabledAfterSettingText) {
    // While the flag is set, the location text watcher ignores this programmatic change.
    updatingLocationText = dropDownEnabledAfterSettingText;
    // When the argument is false the flag is already false here, so the watcher runs as if the
    // user had typed: drop-down off, verified mark hidden, presenter told of the new text.
    locationText.setText(text);
    if (text != null) {
      // Puts the cursor after the last character; for a text of length 5 it lands at index 5.
      locationText.setSelection(text.length());
    }
    updatingLocationText = false;
    // After the text is set, the verified mark follows the argument, so a call with true shows the
    // location as verified.
    setLocationVerifiedVisible(dropDownEnabledAfterSettingText);
  }

  public String getLocationText() {
    return locationText.getText().toString();
  }

  public String getDescription() {
    return descriptionText.getText().toString();
  }

  public void showMissingLocationError(boolean hasSuggestions) {
    if (hasSuggestions) {
      // Focusing the field can also fire the focus listener, which posts a second request to open
      // the drop-down.
      locationText.requestFocus();
      locationText.showDropDown();
      AlertNotifier.showAlert(presenter.getContext(), this,
          R.string.edit_public_trip_error_missing_location,
          AlertNotifier.AlertType.INFO);
    } else {
      AlertNotifier.showAlert(presenter.getContext(), this,
          R.string.edit_public_trip_error_missing_location_no_suggestions,
          AlertNotifier.AlertType.INFO);
    }
  }

  public void showInfoAlert(int errorMessageId) {
    AlertNotifier.showAlert(presenter.getContext(), this, errorMessageId,
        AlertNotifier.AlertType.INFO);
    // After the message, the suggestions are cleared and the drop-down is enabled again for the
    // next list.
    locationAdapter.setLocations(null);
    locationAdapter.setDropDownEnabled(true);
  }

  public void setDropDownEnabled(boolean enabled) {
    locationAdapter.setDropDownEnabled(enabled);
  }
}
