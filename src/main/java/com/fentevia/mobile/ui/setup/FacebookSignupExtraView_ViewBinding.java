/*
 * Binds the Facebook signup extra-details view's fields to views under the source and attaches
 * four listeners. Checked-change listeners go on the autocomplete and agreement checkboxes, and
 * debounced click listeners go on the birthday text and the create-account button. The binding
 * keeps private references to those four views so unbind() can detach the listeners after clearing
 * the target's fields. Construction and unbind() pair once per binding, and a repeated unbind()
 * throws.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class FacebookSignupExtraView_ViewBinding implements Unbinder {

  private FacebookSignupExtraView target;
  /**
   * Kept apart from the target's fields because the create-account button has no target field, and
   * the others are nulled on the target before their listeners are removed.
   */
  private View autocompleteCheckView;
  private View birthdayTextView;
  private View agreementCheckView;
  private View createAccountButtonView;

  @UiThread
  public FacebookSignupExtraView_ViewBinding(final FacebookSignupExtraView target, View source) {
    this.target = target;

    View view;
    target.toolbar = source.findViewById(R.id.toolbar);
    target.locationLayout = source.findViewById(R.id.location_layout);
    target.locationText = source.findViewById(R.id.location_text);
    target.emailLayout = source.findViewById(R.id.email_layout);
    target.emailText = source.findViewById(R.id.email_text);
    view = source.findViewById(R.id.autocomplete_check);
    target.autocompleteCheckbox = (CheckBox) view;
    // autocomplete_check must be a CheckBox, or the cast above throws ClassCastException. The
    // listener set next fires on every change, including setChecked calls from code.
    autocompleteCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new FacebookSignupAutocompleteCheckedListener(this, target));
    target.birthdayLayout = source.findViewById(R.id.birthday_layout);
    view = source.findViewById(R.id.birthday_text);
    // birthday_text is used as a TextView but receives a click listener, so tapping it reaches
    // onBirthdayClicked instead of editing text through this binding.
    target.birthdayText = (TextView) view;
    birthdayTextView = view;
    view.setOnClickListener(new FacebookSignupBirthdayClickListener(this, target));
    view = source.findViewById(R.id.check_agreement);
    target.agreementCheck = (CheckBox) view;
    agreementCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new FacebookSignupAgreementCheckedListener(this, target));
    target.agreementError = source.findViewById(R.id.agreement_error);
    target.disclaimerText = source.findViewById(R.id.disclaimer);
    view = source.findViewById(R.id.create_account_button);
    createAccountButtonView = view;
    view.setOnClickListener(new FacebookSignupCreateAccountClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    FacebookSignupExtraView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are nulled first. The listeners, which still point at the target,
    // are detached below through the binding's own view references.
    target.toolbar = null;
    target.locationLayout = null;
    target.locationText = null;
    target.emailLayout = null;
    target.emailText = null;
    target.autocompleteCheckbox = null;
    target.birthdayLayout = null;
    target.birthdayText = null;
    target.agreementCheck = null;
    target.agreementError = null;
    target.disclaimerText = null;

    ((CompoundButton) autocompleteCheckView).setOnCheckedChangeListener(null);
    // Each view reference is nulled right after its listener is cleared, so the binding holds no
    // views once unbind() returns.
    autocompleteCheckView = null;
    birthdayTextView.setOnClickListener(null);
    birthdayTextView = null;
    ((CompoundButton) agreementCheckView).setOnCheckedChangeListener(null);
    agreementCheckView = null;
    createAccountButtonView.setOnClickListener(null);
    createAccountButtonView = null;
  }
}
