/*
 * Drives the screen for creating a public trip or editing an existing one, depending on whether
 * the injected trip is null. Form state lives in the injected EditPublicTripScreen$Data rather
 * than the view. onLoad prefills that data from the trip once and pushes it into the
 * EditPublicTripView on every load, and the view's callbacks write edits back into it. Location
 * typing is debounced by 250 ms before a places autocomplete query is made, and its results are
 * delivered on the main thread to a PlacesObserver whose active flag is cleared by typing,
 * selection and exit. onSaveClicked validates the form, builds a PublicTrip and calls create or
 * update on the service API, keeping the subscription so a second click is ignored and onExit can
 * cancel it.
 */
package com.fentevia.mobile.ui.publictrips.edit;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.PublicTrip;
import com.fentevia.api.places.PlacesApiHelper;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.manager.NetworkManager;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo;
import com.fentevia.mobile.ui.view.ConfirmerPopup$Confirmation;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;

import java.util.Date;
import java.util.Formatter;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import mortar.PopupPresenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@Singleton
public class EditPublicTripScreen$Presenter extends BaseViewPresenter {
    private MainActivityBlueprint$Presenter mainPresenter;
    private final NetworkManager networkManager;
    private final FenteviaServiceAPI serviceApi;
    private final ActionBarOwner actionBarOwner;
    private final KeyboardOwner keyboardOwner;
    /**
     * Single source of form values; every view refresh reads from here, and the date picker popup
     * is constructed with it.
     */
    private final EditPublicTripScreen$Data data;
    private final PlacesApiHelper placesApi;
    /**
     * Null means a new trip, as isNewTrip checks; copyFromTrip writes saved values into it.
     */
    private final PublicTrip trip;
    private final PopupPresenter<DateRangePickerInfo, List<Date>> datePickerPopup;
    /**
     * Upper bound for travelerCount, read once from an integer resource; the lower bound is fixed
     * at 1.
     */
    private final int maxTravelers;
    private final PopupPresenter<ConfirmerPopup$Confirmation, Boolean> confirmerPopup;
    private final Handler handler;
    /**
     * Read by onSaveClicked to pick the location error variant and cleared here when the location
     * text becomes empty.
     */
    List<AutoCompleteLocation> placeSuggestions;
    /**
     * Non-null and subscribed while a save request runs; onSaveClicked uses it to ignore repeat
     * clicks.
     */
    Subscription saveSubscription;
    /**
     * Keeps loadTripData to the first load that has a view, so later reloads do not overwrite the
     * user's edits with the trip's stored values.
     */
    private boolean prefilled;
    private EditPublicTripScreen$Presenter$PlacesObserver placesObserver;
    /**
     * Pending debounced search; it is replaced on each keystroke and cancelled before the
     * replacement is posted.
     */
    private Runnable searchRunnable;

    @Inject
    public EditPublicTripScreen$Presenter(MainActivityBlueprint$Presenter mainPresenter, NetworkManager networkManager,
                                          CsApp app, FenteviaServiceAPI serviceApi, PlacesApiHelper placesApi, PublicTrip trip,
                                          ActionBarOwner actionBarOwner, KeyboardOwner keyboardOwner, EditPublicTripScreen$Data data) {
        super(app, mainPresenter, actionBarOwner);
        this.mainPresenter = mainPresenter;
        this.networkManager = networkManager;
        this.serviceApi = serviceApi;
        this.placesApi = placesApi;
        this.trip = trip;
        this.keyboardOwner = keyboardOwner;
        this.actionBarOwner = actionBarOwner;
        this.data = data;
        datePickerPopup = new EditPublicTripScreen$Presenter$1(this, data);
        maxTravelers = getResources().getInteger(R.integer.max_couchrequest_travelers);
        confirmerPopup = new EditPublicTripScreen$Presenter$2(this);
        handler = new Handler();
        placesObserver = new EditPublicTripScreen$Presenter$PlacesObserver(this);
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        EditPublicTripView view = (EditPublicTripView) getView();
        if (view != null) {
            // Prefill happens before the view is populated, so the first load already shows the
            // trip's values.
            if (!prefilled) {
                prefilled = true;
                loadTripData();
            }
            view.setTravelerCount(data.travelerCount);
            updateDateRangeText();
            // The second argument is true only while the text comes from a chosen suggestion,
            // since typing clears selectedLocation.
            view.setLocationText(data.locationText, data.selectedLocation != null);
            view.setDescription(data.descriptionText);
            // Both popups attach to child views of the current view; bindView drops them from a
            // view again.
            datePickerPopup.takeView(view.getDatePicker());
            confirmerPopup.takeView(view.getConfirmerPopup());
            setupActionBar();
        }
    }

    /**
     * Any typed edit drops the chosen location, so saving requires picking a suggestion again. For
     * example, typing "Pa" and then "Par" within 250 ms removes the first runnable, so only one
     * query, for "Par", runs.
     */
    public void onLocationTextChanged(String text) {
        data.locationText = text;
        data.selectedLocation = null;
        placesObserver.active = false;
        handler.removeCallbacks(searchRunnable);
        // Empty text clears the suggestions and schedules no search.
        if (text.length() == 0) {
            placeSuggestions = null;
            return;
        } else {
            searchRunnable = new EditPublicTripScreen$Presenter$3(this, text);
            handler.postDelayed(searchRunnable, 250);
            return;
        }
    }

    public void setDescription(String description) {
        data.descriptionText = description;
    }

    private void searchPlaces(String query) {
        if (query.length() != 0) {
            // A new observer per query replaces the one whose active flag was cleared when the
            // text changed.
            placesObserver = new EditPublicTripScreen$Presenter$PlacesObserver(this);
            placesApi.autocomplete(query)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(placesObserver);
        }
    }

    /**
     * True hides the keyboard and shows progress labelled "creating" or "updating" by trip mode;
     * false only hides the progress.
     */
    private void setSavingState(boolean state) {
        if (state) {
            keyboardOwner.hideKeyboard();

            final String label = getString(isNewTrip() ? R.string.edit_public_trip_creating : R.string.edit_public_trip_updating);

            mainPresenter.showProgress(label);
        } else {
            mainPresenter.hideProgress();
        }
    }

    /**
     * Copies the stored trip into data; a new trip keeps the defaults, and a view is needed so the
     * date error can be shown.
     */
    private void loadTripData() {
        if (isNewTrip()) {
            return;
        }

        final EditPublicTripView view = (EditPublicTripView) getView();
        if (view == null) {
            return;
        }
        data.startDate = trip.getStartDate();
        data.endDate = trip.getEndDate();
        data.travelerCount = trip.getNumberOfSurfers();
        data.descriptionText = trip.getText();
        data.selectedLocation = new AutoCompleteLocation(trip.getLocation().getName());
        data.locationText = trip.getLocation().getName();

        // Check if start date is no longer valid
        final long now = CsDateUtils.currentTimeMillis();
        // Dates are dropped when the start is already past or the end is less than a day away. For
        // example, an end date that parses to 20:00 today is not later than 10:00 now plus 24
        // hours, so both dates are cleared and an error is shown.
        if (data.startDate != null) {
            if (CsDateUtils.parseDate(data.startDate).getTime() < now ||
                    CsDateUtils.parseDate(data.endDate).getTime() < now + DateUtils.DAY_IN_MILLIS) {
                data.startDate = null;
                data.endDate = null;
                view.showError(R.string.edit_public_trip_dates_invalid);
            }
        }
    }

    /**
     * Defaults are one traveler, no dates and empty texts; hasChanges uses this for new trips.
     */
    private boolean isFormEmpty() {
        return data.travelerCount == 1
                && data.startDate == null
                && data.endDate == null
                && TextUtils.isEmpty(data.descriptionText)
                && TextUtils.isEmpty(data.locationText);
    }

    /**
     * Saves the view's location text into data and detaches both popups from that view before the
     * base class binds it.
     */
    public void bindView(EditPublicTripView view) {
        data.locationText = view.getLocationText();
        datePickerPopup.dropView(view.getDatePicker());
        confirmerPopup.dropView(view.getConfirmerPopup());
        super.bindView(view);
    }

    /*PACKAGE*/
    final void updateDateRangeText() {
        // Nothing is shown until both ends of the range are set.
        if (data.startDate == null || data.endDate == null) {
            return;
        }

        final EditPublicTripView view = (EditPublicTripView) getView();
        if (view == null) {
            return;
        }
        // Formats in the "utc" time zone with abbreviated months, adding one second to the end
        // instant before formatting.
        view.setDateRangeText(DateUtils.formatDateRange(getContext(), new Formatter(),
                CsDateUtils.parseTime(data.startDate).toMillis(true),
                CsDateUtils.parseTime(data.endDate).toMillis(true) + DateUtils.SECOND_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_MONTH, "utc").toString());
    }

    public void showDatePicker() {
        final DateRangePickerInfo info;
        // With no start date the picker opens with no selection; otherwise both stored dates are
        // reformatted for it, and the end date must then be set too.
        if (data.startDate == null) {
            info = new DateRangePickerInfo();
        } else {
            final Date startDate = CsDateUtils.parseDate(data.startDate);
            final Date endDate = CsDateUtils.parseDate(data.endDate);
            final String[] selectedDates = {
                    CsDateUtils.formatDate(startDate),
                    CsDateUtils.formatDate(endDate)
            };
            info = new DateRangePickerInfo(selectedDates);
        }
        keyboardOwner.hideKeyboard();
        datePickerPopup.show(info);
    }

    /**
     * Keeps travelerCount within 1..maxTravelers; with a maximum of 4, a click at 4 changes
     * nothing and does not touch the view.
     */
    public void incrementTravelers() {
        if (data.travelerCount < maxTravelers) {
            data.travelerCount++;
            final EditPublicTripView view = (EditPublicTripView) getView();
            if (view != null) {
                view.setTravelerCount(data.travelerCount);
            }
        }
    }

    public void decrementTravelers() {
        if (data.travelerCount > 1) {
            data.travelerCount--;
            final EditPublicTripView view = (EditPublicTripView) getView();
            if (view != null) {
                view.setTravelerCount(data.travelerCount);
            }
        }
    }

    /**
     * Checks run in this order: save in progress, view, location, network, dates, description,
     * changes; the first failure stops the save.
     */
    public void onSaveClicked() {
        if (RxUtils.isSubscribed(saveSubscription)) {
            return;
        }
        final EditPublicTripView view = (EditPublicTripView) getView();
        if (view == null) {
            return;
        }
        // The chosen suggestion's description must equal the current field text exactly, otherwise
        // a location error is shown.
        if (data.selectedLocation == null ||
                !data.selectedLocation.getDescription().equals(view.getLocationText())) {
            // The flag tells the view whether any suggestions are currently available to pick
            // from.
            view.showLocationError(placeSuggestions != null && placeSuggestions.size() > 0);
            return;
        }

        if (!networkManager.isConnected()) {
            view.showError(R.string.error_connection_no_internet);
            return;
        }

        // Validations
        final String description = view.getDescription();
        // Zero means valid; missing dates are reported before a missing description.
        int errorMessageResId = 0;
        if (data.startDate != null && data.endDate != null) {
            if (TextUtils.isEmpty(description)) {
                errorMessageResId = R.string.edit_public_trip_error_missing_description;
            }
        } else {
            errorMessageResId = R.string.edit_public_trip_error_missing_date_range;
        }
        if (errorMessageResId != 0) {
            view.showError(errorMessageResId);
            return;
        }

        // An unchanged existing trip sends no request and just leaves the screen.
        if (!isNewTrip() && !hasChanges()) {
            // Don't allow an Edit operation if nothing has changed
            Toast.makeText(getContext(), R.string.edit_public_trip_no_update_needed,
                    Toast.LENGTH_SHORT).show();
            getFlow().goBack();
            return;
        }

        // Progress is shown before the request is built and subscribed.
        setSavingState(true);
        // Go ahead and create the trip object
        final PublicTrip publicTrip = PublicTrip.createNewPublicTrip(
                data.selectedLocation.getDescription(),
                description,
                data.startDate,
                data.endDate,
                data.travelerCount);
        // The result is delivered on the main thread, and the stored subscription marks the save
        // as in progress.
        saveSubscription = createSaveObservable(publicTrip)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createSaveSubscriber());
    }

    /**
     * Both calls use the signed-in user's id; an update also needs the existing trip's id.
     */
    private Observable<PublicTrip> createSaveObservable(PublicTrip publicTrip) {
        if (isNewTrip()) {
            return serviceApi.createPublicTrip(AccountUtils.getUserId(getContext()), publicTrip);
        } else {
            return serviceApi.updatePublicTrip(AccountUtils.getUserId(getContext()),
                    trip.getId(), publicTrip);
        }
    }

    private Subscriber<PublicTrip> createSaveSubscriber() {
        // The trip id is captured now and is null for a new trip.
        final String publicTripId = isNewTrip() ? null : trip.getId();

        return new EditPublicTripScreen$Presenter$4(this, publicTripId);
    }

    /**
     * Copies location, dates, traveler count and text from a returned trip into the injected one,
     * so later change checks compare against saved values.
     */
    private void copyFromTrip(final PublicTrip publicTrip) {
        trip.setLocation(publicTrip.getLocation());
        trip.setStartDate(publicTrip.getStartDate());
        trip.setEndDate(publicTrip.getEndDate());
        trip.setNumberOfSurfers(publicTrip.getNumberOfSurfers());
        trip.setText(publicTrip.getText());
    }

    public int getMaxTravelers() {
        return maxTravelers;
    }

    /**
     * Sets the text to the suggestion's description so onSaveClicked's equality check passes, and
     * stops pending place results from arriving.
     */
    public void selectLocation(AutoCompleteLocation selectedLocation) {
        placesObserver.active = false;
        this.data.selectedLocation = selectedLocation;
        this.data.locationText = this.data.selectedLocation.getDescription();
    }

    @Override
    protected void onExit() {
        super.onExit();
        // Cancels any save in flight so its result is not handled after exit.
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
            saveSubscription = null;
        }
        placesObserver.active = false;
    }

    /**
     * New trips count as changed when any field differs from the defaults. Existing trips are
     * compared field by field; if loadTripData cleared expired dates, the null dates never equal
     * the trip's, so changes are reported.
     */
    private boolean hasChanges() {
        if (isNewTrip()) {
            // If all the fields are default then do not proceed
            return !isFormEmpty();
        }
        return !(TextUtils.equals(trip.getLocation().getName(), data.locationText) &&
                TextUtils.equals(trip.getText(), data.descriptionText) &&
                trip.getStartDate().equals(data.startDate) &&
                trip.getEndDate().equals(data.endDate) &&
                trip.getNumberOfSurfers() == data.travelerCount);
    }

    final boolean isNewTrip() {
        return trip == null;
    }

    public void setupActionBar() {
        final View customView = actionBarOwner.getCustomView();
        customView.findViewById(R.id.actionbar_cancel)
                .setOnClickListener(new EditPublicTripScreen$Presenter$5(this));

        final FrameLayout doneButton = (FrameLayout) customView.findViewById(R.id.actionbar_done);
        final TextView confirmLabel = (TextView) doneButton.getChildAt(0);
        // The done button's first child is the label: "publish" for new trips and "save" for
        // edits.
        confirmLabel.setText(isNewTrip() ? R.string.action_publish : R.string.action_save);

        doneButton.setOnClickListener(new EditPublicTripScreen$Presenter$6(this));
    }

    /**
     * We should confirm here only if the user has modified the trip details
     */
    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, so leaving the screen always goes through
        // confirmDiscardOrExit.
        confirmDiscardOrExit();
        return true;
    }

    /*PACKAGE*/
    final void confirmDiscardOrExit() {
        // Without changes the screen closes at once; otherwise a yes/no confirmation is shown with
        // wording for a new or an existing trip.
        if (!hasChanges()) {
            getFlow().goBack();
            return;
        }

        keyboardOwner.hideKeyboard();

        final String title = isNewTrip()
                ? getString(R.string.edit_public_trip_confirmer_title_new)
                : getString(R.string.edit_public_trip_confirmer_title_existing);
        final String message = isNewTrip()
                ? getString(R.string.edit_public_trip_confirmer_message_new)
                : getString(R.string.edit_public_trip_confirmer_message_existing);
        final String confirmButtonText = getString(R.string.yes);
        final String cancelButtonText = getString(R.string.no);

        confirmerPopup.show(new ConfirmerPopup$Confirmation(title, message, confirmButtonText, cancelButtonText));
    }
}
