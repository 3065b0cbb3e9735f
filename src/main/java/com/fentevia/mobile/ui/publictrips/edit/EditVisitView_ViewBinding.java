/*
 * Finds the edit-visit screen's toolbar, inputs and buttons in the inflated layout, assigns them
 * to the view's fields, and wires four click handlers that act directly on the view's presenter.
 * The date row opens a range picker seeded from the visit model. The minus and plus buttons keep
 * the traveller count between 1 and the presenter's maximum and echo it to the view. The done
 * button checks location, dates and description, then creates or updates the visit through the API
 * and keeps the subscription on the presenter. Each handler reads target.presenter at click time,
 * so the presenter must be set before any tap.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevia.api.cs.model.BaseVisit;
import com.fentevia.api.cs.model.Visit;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;

import app.core.base.rx.PostExperienceFlatMapFunction;
import app.core.base.ui.visits.edit.CreateVisitSubscriber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EditVisitView_ViewBinding implements Unbinder {
  @UiThread
  public EditVisitView_ViewBinding(final EditVisitView target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The description names both the field and the handler, so a missing id reports both in the
    // exception.
    view = Utils.findRequiredView(source, R.id.date_range_text, "field 'dateRangeText' and method 'onDateRangeRowClicked'");
    target.dateRangeText = Utils.castView(view, R.id.date_range_text, "field 'dateRangeText'", TextView.class);
    // Debouncing ignores taps that arrive before the main thread re-enables debounced clicks, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        BaseEditVisitScreen.Presenter presenter = target.presenter;
        DateRangePickerInfo info;
        // Only the start date is tested. With no start date the picker opens with no preset range;
        // otherwise both stored dates are passed as a two-element array, start first.
        if (presenter.editModel.visit.getStartDate() == null) {
          info = new DateRangePickerInfo((String[]) null);
        } else {
          String[] range = {presenter.editModel.visit.getStartDate(), presenter.editModel.visit.getEndDate()};
          info = new DateRangePickerInfo(range);
        }
        // The keyboard is hidden before the picker is shown.
        presenter.mainPresenter.hideKeyboard();
        presenter.dateRangePicker.show(info);
      }
    });
    target.locationText = Utils.castView(Utils.findRequiredView(source, R.id.location_text, "field 'locationText'"), R.id.location_text, "field 'locationText'", AutoCompleteLocationTextView.class);
    target.travelerCountText = Utils.castView(Utils.findRequiredView(source, R.id.travelers_count_text, "field 'travelerCountText'"), R.id.travelers_count_text, "field 'travelerCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subtract_traveler_button, "field 'removeTravelerView' and method 'onSubtractTravelerClicked'");
    target.removeTravelerView = Utils.castView(view, R.id.subtract_traveler_button, "field 'removeTravelerView'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        BaseEditVisitScreen.Presenter presenter = target.presenter;
        // The count never drops below 1 here: at 3 a tap sets 2, and at 1 the tap is ignored.
        if (presenter.editModel.visit.getNumberOfSurfers() > 1) {
          BaseVisit visit = presenter.editModel.visit;
          visit.setNumberOfSurfers(visit.getNumberOfSurfers() - 1);
          EditVisitView editView = (EditVisitView) presenter.view;
          // The model changes even when no view is attached; only the label update is skipped.
          if (editView != null) {
            editView.setTravelerCount(presenter.editModel.visit.getNumberOfSurfers());
          }
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.add_traveler_button, "field 'addTravelerView' and method 'onAddTravelerClicked'");
    target.addTravelerView = Utils.castView(view, R.id.add_traveler_button, "field 'addTravelerView'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        BaseEditVisitScreen.Presenter presenter = target.presenter;
        // The upper bound is the presenter's maxTravelers: with a max of 4, a count of 3 becomes 4
        // and further taps do nothing.
        if (presenter.editModel.visit.getNumberOfSurfers() < presenter.maxTravelers) {
          BaseVisit visit = presenter.editModel.visit;
          visit.setNumberOfSurfers(visit.getNumberOfSurfers() + 1);
          EditVisitView editView = (EditVisitView) presenter.view;
          if (editView != null) {
            editView.setTravelerCount(presenter.editModel.visit.getNumberOfSurfers());
          }
        }
      }
    });
    target.descriptionText = Utils.castView(Utils.findRequiredView(source, R.id.trip_description, "field 'descriptionText'"), R.id.trip_description, "field 'descriptionText'", EditText.class);
    target.createTripDescriptionText = Utils.castView(Utils.findRequiredView(source, R.id.create_trip_description_text, "field 'createTripDescriptionText'"), R.id.create_trip_description_text, "field 'createTripDescriptionText'", TextView.class);
    // The done button uses the action_add id, so the layout must supply a Button under it.
    view = Utils.findRequiredView(source, R.id.action_add, "field 'doneButton' and method 'onMenuItemClick'");
    target.doneButton = Utils.castView(view, R.id.action_add, "field 'doneButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        BaseEditVisitScreen.Presenter presenter = target.presenter;
        // A save still in progress swallows the tap, which prevents a second create or update
        // request.
        if (RxUtils.isRunning(presenter.saveDisposable)) {
          return;
        }
        EditVisitView editView = (EditVisitView) presenter.view;
        if (editView == null) {
          return;
        }
        // The create event is tracked before any checks, so it is recorded even when the input is
        // rejected below.
        if (presenter.isNewVisit()) {
          presenter.tracker.trackEvent("public_trip_create");
        }
        // The typed location text must match the location picked from the suggestions
        AutoCompleteLocation location = presenter.editModel.location;
        // An unpicked location, or a picked name that differs from the field text, skips every
        // other check and goes to the location alert branch.
        if (location != null && location.getName().equals(editView.getLocationText())) {
          String description = editView.getDescription();
          int errorRes;
          // Checks run in order and only the first failure is shown: a missing start or end date
          // wins over an empty description, and 0 means the input passed.
          if (presenter.editModel.visit.getStartDate() == null || presenter.editModel.visit.getEndDate() == null) {
            errorRes = R.string.edit_public_trip_error_missing_date_range;
          } else if (TextUtils.isEmpty(description)) {
            errorRes = R.string.edit_public_trip_error_missing_description;
          } else {
            errorRes = 0;
          }
          if (errorRes != 0) {
            AlertNotifier.showAlert(editView, errorRes, AlertNotifier.AlertType.ALERT);
          } else if (!presenter.isNewVisit() && !presenter.hasChanges()) {
            Toast.makeText(presenter.context, R.string.edit_public_trip_no_update_needed, Toast.LENGTH_SHORT).show();
            presenter.activity.navigator.goBack();
          } else {
            presenter.setSaving(true);
            Visit visit = presenter.editModel.visit;
            // New visits are posted for the account's user, and existing ones are updated by their
            // id.
            Observable request = presenter.isNewVisit()
                ? presenter.apiService.createVisit(presenter.account.userId, visit)
                : presenter.apiService.updateVisit(presenter.account.userId, visit.getId(), visit);
            CreateVisitSubscriber createVisitSubscriber = new CreateVisitSubscriber(presenter);
            // Each API result passes through the post-experience flat map before reaching the
            // observer, which receives it on the Android main thread.
            Observable result = request.flatMap(new PostExperienceFlatMapFunction(createVisitSubscriber)).observeOn(AndroidSchedulers.mainThread());
            // The observer gets null for a new visit and the existing id otherwise.
            String visitId = presenter.isNewVisit() ? null : presenter.editModel.visit.getId();
            // Storing the disposable lets the running-save check at the top block repeat taps
            // until the save ends.
            presenter.saveDisposable = (Disposable) result.subscribeWith(new BaseEditVisitScreen.Presenter.SaveVisitObserver(presenter, visitId));
          }
        } else {
          List<AutoCompleteLocation> suggestions = presenter.locationSuggestions;
          // When suggestions are available, the field is focused and its dropdown opened so one
          // can be picked; when there are none, only a different message is shown.
          if (suggestions != null && suggestions.size() > 0) {
            editView.locationText.requestFocus();
            editView.locationText.showDropDown();
            AlertNotifier.showAlert(editView, R.string.edit_public_trip_error_missing_location, AlertNotifier.AlertType.INFO);
          } else {
            AlertNotifier.showAlert(editView, R.string.edit_public_trip_error_missing_location_no_suggestions, AlertNotifier.AlertType.INFO);
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
  }
}
