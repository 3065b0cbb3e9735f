/*
 * Lets a user who is finishing a Facebook sign-up fill in only the fields the server reported as
 * missing, then creates the session. onFinishInflate reads the four facebook_no_* codes from the
 * screen data's apiError and shows only the matching inputs. It also wires their listeners to
 * write into presenter.data, then registers the view with the presenter and the date picker.
 * onDetachedFromWindow undoes those registrations. submitSignup checks each shown field plus the
 * agreement checkbox, which is required every time, and posts a copy of the session request
 * holding only the missing values. Birthday, gender and location validity live in view fields and
 * survive recreation through ViewState and DataParcel.
 */
package com.fentevia.mobile.ui.setup

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.format.Time
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.fentevia.api.cs.model.User
import com.fentevia.api.cs.model.session.ActionType
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.data.CsDateUtils
import com.fentevia.mobile.data.RxUtils
import com.fentevia.mobile.databinding.ScreenFacebookSignupExtraBinding
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.mortar.PopupPresenter
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.util.logAndGetErrorMessageRes
import com.fentevia.mobile.ui.profile.edit.DatePickerInfo
import com.fentevia.mobile.ui.profile.edit.DatePickerPopup
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.ui.util.HackyViewState
import com.fentevia.mobile.ui.util.getGenderLabel
import com.fentevia.mobile.ui.view.ConfirmerPopup
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationAdapter
import com.fentevia.mobile.ui.view.places.AutoCompletePredictionLocation
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.TextChangeWatcher
import com.google.auto.value.AutoValue
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Inflated from XML through this two-argument constructor. A null context fails at once with a
 * NullPointerException from the !! assertion.
 */
class FacebookSignupExtraView(context: Context?, attrs: AttributeSet?) : CoordinatorLayout(context!!, attrs) {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: FacebookSignupExtraScreen.Presenter

    /**
     * onFinishInflate reads apiError from this instance to choose the visible fields, while
     * submitSignup reads apiError from presenter.data. onFinishInflate asserts apiError is
     * non-null.
     */
    @Inject
    lateinit var data: FacebookSignupExtraScreen.Data

    @Inject
    lateinit var app: CsApp

    @Inject
    lateinit var activityOwner: ActivityOwner

    /**
     * Set in onFinishInflate. In edit mode it is never set, so any method that reads it there
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenFacebookSignupExtraBinding

    /**
     * Created in onFinishInflate as the location field's dropdown source. Item clicks read the
     * picked location from it by position.
     */
    lateinit var autocompleteLocationAdapter: AutoCompleteLocationAdapter

    /**
     * Holds the last value passed to setLocationValid. It is only saved and restored; submitSignup
     * judges the location by presenter.data.location instead.
     */
    private var locationValid = false

    /**
     * The picked date as yyyy-MM-dd text. onBirthdayClicked uses it to open the picker on that
     * date. submitSignup validates the copy kept in presenter.data.birthdate.
     */
    var selectedBirthday: String? = null
        private set

    /**
     * submitSignup checks this for the gender requirement, but the value it sends comes from
     * presenter.data.gender. Both are set together in onItemSelected; restoring state sets only
     * this one.
     */
    var selectedGender: User.Gender? = null
        private set

    /**
     * Injection runs in init, before inflation finishes, so the injected fields are ready for
     * onFinishInflate. Edit mode skips it, and onFinishInflate returns early there too.
     */
    init {
        if (!isInEditMode) {
            Mortar.inject(context, this)
        }
    }

    val confirmerPopup = ConfirmerPopup(context)

    private val datePickerPopup = DatePickerPopup(context)

    /**
     * Unticks the agreement whenever the activity pauses, for example while a terms or privacy
     * page is open in a Custom Tab. The user must tick it again after returning. It is registered
     * in onFinishInflate and unregistered on detach.
     */
    private val agreementCallbacks = object : ActivityOwner.DefaultActivityLifecycleCallbacks() {
        override fun onActivityPaused(activity: Activity) {
            binding.checkAgreement.isChecked = false
        }
    }

    /**
     * Receives the picker result. A null info leaves the birthday and presenter data unchanged.
     */
    private val datePickerPresenter = object : PopupPresenter<DatePickerInfo, DatePickerInfo>() {
        override fun onPopupResult(info: DatePickerInfo?) {
            if (info != null) {
                // Birthday is stored as a zero-padded yyyy-MM-dd string
                val year = info.year.toString()
                // Each part is left-padded to two digits. Year 1990, month 3, day 7 gives
                // "1990-03-07".
                val yearText = if (year.length == 1) "0$year" else year
                val month = info.month.toString()
                val monthText = if (month.length == 1) "0$month" else month
                val day = info.day.toString()
                selectedBirthday = yearText + "-" + monthText + "-" + (if (day.length == 1) "0$day" else day)
                // Copied into presenter.data because submitSignup checks and sends
                // presenter.data.birthdate, not selectedBirthday.
                presenter.data.birthdate = selectedBirthday
                showBirthday(selectedBirthday)
            }
        }
    }

    /**
     * Builds the disclaimer links, shows only the missing fields, and attaches listeners and
     * adapters. Only then does it register with the presenter and the date picker, so the
     * presenter gets a view whose listeners and adapter are already in place.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            return
        }

        binding = ScreenFacebookSignupExtraBinding.bind(this)

        with(binding) {
            val resources = app.resources
            val termsOfUse = resources.getString(R.string.signup_location_terms_of_use_label)
            val privacyPolicy = resources.getString(R.string.signup_location_privacy_policy_label)
            val disclaimerText = resources.getString(R.string.signup_location_disclaimer_template,
                termsOfUse, privacyPolicy)
            val spannableString = SpannableString(disclaimerText)
            // indexOf returns the first occurrence of the label in the formatted text. A label
            // missing from the template gives -1, and setSpan rejects that range, so the template
            // must contain both labels exactly.
            val termsOfUseStart = disclaimerText.indexOf(termsOfUse)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val signupPresenter = presenter
                    signupPresenter.analytics.logSimpleEvent("terms_of_use_page")
                    val context = signupPresenter.activityPresenter.activity
                    // The URL joins the API endpoint from a fresh ApiModule with a path from
                    // resources. It opens in a Custom Tab on the presenter's activity.
                    CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(context.application) + context.getString(R.string.link_cs_terms_of_use)))
                }
            }, termsOfUseStart, termsOfUseStart + termsOfUse.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val privacyPolicyStart = disclaimerText.indexOf(privacyPolicy)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val signupPresenter = presenter
                    signupPresenter.analytics.logSimpleEvent("privacy_policy_page")
                    val context = signupPresenter.activityPresenter.activity
                    CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(context.application) + context.getString(R.string.link_cs_privacy_policy)))
                }
            }, privacyPolicyStart, privacyPolicyStart + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            disclaimer.text = spannableString
            // LinkMovementMethod sends taps to the ClickableSpans. Without it the labels show but
            // do nothing.
            disclaimer.movementMethod = LinkMovementMethod.getInstance()

            // A code that is present makes its input visible. An absent code hides the input, and
            // submitSignup then skips that field and sends null for it.
            val missingEmail = data.apiError!!.hasError("facebook_no_email")
            val missingLocation = data.apiError!!.hasError("facebook_no_location")
            val missingBirthday = data.apiError!!.hasError("facebook_no_birthday")
            val missingGender = data.apiError!!.hasError("facebook_no_gender")

            emailLayout.visibility = if (missingEmail) View.VISIBLE else View.GONE
            // The suggestion checkbox belongs to the email input and is shown and hidden with it.
            autocompleteCheck.visibility = if (missingEmail) View.VISIBLE else View.GONE
            locationLayout.visibility = if (missingLocation) View.VISIBLE else View.GONE
            birthdayLayout.visibility = if (missingBirthday) View.VISIBLE else View.GONE
            genderLayout.visibility = if (missingGender) View.VISIBLE else View.GONE

            if (missingLocation) {
                // The keyboard action is Done by default and Next only when email is asked for but
                // birthday is not. For example, missingEmail true and missingBirthday false gives
                // Next.
                locationText.imeOptions = EditorInfo.IME_ACTION_DONE
                if (missingEmail && !missingBirthday) {
                    locationText.imeOptions = EditorInfo.IME_ACTION_NEXT
                }
                locationText.setOnEditorActionListener { _, actionId, _ ->
                    // Done opens the birthday picker while the birthday is still asked for, else submits.
                    if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
                    if (missingBirthday) onBirthdayClicked() else submitSignup()
                    true
                }
            }

            // Done on the email keyboard submits. Returning false for other actions leaves their
            // default handling.
            emailText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) submitSignup()
                actionId == EditorInfo.IME_ACTION_DONE
            }

            toolbar.title = context.getString(R.string.facebook_signup_extra_title)
            toolbar.setNavigationIcon(com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp)
            toolbar.setNavigationOnClickListener { presenter.activityPresenter.flowPath.goBack() }

            autocompleteLocationAdapter = AutoCompleteLocationAdapter(context)
            // Picking a prediction stores both the location object and its name. submitSignup
            // accepts the location only while that name still equals the field text.
            locationText.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                val location = autocompleteLocationAdapter.getItem(position)
                presenter.data.location = location
                presenter.data.locationText = location.name
                setLocationValid(true)
            }
            // Refocusing reopens the dropdown only when the view is attached and the presenter
            // still holds predictions.
            locationText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && isAttachedToWindow && !presenter.predictions.isNullOrEmpty()) locationText.showDropDown()
            }
            locationText.addTextChangedListener(object : TextChangeWatcher() {
                public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    locationLayout.error = null
                    // isPerformingCompletion is true while the field writes the picked item's
                    // text. Returning here keeps that write from being treated as typing, which
                    // would clear the location and start a new lookup.
                    if (locationText.isPerformingCompletion) {
                        return
                    }
                    val signupPresenter = presenter
                    val text = s.toString()
                    val screenData = signupPresenter.data
                    screenData.locationText = text
                    // Any typed change drops the picked location, so the user must pick again
                    // before submitSignup accepts it.
                    screenData.location = null
                    val placesObserver = signupPresenter.placesObserver
                    if (placesObserver != null) {
                        placesObserver.dispose()
                        signupPresenter.placesObserver = null
                    }
                    // Empty text clears the predictions. Text shorter than minInputSize starts no
                    // lookup and keeps the current predictions.
                    if (TextUtils.isEmpty(text)) {
                        signupPresenter.predictions = null
                    } else {
                        if (text.length >= signupPresenter.minInputSize) {
                            val previousObserver = signupPresenter.placesObserver
                            if (previousObserver != null) {
                                previousObserver.dispose()
                                signupPresenter.placesObserver = null
                            }
                            val observer = signupPresenter.PlacesObserver()
                            signupPresenter.placesObserver = observer
                            signupPresenter.placesDisposable?.dispose()
                            // The previous subscription is disposed first, so an older response
                            // can no longer be delivered. The predictions are flattened, mapped to
                            // locations, collected into one list and delivered on the main thread
                            // to the new PlacesObserver.
                            signupPresenter.placesDisposable = signupPresenter.api.getCityPredictions(text)
                                .doOnSuccess { predictions -> Timber.d("City predictions: %d", predictions.size) }
                                .flatMapObservable(PredictionListFlattener)
                                .map(PredictionToLocation)
                                .toList()
                                .toObservable()
                                .map { locations -> locations.toList() }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(observer)
                        }
                        // Any non-empty edit marks the location invalid until an item is picked,
                        // even when no lookup started.
                        val presenterView = signupPresenter.view
                        presenterView?.setLocationValid(false)
                    }
                }
            })
            locationText.setAdapter(autocompleteLocationAdapter)

            // birthdayText changes only through showBirthday. A new date clears the error and
            // resets the error tint that showBirthdayError applied.
            birthdayText.addTextChangedListener(object : TextChangeWatcher() {
                public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    birthdayLayout.error = null
                    val color = ContextCompat.getColor(context, com.fentevia.ui.theme.R.color.cs_navy_87)
                    val colorStates = ColorStateList.valueOf(color)
                    ViewCompat.setBackgroundTintList(birthdayText, colorStates)
                }
            })
            birthdayText.setOnClickListener { onBirthdayClicked() }

            emailText.addTextChangedListener(object : TextChangeWatcher() {
                public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    emailLayout.error = null
                    // Copied on every change, since submitSignup validates presenter.data.email
                    // rather than the field text.
                    presenter.data.email = s.toString()
                }
            })
            // On focus, if no adapter is set, the presenter's emails are offered. A null or empty
            // list leaves the adapter null, so the next focus tries again.
            emailText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && emailText.adapter == null) showLocationPredictions(presenter.emails)
            }

            // Ticking hides the agreement error. Unticking does not show it again until the next
            // submit.
            checkAgreement.setOnCheckedChangeListener { _, isChecked -> if (isChecked) agreementError.visibility = View.GONE }
            autocompleteCheck.setOnCheckedChangeListener { _, isChecked ->
                // Checking the box offers the device's account emails as suggestions.
                if (isChecked) {
                    // The earlier lookup is disposed first, so repeated ticks keep only one
                    // subscription. Unticking leaves any suggestions in place.
                    presenter.emailsDisposable?.dispose()
                    presenter.emailsDisposable = PlatformUtils.getAccountEmails(presenter.accountManager, app)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(EmailsObserver(presenter))
                }
            }
            createAccountButton.setOnClickListener { submitSignup() }

            // One item per User.Gender constant, in declaration order, each labelled through
            // getGenderLabel.
            val genders = User.Gender.values().iterator().asSequence().map {
                SignupView.GenderItem(it, this@FacebookSignupExtraView.resources.getString(it.getGenderLabel()))
            }.toMutableList()
            val adapter = object : ArrayAdapter<SignupView.GenderItem>(context, R.layout.item_text_spinner_title, genders) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val textView = super.getView(position, convertView, parent) as TextView
                    // The closed spinner shows the hint instead of item text while
                    // presenter.data.gender is null.
                    if (presenter.data.gender == null) {
                        textView.text = null
                        textView.setHint(R.string.signup_gender)
                    } else {
                        textView.hint = null
                    }
                    return textView
                }
            }
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            genderSpinner.setAdapter(adapter)
            genderSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    presenter.data.gender = (parent.getItemAtPosition(position) as SignupView.GenderItem).gender
                    selectedGender = (parent.getItemAtPosition(position) as SignupView.GenderItem).gender
                    (genderSpinner.adapter as ArrayAdapter<*>).notifyDataSetChanged()
                    genderLayout.error = null
                    val color = ContextCompat.getColor(context, com.fentevia.ui.theme.R.color.cs_navy_87)
                    val colorStates = ColorStateList.valueOf(color)
                    ViewCompat.setBackgroundTintList(genderSpinner, colorStates)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

            activityOwner.registerLifecycleCallbacks(agreementCallbacks)
            presenter.takeView(this@FacebookSignupExtraView)
            datePickerPresenter.takeView(datePickerPopup)
        }
    }

    /**
     * Mirrors the takeView and callback registration in onFinishInflate.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.dropView(this)
        datePickerPresenter.dropView(datePickerPopup)
        activityOwner.unregisterLifecycleCallbacks(agreementCallbacks)
    }

    /**
     * Any state other than ViewState goes to the superclass unchanged. For a ViewState, the super
     * state is restored first, then the three saved values, and the birthday text is redrawn.
     * Gender goes back into selectedGender only; presenter.data and the spinner are left as they
     * are.
     */
    public override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is ViewState) {
            super.onRestoreInstanceState(state)
            return
        }
        val viewState: ViewState = state
        super.onRestoreInstanceState(viewState.superState)
        // A missing child state gives false, null and null.
        val dataParcel = viewState.childState as DataParcel?
        locationValid = dataParcel?.isLocationValid() ?: false
        selectedBirthday = dataParcel?.getBirthday()
        selectedGender = dataParcel?.getGender()
        showBirthday(selectedBirthday)
    }

    public override fun onSaveInstanceState(): Parcelable? {
        val viewState = ViewState(super.onSaveInstanceState() as CoordinatorLayout.SavedState?)
        // The arguments follow DataParcel's getter order: birthday, location validity, gender.
        viewState.childState = AutoValue_FacebookSignupExtraView_DataParcel(selectedBirthday, locationValid, selectedGender)
        return viewState
    }

    /**
     * Sets emailText's suggestions. A non-empty list becomes its adapter and takes focus; null or
     * empty removes the adapter.
     */
    fun showLocationPredictions(predictions: List<Any>?) {
        if (predictions.isNullOrEmpty()) {
            binding.emailText.setAdapter(null)
        } else {
            val adapter: ArrayAdapter<*> = ArrayAdapter<Any>(context, R.layout.item_autocomplete, predictions)
            binding.emailText.setAdapter(adapter)
            binding.emailText.requestFocus()
        }
    }

    /**
     * Does nothing while an earlier createSession is still active or when the presenter has no
     * view. Every check runs even after one fails, so all errors appear together, and the request
     * is sent only when all five pass.
     */
    fun submitSignup() {
        analytics.logSimpleEvent("facebook_location_submit")
        val signupPresenter = presenter
        Timber.d("On Create Account Clicked")
        if (RxUtils.isActive(signupPresenter.confirmDisposable)) {
            return
        }
        val signupView = signupPresenter.view ?: return
        val screenData = signupPresenter.data
        // Each has-flag is true when its code is absent. That field was not asked for, so it
        // counts as valid.
        val hasEmail = !screenData.apiError!!.hasError("facebook_no_email")
        val hasLocation = !screenData.apiError!!.hasError("facebook_no_location")
        val hasBirthday = !screenData.apiError!!.hasError("facebook_no_birthday")
        val hasGender = !screenData.apiError!!.hasError("facebook_no_gender")

        val locationOk = if (!hasLocation) {
            if (TextUtils.isEmpty(signupView.getLocationText())) {
                signupView.binding.locationLayout.error = signupView.context.getString(R.string.signup_hometown_required_error)
                false
            } else {
                val location = screenData.location
                // A location counts only if one was picked and its name still equals the field
                // text. For example, picking a city and then typing a letter clears the picked
                // location, so this check fails. The error message depends on whether there are
                // predictions to choose from.
                if (location != null && location.name == signupView.getLocationText()) {
                    true
                } else {
                    val predictions = signupPresenter.predictions
                    val errorRes = if (predictions != null && predictions.size > 0) {
                        R.string.signup_location_error_make_selection
                    } else {
                        R.string.signup_location_error_no_location
                    }
                    signupView.binding.locationLayout.error = signupView.context.getString(errorRes)
                    false
                }
            }
        } else {
            true
        }

        val emailOk = if (!hasEmail) {
            val email = screenData.email
            if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                signupView.showEmailError(R.string.signup_location_error_email_invalid)
                false
            } else {
                true
            }
        } else {
            true
        }

        val birthdayOk = if (!hasBirthday) {
            if (TextUtils.isEmpty(screenData.birthdate)) {
                signupView.showBirthdayError(R.string.signup_birthday_name_required_error)
                false
            } else if (CsDateUtils.isOfAge(screenData.birthdate)) {
                true
            } else {
                signupView.showBirthdayError(R.string.signup_user_too_young_error)
                false
            }
        } else {
            true
        }

        // The agreement is checked on every submit, whatever fields are missing.
        val agreementOk = if (!signupView.binding.checkAgreement.isChecked) {
            signupView.binding.agreementError.visibility = View.VISIBLE
            false
        } else {
            true
        }

        val genderOk = if (!hasGender && signupView.selectedGender == null) {
            signupView.binding.genderLayout.error = signupView.context.getString(R.string.signup_gender_required_error)
            false
        } else {
            true
        }

        if (locationOk && emailOk && birthdayOk && agreementOk && genderOk) {
            signupPresenter.showLocationProgress(true)
            val type = ActionType.FACEBOOK_CONNECT
            val location = screenData.location
            // Only an AutoCompletePredictionLocation's mapbox value is sent. Any other location
            // type sends null.
            val mapbox = if (!hasLocation && location is AutoCompletePredictionLocation) {
                location.prediction.mapbox
            } else {
                null
            }
            // Fields that were not asked for are sent as null, so the copy carries only the values
            // collected on this screen.
            val email = if (!hasEmail) screenData.email else null
            val birthday = if (!hasBirthday) screenData.birthdate else null
            val gender = if (!hasGender) screenData.gender else null
            // The stored session request, asserted non-null, is copied with actionType
            // FACEBOOK_CONNECT and with credentials updated from the values above.
            val request = screenData.sessionRequest!!.let { it.copy(actionType = type, credentials = it.credentials.copy(mapbox = mapbox,
                email = email, birthday = birthday, gender = gender, agreedWithTOSAndPP = signupView.binding.checkAgreement.isChecked)) }
            Timber.d("Post session: Location Screen: %s", type)
            // Storing the disposable is what makes the RxUtils.isActive check at the top block
            // repeat submits while the call runs.
            signupPresenter.confirmDisposable = signupPresenter.authManager.createSession(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The account is created and signed in: on to onboarding, as a sign-up goes.
                    signupPresenter.showLocationProgress(false)
                    signupPresenter.setupPresenter.onAccountCreated()
                }, { e ->
                    signupPresenter.showLocationProgress(false)
                    // On failure the progress is hidden and a snackbar on this view shows the
                    // message resource returned by logAndGetErrorMessageRes.
                    AlertNotifier.showSnackbar(signupView, (e as Throwable).logAndGetErrorMessageRes(
                        FacebookSignupExtraView::class.java.simpleName, R.string.error_connecting_to_facebook, true, "facebook signup"))
                })
        }
    }

    /**
     * Opens the date picker on the chosen birthday, or on today when none is chosen yet.
     */
    fun onBirthdayClicked() {
        val calendar = java.util.Calendar.getInstance()
        selectedBirthday?.split("-")?.takeIf { it.size == 3 }?.let {
            // Calendar months count from zero, while the string and DatePickerInfo count from one,
            // hence the -1 here and the +1 below. For example, "1990-03-07" sets month index 2 and
            // the picker gets 3. A string without three parts leaves today's date.
            calendar.set(it[0].toInt(), it[1].toInt() - 1, it[2].toInt())
        }
        datePickerPresenter.show(DatePickerInfo(calendar.get(java.util.Calendar.YEAR),
            calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH)))
    }

    /**
     * Null clears the text and uses the theme hint color. Otherwise the yyyy-MM-dd string is
     * parsed as an RFC 3339 date and shown as an abbreviated local date in the primary text color.
     */
    fun showBirthday(birthday: String?) {
        if (birthday == null) {
            binding.birthdayText.text = null
            val color = PlatformUtils.getThemeColor(context, android.R.attr.textColorHint)
            binding.birthdayText.setTextColor(color)
        } else {
            val color = PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimary)
            binding.birthdayText.setTextColor(color)
            val time = Time()
            time.parse3339(birthday)
            val date = DateUtils.formatDateTime(context, time.toMillis(true), DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL)
            binding.birthdayText.text = date
        }
    }

    /**
     * Keeps the location field's indicator and the saved flag in step. It is called with true on a
     * pick and false on any non-empty edit.
     */
    fun setLocationValid(locationValid: Boolean) {
        binding.locationText.setLocationValid(locationValid)
        this.locationValid = locationValid
    }

    fun showBirthdayError(errorRes: Int) {
        val error = context.getString(errorRes)
        // The error is set before the textinput_error view is looked up below, so the layout has
        // an error label to pad.
        binding.birthdayLayout.error = error

        val color = PlatformUtils.getThemeColor(context, androidx.appcompat.R.attr.colorError)
        val states = ColorStateList.valueOf(color)
        // Tints the underline with the theme error color. birthdayText's watcher resets it when
        // the date changes.
        ViewCompat.setBackgroundTintList(binding.birthdayText, states)

        val textError = binding.birthdayLayout.findViewById<View>(com.google.android.material.R.id.textinput_error)
        val startPadding = resources.getDimensionPixelOffset(R.dimen.signup_error_inlign_padding)
        textError.setPadding(startPadding, 0, 0, 0)
    }

    fun showEmailError(errorRes: Int) {
        val error = context.getString(errorRes)
        binding.emailLayout.error = error
    }

    fun getLocationText(): String {
        return binding.locationText.text.toString()
    }

    /**
     * The state saved across recreation: the birthday string, the location flag and the picked
     * gender. The implementation is generated by AutoValue.
     */
    @AutoValue
    abstract class DataParcel : Parcelable {
        abstract fun getBirthday(): String?

        abstract fun isLocationValid(): Boolean

        abstract fun getGender(): User.Gender?

        companion object
    }

    /**
     * Wraps the superclass state and carries a DataParcel as childState. CREATOR rebuilds it from
     * a Parcel.
     */
    class ViewState : HackyViewState<DataParcel> {
        constructor(parcel: Parcel) : super(parcel)

        constructor(state: Parcelable?) : super(state)

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<HackyViewState<*>> = object : Parcelable.Creator<HackyViewState<*>> {
                override fun createFromParcel(parcel: Parcel): HackyViewState<*> {
                    return ViewState(parcel)
                }

                override fun newArray(size: Int): Array<HackyViewState<*>?> {
                    // An array of ViewState is cast to the wider array type that the Creator
                    // signature requires.
                    return arrayOfNulls<ViewState>(size) as Array<HackyViewState<*>?>
                }
            }
        }
    }
}
