/*
 * Binds the host filter widgets from the source view to fields of the target and wires their
 * clicks and text edits straight into target.presenter. Checkable rows call target.onCheckChanged
 * with the clicked row; keyword edits update presenter.filter and call onFilterChanged; the date
 * row and three setting rows open popups; apply saves the filter, returns it with the dates from
 * presenter.data and tracks an event; reset clears the filter and dates and redraws. Listeners
 * read target.presenter only when they fire, so it may be set after binding but must be non-null
 * before the first click or edit.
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
import com.fentevia.mobile.ui.search.SortByView;
import com.fentevia.mobile.ui.search.hosts.DateRangeHeaderRow;
import com.fentevia.mobile.ui.search.hosts.SearchHostFilterResult;
import com.fentevia.mobile.ui.view.TravelerPickerView;
import com.google.android.material.slider.RangeSlider;

public class HostFilterView_ViewBinding implements Unbinder {
  /**
   * Holds the one watcher added to the keywords field; it is stored on this binding rather than
   * kept as a local, and unbind does not remove it.
   */
  public TextWatcher keywordsTextWatcher;

  /**
   * Views are looked up and cast in order, and a missing id or wrong type throws at that point;
   * target is declared final so the anonymous listeners can use it.
   */
  @UiThread
  public HostFilterView_ViewBinding(final HostFilterView target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
        R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.filtersText = Utils.castView(Utils.findRequiredView(source, R.id.filters_text, "field 'filtersText'"),
        R.id.filters_text, "field 'filtersText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.date_range_row, "field 'dateRangeView' and method 'onDateRangeClicked'");
    target.dateRangeView = Utils.castView(view, R.id.date_range_row, "field 'dateRangeView'", DateRangeHeaderRow.class);
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread has run
    // again after a handled click, so a quick double tap opens one date popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        HostFilterScreen.Presenter presenter = target.presenter;
        String startDate = presenter.data.startDate;
        DateRangePickerInfo info;
        // Without a start date the picker opens with no preselected range
        if (startDate == null) {
          // The cast gives null the String[] type so it goes to the array constructor as a null
          // array.
          info = new DateRangePickerInfo((String[]) null);
        } else {
          // Only startDate decides the branch; endDate is converted as well. Both go through
          // CsDateUtils.toPickerDate and are passed start first, in a two-element array.
          String[] dates = {CsDateUtils.toPickerDate(startDate), CsDateUtils.toPickerDate(presenter.data.endDate)};
          info = new DateRangePickerInfo(dates);
        }
        // The popup receives the range described by info; nothing in presenter.data changes in
        // this handler.
        presenter.dateRangePopup.show(info);
      }
    });
    // Status yes, maybe and hang, has-reference and verified each bind a CheckedTextView and send
    // its click to the same onCheckChanged, which receives the clicked row and so can tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.check_status_yes, "field 'statusYesCheck' and method 'onCheckChanged'");
    target.statusYesCheck = Utils.castView(view, R.id.check_status_yes, "field 'statusYesCheck'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam checks that the clicked view is a CheckedTextView before the call and names
        // both methods in its error if not.
        target.onCheckChanged(Utils.castParam(p0, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_status_maybe, "field 'statusMaybeCheck' and method 'onCheckChanged'");
    target.statusMaybeCheck = Utils.castView(view, R.id.check_status_maybe, "field 'statusMaybeCheck'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckChanged(Utils.castParam(p0, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_status_hang, "field 'statusHangCheck' and method 'onCheckChanged'");
    target.statusHangCheck = Utils.castView(view, R.id.check_status_hang, "field 'statusHangCheck'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckChanged(Utils.castParam(p0, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_has_reference, "field 'hasReferenceCheck' and method 'onCheckChanged'");
    target.hasReferenceCheck = Utils.castView(view, R.id.check_has_reference, "field 'hasReferenceCheck'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckChanged(Utils.castParam(p0, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_is_verified, "field 'isVerifiedCheck' and method 'onCheckChanged'");
    target.isVerifiedCheck = Utils.castView(view, R.id.check_is_verified, "field 'isVerifiedCheck'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckChanged(Utils.castParam(p0, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    // Gender and last activity texts get no listener; their popups are opened by the listeners on
    // layout_gender and layout_last_activity near the end.
    target.genderText = Utils.castView(Utils.findRequiredView(source, R.id.text_gender, "field 'genderText'"),
        R.id.text_gender, "field 'genderText'", TextView.class);
    target.lastActivityText = Utils.castView(Utils.findRequiredView(source, R.id.text_last_activity, "field 'lastActivityText'"),
        R.id.text_last_activity, "field 'lastActivityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keywords_text, "field 'keywordsText' and method 'onKeywordTextChanged'");
    target.keywordsText = Utils.castView(view, R.id.keywords_text, "field 'keywordsText'", EditText.class);
    // Only onTextChanged acts; the other two callbacks are empty.
    keywordsTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        HostFilterScreen.Presenter presenter = target.presenter;
        // p0 is the whole current text, not just the changed span: typing c, then a, then t gives
        // keywords c, ca, cat, each with its own onFilterChanged call, and deleting back to empty
        // sets null.
        String keywords = p0.toString();
        // An empty text clears the keywords filter
        presenter.filter.setKeywords(TextUtils.isEmpty(keywords) ? null : keywords);
        // Runs on every change, typed or programmatic, so setting keywordsText from code also
        // triggers a filter change.
        presenter.onFilterChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(keywordsTextWatcher);
    // Age range labels and slider are bound without listeners in this class.
    target.ageRangeFromText = Utils.castView(Utils.findRequiredView(source, R.id.range_from_text, "field 'ageRangeFromText'"),
        R.id.range_from_text, "field 'ageRangeFromText'", TextView.class);
    target.ageRangeToText = Utils.castView(Utils.findRequiredView(source, R.id.range_to_text, "field 'ageRangeToText'"),
        R.id.range_to_text, "field 'ageRangeToText'", TextView.class);
    target.ageRangeSlider = Utils.castView(Utils.findRequiredView(source, R.id.range_age, "field 'ageRangeSlider'"),
        R.id.range_age, "field 'ageRangeSlider'", RangeSlider.class);
    // Room-type rows follow the same pattern: each click goes to onCheckChanged with the clicked
    // row.
    view = Utils.findRequiredView(source, R.id.check_private_room, "field 'privateRoomCheck' and method 'onCheckChanged'");
    target.privateRoomCheck = Utils.castView(view, R.id.check_private_room, "field 'privateRoomCheck'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckChanged(Utils.castParam(p0, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_public_room, "field 'publicRoomCheck' and method 'onCheckChanged'");
    target.publicRoomCheck = Utils.castView(view, R.id.check_public_room, "field 'publicRoomCheck'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckChanged(Utils.castParam(p0, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_shared_room, "field 'sharedRoomCheck' and method 'onCheckChanged'");
    target.sharedRoomCheck = Utils.castView(view, R.id.check_shared_room, "field 'sharedRoomCheck'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckChanged(Utils.castParam(p0, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_shared_sleeping_surface, "field 'sharedSleepingSurfaceCheck' and method 'onCheckChanged'");
    target.sharedSleepingSurfaceCheck = Utils.castView(view, R.id.check_shared_sleeping_surface, "field 'sharedSleepingSurfaceCheck'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckChanged(Utils.castParam(p0, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    // Traveler picker is bound as a field only.
    target.travelerPickerView = Utils.castView(
        Utils.findRequiredView(source, R.id.travelers_count_picker, "field 'travelerPickerView'"),
        R.id.travelers_count_picker, "field 'travelerPickerView'", TravelerPickerView.class);
    // Bound as a field; the smoking popup is opened by the layout_smocking_allowed listener below.
    target.smockingAllowedText = Utils.castView(Utils.findRequiredView(source, R.id.text_smoking_allowed, "field 'smockingAllowedText'"),
        R.id.text_smoking_allowed, "field 'smockingAllowedText'", TextView.class);
    // Household, pet and wheelchair rows also route their clicks to onCheckChanged, making
    // fourteen rows in all that share it.
    view = Utils.findRequiredView(source, R.id.check_host_has_children, "field 'hostHasChildrenCheck' and method 'onCheckChanged'");
    target.hostHasChildrenCheck = Utils.castView(view, R.id.check_host_has_children, "field 'hostHasChildrenCheck'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckChanged(Utils.castParam(p0, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_allows_children, "field 'allowChildrenCheck' and method 'onCheckChanged'");
    target.allowChildrenCheck = Utils.castView(view, R.id.check_allows_children, "field 'allowChildrenCheck'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckChanged(Utils.castParam(p0, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_host_has_no_pets, "field 'hostHasNoPetsCheck' and method 'onCheckChanged'");
    target.hostHasNoPetsCheck = Utils.castView(view, R.id.check_host_has_no_pets, "field 'hostHasNoPetsCheck'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckChanged(Utils.castParam(p0, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_pets_allowed, "field 'petsAllowedCheck' and method 'onCheckChanged'");
    target.petsAllowedCheck = Utils.castView(view, R.id.check_pets_allowed, "field 'petsAllowedCheck'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckChanged(Utils.castParam(p0, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_wheelchair_accessible, "field 'wheelchairAccessibleText' and method 'onCheckChanged'");
    target.wheelchairAccessibleText = Utils.castView(view, R.id.check_wheelchair_accessible, "field 'wheelchairAccessibleText'", CheckedTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckChanged(Utils.castParam(p0, "doClick", 0, "onCheckChanged", 0, CheckedTextView.class));
      }
    });
    // The languages autocomplete and layout are bound without listeners here.
    target.languagesAutocomplete = Utils.castView(
        Utils.findRequiredView(source, R.id.add_language_autocomplete, "field 'languagesAutocomplete'"),
        R.id.add_language_autocomplete, "field 'languagesAutocomplete'",
        AutoCompleteTextView.class);
    target.languagesLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.languages_layout, "field 'languagesLayout'"),
        R.id.languages_layout, "field 'languagesLayout'", LinearLayout.class);
    // Distance and sort-by views are bound as whole child views; their own controls are not
    // touched here.
    target.selectDistanceView = Utils.castView(
        Utils.findRequiredView(source, R.id.select_distance_view, "field 'selectDistanceView'"),
        R.id.select_distance_view, "field 'selectDistanceView'", SelectDistanceView.class);
    target.sortByView = Utils.castView(
        Utils.findRequiredView(source, R.id.sort_by_view, "field 'sortByView'"),
        R.id.sort_by_view, "field 'sortByView'", SortByView.class);
    // Apply is bound both as a field and to the handler that commits the filter.
    view = Utils.findRequiredView(source, R.id.action_apply, "field 'applyButton' and method 'onMenuItemClick'");
    target.applyButton = Utils.castView(view, R.id.action_apply, "field 'applyButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        HostFilterScreen.Presenter presenter = target.presenter;
        // Saving comes before returnResult, so filterStore already holds this filter when the
        // result is delivered; the tracking event is sent last.
        presenter.filterStore.save(presenter.filter);
        HostFilterScreen.Data data = presenter.data;
        // Dates come from presenter.data, not from the filter, so the result pairs the filter with
        // whatever start and end dates data holds, which may be null.
        presenter.returnResult(new SearchHostFilterResult(presenter.filter, data.startDate, data.endDate));
        presenter.tracker.track("search_hosts_filter");
      }
    });
    // Reset has no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.reset_button, "method 'onResetClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        HostFilterScreen.Presenter presenter = target.presenter;
        // Reset clears the filter and both dates in presenter.data, since the dates are kept
        // outside the filter; refreshView then redraws the widgets from the cleared state before
        // the toast. Nothing is saved here: only the apply handler calls filterStore.save.
        presenter.filter.reset();
        HostFilterScreen.Data data = presenter.data;
        data.startDate = null;
        data.endDate = null;
        presenter.refreshView();
        Toast.makeText(presenter.context, presenter.getString(R.string.search_filter_reset_success), Toast.LENGTH_SHORT).show();
      }
    });
    // The gender, last-activity and smoking rows have no fields; each click shows its popup with a
    // new EmptyParcelable as the argument.
    view = Utils.findRequiredView(source, R.id.layout_gender, "method 'onGenderClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.presenter.genderPopup.show(new GenderPopup.EmptyParcelable());
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_last_activity, "method 'onLastActivityClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.presenter.lastActivityPopup.show(new LastActivityPopup.EmptyParcelable());
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_smocking_allowed, "method 'onSmockingAllowedClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.presenter.smockingPopup.show(new SmockingPopup.EmptyParcelable());
      }
    });
  }

  /**
   * Empty: the click listeners and keywordsTextWatcher stay attached to their views.
   */
  @Override public void unbind() {
  }
}
