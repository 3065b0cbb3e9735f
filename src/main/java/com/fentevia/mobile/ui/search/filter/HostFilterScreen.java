/*
 * Describes the host search filter screen: it carries the SearchHostsFilter being edited and a
 * small Data holder for the chosen date range, can be written to and rebuilt from a Parcel, and
 * supplies FilterModule so both objects can be injected. Presenter ties those shared objects to
 * HostFilterView. Popups write their results into the filter or Data, and the update methods copy
 * that state into the view's widgets and recompute the title. The presenter and its popups change
 * the screen's objects in place, so edits are kept when the screen is parcelled.
 */
package com.fentevia.mobile.ui.search.filter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import com.fentevia.api.cs.model.Language;
import com.fentevia.api.cs.model.SearchHostsFilter;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.flow.Layout;
import com.fentevia.mobile.manager.SearchHostsFilterManager;
import com.fentevia.mobile.mortar.Blueprint;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.annotation.KeyboardOptions;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.LanguageCountryListHelper;
import com.fentevia.mobile.ui.view.TravelerPickerView;
import com.fentevia.mobile.util.CollectionUtils;
import com.fentevia.mobile.util.PersistentScreen;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import javax.inject.Singleton;

import timber.log.Timber;

@Layout(R.layout.screen_host_filter)
@KeyboardOptions(adjustResize = true)
public class HostFilterScreen extends PersistentScreen implements Blueprint {
    /**
     * Rebuilds a screen through the Parcel constructor, which must read fields in the same order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new HostFilterScreen(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new HostFilterScreen[size];
        }
    };

    /**
     * Shared by reference with the presenter through FilterModule, so presenter edits land in this
     * object and are saved when the screen is parcelled.
     */
    public final SearchHostsFilter searchFilter;
    public final Data data;

    /**
     * Dates are stored as given; Presenter parses them with the yyyy-MM-dd pattern, so callers
     * must pass that format or null.
     */
    public HostFilterScreen(SearchHostsFilter searchFilter, String startDate, String endDate) {
        this.searchFilter = searchFilter;
        this.data = new Data();
        this.data.startDate = startDate;
        this.data.endDate = endDate;
    }

    @Override public String getMortarScopeName() {
        // Using the class name means every HostFilterScreen instance maps to the same scope name.
        return getClass().getName();
    }

    @Override public Object getDaggerModule() {
        // A new module is made on each call, but its providers return this screen's own fields, so
        // no filter state is copied.
        return new FilterModule();
    }

    /**
     * Write order is view state, filter, then Data; the Parcel constructor must read them back in
     * that same order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeSparseArray(viewState);
        dest.writeParcelable(searchFilter, flags);
        dest.writeParcelable(data, flags);
    }

    public HostFilterScreen(Parcel in) {
        super(in);
        // The class loader passed here is used to find each parcelled class while reading.
        searchFilter = in.readParcelable(HostFilterScreen.class.getClassLoader());
        data = in.readParcelable(Data.class.getClassLoader());
    }


    /**
     * Holds the selected date range; both fields are null until dates are picked, and
     * updateDateRange shows a range only when both are set.
     */
    public static class Data implements Parcelable {
        public static final Creator<Data> CREATOR = new Creator() {
            @Override public Data createFromParcel(Parcel in) {
                Data data = new Data();
                // Start is read before end, matching the order writeToParcel uses.
                data.startDate = in.readString();
                data.endDate = in.readString();
                return data;
            }

            @Override public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public String startDate;
        public String endDate;

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(startDate);
            dest.writeString(endDate);
        }
    }

    /**
     * Being a non-static inner class, the module reads the enclosing screen's fields directly.
     */
    @com.fentevia.mobile.dagger.Module public class FilterModule {

        // Read by the generated module adapter.
        SearchHostsFilter provideSearchFilter() {
            return HostFilterScreen.this.searchFilter;
        }

        Data provideData() {
            return HostFilterScreen.this.data;
        }
    }

    @Singleton
    public static class Presenter extends BaseViewPresenter<HostFilterView> {
        public final SearchHostsFilter searchFilter;
        public final SearchHostsFilterManager filterManager;
        public final Analytics analytics;
        public final Data filterData;

        /**
         * Parsed once in the constructor from the languages raw resource and not reassigned
         * afterwards.
         */
        public final List languages;
        /**
         * Each popup presenter is built in the constructor with a back reference to this
         * presenter, bound to the view's matching popup in onLoad and released in dropView.
         */
        public final PopupPresenter genderPopup;

        public final PopupPresenter lastActivityPopup;

        public final PopupPresenter smokingPopup;

        public final PopupPresenter<com.fentevia.mobile.ui.messaging.DateRangePickerInfo, List<Date>> datePopup;

        public Presenter(CsApp app, BaseActivityPresenter parentPresenter, SearchHostsFilterManager filterManager, SearchHostsFilter searchFilter, Gson gson, Analytics analytics, Data filterData) {
            super(app, parentPresenter);
            this.searchFilter = searchFilter;
            this.filterManager = filterManager;
            this.analytics = analytics;
            this.filterData = filterData;
            genderPopup = new HostFilterScreen$Presenter$1(this);
            lastActivityPopup = new HostFilterScreen$Presenter$2(this);
            smokingPopup = new HostFilterScreen$Presenter$3(this);
            datePopup = new HostFilterScreen$Presenter$4(this);
            // The language list is parsed from a raw JSON resource once, each time a presenter is
            // built.
            // The TypeToken subclass keeps the List<Language> element type, which erasure would
            // otherwise drop for Gson.
            Type listType = new HostFilterScreen$Presenter$5().getType();
            languages = PlatformUtils.readRawJson(application, R.raw.languages, gson, listType);
        }

        /**
         * The popups are released from the view's popup hosts before the base class drops the view
         * itself.
         */
        @Override public final void dropView(HostFilterView view) {
            genderPopup.dropView(view.getGendersPopup());
            lastActivityPopup.dropView(view.getLastActivityPopup());
            smokingPopup.dropView(view.getSmokingPopup());
            datePopup.dropView(view.getDatePicker());
            super.dropView(view);
        }

        /**
         * The title shows how many filter options are active, or a default string when none are;
         * nothing happens without an attached view.
         */
        public final void updateFilterTitle() {
            HostFilterView view = this.view;
            if (view == null) return;

            // The date range counts as one more option: with getCount() returning 2 and a start
            // date set, count is 3, and the plural resource gets 3 both to pick the quantity form
            // and as its format argument.
            int count = searchFilter.getCount() + (filterData.startDate != null ? 1 : 0);
            String title;
            if (count > 0) {
                title = application.getResources()
                        .getQuantityString(R.plurals.host_filter_title_count, count, count);
            } else {
                title = application.getString(R.string.host_filter_default);
            }
            view.binding.filtersText.setText(title);
        }

        /**
         * Redraws the whole form, then rebuilds the language chips and the date label, so one call
         * brings every widget in line with the filter.
         */
        public final void refreshLanguages() {
            updateFormViews();

            HostFilterView view = this.view;

            if (view != null) {
                // The first two children of the language layout are kept and everything after them
                // is removed before the chips are added again, so chips are not duplicated.
                if (view.binding.languagesLayout.getChildCount() > 2) {
                    view.binding.languagesLayout.removeViews(2, view.binding.languagesLayout.getChildCount() - 2);
                }
                view.binding.languagesLayout.removeViews(2, view.binding.languagesLayout.getChildCount() - 2);

                // A null or empty language list leaves only those first two children.
                if (!CollectionUtils.isNullOrEmpty(searchFilter.getLanguages())) {
                    for (Language l : searchFilter.getLanguages()) {
                        LanguageCountryListHelper.addChipView(l, view.binding.languagesLayout, view.layoutInflater,
                                view.onRemoveLanguageListener);
                    }
                }

                updateFilterTitle();
            }

            // Runs even without a view, but updateDateRange returns early in that case.
            updateDateRange();
        }

        /**
         * Copies every field of the search filter into the view's widgets; without a view it does
         * nothing.
         */
        public final void updateFormViews() {
            HostFilterView view = this.view;
            if (view == null) return;

            // Each checkbox tests its own bit: (flag & status) == flag is true only when that bit
            // is set, so a status holding YES and HANG checks those two boxes and leaves MAYBE
            // clear.
            int couchStatus = searchFilter.getCouchStatusFlags();
            view.binding.checkStatusYes.setChecked(
                    (SearchHostsFilter.CouchStatus.YES.getFlag() & couchStatus) == SearchHostsFilter.CouchStatus.YES.getFlag());
            view.binding.checkStatusMaybe.setChecked(
                    (SearchHostsFilter.CouchStatus.MAYBE.getFlag() & couchStatus) == SearchHostsFilter.CouchStatus.MAYBE.getFlag());
            view.binding.checkStatusHang.setChecked(
                    (SearchHostsFilter.CouchStatus.HANG.getFlag() & couchStatus) == SearchHostsFilter.CouchStatus.HANG.getFlag());
            // These Boolean getters may return null, which is shown as unchecked.
            view.binding.checkHasReference.setChecked(searchFilter.hasReferences() == null ? false : searchFilter.hasReferences());
            view.binding.checkIsVerified.setChecked(searchFilter.isVerified() == null ? false : searchFilter.isVerified());

            // A value with no matching case leaves the label's previous text in place.
            switch (searchFilter.getGender()) {
                case ALL:
                    view.binding.textGender.setText(R.string.search_filter_gender_all);
                    break;
                case MALE:
                    view.binding.textGender.setText(R.string.search_filter_gender_male);
                    break;
                case FEMALE:
                    view.binding.textGender.setText(R.string.search_filter_gender_female);
                    break;
                case OTHER:
                    view.binding.textGender.setText(R.string.search_filter_gender_other);
                    break;

            }

            switch (searchFilter.getLastActivity()) {
                case ANY:
                    view.binding.textLastActivity.setText(R.string.search_filter_last_activity_anytime);
                    break;
                case LAST_WEEK:
                    view.binding.textLastActivity.setText(R.string.search_filter_last_activity_last_week);
                    break;
                case LAST_MONTH:
                    view.binding.textLastActivity.setText(R.string.search_filter_last_activity_last_month);
                    break;
            }

            view.binding.keywordInput.clearFocus();
            view.binding.keywordInput.setText(searchFilter.getKeywords());

            // The slider takes floats, so the ages are multiplied by 1.0F; ages 18 and 40 become
            // 18.0 and 40.0.
            view.binding.rangeSlider.setValues(
                    searchFilter.getMinAge() * 1.0F, searchFilter.getMaxAge() * 1.0F);
            view.binding.distancePicker.distanceView.setRadius(searchFilter.getRadius());
            view.binding.sortByPicker.rootView.setSort(searchFilter.getSort());

            int sleepingFlags = searchFilter.getSleepingArrangementsFlags();
            view.binding.checkPrivateRoom.setChecked((SearchHostsFilter.SleepingArrangements.PRIVATE_ROOM.getFlag() & sleepingFlags)
                    == SearchHostsFilter.SleepingArrangements.PRIVATE_ROOM.getFlag());
            view.binding.checkPublicRoom.setChecked((SearchHostsFilter.SleepingArrangements.PUBLIC_ROOM.getFlag() & sleepingFlags)
                    == SearchHostsFilter.SleepingArrangements.PUBLIC_ROOM.getFlag());
            view.binding.checkSharedRoom.setChecked((SearchHostsFilter.SleepingArrangements.SHARED_ROOM.getFlag() & sleepingFlags)
                    == SearchHostsFilter.SleepingArrangements.SHARED_ROOM.getFlag());
            view.binding.checkSharedSleepingSurface.setChecked((sleepingFlags & SearchHostsFilter.SleepingArrangements.SHARED_SURFACE.getFlag())
                    == SearchHostsFilter.SleepingArrangements.SHARED_SURFACE.getFlag());

            // The picker's count field is set directly, and updateCountLabel must follow or the
            // label keeps showing the old number.
            TravelerPickerView travelerPicker = view.binding.travelerCountPicker.rootView;
            travelerPicker.count = searchFilter.getMinGuestsWelcome();
            travelerPicker.updateCountLabel();

            // Smoking has three states: null reads as no preference, true as yes and false as no.
            if (searchFilter.allowsSmoking() == null) {
                view.binding.textSmokingAllowed.setText(R.string.search_filter_smoking_allowed_no_preference);
            } else if (searchFilter.allowsSmoking()) {
                view.binding.textSmokingAllowed.setText(R.string.search_filter_smoking_allowed_yes);
            } else {
                view.binding.textSmokingAllowed.setText(R.string.search_filter_smoking_allowed_no);
            }

            view.binding.checkHostHasChildren.setChecked(searchFilter.hasChildren() == null ? false : searchFilter.hasChildren());
            view.binding.checkAllowsChildren.setChecked(searchFilter.allowsChildren() == null ? false : searchFilter.allowsChildren());
            view.binding.checkHostHasNoPets.setChecked(searchFilter.hasNoPets() == null ? false : searchFilter.hasNoPets());
            view.binding.checkPetsAllowed.setChecked(searchFilter.allowsPets() == null ? false : searchFilter.allowsPets());
            view.binding.checkWheelchairAccessible.setChecked(
                    searchFilter.isWheelchairAccessible() == null ? false : searchFilter.isWheelchairAccessible());

            // The title is refreshed last, once every widget reflects the filter.
            updateFilterTitle();
        }

        /**
         * Shows the selected range only when both dates are set; otherwise the range view is
         * cleared with two nulls.
         */
        public final void updateDateRange() {
            HostFilterView view = this.view;
            if (view == null) return;

            if (filterData.startDate != null && filterData.endDate != null) {
                // Both strings are parsed with the same yyyy-MM-dd pattern the date popup used to
                // write them, then formatted for display with an abbreviated month.
                long startDate = CsDateUtils.parseDate(filterData.startDate, "yyyy-MM-dd").getTime();
                long endDate = CsDateUtils.parseDate(filterData.endDate, "yyyy-MM-dd").getTime();
                String startStr = DateUtils.formatDateTime(application, startDate,
                        DateUtils.FORMAT_ABBREV_MONTH);
                String startDay = DateUtils.formatDateTime(application, endDate,
                        DateUtils.FORMAT_ABBREV_MONTH);

                // The second value passed is the formatted end date.
                view.binding.dateRangePicker.dateRangeView.setDateRange(startStr, startDay);
                // The title is recounted only in this branch; clearing the range does not call it.
                updateFilterTitle();
            } else {
                view.binding.dateRangePicker.dateRangeView.setDateRange(null, null);
            }
        }

        /**
         * A missing view is logged as a warning and loading stops there.
         */
        @Override public final void onLoad(Bundle savedState) {
            HostFilterView view = this.view;
            if (view == null) {
                Timber.w("HostFilterPresenter getview returned null in onLoad()");
                return;
            }
            // The form and chips are filled before the popups are bound to the view's popup hosts,
            // and the title is then computed once more.
            refreshLanguages();

            genderPopup.takeView(view.getGendersPopup());
            lastActivityPopup.takeView(view.getLastActivityPopup());
            smokingPopup.takeView(view.getSmokingPopup());
            datePopup.takeView(view.getDatePicker());

            updateFilterTitle();
        }

        /**
         * Adds or clears one sleeping-arrangement bit in the shared filter, then redraws the whole
         * form, the chips and the date label through refreshLanguages.
         */
        public final void setSleepingArrangement(boolean checked, SearchHostsFilter.SleepingArrangements arrangement) {
            if (checked) {
                searchFilter.addSleepingArrangementsFlags(arrangement);
            } else {
                searchFilter.removeSleepingArrangementsFlags(arrangement);
            }
            refreshLanguages();
        }
    }
}
