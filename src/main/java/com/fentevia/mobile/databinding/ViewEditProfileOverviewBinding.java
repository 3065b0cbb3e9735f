/*
 * Holds the eleven views of the profile overview editor: four AutoCompleteTextView inputs, four
 * LinearLayout containers and three TextInputEditText fields. It has no bind method, so a caller
 * finds the views itself and passes them to the constructor in parameter order. Every field is
 * final, so the binding keeps the same views for its whole life. The root is not stored; getRoot
 * derives it from where addCountriesLived sits in the view tree.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding for the {@code R.layout.view_edit_profile_overview} layout.
 */
public final class ViewEditProfileOverviewBinding implements ViewBinding {
  /**
   * getRoot depends on this view, so it must be a direct child of the layout's outermost view.
   */
  public final AutoCompleteTextView addCountriesLived;

  public final AutoCompleteTextView addCountriesVisited;

  public final AutoCompleteTextView addFluentLanguage;

  public final AutoCompleteTextView addLearningLanguage;

  public final LinearLayout countriesLivedLayout;

  public final LinearLayout countriesVisitedLayout;

  public final TextInputEditText education;

  public final LinearLayout fluentLanguagesLayout;

  public final TextInputEditText hometown;

  public final LinearLayout learningLanguagesLayout;

  public final TextInputEditText occupation;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ViewEditProfileOverviewBinding(
      AutoCompleteTextView addCountriesLived,
      AutoCompleteTextView addCountriesVisited,
      AutoCompleteTextView addFluentLanguage,
      AutoCompleteTextView addLearningLanguage,
      LinearLayout countriesLivedLayout,
      LinearLayout countriesVisitedLayout,
      TextInputEditText education,
      LinearLayout fluentLanguagesLayout,
      TextInputEditText hometown,
      LinearLayout learningLanguagesLayout,
      TextInputEditText occupation) {
    this.addCountriesLived = addCountriesLived;
    this.addCountriesVisited = addCountriesVisited;
    this.addFluentLanguage = addFluentLanguage;
    this.addLearningLanguage = addLearningLanguage;
    this.countriesLivedLayout = countriesLivedLayout;
    this.countriesVisitedLayout = countriesVisitedLayout;
    this.education = education;
    this.fluentLanguagesLayout = fluentLanguagesLayout;
    this.hometown = hometown;
    this.learningLanguagesLayout = learningLanguagesLayout;
    this.occupation = occupation;
  }

  /** The outermost view of the layout, reached from addCountriesLived. */
  @Override
  public View getRoot() {
    // Yields whatever directly holds addCountriesLived; while that view is detached, getParent is
    // null and so is the result.
    return (View) addCountriesLived.getParent();
  }
}
