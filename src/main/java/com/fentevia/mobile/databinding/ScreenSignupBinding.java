/*
 * Holds the thirteen views of the signup form as final fields set once by the constructor. They
 * are paired TextInputLayouts and input views for first name, last name, birthday, gender and
 * location, plus a check box, the done button and the toolbar. getRoot reaches the outer view
 * through the toolbar's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.BetterSpinner;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding for the {@code R.layout.screen_signup} layout. SignupView finds the views itself
 * (it is the layout's root) and hands them to the constructor.
 */
public final class ScreenSignupBinding implements ViewBinding {
  @NonNull public final CheckBox autocompleteCheck;
  /**
   * Layout and input fields come in pairs by name, such as birthdayLayout with birthdayText and
   * genderLayout with genderSpinner. The constructor does not check that a pair actually belongs
   * together.
   */
  @NonNull public final TextInputLayout birthdayLayout;
  @NonNull public final TextView birthdayText;
  @NonNull public final Button doneButton;
  @NonNull public final TextInputLayout firstNameLayout;
  @NonNull public final AutoCompleteTextView firstNameText;
  @NonNull public final TextInputLayout genderLayout;
  @NonNull public final BetterSpinner genderSpinner;
  @NonNull public final TextInputLayout lastNameLayout;
  @NonNull public final AutoCompleteTextView lastNameText;
  @NonNull public final TextInputLayout locationLayout;
  @NonNull public final AutoCompleteLocationTextView locationText;
  @NonNull public final Toolbar toolbar;

  /**
   * Several arguments share a type: five TextInputLayouts and two plain AutoCompleteTextViews.
   * Only argument position ties each view to its field, so a swap would compile unnoticed.
   */
  public ScreenSignupBinding(@NonNull CheckBox autocompleteCheck,
      @NonNull TextInputLayout birthdayLayout, @NonNull TextView birthdayText,
      @NonNull Button doneButton, @NonNull TextInputLayout firstNameLayout,
      @NonNull AutoCompleteTextView firstNameText, @NonNull TextInputLayout genderLayout,
      @NonNull BetterSpinner genderSpinner, @NonNull TextInputLayout lastNameLayout,
      @NonNull AutoCompleteTextView lastNameText, @NonNull TextInputLayout locationLayout,
      @NonNull AutoCompleteLocationTextView locationText, @NonNull Toolbar toolbar) {
    this.autocompleteCheck = autocompleteCheck;
    this.birthdayLayout = birthdayLayout;
    this.birthdayText = birthdayText;
    this.doneButton = doneButton;
    this.firstNameLayout = firstNameLayout;
    this.firstNameText = firstNameText;
    this.genderLayout = genderLayout;
    this.genderSpinner = genderSpinner;
    this.lastNameLayout = lastNameLayout;
    this.lastNameText = lastNameText;
    this.locationLayout = locationLayout;
    this.locationText = locationText;
    this.toolbar = toolbar;
  }

  /** The root is the SignupView that holds these views: the toolbar's parent chain leads there. */
  @Override
  @NonNull
  public View getRoot() {
    // Only one parent step is taken, and getParent returns a ViewParent, so the cast is needed.
    return (View) toolbar.getParent();
  }
}
