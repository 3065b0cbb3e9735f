/*
 * Collects the sixteen views of the account editing form so the screen can read and fill them as
 * fields. These are the first and last name, email and phone inputs, four emergency contact
 * inputs, a birthday row with its text, three gender buttons, the done button, a loading wrapper
 * and the toolbar. The constructor only stores references, and getRoot derives the root from the
 * done button's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the input fields, gender buttons and toolbar of the edit account screen (screen_edit_account).
 */
public final class ScreenEditAccountBinding implements ViewBinding {
  @NonNull
  public final Button actionDone;

  /**
   * The row and its birthDayText are separate fields, so clicks or visibility can be set on the
   * whole row while only the text changes.
   */
  @NonNull
  public final LinearLayout birthDayLayout;

  @NonNull
  public final TextView birthDayText;

  @NonNull
  public final TextInputEditText emailText;

  @NonNull
  public final TextInputEditText emergencyContactInfoText;

  @NonNull
  public final TextInputEditText emergencyContactEmailText;

  @NonNull
  public final TextInputEditText emergencyContactNameText;

  @NonNull
  public final TextInputEditText emergencyContactPhoneText;

  /**
   * The three gender Buttons are independent, and nothing here groups them, so keeping exactly one
   * chosen is left to the screen code.
   */
  @NonNull
  public final Button femaleButton;

  @NonNull
  public final TextInputEditText firstNameText;

  @NonNull
  public final TextInputEditText lastNameText;

  @NonNull
  public final Button maleButton;

  @NonNull
  public final Button otherGenderButton;

  @NonNull
  public final TextInputEditText phoneNumberText;

  @NonNull
  public final DefaultBaseLoadingView swipeableContent;

  @NonNull
  public final Toolbar toolbar;

  public ScreenEditAccountBinding(@NonNull Button actionDone, @NonNull LinearLayout birthDayLayout,
      @NonNull TextView birthDayText, @NonNull TextInputEditText emailText,
      @NonNull TextInputEditText emergencyContactInfoText,
      @NonNull TextInputEditText emergencyContactEmailText,
      @NonNull TextInputEditText emergencyContactNameText,
      @NonNull TextInputEditText emergencyContactPhoneText, @NonNull Button femaleButton,
      @NonNull TextInputEditText firstNameText, @NonNull TextInputEditText lastNameText,
      @NonNull Button maleButton, @NonNull Button otherGenderButton,
      @NonNull TextInputEditText phoneNumberText, @NonNull DefaultBaseLoadingView swipeableContent,
      @NonNull Toolbar toolbar) {
    this.actionDone = actionDone;
    this.birthDayLayout = birthDayLayout;
    this.birthDayText = birthDayText;
    this.emailText = emailText;
    this.emergencyContactInfoText = emergencyContactInfoText;
    this.emergencyContactEmailText = emergencyContactEmailText;
    this.emergencyContactNameText = emergencyContactNameText;
    this.emergencyContactPhoneText = emergencyContactPhoneText;
    this.femaleButton = femaleButton;
    this.firstNameText = firstNameText;
    this.lastNameText = lastNameText;
    this.maleButton = maleButton;
    this.otherGenderButton = otherGenderButton;
    this.phoneNumberText = phoneNumberText;
    this.swipeableContent = swipeableContent;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from actionDone. */
  @Override
  @NonNull
  public View getRoot() {
    // Climbs one level from actionDone on each call, so it returns whatever directly contains that
    // button, or null if it has no parent.
    return (View) actionDone.getParent();
  }
}
