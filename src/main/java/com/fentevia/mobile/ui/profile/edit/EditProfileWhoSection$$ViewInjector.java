/*
 * Binds each view field of EditProfileWhoSection to the child of source with the matching resource
 * id, cast to the field's type, and later clears those fields. The section reads them in
 * onFinishInflate right after super.onFinishInflate(), so inject must have run by then; reset sets
 * all ten fields to null.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.widget.Button;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.AbsHintTitleView;
import com.fentevia.mobile.ui.view.HintTitleAutoCompleteLocationTextView;

public class EditProfileWhoSection$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditProfileWhoSection target, Object source) {
    // findRequiredView fails with the quoted field description when source has no view with that
    // id, and the cast fails if the layout holds another view type there.
    target.firstNameText = (AbsHintTitleView) finder.findRequiredView(source, R.id.first_name_text, "field 'firstNameText'");
    target.lastNameText = (AbsHintTitleView) finder.findRequiredView(source, R.id.last_name_text, "field 'lastNameText'");
    target.birthdayText = (AbsHintTitleView) finder.findRequiredView(source, R.id.birthday_text, "field 'birthdayText'");
    target.emailText = (AbsHintTitleView) finder.findRequiredView(source, R.id.email_text, "field 'emailText'");
    target.homeText = (HintTitleAutoCompleteLocationTextView) finder.findRequiredView(source, R.id.home_text, "field 'homeText'");
    target.phoneText = (AbsHintTitleView) finder.findRequiredView(source, R.id.phone_text, "field 'phoneText'");
    target.maleButton = (Button) finder.findRequiredView(source, R.id.male_button, "field 'maleButton'");
    target.femaleButton = (Button) finder.findRequiredView(source, R.id.female_button, "field 'femaleButton'");
    // The field name and the id differ here, so renaming either side must keep this pairing.
    target.severalGenderButton = (Button) finder.findRequiredView(source, R.id.any_gender_button, "field 'severalGenderButton'");
    target.statusSpinner = (Spinner) finder.findRequiredView(source, R.id.status_spinner, "field 'statusSpinner'");
  }

  public static void reset(EditProfileWhoSection target) {
    target.firstNameText = null;
    target.lastNameText = null;
    target.birthdayText = null;
    target.emailText = null;
    target.homeText = null;
    target.phoneText = null;
    target.maleButton = null;
    target.femaleButton = null;
    target.severalGenderButton = null;
    target.statusSpinner = null;
  }
}
