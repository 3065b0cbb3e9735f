/*
 * Holds the controls of the traveler filter screen as final fields. They include apply and reset
 * buttons, country and language autocompletes with their layouts, and two checked options. There
 * is also a keyword input, an age RangeSlider with from and to labels, and a gender row. The
 * constructor stores them as given, and getRoot takes actionApply's parent as the outer view.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;

/**
 * Holds the views of the traveler filter screen (screen_traveler_filter). dateRangeRow and
 * selectDistanceView are nested bindings.
 */
public final class ScreenTravelerFilterBinding implements ViewBinding {
  @NonNull
  public final Button actionApply;

  @NonNull
  public final AutoCompleteTextView addCountryAutocomplete;

  @NonNull
  public final AutoCompleteTextView addLanguageAutocomplete;

  /**
   * Both options are CheckedTextView, which holds a checked state but does not toggle itself when
   * clicked, so any toggling has to be done by the code using them.
   */
  @NonNull
  public final CheckedTextView checkHasReference;

  @NonNull
  public final CheckedTextView checkIsVerified;

  @NonNull
  public final LinearLayout countriesLayout;

  @NonNull
  public final ViewSelectDateRangeBinding dateRangeRow;

  @NonNull
  public final TextView filtersText;

  @NonNull
  public final EditText keywordsText;

  @NonNull
  public final LinearLayout languagesLayout;

  @NonNull
  public final LinearLayout layoutGender;

  /**
   * A Material RangeSlider returns its thumb positions as a list from getValues. rangeAgeFromText
   * and rangeAgeToText are separate views, and nothing here keeps them in step with the slider.
   */
  @NonNull
  public final RangeSlider rangeAge;

  @NonNull
  public final TextView rangeAgeFromText;

  @NonNull
  public final TextView rangeAgeToText;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final ViewSelectDistanceBinding selectDistanceView;

  @NonNull
  public final TextView textGender;

  @NonNull
  public final Toolbar toolbar;

  /**
   * There are eighteen arguments, and many share a type: two Buttons, two AutoCompleteTextViews,
   * two CheckedTextViews, three LinearLayouts and four TextViews. A call site must keep this exact
   * order, since swaps would compile.
   */
  public ScreenTravelerFilterBinding(@NonNull Button actionApply,
      @NonNull AutoCompleteTextView addCountryAutocomplete,
      @NonNull AutoCompleteTextView addLanguageAutocomplete,
      @NonNull CheckedTextView checkHasReference, @NonNull CheckedTextView checkIsVerified,
      @NonNull LinearLayout countriesLayout, @NonNull ViewSelectDateRangeBinding dateRangeRow,
      @NonNull TextView filtersText, @NonNull EditText keywordsText,
      @NonNull LinearLayout languagesLayout, @NonNull LinearLayout layoutGender,
      @NonNull RangeSlider rangeAge, @NonNull TextView rangeAgeFromText,
      @NonNull TextView rangeAgeToText, @NonNull Button resetButton,
      @NonNull ViewSelectDistanceBinding selectDistanceView, @NonNull TextView textGender,
      @NonNull Toolbar toolbar) {
    this.actionApply = actionApply;
    this.addCountryAutocomplete = addCountryAutocomplete;
    this.addLanguageAutocomplete = addLanguageAutocomplete;
    this.checkHasReference = checkHasReference;
    this.checkIsVerified = checkIsVerified;
    this.countriesLayout = countriesLayout;
    this.dateRangeRow = dateRangeRow;
    this.filtersText = filtersText;
    this.keywordsText = keywordsText;
    this.languagesLayout = languagesLayout;
    this.layoutGender = layoutGender;
    this.rangeAge = rangeAge;
    this.rangeAgeFromText = rangeAgeFromText;
    this.rangeAgeToText = rangeAgeToText;
    this.resetButton = resetButton;
    this.selectDistanceView = selectDistanceView;
    this.textGender = textGender;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from actionApply. */
  @Override
  @NonNull
  public View getRoot() {
    // The cast is needed because getParent returns a ViewParent, and the lookup happens on each
    // call.
    return (View) actionApply.getParent();
  }
}
