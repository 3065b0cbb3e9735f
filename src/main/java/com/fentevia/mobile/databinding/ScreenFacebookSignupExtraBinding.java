/*
 * Gives the Facebook sign-up extras form typed access to its fourteen child views: its inputs with
 * their layouts, the agreement checkbox and its error text, the create-account button, a
 * disclaimer and the toolbar. The constructor is private, so bind is the only way to build an
 * instance. bind looks each view up under the root in a fixed order. It either returns a complete
 * binding or throws, naming the first ID it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.BetterSpinner;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding for the {@code R.layout.screen_facebook_signup_extra} layout.
 */
public final class ScreenFacebookSignupExtraBinding implements ViewBinding {
  /**
   * The root is kept as a plain View, so bind passes its argument through without any cast.
   */
  @NonNull private final View rootView;
  @NonNull public final TextView agreementError;
  @NonNull public final CheckBox autocompleteCheck;
  /**
   * The birthday, email, gender and location inputs each appear as a TextInputLayout field beside
   * a field of their own; bind looks up every one of them separately by ID.
   */
  @NonNull public final TextInputLayout birthdayLayout;
  @NonNull public final TextView birthdayText;
  @NonNull public final CheckBox checkAgreement;
  @NonNull public final Button createAccountButton;
  @NonNull public final TextView disclaimer;
  @NonNull public final TextInputLayout emailLayout;
  @NonNull public final AutoCompleteTextView emailText;
  @NonNull public final TextInputLayout genderLayout;
  @NonNull public final BetterSpinner genderSpinner;
  @NonNull public final TextInputLayout locationLayout;
  @NonNull public final AutoCompleteLocationTextView locationText;
  @NonNull public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind and all fields hold found views once bind returns.
   */
  private ScreenFacebookSignupExtraBinding(@NonNull View rootView,
      @NonNull TextView agreementError,
      @NonNull CheckBox autocompleteCheck,
      @NonNull TextInputLayout birthdayLayout,
      @NonNull TextView birthdayText,
      @NonNull CheckBox checkAgreement,
      @NonNull Button createAccountButton,
      @NonNull TextView disclaimer,
      @NonNull TextInputLayout emailLayout,
      @NonNull AutoCompleteTextView emailText,
      @NonNull TextInputLayout genderLayout,
      @NonNull BetterSpinner genderSpinner,
      @NonNull TextInputLayout locationLayout,
      @NonNull AutoCompleteLocationTextView locationText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.agreementError = agreementError;
    this.autocompleteCheck = autocompleteCheck;
    this.birthdayLayout = birthdayLayout;
    this.birthdayText = birthdayText;
    this.checkAgreement = checkAgreement;
    this.createAccountButton = createAccountButton;
    this.disclaimer = disclaimer;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.genderLayout = genderLayout;
    this.genderSpinner = genderSpinner;
    this.locationLayout = locationLayout;
    this.locationText = locationText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that bind was called with.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Finds every view of the layout under rootView; a missing one throws. */
  @NonNull
  public static ScreenFacebookSignupExtraBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so that, after a break, the error can name the view that
    // was not found.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the IDs, so the reported ID is the first missing
      // one in that order. For example, with both disclaimer and toolbar absent, disclaimer is
      // named.
      id = R.id.agreement_error;
      TextView agreementError = ViewBindings.findChildViewById(rootView, id);
      if (agreementError == null) {
        break missingId;
      }

      id = R.id.autocomplete_check;
      CheckBox autocompleteCheck = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteCheck == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      TextInputLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.birthday_text;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      CheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_text;
      AutoCompleteTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      TextInputLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.gender_spinner;
      BetterSpinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.location_layout;
      TextInputLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_text;
      // The generic lookup takes its type from the variable. A view with this ID but of another
      // class therefore fails with ClassCastException here, not with the missing-view error.
      AutoCompleteLocationTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups found a view; the arguments go to the constructor in
      // the same order as the fields.
      return new ScreenFacebookSignupExtraBinding(rootView, agreementError, autocompleteCheck, birthdayLayout, birthdayText, checkAgreement, createAccountButton, disclaimer, emailLayout, emailText, genderLayout, genderSpinner, locationLayout, locationText, toolbar);
    }
    // Runs only after a break, because the block ends in a return. getResourceName gives the full
    // resource name, such as one ending in id/toolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
