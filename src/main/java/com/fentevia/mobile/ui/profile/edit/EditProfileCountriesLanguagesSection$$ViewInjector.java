/*
 * Wires the section's three autocomplete inputs (countries, fluent languages and learning
 * languages) to views found by id in source; findRequiredView fails with the quoted field name
 * when an id is absent. reset clears the same three fields so the section keeps no references to
 * those views.
 */
package com.fentevia.mobile.ui.profile.edit;

import butterknife.ButterKnife.Finder;

import com.fentevia.mobile.android.R;

public class EditProfileCountriesLanguagesSection$$ViewInjector {
  public static void inject(Finder finder, final com.fentevia.mobile.ui.profile.edit.EditProfileCountriesLanguagesSection target, Object source) {
    target.addCountries = (android.widget.AutoCompleteTextView) finder.findRequiredView(source, R.id.add_countries_edit_text, "field 'addCountries'");
    target.addFluentLanguages = (android.widget.AutoCompleteTextView) finder.findRequiredView(source, R.id.add_fluent_language_edit_text, "field 'addFluentLanguages'");
    target.addLearningLanguages = (android.widget.AutoCompleteTextView) finder.findRequiredView(source, R.id.add_learning_language_edit_text, "field 'addLearningLanguages'");
  }

  public static void reset(com.fentevia.mobile.ui.profile.edit.EditProfileCountriesLanguagesSection target) {
    target.addCountries = null;
    target.addFluentLanguages = null;
    target.addLearningLanguages = null;
  }
}
