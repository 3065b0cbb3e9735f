/*
 * Drives the signup form. It fills name suggestions from device accounts, opens a birthday date
 * picker, and records the chosen gender and hometown in the shared SignupScreen.Data. When Done is
 * pressed it validates every field and goes on to the credentials screen with a built signup
 * request. The view arrives through takeView and onLoad, and the date picker presenter is bound
 * and unbound together with it. Account suggestions come from a zipped Rx stream whose disposable
 * is released in onExitScope. Hometown suggestions arrive through PlacesObserver into
 * autoCompleteLocations, which onLocationFocused and onDoneClicked read; contact names wait on the
 * READ_CONTACTS permission, requested with code 11.
 */
package com.fentevia.mobile.ui.setup

import android.Manifest
import android.accounts.AccountManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.model.session.ActionType
import com.fentevia.api.cs.model.session.SessionRequest
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.data.CsDateUtils
import com.fentevia.mobile.mortar.PopupPresenter
import com.fentevia.mobile.ui.KeyboardOwner
import com.fentevia.mobile.ui.base.BaseViewPresenter
import com.fentevia.mobile.ui.profile.edit.DatePickerInfo
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation
import com.fentevia.mobile.ui.view.places.AutoCompletePredictionLocation
import com.fentevia.mobile.util.ApplicationAccountsCallable
import com.fentevia.mobile.util.PlatformUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Calendar

class SignupPresenter(
    application: CsApp,
    setupPresenter: SetupActivityBlueprint.Presenter,
    private val accountManager: AccountManager,
    val data: SignupScreen.Data,
    internal val fenteviaServiceAPI: FenteviaServiceAPI,
    private val keyboardOwner: KeyboardOwner
) : BaseViewPresenter<SignupView>(application, setupPresenter) {
    /**
     * Integer read once from resources when the presenter is built.
     */
    internal val autoCompleteMinInputSize = application.resources
        .getInteger(R.integer.auto_complete_predictions_min_input_size)
    /**
     * Holds the current account-info load, so a repeated load or leaving the scope can dispose it.
     */
    private var accountInfoSubscription: Disposable? = null

    /**
     * Account emails; these stay null until the first account load delivers a result.
     */
    @JvmField
    var emails: List<String>? = null

    @JvmField
    var firstNames: List<String> = mutableListOf()

    @JvmField
    var lastNames: List<String> = mutableListOf()

    /**
     * Latest hometown suggestions from PlacesObserver; null means no result has arrived yet, and
     * onDoneClicked treats that the same as an empty list.
     */
    internal var autoCompleteLocations: List<AutoCompleteLocation>? = null
    internal var placesSubscription: Disposable? = null
    internal var placesObserver: PlacesObserver? = null
    /**
     * Popup presenter for the date picker; its result is stored as the birthday string.
     */
    private val datePickerPresenter =
        object : PopupPresenter<DatePickerInfo, DatePickerInfo>() {
            override fun onPopupResult(result: DatePickerInfo?) {
                // A null result leaves the stored birthday unchanged.
                result?.let {
                    // Zero-pads single-digit values
                    fun pad(value: Int): String {
                        val text = value.toString()
                        // Only one-character text gets a leading zero, so 5 becomes 05 while 12
                        // stays 12.
                        return if (text.length == 1) "0$text" else text
                    }
                    // For year 1990, month 3 and day 7 this stores 1990-03-07, the dash form that
                    // onBirthdayClicked splits apart again; the month here is 1-based.
                    data.birthday = "${
                        pad(it.year)
                    }-${
                        pad(it.month)
                    }-${
                        pad(it.day)
                    }"
                    // Uses the presenter's view, not the popup presenter's own view.
                    this@SignupPresenter.view?.setBirthday(data.birthday)
                }
            }
        }

    override fun takeView(view: SignupView) {
        super.takeView(view)
        // Binds the popup to the view's picker widget so that results come back through
        // onPopupResult.
        datePickerPresenter.takeView(view.datePicker)
    }

    override fun dropView(view: SignupView) {
        // Unbinds the picker before the base presenter drops the view, in the reverse order of
        // takeView.
        datePickerPresenter.dropView(view.datePicker)
        super.dropView(view)
    }

    fun loadAccountInfo() {
        // Disposes any earlier load so two results cannot both fill the fields.
        accountInfoSubscription?.dispose()
        // zip pairs the first email list with the first name pair. If the names call fails,
        // LoadAccountInfoErrorHandler substitutes empty lists so the emails still come through; an
        // error from the email stream goes to onError.
        accountInfoSubscription = Observable
            .zip(
                PlatformUtils.getAccountEmails(
                    accountManager,
                    application
                ),
                Observable
                    .fromCallable(ApplicationAccountsCallable(application))
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn(LoadAccountInfoErrorHandler::invoke),
                ::createUserInfo
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                object : DisposableObserver<UserInfo>() {
                    override fun onComplete() {}
                    override fun onNext(userInfo: UserInfo) {
                        // Ignores a result that arrives after disposal.
                        if (!isDisposed) {
                            emails = userInfo.emails
                            firstNames = userInfo.firstNames
                            lastNames = userInfo.lastNames
                            // Refills the form with the name suggestions while keeping the stored
                            // birthday, the password and whether a location was already chosen.
                            view?.fillFields(
                                firstNames,
                                lastNames,
                                data.birthday,
                                data.password,
                                data.location != null
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Errors are only logged; the fields keep their current contents.
                        Timber.e(e, "Error while loading user info")
                    }
                }
            )
    }

    fun cancel() {
        activityPresenter.flowPath.goBack()
    }

    fun onLocationSelected(location: AutoCompleteLocation) {
        // The stored choice lets onDoneClicked compare its name with the typed text.
        data.location = location
        view?.binding?.locationText?.setLocationValid(true)
    }

    fun onLocationFocused() {
        val view = view ?: return
        // Opens the suggestion list only when suggestions exist and the view is attached to a
        // window.
        if (autoCompleteLocations?.isNotEmpty() == true && view.isAttachedToWindow) {
            view.binding.locationText.showDropDown()
        }
    }

    /**
     * A null item view means nothing is selected, which leaves the gender unset.
     */
    fun onGenderSelected(itemView: TextView?, position: Int) {
        val view = view ?: return
        if (itemView == null) return
        // The spinner item at position is cast to GenderItem, and its gender goes into the shared
        // data.
        data.gender = (view.binding.genderSpinner.getItemAtPosition(position) as SignupView.GenderItem).gender
        // Clears the error and restores the normal tint that onDoneClicked may have replaced with
        // the error color.
        view.binding.genderLayout.error = null
        ViewCompat.setBackgroundTintList(
            view.binding.genderSpinner,
            ColorStateList.valueOf(ContextCompat.getColor(view.context, com.fentevia.ui.theme.R.color.cs_navy_87))
        )
    }

    /**
     * Checking the box loads the name suggestions, asking for the contacts permission first
     * (request 11, answered in onPermissionsResult).
     */
    fun onAutocompleteCheckChanged(isChecked: Boolean) {
        // Unchecking the box does nothing; suggestions that are already loaded stay in place.
        if (!isChecked) return
        if (PlatformUtils.hasPermission(application, Manifest.permission.READ_CONTACTS)) {
            loadAccountInfo()
        } else {
            activityPresenter.activityOwner.activity?.let {
                // With no current activity, no request is made and the box stays checked.
                ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.READ_CONTACTS), 11)
            }
        }
    }

    /**
     * Opens the date picker on the stored birthday, or on today when none is set yet.
     */
    fun onBirthdayClicked() {
        keyboardOwner.hideKeyboard()
        // Starts at the current date.
        val calendar = Calendar.getInstance()
        // Only a value with exactly three dash-separated parts is applied; for example, 1990-03-07
        // sets year 1990, month index 2 and day 7.
        data.birthday?.split("-")?.takeIf { it.size == 3 }?.let {
            calendar.set(it[0].toInt(), it[1].toInt() - 1, it[2].toInt())
        }
        // Converts Calendar's 0-based month back to the 1-based month the picker uses.
        datePickerPresenter.show(
            DatePickerInfo(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        )
    }

    /**
     * Every check runs even after one fails, so all field errors show at once; a request is built
     * only when all checks pass.
     */
    fun onDoneClicked() {
        Timber.d("Sign up Done clicked")
        val view = view ?: return

        // A name made only of whitespace counts as empty.
        val isFirstNameValid = if (TextUtils.isEmpty(view.getFirstName().trim())) {
            view.binding.firstNameLayout.error =
                view.context.getString(R.string.signup_first_name_required_error)
            false
        } else {
            true
        }
        val isLastNameValid = if (TextUtils.isEmpty(view.getLastName().trim())) {
            view.binding.lastNameLayout.error =
                view.context.getString(R.string.signup_last_name_required_error)
            false
        } else {
            true
        }
        // A missing birthday reports the required error; only a birthday that is present is
        // checked with CsDateUtils.isOfAge.
        val isDateOfBirthdayValid = if (TextUtils.isEmpty(data.birthday)) {
            view.showError(R.string.signup_birthday_name_required_error)
            false
        } else if (!CsDateUtils.isOfAge(data.birthday)) {
            view.showError(R.string.signup_user_too_young_error)
            false
        } else {
            true
        }
        // A missing gender sets the layout error, tints the spinner with the theme's colorError
        // and indents the error text.
        val isGenderValid = if (data.gender == null) {
            view.binding.genderLayout.error =
                view.context.getString(R.string.signup_gender_required_error)
            val errorColor = ColorStateList.valueOf(
                PlatformUtils.getThemeColor(
                    view.context,
                    androidx.appcompat.R.attr.colorError
                )
            )
            ViewCompat.setBackgroundTintList(view.binding.genderSpinner, errorColor)
            // Finds the text-input error view by its id so it can be padded on the left.
            val errorText = view.binding.genderLayout.findViewById<TextView>(
                com.amplitude.android.R.id.textinput_error
            )
            errorText.setPadding(
                view.resources.getDimensionPixelOffset(
                    R.dimen.signup_error_inlign_padding
                ),
                0,
                0,
                0
            )
            false
        } else {
            true
        }

        // The typed text must equal the name of the selected suggestion; for example, picking
        // Springfield and then editing the text to Springfiel fails this check.
        val isLocationValid =
            if (TextUtils.isEmpty(view.getLocation().trim())) {
                view.binding.locationLayout.error =
                    view.context.getString(R.string.signup_hometown_required_error)
                false
            } else if (data.location == null ||
                data.location?.name != view.getLocation()
            ) {
                // With no suggestions at all, the message says no location was found; otherwise it
                // asks the user to pick one.
                val errorRes = if (autoCompleteLocations == null ||
                    autoCompleteLocations?.isEmpty() == true
                ) {
                    R.string.signup_location_error_no_location
                } else {
                    R.string.signup_location_error_make_selection
                }
                view.binding.locationLayout.error = view.context.getString(errorRes)
                false
            } else {
                true
            }

        if (isFirstNameValid &&
            isLastNameValid &&
            isDateOfBirthdayValid &&
            isGenderValid &&
            isLocationValid
        ) {
            // Trimming with it <= ' ' removes control characters as well as spaces from both ends.
            data.firstName = view.getFirstName().trim { it <= ' ' }
            data.lastName = view.getLastName().trim { it <= ' ' }

            // Only a location backed by a prediction contributes its mapbox data; any other
            // location sends null.
            val location = data.location
            val locality = if (location is AutoCompletePredictionLocation) {
                location.prediction?.mapbox
            } else null
            // The two empty strings and the false flag are passed as fixed values; the names,
            // birthday and gender come from the form.
            val req = SessionRequest.Factory.create(
                data.firstName,
                data.lastName,
                "",
                "",
                data.birthday,
                data.gender
            )
                .createSignupRequest(
                    ActionType.MANUAL_SIGNUP,
                    locality,
                    false
                )
            // A missing newsletter choice counts as not opted in.
            activityPresenter.flowPath.goTo(
                SignupCredentialsScreen(req, data.newsletterOptIn ?: false)
            )
        }
    }

    override fun onExitScope() {
        super.onExitScope()
        // Disposing here stops a load still in progress from updating the presenter after the
        // scope ends.
        accountInfoSubscription?.let {
            it.dispose()
            accountInfoSubscription = null
        }
    }

    override fun onLoad(savedInstanceState: Bundle?) {
        val view = view ?: return
        // Binds the picker again and refills the fields from values kept in the presenter and the
        // shared data.
        datePickerPresenter.takeView(view.datePicker)
        view.fillFields(
            firstNames,
            lastNames,
            data.birthday,
            data.password,
            data.location != null
        )
    }

    override fun onPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request 11, made by onAutocompleteCheckChanged, is handled; other request codes are
        // ignored.
        when (requestCode) {
            // Contacts permission request
            11 -> {
                if (PlatformUtils.isPermissionGranted(
                        permissions,
                        grantResults,
                        Manifest.permission.READ_CONTACTS
                    )
                ) {
                    loadAccountInfo()
                } else {
                    // If permission is denied, the box is unchecked and the names are not loaded.
                    view?.binding?.autocompleteCheck?.isChecked = false
                }
            }
        }
    }

    /**
     * Receives lists of hometown suggestions; each list replaces the adapter contents and enables
     * the adapter again.
     */
    inner class PlacesObserver : DisposableObserver<List<AutoCompleteLocation>>() {
        override fun onComplete() {}
        override fun onNext(locations: List<AutoCompleteLocation>) {
            if (!isDisposed) {
                autoCompleteLocations = locations
                view?.let {
                    it.locationAdapter.replaceWith(locations)
                    it.locationAdapter.setEnabled(true)
                    // The drop-down opens only for a non-empty list on a view attached to a
                    // window.
                    if (it.isAttachedToWindow && locations.isNotEmpty()) {
                        it.binding.locationText.showDropDown()
                    }
                }
            }
        }

        override fun onError(throwable: Throwable) {
            if (isDisposed) {
                return
            }
            // The helper logs the error and returns a message id; for -1, nothing is shown and the
            // adapter is left as it is.
            val messageRes = throwable.logAndGetErrorMessageRes(
                PlacesObserver::class.java.getSimpleName(),
                R.string.signup_location_places_api_error,
                true,
                "error getting places autocomplete."
            )
            val view = view ?: return
            if (messageRes != -1) {
                AlertNotifier.showSnackbar(view, messageRes)
                // Clears the shown suggestions after an error, while autoCompleteLocations keeps
                // its last value.
                view.locationAdapter.replaceWith(null)
                view.locationAdapter.setEnabled(true)
            }
        }
    }

    /**
     * Carries one zipped result: the emails plus the first and last names.
     */
    class UserInfo(
        @JvmField val emails: List<String>,
        @JvmField val firstNames: List<String>,
        @JvmField val lastNames: List<String>
    )

    companion object {
        /**
         * The pair's first list becomes the first names and its second list the last names;
         * loadAccountInfo passes this function to zip as the combiner.
         */
        @JvmStatic
        fun createUserInfo(
            emails: List<String>,
            names: Pair<List<String>, List<String>>
        ): UserInfo {
            return UserInfo(emails, names.first, names.second)
        }
    }
}
