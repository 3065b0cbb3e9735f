/*
 * Binds a SignupView to its inflated layout. The constructor looks up each child view by resource
 * id and casts it into the matching field of the target. It then attaches the three listener
 * classes to the done button, the birthday text and the autocomplete checkbox. It is annotated to
 * run on the UI thread, and source must already contain done_button, birthday_text and
 * autocomplete_check, because listeners are set on them without a null check.
 */
package com.fentevia.mobile.ui.setup;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class SignupView_ViewBinding implements Unbinder {
  private SignupView target;

  private View doneButtonView;

  private View birthdayTextView;

  private View autocompleteCheckView;

  @UiThread
  public SignupView_ViewBinding(SignupView target, View source) {
    this.target = target;

    View view;
    // A lookup that sets no listener leaves the target field null if the id is absent; the cast
    // fails only when the view found has a different type.
    target.toolbar = (Toolbar) source.findViewById(R.id.toolbar);
    // The local variable is reused for each widget that gets a listener, so the same object goes
    // into the target field and into this binding's own field.
    view = source.findViewById(R.id.done_button);
    target.doneButton = (Button) view;
    doneButtonView = view;
    view.setOnClickListener(new SignupView_ViewBinding$1(this, target));
    target.firstNameLayout = (TextInputLayout) source.findViewById(R.id.first_name_layout);
    target.firstNameText = (AutoCompleteTextView) source.findViewById(R.id.first_name_text);
    target.lastNameLayout = (TextInputLayout) source.findViewById(R.id.last_name_layout);
    target.lastNameText = (AutoCompleteTextView) source.findViewById(R.id.last_name);
    target.birthdayLayout = (TextInputLayout) source.findViewById(R.id.birthday_layout);
    view = source.findViewById(R.id.birthday_text);
    target.birthdayText = (TextView) view;
    birthdayTextView = view;
    view.setOnClickListener(new SignupView_ViewBinding$2(this, target));
    target.genderLayout = (TextInputLayout) source.findViewById(R.id.gender_layout);
    target.genderSpinner = (Spinner) source.findViewById(R.id.gender_spinner);
    view = source.findViewById(R.id.autocomplete_check);
    target.autocompleteCheck = (CheckBox) view;
    autocompleteCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SignupView_ViewBinding$3(this, target));
    target.locationLayout = (TextInputLayout) source.findViewById(R.id.location_layout);
    target.locationText = (AutoCompleteLocationTextView) source.findViewById(R.id.location_text);
  }

  @Override
  public void unbind() {
  }
}
