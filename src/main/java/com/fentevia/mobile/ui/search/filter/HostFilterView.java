/*
 * Provides the host search filter form, a CoordinatorLayout whose filter state belongs to an
 * injected presenter. The constructor injects presenter and flowPath through Mortar and creates
 * the popups. onFinishInflate finds every child view, builds the screen binding, attaches
 * listeners and only then calls presenter.takeView(this); onDetachedFromWindow later calls
 * dropView. Most listeners write straight into presenter.searchFilter, or into
 * presenter.filterData for dates, and then ask the presenter to refresh its title or form, so this
 * view only passes input on. Apply saves the filter and returns it with the dates, and reset
 * clears both.
 */
package com.fentevia.mobile.ui.search.filter;

import android.content.Context;
import android.text.TextUtils;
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

import com.fentevia.api.cs.model.Language;
import com.fentevia.api.cs.model.Radius;
import com.fentevia.api.cs.model.SearchHostsFilter;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ScreenHostFilterBinding;
import com.fentevia.mobile.databinding.ViewSelectDateRangeBinding;
import com.fentevia.mobile.databinding.ViewSelectDistanceBinding;
import com.fentevia.mobile.databinding.ViewSortByBinding;
import com.fentevia.mobile.databinding.ViewTravelerCountPickerBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.messaging.ArrivalDeparturePickerPopup;
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo;
import com.fentevia.mobile.ui.search.hosts.SearchHostFilterResult;
import com.fentevia.mobile.ui.util.LanguageCountryListHelper;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.TextChangeWatcher;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HostFilterView extends CoordinatorLayout {
  /**
   * Set by Mortar.inject in the constructor. It is not set while isInEditMode() is true, and
   * onFinishInflate dereferences it unconditionally.
   */
  public HostFilterScreen.Presenter presenter;
  public FlowPath flowPath;

  public ScreenHostFilterBinding binding;
  /**
   * These four popups are built here and exposed by the getters. The click handlers below open the
   * presenter's popup fields instead.
   */
  public final GenderPopup genderPopup;
  public final LastActivityPopup lastActivityPopup;
  public final SmokingPopup smokingPopup;
  public final ArrivalDeparturePickerPopup datePicker;
  public final LayoutInflater layoutInflater;

  /**
   * Passed to addMatchingItem with each picked language, so the helper can report a removed
   * language back here. The language then leaves the filter's list and the title is recomputed.
   */
  public final LanguageCountryListHelper.OnRemoveItemListener onRemoveLanguageListener =
      new LanguageCountryListHelper.OnRemoveItemListener<Language>() {
        @Override public final void onRemove(Language language) {
          presenter.searchFilter.getLanguages().remove(language);
          presenter.updateFilterTitle();
        }
      };

  public HostFilterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // isInEditMode() is true in a layout preview, where no injection graph exists.
    if (!isInEditMode()) {
      Mortar.inject(getContext(), this);
    }
    genderPopup = new GenderPopup(context);
    lastActivityPopup = new LastActivityPopup(context);
    smokingPopup = new SmokingPopup(context);
    datePicker = new ArrivalDeparturePickerPopup(context);
    layoutInflater = LayoutInflater.from(context);
  }

  public GenderPopup getGendersPopup() {
    return genderPopup;
  }

  public LastActivityPopup getLastActivityPopup() {
    return lastActivityPopup;
  }

  public SmokingPopup getSmokingPopup() {
    return smokingPopup;
  }

  public ArrivalDeparturePickerPopup getDatePicker() {
    return datePicker;
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with presenter.takeView(this) at the end of onFinishInflate, so the presenter never
    // holds a view that is off screen.
    presenter.dropView(this);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    // Every child view below is required; a missing one fails with its resource name.
    Button applyButton = ViewBindings.findChildViewById(this, R.id.action_apply);
    if (applyButton == null) {
      throw missingViewException(R.id.action_apply);
    }
    AutoCompleteTextView addLanguageAutocomplete =
        ViewBindings.findChildViewById(this, R.id.add_language_autocomplete);
    if (addLanguageAutocomplete == null) {
      throw missingViewException(R.id.add_language_autocomplete);
    }
    AppBarLayout appbar = ViewBindings.findChildViewById(this, R.id.appbar);
    if (appbar == null) {
      throw missingViewException(R.id.appbar);
    }
    CheckedTextView checkAllowsChildren =
        ViewBindings.findChildViewById(this, R.id.check_allows_children);
    if (checkAllowsChildren == null) {
      throw missingViewException(R.id.check_allows_children);
    }
    CheckedTextView checkHasReference =
        ViewBindings.findChildViewById(this, R.id.check_has_reference);
    if (checkHasReference == null) {
      throw missingViewException(R.id.check_has_reference);
    }
    CheckedTextView checkHostHasChildren =
        ViewBindings.findChildViewById(this, R.id.check_host_has_children);
    if (checkHostHasChildren == null) {
      throw missingViewException(R.id.check_host_has_children);
    }
    CheckedTextView checkHostHasNoPets =
        ViewBindings.findChildViewById(this, R.id.check_host_has_no_pets);
    if (checkHostHasNoPets == null) {
      throw missingViewException(R.id.check_host_has_no_pets);
    }
    CheckedTextView checkIsVerified = ViewBindings.findChildViewById(this, R.id.check_is_verified);
    if (checkIsVerified == null) {
      throw missingViewException(R.id.check_is_verified);
    }
    CheckedTextView checkPetsAllowed =
        ViewBindings.findChildViewById(this, R.id.check_pets_allowed);
    if (checkPetsAllowed == null) {
      throw missingViewException(R.id.check_pets_allowed);
    }
    CheckedTextView checkPrivateRoom =
        ViewBindings.findChildViewById(this, R.id.check_private_room);
    if (checkPrivateRoom == null) {
      throw missingViewException(R.id.check_private_room);
    }
    CheckedTextView checkPublicRoom = ViewBindings.findChildViewById(this, R.id.check_public_room);
    if (checkPublicRoom == null) {
      throw missingViewException(R.id.check_public_room);
    }
    CheckedTextView checkSharedRoom = ViewBindings.findChildViewById(this, R.id.check_shared_room);
    if (checkSharedRoom == null) {
      throw missingViewException(R.id.check_shared_room);
    }
    CheckedTextView checkSharedSleepingSurface =
        ViewBindings.findChildViewById(this, R.id.check_shared_sleeping_surface);
    if (checkSharedSleepingSurface == null) {
      throw missingViewException(R.id.check_shared_sleeping_surface);
    }
    CheckedTextView checkStatusHang = ViewBindings.findChildViewById(this, R.id.check_status_hang);
    if (checkStatusHang == null) {
      throw missingViewException(R.id.check_status_hang);
    }
    CheckedTextView checkStatusMaybe =
        ViewBindings.findChildViewById(this, R.id.check_status_maybe);
    if (checkStatusMaybe == null) {
      throw missingViewException(R.id.check_status_maybe);
    }
    CheckedTextView checkStatusYes = ViewBindings.findChildViewById(this, R.id.check_status_yes);
    if (checkStatusYes == null) {
      throw missingViewException(R.id.check_status_yes);
    }
    CheckedTextView checkWheelchairAccessible =
        ViewBindings.findChildViewById(this, R.id.check_wheelchair_accessible);
    if (checkWheelchairAccessible == null) {
      throw missingViewException(R.id.check_wheelchair_accessible);
    }
    View dateRangeRow = ViewBindings.findChildViewById(this, R.id.date_range_row);
    if (dateRangeRow == null) {
      throw missingViewException(R.id.date_range_row);
    }
    // The date range, distance, sort and traveler rows are included layouts, so each gets its own
    // nested binding built from its root view.
    ViewSelectDateRangeBinding dateRangeBinding = ViewSelectDateRangeBinding.bind(dateRangeRow);
    LinearLayout filtersPanel = ViewBindings.findChildViewById(this, R.id.filters_panel);
    if (filtersPanel == null) {
      throw missingViewException(R.id.filters_panel);
    }
    TextView filtersText = ViewBindings.findChildViewById(this, R.id.filters_text);
    if (filtersText == null) {
      throw missingViewException(R.id.filters_text);
    }
    EditText keywordsText = ViewBindings.findChildViewById(this, R.id.keywords_text);
    if (keywordsText == null) {
      throw missingViewException(R.id.keywords_text);
    }
    LinearLayout languagesLayout = ViewBindings.findChildViewById(this, R.id.languages_layout);
    if (languagesLayout == null) {
      throw missingViewException(R.id.languages_layout);
    }
    LinearLayout layoutGender = ViewBindings.findChildViewById(this, R.id.layout_gender);
    if (layoutGender == null) {
      throw missingViewException(R.id.layout_gender);
    }
    LinearLayout layoutLastActivity =
        ViewBindings.findChildViewById(this, R.id.layout_last_activity);
    if (layoutLastActivity == null) {
      throw missingViewException(R.id.layout_last_activity);
    }
    LinearLayout layoutSmokingAllowed =
        ViewBindings.findChildViewById(this, R.id.layout_smoking_allowed);
    if (layoutSmokingAllowed == null) {
      throw missingViewException(R.id.layout_smoking_allowed);
    }
    RangeSlider rangeAge = ViewBindings.findChildViewById(this, R.id.range_age);
    if (rangeAge == null) {
      throw missingViewException(R.id.range_age);
    }
    TextView rangeAgeFromText = ViewBindings.findChildViewById(this, R.id.range_age_from_text);
    if (rangeAgeFromText == null) {
      throw missingViewException(R.id.range_age_from_text);
    }
    TextView rangeAgeToText = ViewBindings.findChildViewById(this, R.id.range_age_to_text);
    if (rangeAgeToText == null) {
      throw missingViewException(R.id.range_age_to_text);
    }
    Button resetButton = ViewBindings.findChildViewById(this, R.id.reset_button);
    if (resetButton == null) {
      throw missingViewException(R.id.reset_button);
    }
    View selectDistanceView = ViewBindings.findChildViewById(this, R.id.select_distance_view);
    if (selectDistanceView == null) {
      throw missingViewException(R.id.select_distance_view);
    }
    ViewSelectDistanceBinding distanceBinding = ViewSelectDistanceBinding.bind(selectDistanceView);
    View sortByView = ViewBindings.findChildViewById(this, R.id.sort_by_view);
    if (sortByView == null) {
      throw missingViewException(R.id.sort_by_view);
    }
    ViewSortByBinding sortByBinding = ViewSortByBinding.bind(sortByView);
    TextView textGender = ViewBindings.findChildViewById(this, R.id.text_gender);
    if (textGender == null) {
      throw missingViewException(R.id.text_gender);
    }
    TextView textLastActivity = ViewBindings.findChildViewById(this, R.id.text_last_activity);
    if (textLastActivity == null) {
      throw missingViewException(R.id.text_last_activity);
    }
    TextView textSmokingAllowed = ViewBindings.findChildViewById(this, R.id.text_smoking_allowed);
    if (textSmokingAllowed == null) {
      throw missingViewException(R.id.text_smoking_allowed);
    }
    Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
    if (toolbar == null) {
      throw missingViewException(R.id.toolbar);
    }
    View travelersCountPicker = ViewBindings.findChildViewById(this, R.id.travelers_count_picker);
    if (travelersCountPicker == null) {
      throw missingViewException(R.id.travelers_count_picker);
    }
    ViewTravelerCountPickerBinding travelersBinding =
        ViewTravelerCountPickerBinding.bind(travelersCountPicker);

    // Arguments are positional and must follow the ScreenHostFilterBinding constructor order. Many
    // of them are CheckedTextViews, so a swap still compiles but connects the wrong box to the
    // wrong field.
    binding = new ScreenHostFilterBinding(applyButton, addLanguageAutocomplete,
        checkAllowsChildren, checkHasReference, checkHostHasChildren, checkHostHasNoPets,
        checkIsVerified, checkPetsAllowed, checkPrivateRoom, checkPublicRoom, checkSharedRoom,
        checkSharedSleepingSurface, checkStatusHang, checkStatusMaybe, checkStatusYes,
        checkWheelchairAccessible, dateRangeBinding, filtersText, keywordsText, languagesLayout,
        layoutGender, layoutLastActivity, layoutSmokingAllowed, rangeAge, rangeAgeFromText,
        rangeAgeToText, resetButton, distanceBinding, sortByBinding, textGender,
        textLastActivity, textSmokingAllowed, toolbar, travelersBinding);

    binding.toolbar.setTitle(R.string.host_filter_title);
    binding.toolbar.setNavigationIcon(
        com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
    // Back only navigates. Unlike apply, it neither saves the filter nor returns a result.
    binding.toolbar.setNavigationOnClickListener(v -> flowPath.goBack());

    // Places the check icon on the start side, which follows the layout direction, at its
    // intrinsic size; the three nulls leave the top, end and bottom empty.
    binding.applyButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
        PlatformUtils.getDrawable(binding.toolbar.getContext(),
            com.fentevia.ui.theme.R.drawable.ic_check_24dp), null, null,
        null);
    binding.applyButton.setOnClickListener(v -> {
      // The filter is saved before the result goes back; the dates travel beside the filter.
      presenter.filterManager.saveFilter(presenter.searchFilter);
      // The dates come from filterData rather than from searchFilter, so they are passed to the
      // result separately.
      presenter.goBackWithResult(new SearchHostFilterResult(presenter.searchFilter,
          presenter.filterData.startDate, presenter.filterData.endDate));
      presenter.analytics.logSimpleEvent("search_hosts_filter");
    });

    binding.distancePicker.distanceView.setDistances(Radius.getIntValues());
    // Checks the presenter for null once, up front. The distance and sort lambdas capture this
    // local, and a failed injection fails here rather than on the first tap.
    final HostFilterScreen.Presenter filterPresenter = Objects.requireNonNull(presenter);
    binding.distancePicker.distanceView.setListener(radius -> {
      filterPresenter.searchFilter.setRadius(radius);
      filterPresenter.updateFilterTitle();
    });
    binding.sortByPicker.rootView.listener = sort -> {
      filterPresenter.searchFilter.setSort(sort);
      filterPresenter.updateFilterTitle();
    };

    // Fixes the age range at 18 to 100. clearOnChangeListeners removes any listener attached
    // earlier, so only the one below writes ages into the filter.
    binding.rangeSlider.setValueFrom(18f);
    binding.rangeSlider.setValueTo(100f);
    binding.rangeSlider.clearOnChangeListeners();
    // Takes the first and last thumb values, so one thumb gives equal min and max. Values are
    // rounded; for example thumbs at 24.6 and 39.4 store 25 and 39, and the labels show those
    // stored values.
    binding.rangeSlider.addOnChangeListener((slider, value, fromUser) -> {
      List<Float> values = slider.getValues();
      presenter.searchFilter.setMinAge(Math.round(values.get(0)));
      presenter.searchFilter.setMaxAge(Math.round(values.get(values.size() - 1)));
      binding.rangeAgeFromText.setText(String.valueOf(presenter.searchFilter.getMinAge()));
      binding.rangeAgeToText.setText(String.valueOf(presenter.searchFilter.getMaxAge()));
      presenter.updateFilterTitle();
    });

    // All listeners are attached before takeView. Any value the presenter sets on the slider or
    // keyword field from now on passes through them too, because neither checks whether the user
    // made the change.
    presenter.takeView(this);

    List<String> languageNames = new ArrayList<>();
    // The names follow the order of presenter.languages, and the dropdown shows them in that
    // order.
    for (Language language : (List<Language>) presenter.languages) {
      languageNames.add(language.getName());
    }

    binding.addLanguageAutocomplete.setAdapter(
        new ArrayAdapter<>(getContext(), R.layout.item_autocomplete, languageNames));
    binding.addLanguageAutocomplete.setOnItemClickListener((parent, view, position, id) -> {
      // The picked name is matched against the language list; a language already chosen is not
      // added twice.
      Language language = (Language) LanguageCountryListHelper.addMatchingItem(
          binding.addLanguageAutocomplete, presenter.searchFilter.getLanguages(),
          presenter.languages, binding.languagesLayout, layoutInflater, onRemoveLanguageListener);
      // A null result leaves the filter and the title unchanged.
      if (language != null) {
        presenter.searchFilter.getLanguages().add(language);
        presenter.updateFilterTitle();
      }
    });

    // Besides storing the count in the filter, this listener also sets the picker's own count
    // field and redraws its label.
    binding.travelerCountPicker.rootView.countChangedListener = count -> {
      presenter.searchFilter.setMinGuestsWelcome(count);
      binding.travelerCountPicker.rootView.count = count;
      binding.travelerCountPicker.rootView.updateCountLabel();
      presenter.updateFilterTitle();
    };

    final TextChangeWatcher keywordWatcher = new TextChangeWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        // Empty text is stored as null, so a cleared field removes the keyword filter. isEmpty
        // does not trim, so "" becomes null but " " is kept as is.
        String keywords = TextUtils.isEmpty(text) ? null : text;
        presenter.searchFilter.setKeywords(keywords);
        presenter.updateFilterTitle();
      }
    };
    binding.keywordInput.addTextChangedListener(keywordWatcher);
    binding.resetButton.setOnClickListener(v -> {
      // The dates live outside the filter, so they are cleared apart from it.
      presenter.searchFilter.reset();
      presenter.filterData.startDate = null;
      presenter.filterData.endDate = null;
      presenter.refreshLanguages();
      Toast.makeText(getContext(), R.string.search_filter_reset_success, Toast.LENGTH_SHORT).show();
    });

    // EmptyParcelable carries no data; each popup builds its own list of choices.
    binding.layoutGender.setOnClickListener(v -> presenter.genderPopup.show(new GenderPopup.EmptyParcelable()));
    binding.layoutLastActivity.setOnClickListener(
        v -> presenter.lastActivityPopup.show(new LastActivityPopup.EmptyParcelable()));
    binding.layoutSmokingAllowed.setOnClickListener(
        v -> presenter.smokingPopup.show(new SmokingPopup.EmptyParcelable()));

    binding.dateRangePicker.rootView.setOnClickListener(v -> {
      // Without a start date the picker opens with no preselected range.
      String startDate = presenter.filterData.startDate;
      // Gives the picker a start and end pair only when a start date exists. With a start set and
      // no end, the array is {start, null}.
      presenter.datePopup.show(new DateRangePickerInfo(startDate == null ? null
          : new String[] {startDate, presenter.filterData.endDate}));
    });

    // toggleChecked flips the box first and returns its new state. For example, clicking an
    // unchecked "yes" passes true, which adds the YES flag.
    binding.checkStatusYes.setOnClickListener(
        v -> setCouchStatus(toggleChecked(v), SearchHostsFilter.CouchStatus.YES));
    binding.checkStatusMaybe.setOnClickListener(
        v -> setCouchStatus(toggleChecked(v), SearchHostsFilter.CouchStatus.MAYBE));
    binding.checkStatusHang.setOnClickListener(
        v -> setCouchStatus(toggleChecked(v), SearchHostsFilter.CouchStatus.HANG));
    binding.checkHasReference.setOnClickListener(v -> {
      presenter.searchFilter.setHasReferences(toggleChecked(v));
      presenter.updateFilterTitle();
    });
    binding.checkIsVerified.setOnClickListener(v -> {
      presenter.searchFilter.setVerified(toggleChecked(v));
      presenter.updateFilterTitle();
    });
    // Sleeping arrangements are handed to the presenter as a whole, while couch status flags go
    // through setCouchStatus in this class.
    binding.checkPrivateRoom.setOnClickListener(v -> presenter.setSleepingArrangement(toggleChecked(v),
        SearchHostsFilter.SleepingArrangements.PRIVATE_ROOM));
    binding.checkPublicRoom.setOnClickListener(v -> presenter.setSleepingArrangement(toggleChecked(v),
        SearchHostsFilter.SleepingArrangements.PUBLIC_ROOM));
    binding.checkSharedRoom.setOnClickListener(v -> presenter.setSleepingArrangement(toggleChecked(v),
        SearchHostsFilter.SleepingArrangements.SHARED_ROOM));
    binding.checkSharedSleepingSurface.setOnClickListener(
        v -> presenter.setSleepingArrangement(toggleChecked(v),
            SearchHostsFilter.SleepingArrangements.SHARED_SURFACE));
    binding.checkHostHasChildren.setOnClickListener(v -> {
      presenter.searchFilter.setHasChildren(toggleChecked(v));
      presenter.updateFilterTitle();
    });
    binding.checkAllowsChildren.setOnClickListener(v -> {
      presenter.searchFilter.setAllowsChildren(toggleChecked(v));
      presenter.updateFilterTitle();
    });
    binding.checkHostHasNoPets.setOnClickListener(v -> {
      presenter.searchFilter.setHasNoPets(toggleChecked(v));
      presenter.updateFilterTitle();
    });
    binding.checkPetsAllowed.setOnClickListener(v -> {
      presenter.searchFilter.setAllowsPets(toggleChecked(v));
      presenter.updateFilterTitle();
    });
    binding.checkWheelchairAccessible.setOnClickListener(v -> {
      presenter.searchFilter.setWheelchairAccessible(toggleChecked(v));
      presenter.updateFilterTitle();
    });
  }

  /** Adds or removes one couch status flag, then redraws the form. */
  private void setCouchStatus(boolean checked, SearchHostsFilter.CouchStatus status) {
    if (checked) {
      presenter.searchFilter.addCouchStatusFlag(status);
    } else {
      presenter.searchFilter.removeCouchStatusFlag(status);
    }
    // Couch status changes call updateFormViews, whereas the other check boxes call
    // updateFilterTitle.
    presenter.updateFormViews();
  }

  /**
   * The exception is returned, not thrown, so each call site reads "throw
   * missingViewException(...)". That lets the compiler see the view as non-null afterwards. The
   * message carries the full resource name, for example "Missing required view with ID:
   * com.fentevia.mobile:id/toolbar".
   */
  private NullPointerException missingViewException(int id) {
    String resourceName = getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Throws ClassCastException when the view is not a CheckedTextView. Every check box listener
   * above relies on it returning the state after the toggle.
   */
  public static boolean toggleChecked(View view) {
    CheckedTextView chk = (CheckedTextView) view;
    chk.toggle();
    return chk.isChecked();
  }
}
