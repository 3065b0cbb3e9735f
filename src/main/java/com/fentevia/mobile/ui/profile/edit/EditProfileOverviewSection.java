/*
 * Edits the overview part of a user profile: fluent and learning languages, countries lived in and
 * visited, and the occupation, education and hometown texts. onFinishInflate finds the child views
 * and builds binding. setPresenter then fills the autocomplete adapters from the presenter's
 * language and country lists and wires the listeners, and bindUser draws a removable chip for each
 * stored entry and fills the text fields. Picking a suggestion goes through addFromInput, which
 * finds the entry by name in the source list, rejects it if its code is already present, and
 * otherwise appends it to the user's list and adds a chip. Each chip removes its entry from the
 * same list it was drawn from, so the chips and the lists stay in step.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.Countries;
import com.fentevia.api.cs.model.Country;
import com.fentevia.api.cs.model.HasCodeName;
import com.fentevia.api.cs.model.Language;
import com.fentevia.api.cs.model.Languages;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ViewEditProfileOverviewBinding;
import com.fentevia.mobile.manager.TextFieldHelper;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.util.CollectionUtils;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

public class EditProfileOverviewSection extends EditProfileSection {
    public final static int DEFAULT_INDEX = 0;

    /**
     * Looked up once from the system service; addChip uses it to inflate every chip row.
     */
    public final LayoutInflater inflater;
    /**
     * Null until onFinishInflate finds every child view; setPresenter, bindUser and the listeners
     * all dereference it, so they must run after inflation.
     */
    public ViewEditProfileOverviewBinding binding;

    public EditProfileOverviewSection(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Must run after onFinishInflate, because it writes into binding. The names are copied into
     * plain string lists in the order of the presenter's lists; the click listeners ignore the
     * clicked position and match the input text by name in addFromInput.
     */
    @Override
    public final void setPresenter(EditProfileScreen.Presenter presenter) {
        super.setPresenter(presenter);

        List<String> languagesName = new ArrayList<>();
        for (Language language : (List<Language>) presenter.languages) {
            languagesName.add(language.getName());
        }
        // This one adapter serves both language inputs, and the country adapter below serves both
        // country inputs.
        final ArrayAdapter<String> languages = new ArrayAdapter<>(getContext(),
                R.layout.item_autocomplete, languagesName);

        List<String> countryNames = new ArrayList<>();
        for (Country country : (List<Country>) getPresenter().countries) {
            countryNames.add(country.getName());
        }
        final ArrayAdapter<String> countries = new ArrayAdapter<>(getContext(),
                R.layout.item_autocomplete, countryNames);

        binding.addLearningLanguage.setAdapter(languages);
        binding.addFluentLanguage.setAdapter(languages);
        binding.addCountriesVisited.setAdapter(countries);
        binding.addCountriesLived.setAdapter(countries);

        // Each lambda calls getUser() at click time rather than capturing a list now, so it always
        // writes to the user most recently set on the section. The input passed in supplies the
        // text to match, and the layout passed in receives the new chip.
        binding.addFluentLanguage.setOnItemClickListener(
                (parent, view, position, id) -> addFromInput(binding.addFluentLanguage, getUser().getAbout()
                                .getLanguages()
                                .getFluent(), getPresenter().languages,
                        binding.fluentLanguagesLayout));
        binding.addLearningLanguage.setOnItemClickListener(
                (parent, view, position, id) -> addFromInput(binding.addLearningLanguage, getUser().getAbout()
                                .getLanguages()
                                .getLearning(), getPresenter().languages,
                        binding.learningLanguagesLayout));
        binding.addCountriesLived.setOnItemClickListener(
                (parent, view, position, id) -> addFromInput(binding.addCountriesLived, getUser().getAbout()
                                .getCountries()
                                .getLived(), getPresenter().countries,
                        binding.countriesLivedLayout));
        binding.addCountriesVisited.setOnItemClickListener(
                (parent, view, position, id) -> addFromInput(binding.addCountriesVisited, getUser().getAbout()
                                .getCountries()
                                .getVisited(), getPresenter().countries,
                        binding.countriesVisitedLayout));

        // Opening the dropdown on focus shows the whole list before anything is typed.
        binding.addFluentLanguage.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                binding.addFluentLanguage.showDropDown();
            }
        });
        binding.addLearningLanguage.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                binding.addLearningLanguage.showDropDown();
            }
        });
        binding.addCountriesVisited.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                binding.addCountriesVisited.showDropDown();
            }
        });
        binding.addCountriesLived.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                binding.addCountriesLived.showDropDown();
            }
        });

        // Once attached, the watchers write every text change into the user model. They check the
        // updating flag, so they ignore the setText calls bindUser makes.
        binding.occupation.addTextChangedListener(new EditProfileOverviewSection$1(this));
        binding.education.addTextChangedListener(new EditProfileOverviewSection$2(this));
        binding.hometown.addTextChangedListener(new EditProfileOverviewSection$3(this));
    }

    /**
     * Null or empty lists are skipped. The chip layouts are not cleared here, so every entry gets
     * a new chip each time this runs. Each chip is given the user's own list, so removing the chip
     * also removes the entry from the model.
     */
    @Override
    public final void bindUser(User user) {
        final Languages languages = user.getAbout().getLanguages();
        if (!CollectionUtils.isNullOrEmpty(languages.getFluent())) {
            for (Language language : languages.getFluent()) {
                addChip(language, languages.getFluent(), binding.fluentLanguagesLayout);
            }
        }
        if (!CollectionUtils.isNullOrEmpty(languages.getLearning())) {
            for (Language language : languages.getLearning()) {
                addChip(language, languages.getLearning(), binding.learningLanguagesLayout);
            }
        }

        final Countries countries = user.getAbout().getCountries();
        if (!CollectionUtils.isNullOrEmpty(countries.getLived())) {
            for (Country country : countries.getLived()) {
                addChip(country, countries.getLived(), binding.countriesLivedLayout);
            }
        }
        if (!CollectionUtils.isNullOrEmpty(countries.getVisited())) {
            for (Country country : countries.getVisited()) {
                addChip(country, countries.getVisited(), binding.countriesVisitedLayout);
            }
        }

        // Reads getUser() rather than the parameter; EditProfileView.setUser assigns the user
        // field before calling bindUser, so both refer to the same object.
        binding.occupation.setText(getUser().getAbout().getOccupation());
        binding.education.setText(getUser().getAbout().getEducation());
        binding.hometown.setText(getUser().getAbout().getHometown());
    }

    /**
     * Example: with the input reading "Spanish", a source entry with exactly that name, and no
     * entry of the same code in added, the entry is appended, a chip is drawn and the input is
     * cleared. If added already holds that code, a snackbar reports the duplicate, but only when
     * the presenter has a view, and nothing is appended.
     */
    public final void addFromInput(final AutoCompleteTextView input, List added,
            List source, final LinearLayout parent) {
        final String inputString = input.getText().toString();

        HasCodeName match = null;
        exitLoop:
        for (HasCodeName has : (List<HasCodeName>) source) {
            // Exact, case-sensitive comparison against the whole input text; source entries with
            // other names are passed over.
            if (!has.getName().equals(inputString)) {
                continue;
            }
            for (HasCodeName exists : (List<HasCodeName>) added) {
                // Duplicates are found by code, not by name.
                if (has.getCode().equals(exists.getCode())) {
                    // Already in the list: tell the user and stop searching
                    EditProfileScreen.Presenter presenter = getPresenter();
                    EditProfileView view = presenter.view;
                    if (view != null) {
                        String message = presenter.application
                                .getString(R.string.edit_profile_alert_duplicate_add, inputString);
                        AlertNotifier.showInfoSnackbar(view, message);
                    }
                    // Leaves both loops at once, so this entry is neither appended nor set as
                    // match.
                    break exitLoop;
                }
            }
            added.add(has);
            match = has;
        }
        // Only an appended entry gets a chip and an empty input; text matching no source name
        // leaves the input as typed and adds nothing.
        if (match != null) {
            addChip(match, added, parent);
            input.setText(null);
        }
    }

    /**
     * Inflates one chip row showing the entry's name and appends it to parent. The clear button
     * removes the same entry from countryLanguageList (List.remove drops the first element equal
     * to it) and takes the row out of parent, so the list and the layout shrink together.
     */
    public final void addChip(final HasCodeName hasCodeName, List countryLanguageList,
            LinearLayout parent) {
        // Inflated with attachToRoot false so that parent's layout params apply; the row is added
        // with addView at the end of the method.
        View chipHolder = inflater.inflate(R.layout.item_country_language, parent, false);
        ((TextView) chipHolder.findViewById(R.id.text)).setText(hasCodeName.getName());
        ((ImageView) chipHolder.findViewById(R.id.clear_button)).setOnClickListener(view -> {
            countryLanguageList.remove(hasCodeName);
            parent.removeView(chipHolder);
        });
        parent.addView(chipHolder);
    }

    /**
     * Looks up each required child in a fixed order, storing its id in missingId before the
     * lookup. The first child not found breaks out of the labelled block to the throw, whose
     * message names that id's resource. binding is built, and autofill set up where the platform
     * supports it, only when all eleven views are found.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        int missingId;
        bind:
        {
            missingId = R.id.add_countries_lived;
            AutoCompleteTextView addCountriesLived =
                    (AutoCompleteTextView) ViewBindings.findChildViewById(this, R.id.add_countries_lived);
            if (addCountriesLived == null) {
                break bind;
            }
            missingId = R.id.add_countries_visited;
            AutoCompleteTextView addCountriesVisited =
                    (AutoCompleteTextView) ViewBindings.findChildViewById(this, R.id.add_countries_visited);
            if (addCountriesVisited == null) {
                break bind;
            }
            missingId = R.id.add_fluent_language;
            AutoCompleteTextView addFluentLanguage =
                    (AutoCompleteTextView) ViewBindings.findChildViewById(this, R.id.add_fluent_language);
            if (addFluentLanguage == null) {
                break bind;
            }
            missingId = R.id.add_learning_language;
            AutoCompleteTextView addLearningLanguage =
                    (AutoCompleteTextView) ViewBindings.findChildViewById(this, R.id.add_learning_language);
            if (addLearningLanguage == null) {
                break bind;
            }
            missingId = R.id.countries_lived_layout;
            LinearLayout countriesLivedLayout =
                    (LinearLayout) ViewBindings.findChildViewById(this, R.id.countries_lived_layout);
            if (countriesLivedLayout == null) {
                break bind;
            }
            missingId = R.id.countries_visited_layout;
            LinearLayout countriesVisitedLayout =
                    (LinearLayout) ViewBindings.findChildViewById(this, R.id.countries_visited_layout);
            if (countriesVisitedLayout == null) {
                break bind;
            }
            missingId = R.id.education;
            TextInputEditText education =
                    (TextInputEditText) ViewBindings.findChildViewById(this, R.id.education);
            if (education == null) {
                break bind;
            }
            missingId = R.id.fluent_languages_layout;
            LinearLayout fluentLanguagesLayout =
                    (LinearLayout) ViewBindings.findChildViewById(this, R.id.fluent_languages_layout);
            if (fluentLanguagesLayout == null) {
                break bind;
            }
            missingId = R.id.hometown;
            TextInputEditText hometown =
                    (TextInputEditText) ViewBindings.findChildViewById(this, R.id.hometown);
            if (hometown == null) {
                break bind;
            }
            missingId = R.id.learning_languages_layout;
            LinearLayout learningLanguagesLayout =
                    (LinearLayout) ViewBindings.findChildViewById(this, R.id.learning_languages_layout);
            if (learningLanguagesLayout == null) {
                break bind;
            }
            missingId = R.id.occupation;
            TextInputEditText occupation =
                    (TextInputEditText) ViewBindings.findChildViewById(this, R.id.occupation);
            if (occupation == null) {
                break bind;
            }

            binding = new ViewEditProfileOverviewBinding(addCountriesLived, addCountriesVisited,
                    addFluentLanguage, addLearningLanguage, countriesLivedLayout,
                    countriesVisitedLayout, education, fluentLanguagesLayout, hometown,
                    learningLanguagesLayout, occupation);
            if (PlatformUtils.isAutofillSupported()) {
                TextFieldHelper.configureAutofill(this);
            }
            // Returning here skips the throw below, which is reached only through break bind.
            return;
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
