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
 * Holds every view of the host filter screen. Four of its fields are nested bindings for the date
 * range, distance, sort and traveler count pickers.
 */
public final class ScreenHostFilterBinding implements ViewBinding {
  public final Button applyButton;
  public final AutoCompleteTextView locationInput;
  /**
   * option1 through option14 are separate fields in numbered order. Code that treats them as a
   * group must list each one explicitly.
   */
  public final CheckedTextView option1;
  public final CheckedTextView option2;
  public final CheckedTextView option3;
  public final CheckedTextView option4;
  public final CheckedTextView option5;
  public final CheckedTextView option6;
  public final CheckedTextView option7;
  public final CheckedTextView option8;
  public final CheckedTextView option9;
  public final CheckedTextView option10;
  public final CheckedTextView option11;
  public final CheckedTextView option12;
  public final CheckedTextView option13;
  public final CheckedTextView option14;
  /**
   * This is a nested binding rather than a view. Its own fields give access to the picker's
   * children.
   */
  public final ViewSelectDateRangeBinding dateRangePicker;
  public final TextView dateLabel;
  public final EditText keywordInput;
  /**
   * Four numbered sections, each kept as its own field.
   */
  public final LinearLayout section1;
  public final LinearLayout section2;
  public final LinearLayout section3;
  public final LinearLayout section4;
  /**
   * The slider is kept next to its label and value text views. Nothing here links the value text
   * to the slider.
   */
  public final RangeSlider rangeSlider;
  public final TextView sliderLabel;
  public final TextView sliderValue;
  public final Button resetButton;
  public final ViewSelectDistanceBinding distancePicker;
  public final ViewSortByBinding sortByPicker;
  public final TextView footerLabel;
  public final TextView hintLabel;
  public final TextView titleLabel;
  public final Toolbar toolbar;
  public final ViewTravelerCountPickerBinding travelerCountPicker;

  /**
   * Takes thirty-four arguments, many of the same type. Swapping two CheckedTextView,
   * LinearLayout, TextView or Button arguments compiles but stores views in the wrong fields. All
   * arguments are stored as given, without null checks.
   */
  public ScreenHostFilterBinding(Button applyButton, AutoCompleteTextView locationInput,
      CheckedTextView option1, CheckedTextView option2, CheckedTextView option3,
      CheckedTextView option4, CheckedTextView option5, CheckedTextView option6,
      CheckedTextView option7, CheckedTextView option8, CheckedTextView option9,
      CheckedTextView option10, CheckedTextView option11, CheckedTextView option12,
      CheckedTextView option13, CheckedTextView option14, ViewSelectDateRangeBinding dateRangePicker,
      TextView dateLabel, EditText keywordInput, LinearLayout section1, LinearLayout section2,
      LinearLayout section3, LinearLayout section4, RangeSlider rangeSlider, TextView sliderLabel,
      TextView sliderValue, Button resetButton, ViewSelectDistanceBinding distancePicker,
      ViewSortByBinding sortByPicker, TextView footerLabel, TextView hintLabel,
      TextView titleLabel, Toolbar toolbar, ViewTravelerCountPickerBinding travelerCountPicker) {
    this.applyButton = applyButton;
    this.locationInput = locationInput;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.option8 = option8;
    this.option9 = option9;
    this.option10 = option10;
    this.option11 = option11;
    this.option12 = option12;
    this.option13 = option13;
    this.option14 = option14;
    this.dateRangePicker = dateRangePicker;
    this.dateLabel = dateLabel;
    this.keywordInput = keywordInput;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.rangeSlider = rangeSlider;
    this.sliderLabel = sliderLabel;
    this.sliderValue = sliderValue;
    this.resetButton = resetButton;
    this.distancePicker = distancePicker;
    this.sortByPicker = sortByPicker;
    this.footerLabel = footerLabel;
    this.hintLabel = hintLabel;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
    this.travelerCountPicker = travelerCountPicker;
  }

  /** The outermost view of the layout, reached from applyButton. */
  @Override
  public View getRoot() {
    return (View) applyButton.getParent();
  }
}
