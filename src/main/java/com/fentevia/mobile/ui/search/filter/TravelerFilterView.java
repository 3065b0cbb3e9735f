/*
 * Builds the traveler search filter screen. The constructor injects the presenter and flow path
 * and creates the date and gender popups. onFinishInflate finds every child view and wires each
 * control to write straight into presenter.filter or presenter.data and call updateTitle, then
 * registers the view with takeView. bindFilter pushes a filter's values back into the controls,
 * and onDetachedFromWindow unregisters the view. Injection has to finish before onFinishInflate,
 * because its listeners and the language and country lists read the presenter.
 */
package com.fentevia.mobile.ui.search.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.model.Country;
import com.fentevia.api.cs.model.Language;
import com.fentevia.api.cs.model.Radius;
import com.fentevia.api.cs.model.SearchTravelersFilter;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenTravelerFilterBinding;
import com.fentevia.mobile.databinding.ViewSelectDateRangeBinding;
import com.fentevia.mobile.databinding.ViewSelectDistanceBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.ui.messaging.ArrivalDeparturePickerPopup;
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo;
import com.fentevia.mobile.ui.search.travelers.SearchTravelerFilterResult;
import com.fentevia.mobile.ui.util.LanguageCountryListHelper;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds no filter state of its own: every edit goes into presenter.filter, or into presenter.data
 * for the start and end dates.
 */
public class TravelerFilterView extends CoordinatorLayout {

  public static final int NO_FLAGS = 0;

  /**
   * Filled by injection in the constructor; most listeners below read this field when they fire,
   * not when they are set up.
   */
  public TravelerFilterScreen.Presenter presenter;
  public FlowPath flowPath;
  public ScreenTravelerFilterBinding binding;
  /**
   * Both popups are created once per view, and the getters at the end of the class always return
   * these same instances.
   */
  public final ArrivalDeparturePickerPopup datePickerPopup;
  public final GenderPopup genderPopup;
  public final LayoutInflater layoutInflater;

  /**
   * Passed to the list helper whenever a language is added, so removing that item later drops the
   * language from the filter and retitles the screen.
   */
  public final LanguageCountryListHelper.OnRemoveItemListener<Language> languageRemoveListener =
      new LanguageCountryListHelper.OnRemoveItemListener<Language>() {
        @Override public final void onRemove(Language language) {
          presenter.filter.getLanguages().remove(language);
          presenter.updateTitle();
        }
      };

  public final LanguageCountryListHelper.OnRemoveItemListener<Country> countryRemoveListener =
      new LanguageCountryListHelper.OnRemoveItemListener<Country>() {
        @Override public final void onRemove(Country country) {
          presenter.filter.getCountries().remove(country);
          presenter.updateTitle();
        }
      };

  public TravelerFilterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs in the constructor, which comes before onFinishInflate, so presenter and flowPath are
    // set by the time the listeners are wired.
    Mortar.inject(getContext(), this);
    datePickerPopup = new ArrivalDeparturePickerPopup(context);
    genderPopup = new GenderPopup(context);
    layoutInflater = LayoutInflater.from(context);
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with takeView in onFinishInflate, so the presenter stops holding this view once it
    // leaves the window.
    presenter.dropView(this);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // Every child view is required; a missing one fails with its resource name
    Button actionApply = ViewBindings.findChildViewById(this, R.id.action_apply);
    if (actionApply == null) {
      throw missingView(R.id.action_apply);
    }
    AutoCompleteTextView addCountryAutocomplete =
        ViewBindings.findChildViewById(this, R.id.add_country_autocomplete);
    if (addCountryAutocomplete == null) {
      throw missingView(R.id.add_country_autocomplete);
    }
    AutoCompleteTextView addLanguageAutocomplete =
        ViewBindings.findChildViewById(this, R.id.add_language_autocomplete);
    if (addLanguageAutocomplete == null) {
      throw missingView(R.id.add_language_autocomplete);
    }
    // The app bar and filters panel are only checked for presence; the binding is built without
    // them.
    if (ViewBindings.<AppBarLayout>findChildViewById(this, R.id.appbar) == null) {
      throw missingView(R.id.appbar);
    }
    CheckedTextView checkHasReference = ViewBindings.findChildViewById(this, R.id.check_has_reference);
    if (checkHasReference == null) {
      throw missingView(R.id.check_has_reference);
    }
    CheckedTextView checkIsVerified = ViewBindings.findChildViewById(this, R.id.check_is_verified);
    if (checkIsVerified == null) {
      throw missingView(R.id.check_is_verified);
    }
    LinearLayout countriesLayout = ViewBindings.findChildViewById(this, R.id.countries_layout);
    if (countriesLayout == null) {
      throw missingView(R.id.countries_layout);
    }
    View dateRangeRowView = ViewBindings.findChildViewById(this, R.id.date_range_row);
    if (dateRangeRowView == null) {
      throw missingView(R.id.date_range_row);
    }
    // The included date-range and distance rows get their own sub-bindings, reached later through
    // binding.dateRangeRow and binding.selectDistanceView.
    ViewSelectDateRangeBinding dateRangeRow = ViewSelectDateRangeBinding.bind(dateRangeRowView);
    if (ViewBindings.<LinearLayout>findChildViewById(this, R.id.filters_panel) == null) {
      throw missingView(R.id.filters_panel);
    }
    TextView filtersText = ViewBindings.findChildViewById(this, R.id.filters_text);
    if (filtersText == null) {
      throw missingView(R.id.filters_text);
    }
    EditText keywordsText = ViewBindings.findChildViewById(this, R.id.keywords_text);
    if (keywordsText == null) {
      throw missingView(R.id.keywords_text);
    }
    LinearLayout languagesLayout = ViewBindings.findChildViewById(this, R.id.languages_layout);
    if (languagesLayout == null) {
      throw missingView(R.id.languages_layout);
    }
    LinearLayout layoutGender = ViewBindings.findChildViewById(this, R.id.layout_gender);
    if (layoutGender == null) {
      throw missingView(R.id.layout_gender);
    }
    RangeSlider rangeAge = ViewBindings.findChildViewById(this, R.id.range_age);
    if (rangeAge == null) {
      throw missingView(R.id.range_age);
    }
    TextView rangeAgeFromText = ViewBindings.findChildViewById(this, R.id.range_age_from_text);
    if (rangeAgeFromText == null) {
      throw missingView(R.id.range_age_from_text);
    }
    TextView rangeAgeToText = ViewBindings.findChildViewById(this, R.id.range_age_to_text);
    if (rangeAgeToText == null) {
      throw missingView(R.id.range_age_to_text);
    }
    Button resetButton = ViewBindings.findChildViewById(this, R.id.reset_button);
    if (resetButton == null) {
      throw missingView(R.id.reset_button);
    }
    View selectDistanceViewRoot = ViewBindings.findChildViewById(this, R.id.select_distance_view);
    if (selectDistanceViewRoot == null) {
      throw missingView(R.id.select_distance_view);
    }
    ViewSelectDistanceBinding selectDistanceView = ViewSelectDistanceBinding.bind(selectDistanceViewRoot);
    TextView textGender = ViewBindings.findChildViewById(this, R.id.text_gender);
    if (textGender == null) {
      throw missingView(R.id.text_gender);
    }
    Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
    if (toolbar == null) {
      throw missingView(R.id.toolbar);
    }
    binding = new ScreenTravelerFilterBinding(actionApply, addCountryAutocomplete,
        addLanguageAutocomplete, checkHasReference, checkIsVerified, countriesLayout, dateRangeRow,
        filtersText, keywordsText, languagesLayout, layoutGender, rangeAge, rangeAgeFromText,
        rangeAgeToText, resetButton, selectDistanceView, textGender, toolbar);

    binding.toolbar.setTitle(R.string.traveler_filter_title);
    binding.toolbar.setNavigationIcon(
        com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
    // Back navigation leaves without saving the filter or returning a result; only the apply
    // button does either.
    binding.toolbar.setNavigationOnClickListener(v -> flowPath.goBack());
    binding.actionApply.setCompoundDrawablesRelativeWithIntrinsicBounds(
        PlatformUtils.getDrawable(binding.toolbar.getContext(),
            com.fentevia.ui.theme.R.drawable.ic_check_24dp), null, null, null);
    binding.actionApply.setOnClickListener(v -> {
      // The filter is saved before the result goes back; the dates travel beside the filter.
      presenter.filterManager.saveFilter(presenter.filter);
      presenter.goBackWithResult(new SearchTravelerFilterResult(presenter.filter,
          presenter.data.startDate, presenter.data.endDate));
      presenter.analytics.logSimpleEvent("search_travelers_filter");
    });
    binding.selectDistanceView.distanceView.setDistances(Radius.getIntValues());
    // The presenter is captured here at inflate time, so the distance listener keeps this instance
    // even if the field changes later, unlike the other listeners.
    final TravelerFilterScreen.Presenter distancePresenter = presenter;
    binding.selectDistanceView.distanceView.setListener(radius -> {
      distancePresenter.filter.setRadius(radius);
      distancePresenter.updateTitle();
    });

    binding.rangeAge.setValueFrom(SearchTravelersFilter.MIN_AGE);
    binding.rangeAge.setValueTo(SearchTravelersFilter.MAX_AGE);
    // Clearing first leaves only the listener added below, so one slider change gives exactly one
    // filter update.
    binding.rangeAge.clearOnChangeListeners();

    // Slider values are floats and are rounded to whole ages, so 24.6 becomes 25 and 24.4 becomes
    // 24. The first value is taken as the minimum and the last as the maximum. fromUser is
    // ignored, so a change made from code updates the filter and labels just like a drag.
    binding.rangeAge.addOnChangeListener((slider, value, fromUser) -> {
      List<Float> values = slider.getValues();
      presenter.filter.setMinAge(Math.round(values.get(0)));
      presenter.filter.setMaxAge(Math.round(values.get(values.size() - 1)));
      binding.rangeAgeFromText.setText(String.valueOf(presenter.filter.getMinAge()));
      binding.rangeAgeToText.setText(String.valueOf(presenter.filter.getMaxAge()));
      presenter.updateTitle();
    });

    presenter.takeView(this);

    // The adapter is given only names. The click handler gets a Language object back from
    // LanguageCountryListHelper, which receives the full presenter list to match against.
    List<String> languageNames = new ArrayList<>();
    for (Language l : presenter.languages) {
      languageNames.add(l.getName());
    }

    binding.addLanguageAutocomplete.setAdapter(
        new ArrayAdapter<>(getContext(), R.layout.item_autocomplete, languageNames));
    // Focusing the field opens the suggestion list at once, before anything is typed.
    binding.addLanguageAutocomplete.setOnFocusChangeListener((v, focused) -> {
      if (focused) {
        binding.addLanguageAutocomplete.showDropDown();
      }
    });
    binding.addLanguageAutocomplete.setOnItemClickListener((parent, v, position, id) -> {
      // A language already in the filter is not added twice.
      Language language = (Language) LanguageCountryListHelper.addMatchingItem(
          binding.addLanguageAutocomplete, presenter.filter.getLanguages(),
          (List) presenter.languages, binding.languagesLayout, layoutInflater,
          languageRemoveListener);
      // The helper returns the item to add, or null; on null the filter and title are left as they
      // are.
      if (language != null) {
        presenter.filter.getLanguages().add(language);
        presenter.updateTitle();
      }
    });

    List<String> countriesNames = new ArrayList<>();
    for (Country c : presenter.countries) {
      countriesNames.add(c.getName());
    }

    binding.addCountryAutocomplete.setAdapter(
        new ArrayAdapter<>(getContext(), R.layout.item_autocomplete, countriesNames));
    binding.addCountryAutocomplete.setOnFocusChangeListener((v, focused) -> {
      if (focused) {
        binding.addCountryAutocomplete.showDropDown();
      }
    });
    // Follows the same path as languages, but against presenter.countries and the countries
    // layout, with countryRemoveListener for later removal.
    binding.addCountryAutocomplete.setOnItemClickListener((parent, v, position, id) -> {
      Country country = (Country) LanguageCountryListHelper.addMatchingItem(
          binding.addCountryAutocomplete, presenter.filter.getCountries(),
          (List) presenter.countries, binding.countriesLayout, layoutInflater,
          countryRemoveListener);
      if (country != null) {
        presenter.filter.getCountries().add(country);
        presenter.updateTitle();
      }
    });

    binding.resetButton.setOnClickListener(v -> {
      // The dates live outside the filter, so they are cleared apart from it.
      presenter.filter.reset();
      presenter.data.startDate = null;
      presenter.data.endDate = null;
      presenter.bindFilters();
      presenter.updateTitle();
      Toast.makeText(getContext(), R.string.search_filter_reset_success, Toast.LENGTH_SHORT).show();
    });
    binding.layoutGender.setOnClickListener(
        v -> presenter.gendersPopup.show(new GenderPopup.EmptyParcelable()));
    binding.dateRangeRow.dateRange.setOnClickListener(v -> {
      // Without a start date the picker opens with no preselected range.
      String startDate = presenter.data.startDate;
      // The soft keyboard, for example from the keywords field, is closed before the picker opens.
      presenter.keyboardOwner.hideKeyboard();
      // The end date is passed as stored, so the array can hold a start date with a null end date.
      presenter.horizontalDatePopup.show(new DateRangePickerInfo(startDate == null ? null
          : new String[] {startDate, presenter.data.endDate}));
    });

    binding.checkHasReference.setOnClickListener(v -> {
      // The filter takes whatever toggleChecked returns for the clicked view, and the verified
      // check below works the same way.
      presenter.filter.setHasReferences(HostFilterView.toggleChecked(v));
      presenter.updateTitle();
    });
    binding.checkIsVerified.setOnClickListener(v -> {
      presenter.filter.setVerified(HostFilterView.toggleChecked(v));
      presenter.updateTitle();
    });

    // Added last, after every other listener; bindFilter's setText later fires this watcher too,
    // which rewrites the same keywords and refreshes the title.
    binding.keywordsText.addTextChangedListener(new TravelerFilterView$3(this));
  }

  /**
   * Returns the exception instead of throwing it, so each call site reads throw missingView(...)
   * and the branch plainly ends there. The message carries the full resource name from
   * getResourceName, in the package:type/entry form.
   */
  private NullPointerException missingView(int id) {
    String resourceName = getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * A null hasReferences or isVerified shows as unchecked, not as an error.
   */
  public final void bindFilter(SearchTravelersFilter filter) {
    binding.checkHasReference.setChecked(
        filter.hasReferences() == null ? false : filter.hasReferences().booleanValue());
    binding.checkIsVerified.setChecked(
        filter.isVerified() == null ? false : filter.isVerified().booleanValue());

    // Each of the four gender values gets its own label; any other value leaves the previous text
    // showing.
    switch (filter.getGender()) {
      case ALL:
        binding.textGender.setText(R.string.search_filter_gender_all);
        break;
      case MALE:
        binding.textGender.setText(R.string.search_filter_gender_male);
        break;
      case FEMALE:
        binding.textGender.setText(R.string.search_filter_gender_female);
        break;
      case OTHER:
        binding.textGender.setText(R.string.search_filter_gender_other);
        break;
    }

    binding.keywordsText.clearFocus();
    // A null keywords value leaves the field empty, and the text watcher then writes null back
    // into the filter.
    binding.keywordsText.setText(filter.getKeywords());

    // Restore slider state
    binding.rangeAge.setValues((float) filter.getMinAge(), (float) filter.getMaxAge());

    // The radius goes straight to the distance view; in the other direction, the listener set in
    // onFinishInflate writes the chosen radius into the filter.
    binding.selectDistanceView.distanceView.setRadius(filter.getRadius());
  }

  /**
   * Both getters return the popups made in the constructor, the same objects on every call.
   */
  public Popup<DateRangePickerInfo, List<Date>> getDatePicker() {
    return datePickerPopup;
  }

  public GenderPopup getGendersPopup() {
    return genderPopup;
  }
}
