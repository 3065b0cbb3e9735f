/*
 * A persistent, parcelable screen for filtering travelers. It holds the SearchTravelersFilter
 * being edited and a Data holder whose date range is stored as yyyy-MM-dd strings, and exposes
 * both to its scope through FilterModule. The Presenter receives those same instances and binds
 * them into TravelerFilterView. It updates them from a date-range popup and a gender popup,
 * refreshing a title that counts the active filters. onLoad binds the filters, attaches the popups
 * and sets the title, while dropView detaches the popups before the superclass drops the view.
 */
package com.fentevia.mobile.ui.search.filter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;

import com.fentevia.api.cs.model.Country;
import com.fentevia.api.cs.model.GenderFilter;
import com.fentevia.api.cs.model.Language;
import com.fentevia.api.cs.model.SearchTravelersFilter;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.SearchTravelersFilterManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo;
import com.fentevia.mobile.ui.util.LanguageCountryListHelper;
import com.fentevia.mobile.util.CollectionUtils;
import com.fentevia.mobile.util.PersistentScreen;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import javax.inject.Singleton;

@Layout(R.layout.screen_traveler_filter) @KeyboardOptions(adjustResize = true)
public class TravelerFilterScreen extends PersistentScreen implements Blueprint {

  public static final Creator CREATOR = new Creator() {
    @Override
    public TravelerFilterScreen createFromParcel(Parcel in) {
      return new TravelerFilterScreen(in);
    }

    @Override
    public TravelerFilterScreen[] newArray(int size) {
      return new TravelerFilterScreen[size];
    }
  };

  public final SearchTravelersFilter searchFilter;
  public final Data data;

  /**
   * Either date may be null. A null startDate counts as no date filter in updateTitle, and
   * updateDateText clears the range if either date is null.
   */
  public TravelerFilterScreen(SearchTravelersFilter searchFilter, String startDate,
      String endDate) {
    this.searchFilter = searchFilter;
    Data data = new Data();
    data.startDate = startDate;
    data.endDate = endDate;
    this.data = data;
  }

  /**
   * The scope name is the class name, so every TravelerFilterScreen instance maps to the same
   * scope name.
   */
  @Override public String getMortarScopeName() {
    return getClass().getName();
  }

  @Override
  public Object getDaggerModule() {
    return new FilterModule();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The filter and the data are written after the view state, in the order the Parcel
    // constructor reads them back after super(in).
    dest.writeSparseArray(viewState);
    dest.writeParcelable(searchFilter, flags);
    dest.writeParcelable(data, flags);
  }

  public TravelerFilterScreen(Parcel in) {
    super(in);
    searchFilter = in.readParcelable(HostFilterScreen.class.getClassLoader());
    data = in.readParcelable(Data.class.getClassLoader());
  }

  /**
   * FilterModule is an inner class, so its provide methods return the enclosing screen's fields.
   * The Presenter and the view therefore edit the very objects this screen writes to its Parcel.
   */
  @com.fentevia.mobile.dagger.Module
  public class FilterModule {
    SearchTravelersFilter provideSearchFilter() {
      return searchFilter;
    }

    Data provideData() {
      return data;
    }
  }

  @Singleton
  public static class Presenter extends BaseViewPresenter<TravelerFilterView> {
    public final SearchTravelersFilterManager filterManager;
    public final SearchTravelersFilter filter;
    public final Analytics analytics;
    public final Data data;
    public final List<Language> languages;
    public final List<Country> countries;
    public final KeyboardOwner keyboardOwner;

    /**
     * A null result is ignored. Otherwise the first and last dates of the list become the range,
     * so a list of three dates keeps only its first and third entries as start and end.
     */
    public final PopupPresenter horizontalDatePopup = new PopupPresenter<DateRangePickerInfo, List<Date>>() {
      @Override public void onPopupResult(List<Date> dates) {
        if (dates == null) return;
        data.startDate = CsDateUtils.formatDate("yyyy-MM-dd", dates.get(0));
        data.endDate = CsDateUtils.formatDate("yyyy-MM-dd",
            dates.get(dates.size() - 1));
        updateDateText();
        updateTitle();
      }
    };
    /**
     * The gender is written into the shared filter even when no view is attached; the view is
     * rebound and the title refreshed only while a view is present.
     */
    public final PopupPresenter gendersPopup = new PopupPresenter<GenderPopup.EmptyParcelable, GenderFilter>() {
      @Override public void onPopupResult(GenderFilter result) {
        if (result != null) {
          filter.setGender(result);
          TravelerFilterView view = Presenter.this.view;
          if (view != null) {
            view.bindFilter(filter);
            updateTitle();
          }
        }
      }
    };

    /**
     * The language and country lists are read once from raw JSON resources. TypeToken keeps the
     * generic element type, so Gson builds List<Language> and List<Country> rather than untyped
     * maps.
     */
    public Presenter(CsApp application, BaseActivityPresenter activityPresenter,
        SearchTravelersFilterManager filterManager, SearchTravelersFilter filter,
        KeyboardOwner keyboardOwner, Gson gson, Analytics analytics, Data data) {
      super(application, activityPresenter);
      this.keyboardOwner = keyboardOwner;
      this.filterManager = filterManager;
      this.filter = filter;
      this.analytics = analytics;
      this.data = data;
      //Load languages
      Type languageCollectionType = new TypeToken<List<Language>>() {
      }.getType();
      languages = PlatformUtils.readRawJson(this.application, R.raw.languages, gson, languageCollectionType);
      //load countries
      Type countryCollectionType = new TypeToken<List<Country>>() {
      }.getType();
      countries = PlatformUtils.readRawJson(this.application, R.raw.countries, gson, countryCollectionType);
    }

    public final void updateTitle() {
      TravelerFilterView view = this.view;
      if (view == null) return;
      // The count is the filter's own count plus one when a start date is set. For example, 2
      // filters plus a date gives 3, which is passed to the plural resource, while 0 with no date
      // shows the default string instead.
      int count = filter.getCount();
      if (data.startDate != null) count += 1;
      String title = count > 0 ? application.getResources()
          .getQuantityString(R.plurals.traveler_filter_title_count, count, count)
          : application.getString(R.string.traveler_filter_default);
      view.binding.filtersText.setText(title);
    }

    /**
     * Rebuilds the chip rows from the filter. The first two children of each layout are kept, and
     * everything after them is removed before chips are re-added, so repeated calls do not
     * duplicate chips.
     */
    public final void bindFilters() {
      TravelerFilterView view = this.view;
      if (view == null) return;
      updateDateText();
      view.bindFilter(filter);
      LayoutInflater inflater = view.layoutInflater;
      //Country
      if (view.binding.countriesLayout.getChildCount() > 2) {
        view.binding.countriesLayout.removeViews(2, view.binding.countriesLayout.getChildCount() - 2);
      }
      //Language
      if (view.binding.languagesLayout.getChildCount() > 2) {
        view.binding.languagesLayout.removeViews(2, view.binding.languagesLayout.getChildCount() - 2);
      }
      view.binding.languagesLayout.removeViews(2, view.binding.languagesLayout.getChildCount() - 2);
      if (!CollectionUtils.isNullOrEmpty(filter.getLanguages())) {
        for (Language language : filter.getLanguages()) {
          LanguageCountryListHelper.addChipView(language, view.binding.languagesLayout, inflater,
              view.languageRemoveListener);
        }
      }
      if (!CollectionUtils.isNullOrEmpty(filter.getCountries())) {
        for (Country country : filter.getCountries()) {
          LanguageCountryListHelper.addChipView(country, view.binding.countriesLayout, inflater,
              view.countryRemoveListener);
        }
      }

    }

    public final void updateDateText() {
      TravelerFilterView view = this.view;
      if (view == null) return;
      // Both ends are needed to show a range; with either one missing, the view is cleared to an
      // empty range.
      if (data.startDate == null || data.endDate == null) {
        view.binding.dateRangeRow.dateRangeView.setDateRange(null, null);
      } else {
        // The stored yyyy-MM-dd strings are parsed back to dates and formatted with an abbreviated
        // month name for display.
        long startLong = CsDateUtils.parseDate(data.startDate, "yyyy-MM-dd").getTime();
        String startDate = DateUtils.formatDateTime(application, startLong,
            DateUtils.FORMAT_ABBREV_MONTH);
        long endLong = CsDateUtils.parseDate(data.endDate, "yyyy-MM-dd").getTime();
        String endDate = DateUtils.formatDateTime(application, endLong,
            DateUtils.FORMAT_ABBREV_MONTH);
        view.binding.dateRangeRow.dateRangeView.setDateRange(startDate, endDate);
      }
    }

    /**
     * Without a view, nothing is bound and neither popup is attached.
     */
    @Override
    public final void onLoad(Bundle savedInstanceState) {
      TravelerFilterView view = this.view;
      if (view == null) return;
      bindFilters();
      horizontalDatePopup.takeView(view.getDatePicker());
      gendersPopup.takeView(view.getGendersPopup());
      updateTitle();
    }

    /**
     * Detaches the two popups from this view before the superclass drops it, undoing what onLoad
     * attached.
     */
    @Override public final void dropView(TravelerFilterView view) {
      gendersPopup.dropView(view.getGendersPopup());
      horizontalDatePopup.dropView(view.getDatePicker());
      super.dropView(view);
    }

  }

  /**
   * A mutable holder shared by the screen and the Presenter. Both fields may be null, and
   * writeString and readString carry null through a Parcel unchanged.
   */
  public static class Data implements Parcelable {

    public static final Creator<Data> CREATOR = new Creator<Data>() {
      @Override
      public Data createFromParcel(Parcel in) {
        Data data = new Data();
        data.startDate = in.readString();
        data.endDate = in.readString();
        return data;
      }

      @Override
      public Data[] newArray(int size) {
        return new Data[size];
      }
    };

    public String startDate;
    public String endDate;

    @Override public int describeContents() {
      return 0;
    }

    /**
     * Writes startDate then endDate, which is the same order CREATOR reads them back.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(startDate);
      dest.writeString(endDate);
    }
  }
}
