/*
 * Builds the settings screen as a vertical list of category headers and tappable rows, each
 * inflated and appended to the binding's root layout during onFinishInflate. Mortar.inject fills
 * the dependencies during construction, so the rows that appear depend on what CsAccount reports
 * at inflation time. A row's click either navigates through FlowPath, posts an action to
 * VerificationFeatureManager, or hands the work to SettingsPresenter. The presenter holds this
 * view only while it is attached to a window. The Facebook row is kept in a field so
 * showFacebookLinked can restyle it later without rebuilding the list.
 */
package com.fentevia.mobile.ui.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.fentevia.api.cs.model.Verification
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.databinding.ScreenSettingsBinding
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.view.AlertPopup
import com.fentevia.mobile.ui.view.ConfirmerPopup
import com.fentevia.mobile.ui.view.ProgressPopup
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.VerificationFeatureManager
import com.fentevia.mobile.util.showCtaScreen
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

class SettingsView constructor(context: Context, attrs: AttributeSet) :
    CoordinatorLayout(context, attrs) {
    @Inject
    lateinit var mainPresenter: MainActivityBlueprint.Presenter

    @Inject
    lateinit var activityOwner: ActivityOwner

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: SettingsPresenter

    @Inject
    lateinit var csAccount: CsAccount

    @Inject
    lateinit var flow: FlowPath

    @Inject
    lateinit var verificationFeature: VerificationFeatureManager

    // Resolves the screen's views, reporting the first one that is missing
    private val binding: ScreenSettingsBinding by lazy {
        // missingId is moved forward before each lookup, so the thrown message names the view that
        // failed; for example, if appbar and content_container are found but toolbar is not, the
        // message names toolbar.
        var missingId = R.id.appbar
        // The app bar is only checked for presence; it is not passed into the binding.
        if (ViewBindings.findChildViewById<AppBarLayout>(this, R.id.appbar) != null) {
            missingId = R.id.content_container
            val contentContainer = ViewBindings.findChildViewById<LinearLayout>(this, R.id.content_container)
            if (contentContainer != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(this, R.id.toolbar)
                if (toolbar != null) {
                    return@lazy ScreenSettingsBinding(contentContainer, toolbar)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * Kotlin runs initializers in source order, so injection finishes before inflater and the
     * popups below are created; the lazy binding is not touched here.
     */
    init {
        Mortar.inject(context, this)
    }

    private val inflater = LayoutInflater.from(context)
    val progressPopup = ProgressPopup(context)
    val alertPopup = AlertPopup(context)
    val confirmerPopup = ConfirmerPopup(context)

    /**
     * Stays null until onFinishInflate builds the Facebook row, and showFacebookLinked does
     * nothing while it is null.
     */
    private var facebookItem: View? = null

    private fun addCategory(title: String) {
        // attachToRoot is false so the layout params come from rootLayout, while the explicit
        // addView below appends the view after the rows already added.
        val view = inflater.inflate(R.layout.item_settings_category, binding.rootLayout, false)

        (view.findViewById<View>(R.id.title) as TextView).text = title

        binding.rootLayout.addView(view)
    }

    private fun addItem(title: String, subtitle: String?, checked: Boolean): View {
        // Returns the appended row so callers can attach a click listener; a null subtitle hides
        // the subtitle view, and checked only switches the check icon between VISIBLE and GONE.
        val view = inflater.inflate(R.layout.item_settings, binding.rootLayout, false)

        val titleTextView = view.findViewById<TextView>(R.id.title)
        val subtitleTextView = view.findViewById<TextView>(R.id.subtitle)
        val checkedIcon = view.findViewById<ImageView>(R.id.checked_icon)

        // Every row's icon is tinted, including unchecked ones, so showFacebookLinked can show the
        // icon later by changing only its visibility.
        PlatformUtils.tintImageView(context, checkedIcon, com.fentevia.ui.theme.R.color.cs_green)

        titleTextView.text = title
        if (subtitle == null) {
            subtitleTextView.visibility = View.GONE
        } else {
            subtitleTextView.text = subtitle
        }

        checkedIcon.visibility = if (checked) VISIBLE else GONE

        binding.rootLayout.addView(view)

        return view
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with dropView in onDetachedFromWindow, so the presenter holds this view only
        // while it is attached, and a view that is attached again is handed over again.
        presenter.takeView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.dropView(this)
    }

    override fun onFinishInflate() {
        // This is the first access of the lazy binding, made after the XML children exist; rows
        // appear in the order of the calls below, so moving a block moves its row on screen.
        super.onFinishInflate()

        binding.toolbar.apply {
            setTitle(R.string.settings_title)
            setNavigationIcon(PlatformUtils.getDrawable(
                this.context,
                com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp
            ))
            // The back arrow pops the flow instead of finishing the activity.
            setNavigationOnClickListener { flow.goBack() }
        }

        var titleCategory = context.getString(R.string.settings_category_account)
        addCategory(titleCategory)

        // Membership

        if (csAccount.isMember2) {
            titleCategory = context.getString(R.string.settings_membership)
            addItem(titleCategory, null, false).setOnClickListener {
                flow.goTo(MembershipSettingsScreen())
            }
        }

        // Edit account

        titleCategory = context.getString(R.string.settings_edit_account)
        addItem(titleCategory, null, false).setOnClickListener {
            flow.goTo(EditAccountScreen())
        }

        // Verification

        if (csAccount.isMember2) {
            // The title and check mark use isPaid as it is when the row is built, but the listener
            // checks isPaid again on each tap, so a later change alters the action but not the
            // label.
            titleCategory = context.getString(
                when {
                    csAccount.isPaid() -> R.string.settings_verified
                    else -> R.string.settings_verify
                }
            )
            addItem(
                title = titleCategory,
                subtitle = context.getString(R.string.settings_verify_description),
                checked = csAccount.isPaid()
            ).setOnClickListener {
                when {
                    csAccount.isPaid() -> verificationFeature.actions.onNext(VerificationFeatureManager.VerificationAction.GoToIdVerification)
                    else -> flow.showCtaScreen(csAccount)
                }
            }
        }

        // Verify phone

        if (csAccount.isMember2 && csAccount.verified && csAccount.user != null) {
            // The status is read once here, and the title, check mark and tap branch all use this
            // value; any status other than YES, including a null verification, counts as
            // unverified.
            val phoneNumberStatus = csAccount.user?.verification?.phoneNumberStatus
            val isVerifiedPhone = phoneNumberStatus == Verification.Status.YES

            titleCategory = context.getString(
                when (isVerifiedPhone) {
                    true -> R.string.settings_verified_phone
                    else -> R.string.settings_verify_phone
                }
            )
            addItem(
                title = titleCategory,
                subtitle = null,
                checked = isVerifiedPhone
            ).setOnClickListener {
                // Used both by the change option and by the unverified branch, so both post the
                // same GoToPhoneVerification action.
                val goToPhoneVerification = {
                    verificationFeature.actions.onNext(VerificationFeatureManager.VerificationAction.GoToPhoneVerification)
                }
                when {
                    isVerifiedPhone -> {
                        // Disconnect takes the number off; change takes it off, then opens phone
                        // verification.
                        val disconnect = TextPopup.Option(0, R.string.settings_verified_phone_disconnect) {
                            presenter.unVerifyAccountPhone()
                        }
                        val change = TextPopup.Option(1, R.string.settings_verified_phone_change) {
                            presenter.unVerifyAccountPhone(goToPhoneVerification)
                        }
                        // The popup lists change before disconnect.
                        TextPopup(context, listOf(change, disconnect)).showPopup()
                    }
                    else -> goToPhoneVerification()
                }
            }
        }

        // CS + Facebook

        titleCategory = context.getString(
            when (csAccount.facebookLinked) {
                true -> R.string.settings_linked_to_facebook
                else -> R.string.settings_link_to_facebook
            }
        )
        // Kept in facebookItem so showFacebookLinked can later update this row's title and check
        // mark in place.
        facebookItem =
            addItem(
                title = titleCategory,
                subtitle = null,
                checked = csAccount.facebookLinked
            ).apply {
                setOnClickListener {
                    when {
                        // facebookLinked is read when the row is tapped, so the action follows the
                        // current account state even if the title has not been updated.
                        csAccount.facebookLinked -> presenter.unLinkCsFacebook()
                        else -> presenter.linkCsFacebook()
                    }
                }
            }

        // Notifications, data saving and logout

        titleCategory = context.getString(R.string.notification_settings_title)
        addItem(titleCategory, null, false).setOnClickListener {
            flow.goTo(NotificationSettingScreen())
        }

        titleCategory = context.getString(R.string.settings_data_saving_title)
        addItem(titleCategory, null, false).setOnClickListener {
            flow.goTo(DataSavingScreen())
        }

        titleCategory = context.getString(R.string.settings_logout)
        addItem(titleCategory, null, false).setOnClickListener {
            // Asks for confirmation first; the presenter signs out once it is given.
            presenter.logout()
        }

        // About

        titleCategory = context.getString(R.string.settings_category_about)
        addCategory(titleCategory)

        titleCategory =
            context.getString(R.string.settings_build_version)
        // Shows a fixed build string as the subtitle; no click listener is attached, so tapping
        // the row does nothing.
        addItem(titleCategory, "5.9.4-9bf1fc3a8", false)

        titleCategory = context.getString(R.string.settings_privacy_policy)
        addItem(titleCategory, null, false).setOnClickListener {
            flow.goTo(PrivacyPolicyScreen(true))
        }

        titleCategory = context.getString(R.string.settings_terms_of_use)
        addItem(titleCategory, null, false).setOnClickListener {
            flow.goTo(TermsOfUseScreen(true))
        }

        titleCategory = context.getString(R.string.settings_send_feedback)
        addItem(titleCategory, null, false).setOnClickListener {
            flow.goTo(SendFeedbackScreen())
        }

        titleCategory = context.getString(R.string.settings_report_problem)
        addItem(titleCategory, null, false).setOnClickListener {
            flow.goTo(HelpScreen())
        }

        titleCategory = context.getString(R.string.settings_open_source_licenses)
        addItem(
            title = titleCategory,
            subtitle = context.getString(R.string.settings_open_source_licenses_summary),
            checked = false
        ).setOnClickListener {
            flow.goTo(OpenSourceLicencesScreen())
        }
    }

    /** The Facebook row's title and check mark for [linked]. */
    fun showFacebookLinked(linked: Boolean) {
        // Returns without effect when the Facebook row has not been built yet, such as before
        // onFinishInflate.
        val row = facebookItem ?: return
        row.findViewById<TextView>(R.id.title).setText(
            if (linked) R.string.settings_linked_to_facebook else R.string.settings_link_to_facebook
        )
        // Uses the same string pair and VISIBLE/GONE rule as onFinishInflate, so an updated row
        // looks the same as a freshly built one.
        row.findViewById<View>(R.id.checked_icon).visibility = if (linked) VISIBLE else GONE
    }

    companion object
}
