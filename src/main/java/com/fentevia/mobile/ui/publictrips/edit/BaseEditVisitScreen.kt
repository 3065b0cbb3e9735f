/*
 * Holds the state of a screen that creates or edits a public trip, together with the presenter
 * that drives that screen. The screen owns a Data holder with the working copy of the visit, the
 * chosen place, and a flag for the profile-completeness prompt, and it saves and restores that
 * holder through a Parcel. Its inner DaggerModule hands the same Data, the original visit (null
 * when creating), and the completeness action key to the injection graph. The Presenter fills the
 * view from Data in onLoad and writes user changes back into Data. It fetches place suggestions
 * through the API, and on submit it validates the trip before creating or updating it, leaving the
 * response to SubmitVisitObserver. The date, discard and completeness popups are attached to the
 * view in onLoad and detached in dropView.
 */
package com.fentevia.mobile.ui.publictrips.edit

import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.text.format.DateUtils
import android.widget.Toast


import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.model.PublicAddress
import com.fentevia.api.cs.model.Visit
import com.fentevia.api.cs.model.places.Coordinates
import com.fentevia.api.cs.model.places.Prediction
import com.fentevia.api.cs.validation.ModelValidation
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.dagger.Module
import com.fentevia.mobile.dagger.Provides
import com.fentevia.mobile.data.CompletenessAction
import com.fentevia.mobile.data.CsDateUtils
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.data.HttpUserCache
import com.fentevia.mobile.data.RxUtils
import com.fentevia.mobile.flow.Layout
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.DashboardManager
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.mortar.PopupPresenter
import com.fentevia.mobile.ui.KeyboardOwner
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.annotation.KeyboardOptions
import com.fentevia.mobile.ui.base.BaseViewPresenter
import com.fentevia.mobile.ui.messaging.DateRangePickerInfo
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup
import com.fentevia.mobile.ui.profile.completeness.CompletenessView
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes
import com.fentevia.mobile.ui.view.ConfirmerPopup
import com.fentevia.mobile.ui.view.places.AutoCompleteDrawable
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation
import com.fentevia.mobile.ui.view.places.AutoCompletePredictionLocation
import com.fentevia.mobile.util.PersistentScreen
import com.fentevia.mobile.util.PlatformUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver

import java.util.Date
import java.util.Formatter

import javax.inject.Singleton

/**
 * There are three ways to build this screen: empty for a new trip, restored from a Parcel, or
 * seeded from an existing visit. Whether existingVisit is null decides between creating and
 * editing everywhere downstream.
 */
@Layout(R.layout.screen_edit_visit)
@KeyboardOptions(adjustResize = true)
abstract class BaseEditVisitScreen : PersistentScreen, Blueprint {

    /**
     * The working copy that the presenter edits. The module provides this same instance, so the
     * presenter's changes are saved with the screen when it is parceled.
     */
    val data: Data

    /**
     * The visit before any editing, or null for a new trip. The presenter receives it as
     * editedVisit and compares against it in isEdited.
     */
    val existingVisit: Visit?

    constructor() : super() {
        // These defaults are what isEdited treats as "untouched" for a new trip. If
        // numberOfSurfers started at anything but 1, an unchanged new form would always ask for
        // discard confirmation.
        data = Data()
        data.visit = Visit()
        data.visit!!.numberOfSurfers = 1
        data.visit!!.location = PublicAddress()
        data.visit!!.needHost = true
        data.visit!!.wantToHang = true
        existingVisit = null
    }

    /**
     * The Parcel is read in the same sequence writeToParcel writes it, starting with the
     * superclass's part and then existingVisit followed by data. Changing the order on either side
     * breaks restoring.
     */
    constructor(parcel: Parcel) : super(parcel) {
        existingVisit = parcel.readParcelable(Visit::class.java.getClassLoader())
        data = parcel.readParcelable(Data::class.java.getClassLoader())!!
    }

    /**
     * The write order here must match the read order in the Parcel constructor.
     */
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSparseArray(viewState)
        parcel.writeParcelable(existingVisit, 0)
        parcel.writeParcelable(data, flags)
    }

    constructor(existingVisit: Visit) : super() {
        data = Data()
        // data.visit starts from Visit.clone of the original while existingVisit keeps the
        // reference that was passed in, and isEdited compares the two.
        data.visit = Visit.clone(existingVisit)
        this.existingVisit = existingVisit
        // Existing visits have a location but no place ID, so build a prediction from the stored address.
        val prediction = Prediction("", existingVisit.location.description,
                Coordinates(existingVisit.location.lat.toDouble(), existingVisit.location.lng.toDouble(), null),
                null, "")
        // A non-null prediction makes onLoad show the location as valid, and it lets submit pass
        // the location check without a new search.
        data.prediction = AutoCompletePredictionLocation(prediction)
    }

    /**
     * The scope is named after the runtime class, so each concrete subclass gets its own scope
     * name.
     */
    final override fun getMortarScopeName(): String = javaClass.name

    /**
     * A new module is created on every call. Because the module is an inner class, its providers
     * return this screen's own fields.
     */
    final override fun getDaggerModule(): Any = DaggerModule()

    @Module(injects = [EditVisitView::class, CompletenessView::class])
    inner class DaggerModule {
        @Provides
        fun providesData(): BaseEditVisitScreen.Data {
            return data
        }

        @Provides
        fun providesExistingVisit(): Visit? = existingVisit

        // SubmitVisitObserver shows the completeness popup with this same literal when the server
        // rejects a trip for an incomplete profile.
        @Provides
        @CompletenessAction
        fun provideCompletenessAction(): String = "new_visit"

    }

    /**
     * There is one private constructor taking a nullable Parcel. A null Parcel produces empty
     * state, while CREATOR passes a real Parcel to restore saved state.
     */
    class Data private constructor(`in`: Parcel?) : Parcelable {

        @JvmField var prediction: AutoCompleteLocation? = null

        @JvmField var visit: Visit? = null

        /**
         * This flag is set when the completeness popup has been shown or the server asked for it.
         * updateCompletenessPopup clears it once the action is unblocked and shows a toast at that
         * moment.
         */
        var completenessPrompted: Boolean = false

        constructor() : this(null)

        init {
            if (`in` != null) {
                prediction = `in`.readParcelable(AutoCompleteLocation::class.java.classLoader)
                visit = `in`.readParcelable(Visit::class.java.classLoader)
                // The boolean is stored as 1 or 0, so any other value reads back as false.
                completenessPrompted = `in`.readInt() == 1
            }
        }

        /**
         * Fields are written as prediction, then visit, then the flag, which is the order the init
         * block reads them back.
         */
        override fun writeToParcel(source: Parcel?, flags: Int) {
            source!!.writeParcelable(prediction, 0)
            source.writeParcelable(visit, 0)
            source.writeInt(if (completenessPrompted) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(source: Parcel?): Data? = Data(source)
                override fun newArray(size: Int): Array<out Data?>? = arrayOfNulls(size)
            }
        }
    }

    /**
     * One instance exists per screen scope. Its arguments come from the inject adapter, where
     * editedVisit is the provided existing visit and data is the screen's Data.
     */
    @Singleton
    class Presenter(activityPresenter: MainActivityBlueprint.Presenter,
                    app: CsApp, private val api: FenteviaServiceAPI,
                    private val keyboardOwner: KeyboardOwner,
                    private val editedVisit: Visit?,
                    @JvmField val data: Data,
                    private val account: CsAccount,
                    @CompletenessAction private val completenessAction: String,
                    private val analytics: Analytics,
                    val dashboardManager: DashboardManager,
                    @HttpUserCache private val httpCacheHolder: HttpCacheHolder) : BaseViewPresenter<EditVisitView>(app, activityPresenter) {

        @JvmField var pendingTask: Runnable? = null

        /**
         * Not private, because SubmitVisitObserver navigates through this presenter's flowPath.
         */
        internal val activityPresenter: MainActivityBlueprint.Presenter = activityPresenter

        private var bound: Boolean = false

        /**
         * searchPlaces skips any trimmed query shorter than this resource value.
         */
        private val minInputSize: Int = app.resources.getInteger(R.integer.auto_complete_predictions_min_input_size)

        /**
         * Not private, so SubmitVisitObserver can dispose it. submit treats an active subscription
         * as a save in flight and ignores further taps.
         */
        var submitSubscription: Disposable? = null
        private var placesSubscription: Disposable? = null
        private var accountSubscription: Disposable? = null

        /**
         * Holds the last suggestions received. submit uses it to choose between the two
         * missing-location messages.
         */
        @JvmField var placePredictions: List<AutoCompleteLocation>? = null

        private val datePickerPresenter = object : PopupPresenter<DateRangePickerInfo, List<Date>>() {
            override fun onPopupResult(dates: List<Date>?) {
                if (dates != null) {
                    // Only the first and last picked dates are used, as start and end in
                    // yyyy-MM-dd. For a five-day range, the first element becomes startDate and
                    // the fifth becomes endDate.
                    data.visit!!.startDate = CsDateUtils.formatDate("yyyy-MM-dd", dates[0])
                    data.visit!!.endDate = CsDateUtils.formatDate("yyyy-MM-dd", dates[dates.size - 1])
                    updateDateText()
                }
            }
        }

        /**
         * The upper bound for changeTravelerCount. The lower bound there is 1.
         */
        @JvmField val maxTravelerCount: Int = 15

        private val confirmerPresenter = object : PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
            override fun onPopupResult(discard: Boolean?) {
                // A result of true pops this screen. False or null leaves the user on the form
                // with the edits intact.
                if (discard == true) {
                    this@Presenter.activityPresenter.flowPath.goBack()
                }
            }
        }

        @JvmField val handler: Handler = Handler()

        /**
         * searchPlaces replaces this observer for every search. onExitScope marks the current one
         * inactive, so a late result is ignored.
         */
        @JvmField var placesObserver: PlacesObserver = PlacesObserver()

        val completenessPresenter = object : PopupPresenter<CompletenessPopup.Info, Boolean>() {
            override fun onPopupResult(completed: Boolean?) {
                // Any non-null result while the action is still blocked ends the flow through
                // finishIfRootScreen. If the action has become unblocked, the user stays on the
                // form.
                if (completed != null && account.hasActionBlocked(completenessAction)) {
                    finishIfRootScreen()
                }
            }
        }

        /**
         * Rebuilds the whole view from Data, so state survives the view being recreated.
         */
        override fun onLoad(intent: Bundle?) {
            val view = this.view ?: return
            if (!bound) {
                bound = true
            }

            view.updateTravelerCount(data.visit!!.numberOfSurfers)
            updateDateText()

            // The chosen place's name takes priority. Without a chosen place, the stored location
            // description is shown instead.
            val addressText = if (data.prediction != null) (data.prediction as AutoCompletePredictionLocation).prediction.name
            else data.visit!!.location.description
            val addressSelected = data.prediction != null
            // The flag is raised only around the programmatic setText, and only when a place is
            // already selected, then lowered again right after.
            view.suppressLocationWatcher = addressSelected
            view.binding.locationText.setText(addressText)
            if (addressText != null) {
                view.binding.locationText.setSelection(addressText.length)
            }
            view.suppressLocationWatcher = false
            // The location counts as valid only when a place was picked from suggestions, not when
            // text is merely present.
            view.binding.locationText.setLocationValid(addressSelected)

            val text = data.visit!!.text
            view.binding.tripDescription.setText(text)

            // These attachments are undone in dropView. Without them, show() on the popup
            // presenters would have no view to show on.
            datePickerPresenter.takeView(view.datePicker)
            confirmerPresenter.takeView(view.confirmerPopup)
            completenessPresenter.takeView(view.completenessPopup)

            // This subscribes only when no live subscription exists, so repeated loads do not
            // stack listeners. Each account change re-evaluates the popup, and errors are
            // swallowed.
            if (RxUtils.isInactive(accountSubscription)) {
                accountSubscription = account.userChanges
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ updateCompletenessPopup() }, RxUtils.createEmptyAction())
            }

            // The popup is also evaluated right away, so a blocked user sees it without waiting
            // for an account change.
            updateCompletenessPopup()
        }

        /**
         * All three subscriptions are disposed and nulled, so the isInactive check in onLoad
         * resubscribes later. A save still running when the view goes away therefore delivers
         * nothing to SubmitVisitObserver.
         */
        override fun dropView(view: EditVisitView?) {
            RxUtils.disposeIfActive(accountSubscription)
            accountSubscription = null
            RxUtils.disposeIfActive(submitSubscription)
            submitSubscription = null
            RxUtils.disposeIfActive(placesSubscription)
            placesSubscription = null

            datePickerPresenter.dropView(view!!.datePicker)
            confirmerPresenter.dropView(view.confirmerPopup)
            completenessPresenter.dropView(view.completenessPopup)
            super.dropView(view)
        }

        override fun onExitScope() {
            super.onExitScope()
            if (submitSubscription != null) {
                submitSubscription!!.dispose()
                submitSubscription = null
            }
            if (placesSubscription != null) {
                placesSubscription!!.dispose()
                placesSubscription = null
            }
            // The places subscription is disposed above, and this flag also makes the current
            // observer ignore any result that still arrives.
            placesObserver.active = false
        }

        fun showSaving(show: Boolean) {
            if (show) {
                keyboardOwner.hideKeyboard()
                // The progress text depends on whether the trip is being created or updated.
                val saving = if (isNewVisit) R.string.edit_public_trip_creating else R.string.edit_public_trip_updating
                activityPresenter.showProgress(application.getString(saving), false)
            } else {
                activityPresenter.hideProgress()
            }
        }

        val isNewVisit: Boolean
            get() = editedVisit == null

        fun updateDateText() {
            // Nothing is drawn until both dates are set, so the date field keeps whatever the view
            // shows by default.
            if (data.visit!!.startDate == null || data.visit!!.endDate == null) {
                return
            }

            val view = this.view ?: return

            // Dates are stored as yyyy-MM-dd strings and parsed back here only for display.
            val startDate = CsDateUtils.parseDate(data.visit!!.startDate, "yyyy-MM-dd")
            val endDate = CsDateUtils.parseDate(data.visit!!.endDate, "yyyy-MM-dd")

            val formatterFlags = DateUtils.FORMAT_ABBREV_MONTH
            // endDate parses to the start of its day. The added second keeps that day inside the
            // formatted range instead of it being taken as the range's end point.
            val formattedDate = DateUtils.formatDateRange(application,
                    Formatter(), startDate.time, endDate.time + 1000L,
                    formatterFlags).toString()

            view.binding.dateRangeText.setTextColor(PlatformUtils.getThemeColor(view.context, android.R.attr.textColorPrimary))
            view.binding.dateRangeText.setText(formattedDate)
        }

        val isEdited: Boolean
            get() {
                // A new trip counts as edited unless every field is still at its default: one
                // traveler, no dates, empty text, empty mapbox value, no chosen place and an empty
                // location description. Raising and then lowering the traveler count returns it to
                // "not edited".
                if (isNewVisit) {
                    return !(data.visit!!.numberOfSurfers == 1 &&
                            (data.visit!!.startDate == null &&
                                    data.visit!!.endDate == null &&
                                    TextUtils.isEmpty(data.visit!!.text) &&
                                    TextUtils.isEmpty(data.visit!!.getMapbox()) &&
                                    data.prediction == null &&
                                    TextUtils.isEmpty(data.visit!!.location?.description)))
                }

                // For an existing trip, the check covers the address, text, start date, end date
                // and traveler count, in that order, and the first difference returns true.
                // needHost, wantToHang and the mapbox value are not compared here.
                val address = if (data.prediction != null) (data.prediction as AutoCompletePredictionLocation).prediction.name
                else data.visit!!.location.description

                if (!TextUtils.equals(editedVisit!!.location.description, address)) {
                    return true
                }
                if (!TextUtils.equals(editedVisit.text, data.visit!!.text)) {
                    return true
                }
                if (!editedVisit.startDate.equals(data.visit!!.startDate)) {
                    return true
                }
                if (!editedVisit.endDate.equals(data.visit!!.endDate)) {
                    return true
                }
                // Example: if the original trip had 2 travelers and the user pressed plus and then
                // minus, the count is 2 again, this returns false, and submit only shows the "no
                // update needed" toast.
                return editedVisit.numberOfSurfers != data.visit!!.numberOfSurfers
            }

        /**
         * Back is always consumed here. The presenter either asks for confirmation or navigates
         * back itself.
         */
        override fun handlesBackPress(): Boolean {
            confirmDiscard()
            return true
        }

        /** Opens the date range picker on the trip's dates, or empty while no start date is set. */
        fun showDatePicker() {
            val visit = data.visit!!
            val info = if (visit.startDate == null) DateRangePickerInfo(null as Array<String>?)
            else DateRangePickerInfo(arrayOf(visit.startDate, visit.endDate))
            keyboardOwner.hideKeyboard()
            datePickerPresenter.show(info)
        }

        /** Adds delta travelers; the count stays between 1 and maxTravelerCount. */
        fun changeTravelerCount(delta: Int) {
            val visit = data.visit!!
            val count = visit.numberOfSurfers + delta
            // Example: at 15 with a delta of +1 the result 16 is ignored, and at 1 with a delta of
            // -1 the result 0 is ignored. The count and the view stay unchanged in both cases.
            if (count < 1 || count > maxTravelerCount) {
                return
            }
            visit.numberOfSurfers = count
            view?.updateTravelerCount(count)
        }

        /**
         * Checks the trip (a location picked from the suggestions, both dates, a description) and
         * creates or updates it. A save in flight swallows further taps; an unchanged existing trip
         * is left without a request.
         */
        fun submit() {
            if (RxUtils.isActive(submitSubscription)) {
                return
            }
            val view = this.view ?: return
            if (isNewVisit) {
                // This is logged on every create tap, including taps that then fail validation
                // below.
                analytics.logSimpleEvent("public_trip_create")
            }
            val visit = data.visit!!
            // Typed text alone does not count as a location; a suggestion must have been picked.
            // When suggestions exist, the drop-down is reopened to point the user at them.
            if (data.prediction == null) {
                val suggestions = placePredictions
                if (suggestions != null && suggestions.isNotEmpty()) {
                    view.binding.locationText.requestFocus()
                    view.binding.locationText.showDropDown()
                    AlertNotifier.showSnackbar(view, R.string.edit_public_trip_error_missing_location)
                } else {
                    AlertNotifier.showSnackbar(view, R.string.edit_public_trip_error_missing_location_no_suggestions)
                }
                return
            }
            // Dates are checked before the description, so only the first missing item is
            // reported. 0 stands for "no error".
            val errorRes = when {
                visit.startDate == null || visit.endDate == null -> R.string.edit_public_trip_error_missing_date_range
                TextUtils.isEmpty(visit.text) -> R.string.edit_public_trip_error_missing_description
                else -> 0
            }
            if (errorRes != 0) {
                AlertNotifier.showSnackbar(view, errorRes)
                return
            }
            // An unchanged existing trip sends no request; the user is told and returned to the
            // previous screen.
            if (!isNewVisit && !isEdited) {
                Toast.makeText(application, R.string.edit_public_trip_no_update_needed, Toast.LENGTH_SHORT).show()
                activityPresenter.flowPath.goBack()
                return
            }
            showSaving(true)
            // Create or update is chosen by isNewVisit. Update sends the visit's own id along with
            // the edited copy.
            val request = if (isNewVisit) api.createVisit(account.userId, visit)
            else api.updateVisit(account.userId, visit.id, visit)
            submitSubscription = request
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(SubmitVisitObserver(this, visit.id.orEmpty()))
        }

        fun confirmDiscard() {
            // A confirmation is shown only when something changed. Otherwise back navigation
            // happens at once.
            if (isEdited) {
                keyboardOwner.hideKeyboard()
                var message: String
                if (isNewVisit) {
                    message = application.getString(R.string.edit_public_trip_confirmer_message_new)
                } else {
                    message = application.getString(R.string.edit_public_trip_confirmer_message_existing)
                }

                val accept = application.getString(R.string.edit_public_trip_confirmer_discard)
                confirmerPresenter.show(ConfirmerPopup.Confirmation(null, message,
                        accept))
            } else {
                activityPresenter.flowPath.goBack()
            }
        }

        fun updateCompletenessPopup() {
            val view = this.view ?: return
            // Only new trips are gated by profile completeness, so editing an existing trip never
            // shows this popup.
            if (editedVisit != null) {
                return
            }

            val actionIncomplete = account.hasActionBlocked(completenessAction)
            val popupShowing = view.completenessPopup.isShowing()

            // The popup is shown when the action is blocked and dismissed once it is unblocked.
            // Checking isShowing avoids showing it twice or dismissing a popup that is not open.
            if (actionIncomplete && !popupShowing) {
                data.completenessPrompted = true
                completenessPresenter.show(CompletenessPopup.Info(completenessAction, false))
            } else if (!actionIncomplete && popupShowing) {
                completenessPresenter.dismiss()
            }

            // Example: a blocked user sees the popup and the flag becomes true. After the profile
            // is completed, userChanges fires, the popup is dismissed, and this toast shows once
            // because the flag is cleared.
            if (!actionIncomplete && data.completenessPrompted) {
                data.completenessPrompted = false
                Toast.makeText(application, R.string.edit_public_trip_completeness_complete, Toast.LENGTH_LONG).show()
            }
        }

        /**
         * Each instance handles a single result and then deactivates itself, so one search updates
         * the view at most once.
         */
        inner class PlacesObserver : DisposableObserver<List<AutoCompleteLocation>>() {

            @JvmField var active: Boolean = true

            override fun onNext(predictions: List<AutoCompleteLocation>) {
                if (!active) {
                    return
                }
                val view = this@Presenter.view ?: return
                placePredictions = predictions
                // The new list replaces the old one entirely. The drop-down opens only when the
                // list is non-empty, and it includes the logo row added in searchPlaces.
                view.locationAdapter.replaceWith(placePredictions)
                view.locationAdapter.setEnabled(true)

                placePredictions?.let {
                    if (it.size > 0) {
                        view.binding.locationText.showDropDown()
                    }
                }

                active = false
            }

            override fun onError(throwable: Throwable) {
                active = false

                val msgId = throwable.logAndGetErrorMessageRes(PlacesObserver::class.java.getSimpleName(), R.string.edit_public_trip_places_api_error, true,
                        "error getting places autocomplete.")

                val view = this@Presenter.view ?: return
                // When the error helper returns -1, the error is only logged and the adapter keeps
                // its current contents.
                if (msgId != -1) {
                    AlertNotifier.showSnackbar(view, msgId)

                    view.locationAdapter.replaceWith(null)
                    view.locationAdapter.setEnabled(true)
                }
            }

            override fun onComplete() {
            }
        }

        companion object {

            // Requests place predictions once the trimmed query reaches the minimum input size.
            @JvmStatic
            fun searchPlaces(presenter: Presenter, query: String) {
                val trimmedQuery = query.trim { it <= ' ' }
                if (trimmedQuery.length < presenter.minInputSize) {
                    return
                }
                presenter.placesObserver = presenter.PlacesObserver()
                presenter.placesSubscription?.dispose()
                // The results are validated, each prediction is wrapped as an
                // AutoCompletePredictionLocation, and the wrappers are collected into one list
                // that is emitted once.
                presenter.placesSubscription = presenter.api.getPlacePredictions(trimmedQuery)
                        .doOnSuccess(ModelValidation::checkAutocompleteResults)
                        .flatMapObservable { Observable.fromIterable(it) }
                        .map { AutoCompletePredictionLocation(it) as AutoCompleteLocation }
                        .toList()
                        .toObservable()
                        .map { locations ->
                            // The logo row follows the predictions, only when there is at least one.
                            if (locations.size != 0) {
                                locations.add(AutoCompleteDrawable(com.fentevia.ui.theme.R.drawable.mapbox_logo_black, false))
                            }
                            // The list built by toList is widened back to a list of
                            // AutoCompleteLocation for the adapter.
                            locations as List<AutoCompleteLocation>
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(presenter.placesObserver)
            }
        }
    }
}
