/*
 * Gathers the 34 parts of the host search filter screen in one object. They are an apply button
 * and a reset button, a language autocomplete field, fourteen check boxes, text labels and a
 * keyword field. There are also four section layouts, a range slider with two range texts, and
 * four nested bindings for date range, distance, sort order and traveler count. The caller builds
 * every part and passes all of them to the constructor, which only stores them. getRoot reaches
 * the screen's root through the apply button.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;

/**
 * No field is ever reassigned, and getRoot is the only method, so all filter state lives in the
 * views themselves.
 */
public final class ScreenHostFilterBinding implements ViewBinding {
  public final Button applyButton;
  public final AutoCompleteTextView addLanguageAutocomplete;
  /**
   * The fourteen filter check boxes are separate fields. Code that treats them as a group must
   * list each one explicitly.
   */
  public final CheckedTextView checkAllowsChildren;
  public final CheckedTextView checkHasReference;
  public final CheckedTextView checkHostHasChildren;
  public final CheckedTextView checkHostHasNoPets;
  public final CheckedTextView checkIsVerified;
  public final CheckedTextView checkPetsAllowed;
  public final CheckedTextView checkPrivateRoom;
  public final CheckedTextView checkPublicRoom;
  public final CheckedTextView checkSharedRoom;
  public final CheckedTextView checkSharedSleepingSurface;
  public final CheckedTextView checkStatusHang;
  public final CheckedTextView checkStatusMaybe;
  public final CheckedTextView checkStatusYes;
  public final CheckedTextView checkWheelchairAccessible;
  /**
   * Holds another binding rather than a view, and its views are reached through that binding's own
   * fields; the same is true of distancePicker, sortByPicker and travelerCountPicker.
   */
  public final ViewSelectDateRangeBinding dateRangePicker;
  public final TextView filtersText;
  public final EditText keywordInput;
  /**
   * The four filter sections, each kept as its own field.
   */
  public final LinearLayout languagesLayout;
  public final LinearLayout layoutGender;
  public final LinearLayout layoutLastActivity;
  public final LinearLayout layoutSmokingAllowed;
  /**
   * A Material RangeSlider: getValues returns its selected values as a list, one entry per thumb.
   */
  public final RangeSlider rangeSlider;
  /**
   * Plain text views; nothing in this class keeps them in step with rangeSlider.
   */
  public final TextView rangeAgeFromText;
  public final TextView rangeAgeToText;
  public final Button resetButton;
  public final ViewSelectDistanceBinding distancePicker;
  public final ViewSortByBinding sortByPicker;
  public final TextView textGender;
  public final TextView textLastActivity;
  public final TextView textSmokingAllowed;
  public final Toolbar toolbar;
  public final ViewTravelerCountPickerBinding travelerCountPicker;

  /**
   * All 34 parameters are positional and many share a type, such as the fourteen CheckedTextView
   * ones. Passing two of them in swapped order still compiles and binds each view to the other's
   * field.
   */
  public ScreenHostFilterBinding(Button applyButton, AutoCompleteTextView addLanguageAutocomplete,
      CheckedTextView checkAllowsChildren, CheckedTextView checkHasReference,
      CheckedTextView checkHostHasChildren, CheckedTextView checkHostHasNoPets,
      CheckedTextView checkIsVerified, CheckedTextView checkPetsAllowed,
      CheckedTextView checkPrivateRoom, CheckedTextView checkPublicRoom,
      CheckedTextView checkSharedRoom, CheckedTextView checkSharedSleepingSurface,
      CheckedTextView checkStatusHang, CheckedTextView checkStatusMaybe,
      CheckedTextView checkStatusYes, CheckedTextView checkWheelchairAccessible,
      ViewSelectDateRangeBinding dateRangePicker, TextView filtersText, EditText keywordInput,
      LinearLayout languagesLayout, LinearLayout layoutGender, LinearLayout layoutLastActivity,
      LinearLayout layoutSmokingAllowed, RangeSlider rangeSlider, TextView rangeAgeFromText,
      TextView rangeAgeToText, Button resetButton, ViewSelectDistanceBinding distancePicker,
      ViewSortByBinding sortByPicker, TextView textGender, TextView textLastActivity,
      TextView textSmokingAllowed, Toolbar toolbar,
      ViewTravelerCountPickerBinding travelerCountPicker) {
    // Each parameter is stored as is, with no null check; a null applyButton only shows up when
    // getRoot is called.
    this.applyButton = applyButton;
    this.addLanguageAutocomplete = addLanguageAutocomplete;
    this.checkAllowsChildren = checkAllowsChildren;
    this.checkHasReference = checkHasReference;
    this.checkHostHasChildren = checkHostHasChildren;
    this.checkHostHasNoPets = checkHostHasNoPets;
    this.checkIsVerified = checkIsVerified;
    this.checkPetsAllowed = checkPetsAllowed;
    this.checkPrivateRoom = checkPrivateRoom;
    this.checkPublicRoom = checkPublicRoom;
    this.checkSharedRoom = checkSharedRoom;
    this.checkSharedSleepingSurface = checkSharedSleepingSurface;
    this.checkStatusHang = checkStatusHang;
    this.checkStatusMaybe = checkStatusMaybe;
    this.checkStatusYes = checkStatusYes;
    this.checkWheelchairAccessible = checkWheelchairAccessible;
    this.dateRangePicker = dateRangePicker;
    this.filtersText = filtersText;
    this.keywordInput = keywordInput;
    this.languagesLayout = languagesLayout;
    this.layoutGender = layoutGender;
    this.layoutLastActivity = layoutLastActivity;
    this.layoutSmokingAllowed = layoutSmokingAllowed;
    this.rangeSlider = rangeSlider;
    this.rangeAgeFromText = rangeAgeFromText;
    this.rangeAgeToText = rangeAgeToText;
    this.resetButton = resetButton;
    this.distancePicker = distancePicker;
    this.sortByPicker = sortByPicker;
    this.textGender = textGender;
    this.textLastActivity = textLastActivity;
    this.textSmokingAllowed = textSmokingAllowed;
    this.toolbar = toolbar;
    this.travelerCountPicker = travelerCountPicker;
  }

  /** The outermost view of the layout, reached from applyButton. */
  @Override
  public View getRoot() {
    // Returns null while applyButton has no parent view.
    return (View) applyButton.getParent();
  }
}
