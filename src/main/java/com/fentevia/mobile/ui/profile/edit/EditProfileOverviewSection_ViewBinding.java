/*
 * Connects the overview section of the profile editor to its layout by looking up each required
 * child view by id, checking its type and writing it into the target section's fields. Four
 * autocomplete inputs add visited countries, lived countries, fluent languages and learning
 * languages. They sit beside four LinearLayouts for the same topics, and three EditTexts hold
 * occupation, education and hometown. No listeners are set here.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class EditProfileOverviewSection_ViewBinding implements Unbinder {

  /**
   * Runs once on the main thread. Any id missing from source, or bound to a different view class,
   * makes the constructor throw an IllegalStateException whose message names the field.
   */
  @UiThread
  public EditProfileOverviewSection_ViewBinding(EditProfileOverviewSection target, View source) {
    // AutoCompleteTextView is required, not just EditText, so the layout must declare an
    // autocomplete view at this id or the cast fails.
    target.addVisitedCountries = Utils.castView(
        Utils.findRequiredView(source, R.id.add_countries_visited_edit_text, "field 'addVisitedCountries'"),
        R.id.add_countries_visited_edit_text,
        "field 'addVisitedCountries'",
        AutoCompleteTextView.class);
    target.addLivedCountries = Utils.castView(
        Utils.findRequiredView(source, R.id.add_countries_lived_edit_text, "field 'addLivedCountries'"),
        R.id.add_countries_lived_edit_text, "field 'addLivedCountries'",
        AutoCompleteTextView.class);
    target.addFluentLanguages = Utils.castView(
        Utils.findRequiredView(source, R.id.add_fluent_language_edit_text, "field 'addFluentLanguages'"),
        R.id.add_fluent_language_edit_text, "field 'addFluentLanguages'",
        AutoCompleteTextView.class);
    target.addLearningLanguages = Utils.castView(
        Utils.findRequiredView(source, R.id.add_learning_language_edit_text, "field 'addLearningLanguages'"),
        R.id.add_learning_language_edit_text, "field 'addLearningLanguages'",
        AutoCompleteTextView.class);
    // Each of the four inputs above has a matching LinearLayout bound here under the same topic.
    target.countriesLivedLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.countries_lived_layout, "field 'countriesLivedLayout'"),
        R.id.countries_lived_layout, "field 'countriesLivedLayout'", LinearLayout.class);
    target.countriesVisitedLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.countries_visited_layout, "field 'countriesVisitedLayout'"),
        R.id.countries_visited_layout, "field 'countriesVisitedLayout'", LinearLayout.class);
    target.fluentLanguagesLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.fluent_languages_layout, "field 'fluentLanguagesLayout'"),
        R.id.fluent_languages_layout, "field 'fluentLanguagesLayout'", LinearLayout.class);
    target.learningLanguagesLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.learning_languages_layout, "field 'learningLanguagesLayout'"),
        R.id.learning_languages_layout, "field 'learningLanguagesLayout'", LinearLayout.class);
    target.occupationText = Utils.castView(
        Utils.findRequiredView(source, R.id.occupation_text, "field 'occupationText'"),
        R.id.occupation_text, "field 'occupationText'", EditText.class);
    target.educationText = Utils.castView(
        Utils.findRequiredView(source, R.id.education_text, "field 'educationText'"),
        R.id.education_text, "field 'educationText'", EditText.class);
    // The id hometowen_text must match the layout resource name exactly for the lookup to succeed.
    target.hometownText = Utils.castView(
        Utils.findRequiredView(source, R.id.hometowen_text, "field 'hometownText'"),
        R.id.hometowen_text, "field 'hometownText'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
