/*
 * Runs the signup form as a custom CoordinatorLayout. Mortar injects the presenter in init, and
 * onFinishInflate then builds the view binding and wires every listener to forward user actions to
 * the presenter. The view registers itself with takeView and releases itself with dropView on
 * detach. The presenter drives the screen back through fillFields, setBirthday and showError, and
 * reads input through the three getters. In the layout editor's edit mode, injection and all
 * wiring are skipped, so presenter and binding stay uninitialized there.
 */
package com.fentevia.mobile.ui.setup

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.format.Time
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.fentevia.api.cs.model.User
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.ScreenSignupBinding
import com.fentevia.mobile.manager.TextFieldHelper
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.mortar.Popup
import com.fentevia.mobile.ui.profile.edit.DatePickerInfo
import com.fentevia.mobile.ui.profile.edit.DatePickerPopup
import com.fentevia.mobile.ui.view.BetterSpinner
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationAdapter
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.TextChangeWatcher
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class SignupView(
        context: Context,
        attrs: AttributeSet
) : CoordinatorLayout(context, attrs) {
    @Inject
    lateinit var presenter: SignupPresenter

    @Inject
    internal lateinit var analytics: Analytics

    lateinit var binding: ScreenSignupBinding

    /**
     * Replaced in onFinishInflate. The listeners read this field when an event fires, so they
     * always see the current adapter.
     */
    internal var locationAdapter = AutoCompleteLocationAdapter(context)

    init {
        if (!isInEditMode) Mortar.inject(context, this)
    }

    /**
     * Each view creates its own date picker popup.
     */
    val datePicker: Popup<DatePickerInfo, DatePickerInfo> = DatePickerPopup(context)

    /**
     * ArrayAdapter shows each item's toString, so the spinner displays the label rather than the
     * enum name.
     */
    data class GenderItem(val gender: User.Gender, private val label: String) {
        override fun toString() = label
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with takeView in onFinishInflate, so the presenter stops holding this view once it
        // leaves the window.
        if (!isInEditMode) presenter.dropView(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Returns before binding is assigned, so in edit mode any later access to binding throws.
        if (isInEditMode) return
        // The exception names the missing resource, for example the resource name of
        // autocomplete_check.
        fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val autocompleteCheck = ViewBindings.findChildViewById<CheckBox>(this, R.id.autocomplete_check)
                ?: throw missingView(R.id.autocomplete_check)
        val birthdayLayout = ViewBindings.findChildViewById<TextInputLayout>(this, R.id.birthday_layout)
                ?: throw missingView(R.id.birthday_layout)
        val birthdayText = ViewBindings.findChildViewById<TextView>(this, R.id.birthday_text)
                ?: throw missingView(R.id.birthday_text)
        val doneButton = ViewBindings.findChildViewById<Button>(this, R.id.done_button)
                ?: throw missingView(R.id.done_button)
        val firstNameLayout = ViewBindings.findChildViewById<TextInputLayout>(this, R.id.first_name_layout)
                ?: throw missingView(R.id.first_name_layout)
        val firstNameText = ViewBindings.findChildViewById<AutoCompleteTextView>(this, R.id.first_name_text)
                ?: throw missingView(R.id.first_name_text)
        val genderLayout = ViewBindings.findChildViewById<TextInputLayout>(this, R.id.gender_layout)
                ?: throw missingView(R.id.gender_layout)
        val genderSpinner = ViewBindings.findChildViewById<BetterSpinner>(this, R.id.gender_spinner)
                ?: throw missingView(R.id.gender_spinner)
        val lastNameLayout = ViewBindings.findChildViewById<TextInputLayout>(this, R.id.last_name_layout)
                ?: throw missingView(R.id.last_name_layout)
        val lastNameText = ViewBindings.findChildViewById<AutoCompleteTextView>(this, R.id.last_name_text)
                ?: throw missingView(R.id.last_name_text)
        val locationLayout = ViewBindings.findChildViewById<TextInputLayout>(this, R.id.location_layout)
                ?: throw missingView(R.id.location_layout)
        val locationText = ViewBindings.findChildViewById<AutoCompleteLocationTextView>(this, R.id.location_text)
                ?: throw missingView(R.id.location_text)
        // Looked up only to check that it exists. It is not passed to the binding.
        ViewBindings.findChildViewById<LinearLayout>(this, R.id.name_panel)
                ?: throw missingView(R.id.name_panel)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(this, R.id.toolbar)
                ?: throw missingView(R.id.toolbar)
        // The arguments are positional and must follow the order of the binding's constructor.
        binding = ScreenSignupBinding(
                autocompleteCheck,
                birthdayLayout,
                birthdayText,
                doneButton,
                firstNameLayout,
                firstNameText,
                genderLayout,
                genderSpinner,
                lastNameLayout,
                lastNameText,
                locationLayout,
                locationText,
                toolbar
        )
        locationAdapter = AutoCompleteLocationAdapter(context)
        // The position indexes the adapter's current filtered results.
        binding.locationText.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            presenter.onLocationSelected(locationAdapter.getItem(position))
        }
        binding.locationText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) presenter.onLocationFocused() }
        binding.locationText.addTextChangedListener(LocationTextWatcher(this))
        binding.locationText.setAdapter(locationAdapter)
        // && binds tighter than ||, so this fires on IME Done, or on an Enter key event only when
        // the key is released.
        binding.locationText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                // Takes the first suggestion, whatever the field holds, and writes its name back
                // into the field before notifying the presenter.
                val location = locationAdapter.getItem(0)
                binding.locationText.setText(location.name)
                presenter.onLocationSelected(location)
                // Return true if you have consumed the action, else false.
                true

            } else {
                // Returning false lets the default editor handling run.
                false
            }
        }

        binding.toolbar.setTitle(context.getString(R.string.signup_title))
        binding.toolbar.setNavigationIcon(com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp)
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener {
            presenter.cancel()
        })

        if (isInEditMode) return
        // Runs after binding is built, so the presenter can call fillFields or setBirthday at
        // once.
        presenter.takeView(this)
        // The location field already has LocationTextWatcher from above, so both watchers run on
        // each of its changes.
        binding.firstNameText.addTextChangedListener(ClearErrorOnTextInputWatcher(binding.firstNameLayout))
        binding.lastNameText.addTextChangedListener(ClearErrorOnTextInputWatcher(binding.lastNameLayout))
        binding.locationText.addTextChangedListener(ClearErrorOnTextInputWatcher(binding.locationLayout))
        // The birthday field uses SignupTextWatcher, which also resets the error tint set by
        // showError.
        binding.birthdayText.addTextChangedListener(SignupTextWatcher(this))

        // Builds one item per Gender value in declaration order, so spinner position n is
        // Gender.values()[n]. Any value other than MALE or FEMALE gets the "other" label.
        val list = User.Gender.values().asSequence().map {
            when (it) {
                User.Gender.MALE -> GenderItem(it, context.getString(R.string.signup_male))
                User.Gender.FEMALE -> GenderItem(it, context.getString(R.string.signup_female))
                else -> GenderItem(it, context.getString(R.string.signup_other))
            }
        }.toCollection(ArrayList<GenderItem>())

        val adapter =
                object : ArrayAdapter<GenderItem>(context, android.R.layout.simple_spinner_item, list) {}
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.genderSpinner.setAdapter(adapter)
        binding.genderSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The view may be null, and it is passed on as it is.
                presenter.onGenderSelected(view as TextView?, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Passes position 0, which is also the first item's position. Only the null view
                // marks this case.
                presenter.onGenderSelected(null, DEFAULT_VALUE)
            }
        }

        binding.autocompleteCheck.setOnCheckedChangeListener { _, isChecked ->
            presenter.onAutocompleteCheckChanged(isChecked)
        }

        binding.doneButton.setOnClickListener {
            presenter.onDoneClicked()
        }

        binding.birthdayText.setOnClickListener { presenter.onBirthdayClicked() }

        // The name field workaround is applied only where PlatformUtils reports autofill support.
        if (PlatformUtils.isAutofillSupported()) {
            // Apply the auto complete workaround to the name fields
            TextFieldHelper.fixAutoComplete(binding.firstNameText)
            TextFieldHelper.fixAutoComplete(binding.lastNameText)
        }
    }

    /**
     * Enables auto complete on a name field. Returns true if the field was populated.
     */
    private fun populateAutoComplete(textField: AutoCompleteTextView, list: List<String>?): Boolean {
        // Null or empty input leaves the field untouched and counts as not populated.
        if (list.isNullOrEmpty()) return false

        // Prefills only an empty field, so text the user already typed is kept. The first list
        // entry becomes the guess.
        if (TextUtils.isEmpty(textField.text)) {
            textField.setText(list[0])
        }

        // Each call installs a new adapter and replaces any earlier one.
        val autoCompleteAdapter = ArrayAdapter(context, R.layout.item_autocomplete, list)
        textField.setAdapter(autoCompleteAdapter)
        return true
    }

    fun setBirthday(isoString: String?) {

        // Null clears the field and switches to the hint color, so the field shows as empty.
        if (isoString == null) {
            binding.birthdayText.setText(null)
            val color = PlatformUtils.getThemeColor(context, android.R.attr.textColorHint)
            binding.birthdayText.setTextColor(color)

        } else {
            val color = PlatformUtils.getThemeColor(context, android.R.attr.textColorPrimary)
            binding.birthdayText.setTextColor(color)

            val time = Time()
            // parse3339 throws on a string that is not RFC 3339.
            time.parse3339(isoString)

            // toMillis(true) ignores the daylight-saving flag. The result is an abbreviated date
            // whose form depends on the locale.
            val formatted = DateUtils.formatDateTime(
                    context, time.toMillis(true), DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_DATE
            )
            binding.birthdayText.text = formatted
        }
    }

    fun fillFields(
            firstNames: List<String>,
            lastNames: List<String>,
            birthdayIso: String?,
            defaultLocation: String?,
            validCitySelected: Boolean?
    ) {
        val populatedFirst = populateAutoComplete(binding.firstNameText, firstNames)
        val populatedLast = populateAutoComplete(binding.lastNameText, lastNames)

        // Advance focus to most helpful field
        when {
            // Both names prefilled moves focus to location, only the first name moves it to the
            // last name, and otherwise focus goes to the first name, even when only the last name
            // was prefilled.
            populatedFirst && populatedLast -> binding.locationText.requestFocus()
            populatedFirst -> binding.lastNameText.requestFocus()
            else -> binding.firstNameText.requestFocus()
        }

        if (defaultLocation != null) {
            binding.locationText.setText(defaultLocation)
            // Puts the cursor after the inserted text.
            binding.locationText.setSelection(defaultLocation.length)
            // Whenever defaultLocation is non-null, validCitySelected must be non-null too, or !!
            // throws.
            binding.locationText.setLocationValid(validCitySelected!!)
        }
        // Always runs, so a null birthdayIso clears any shown birthday.
        setBirthday(birthdayIso)
    }

    fun showError(errorResId: Int) {
        val errorMessage = context.getString(errorResId)

        // Every error is shown on the birthday field, whatever errorResId refers to.
        binding.birthdayLayout.setError(errorMessage)

        // Tint the birthday field with the error color
        val hintColor = PlatformUtils.getThemeColor(context, androidx.appcompat.R.attr.colorError)
        val colorStates = ColorStateList.valueOf(hintColor)
        ViewCompat.setBackgroundTintList(binding.birthdayText, colorStates)

        // Line up text within the text field
        val textView: TextView = binding.birthdayLayout.findViewById(com.amplitude.android.R.id.textinput_error)
        val padding = resources.getDimensionPixelOffset(R.dimen.signup_error_inlign_padding)
        // Only left padding is set, and the top, right and bottom padding become 0.
        textView.setPadding(padding, 0, 0, 0)
    }

    /**
     * Returns the raw field text, which may be empty. No trimming is done.
     */
    fun getFirstName(): String = binding.firstNameText.text.toString()

    fun getLastName(): String = binding.lastNameText.text.toString()

    fun getLocation(): String = binding.locationText.text.toString()

    companion object {
        // Position passed to the presenter when no gender is selected
        const val DEFAULT_VALUE = 0
    }
}
