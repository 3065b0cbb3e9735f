/*
 * Binds the traveler filter layout's widgets into TravelerFilterView fields and attaches listeners
 * that act directly on target.presenter. Every listener reads the presenter and its filter and
 * data at event time, so the presenter must be set before the first click or keystroke. The date
 * row turns the stored dates into picker input and opens the date range popup. Keyword edits
 * update the filter and notify the presenter. Apply saves the filter and finishes with a result,
 * while reset clears both the filter and the dates. unbind does nothing, so every listener and the
 * watcher stay attached.
 */
package com.fentevia.mobile.ui.search.filter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo;
import com.fentevia.mobile.ui.search.SelectDistanceView;
import com.fentevia.mobile.ui.search.hosts.DateRangeHeaderRow;
import com.fentevia.mobile.ui.search.travelers.SearchTravelerFilterResult;
import com.google.android.material.slider.RangeSlider;

public class TravelerFilterView_ViewBinding implements Unbinder {
  /**
   * The watcher is kept in a field, but unbind leaves it attached to keywordsText.
   */
  public TextWatcher keywordsWatcher;

  @UiThread public TravelerFilterView_ViewBinding(final TravelerFilterView target, View source) {
    // Attributes
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.filtersText = Utils.castView(Utils.findRequiredView(source, R.id.filters_text, "field 'filtersText'"), R.id.filters_text, "field 'filtersText'", TextView.class);
    // One lookup serves both the field and the listener, and the description names both so that
    // the error for a missing view says what needed it.
    View view = Utils.findRequiredView(source, R.id.date_range_row, "field 'dateRangeView' and method 'onDateRangeClicked'");
    target.dateRangeView = Utils.castView(view, R.id.date_range_row, "field 'dateRangeView'", DateRangeHeaderRow.class);
    // The debounced listener ignores a second click that arrives before the first one's handling
    // has finished its frame, so a double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View doClick) {
        // The presenter is read when the click happens, not at bind time, so it may be assigned
        // after binding but must be non-null by then.
        TravelerFilterScreen.Presenter presenter = target.presenter;
        String dateStart = presenter.data.startDate;
        DateRangePickerInfo rangePickerInfo;
        // With no start date the picker gets a null range; otherwise it gets a two-element array.
        if (dateStart == null) {
          rangePickerInfo = new DateRangePickerInfo((String[]) null);
        } else {
          // The array holds the start date and then the end date, each converted by toPickerDate
          // from the format stored in data.
          String[] defaultDateRange = new String[] {
              CsDateUtils.toPickerDate(dateStart),
              CsDateUtils.toPickerDate(presenter.data.endDate)
          };
          rangePickerInfo = new DateRangePickerInfo(defaultDateRange);
        }
        // The keyboard, which may be open from keywordsText, is hidden before the popup is shown.
        presenter.keyboardOwner.hideKeyboard();
        presenter.dateRangePopupPresenter.show(rangePickerInfo);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_has_reference, "field 'hasReferenceCheck' and method 'onCheckChanged'");
    target.hasReferenceCheck = Utils.castView(view, R.id.check_has_reference, "field 'hasReferenceCheck'", CheckedTextView.class);
    // Both check rows call the same onCheckChanged, which receives the clicked view and must tell
    // the two apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View doClick) {
        // castParam casts the clicked view to CheckedTextView and throws if it is any other type.
        target.onCheckChanged(Utils.castParam(doClick, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_is_verified, "field 'isVerifiedCheck' and method 'onCheckChanged'");
    target.isVerifiedCheck = Utils.castView(view, R.id.check_is_verified, "field 'isVerifiedCheck'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View doClick) {
        target.onCheckChanged(Utils.castParam(doClick, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    target.genderText = Utils.castView(Utils.findRequiredView(source, R.id.text_gender, "field 'genderText'"), R.id.text_gender, "field 'genderText'", TextView.class);
    target.languagesAutocomplete = Utils.castView(Utils.findRequiredView(source, R.id.add_language_autocomplete, "field 'languagesAutocomplete'"), R.id.add_language_autocomplete, "field 'languagesAutocomplete'", AutoCompleteTextView.class);
    target.countriesAutocomplete = Utils.castView(Utils.findRequiredView(source, R.id.add_country_autocomplete, "field 'countriesAutocomplete'"), R.id.add_country_autocomplete, "field 'countriesAutocomplete'", AutoCompleteTextView.class);
    target.languagesLayout = Utils.castView(Utils.findRequiredView(source, R.id.languages_layout, "field 'languagesLayout'"), R.id.languages_layout, "field 'languagesLayout'", LinearLayout.class);
    target.countriesLayout = Utils.castView(Utils.findRequiredView(source, R.id.countries_layout, "field 'countriesLayout'"), R.id.countries_layout, "field 'countriesLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.keywords_text, "field 'keywordsText' and method 'onKeywordTextChanged'");
    target.keywordsText = Utils.castView(view, R.id.keywords_text, "field 'keywordsText'", EditText.class);
    // The watcher fires on every edit. For example, typing "ab" stores "a" and then "ab", and
    // clearing the field stores null rather than an empty string.
    this.keywordsWatcher = new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // The work happens in onTextChanged, so it also runs for setText calls on the field, not
      // only for typing.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        TravelerFilterScreen.Presenter presenter = target.presenter;
        String keywords = s.toString();
        presenter.filter.setKeywords(TextUtils.isEmpty(keywords) ? null : keywords);
        // onFilterUpdated runs once per edit, so it must cope with being called on each keystroke.
        presenter.onFilterUpdated();
      }

      @Override public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(this.keywordsWatcher);
    target.ageRangeFromText = Utils.castView(Utils.findRequiredView(source, R.id.range_from_text, "field 'ageRangeFromText'"), R.id.range_from_text, "field 'ageRangeFromText'", TextView.class);
    target.ageRangeToText = Utils.castView(Utils.findRequiredView(source, R.id.range_to_text, "field 'ageRangeToText'"), R.id.range_to_text, "field 'ageRangeToText'", TextView.class);
    target.ageRangeSlider = Utils.castView(Utils.findRequiredView(source, R.id.range_age, "field 'ageRangeSlider'"), R.id.range_age, "field 'ageRangeSlider'", RangeSlider.class);
    target.selectDistanceView = Utils.castView(Utils.findRequiredView(source, R.id.select_distance_view, "field 'selectDistanceView'"), R.id.select_distance_view, "field 'selectDistanceView'", SelectDistanceView.class);
    view = Utils.findRequiredView(source, R.id.action_apply, "field 'applyButton' and method 'onMenuItemClick'");
    target.applyButton = Utils.castView(view, R.id.action_apply, "field 'applyButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View doClick) {
        TravelerFilterScreen.Presenter presenter = target.presenter;
        // The filter is saved before the result is delivered, and the analytics event is tracked
        // only after finishWithResult returns.
        presenter.filterStore.save(presenter.filter);
        presenter.finishWithResult(
            new SearchTravelerFilterResult(presenter.filter, presenter.data.startDate, presenter.data.endDate));
        presenter.analytics.track("search_travelers_filter");
      }
    });

    // Click listeners
    view = Utils.findRequiredView(source, R.id.reset_button, "method 'onResetClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View doClick) {
        TravelerFilterScreen.Presenter presenter = target.presenter;
        // filter.reset does not touch the dates, which sit in data, so they are cleared
        // separately.
        presenter.filter.reset();
        TravelerFilterScreen.Data data = presenter.data;
        data.startDate = null;
        data.endDate = null;
        // Views are refreshed after all state is cleared, before the toast and before
        // onFilterUpdated notifies anyone of the change.
        presenter.refreshViews();
        Toast.makeText(presenter.context, presenter.getString(R.string.search_filter_reset_success), Toast.LENGTH_SHORT)
            .show();
        presenter.onFilterUpdated();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gender, "method 'onGenderClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View doClick) {
        // The gender popup is shown with GenderPopup's own EmptyParcelable, which passes it no
        // input.
        target.presenter.genderPopupPresenter.show(new GenderPopup.EmptyParcelable());
      }
    });
  }

  /**
   * Nothing is cleared here; the bound fields and the listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}
