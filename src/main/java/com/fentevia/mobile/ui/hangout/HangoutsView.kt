/*
 * Hosts the hangouts screen: a two-page pager with tabs, plus a toolbar switch that shows and
 * changes the user's availability. It turns hangout manager relays and the checks presenter's UI
 * models into progress dialogs, snackbars, a location permission request, a completeness popup and
 * a location-settings resolution. Injection happens at construction, views and the switch are
 * wired in onFinishInflate, and subscriptions are made on attach and cleared on detach, so
 * onFinishInflate must run first. The switch mirrors the account user's hangout status, and a flag
 * separates code-driven switch changes from user toggles. initialPageSet travels through
 * SavedState.
 */
package com.fentevia.mobile.ui.hangout

import android.app.Activity
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.fentevia.api.cs.model.hangout.HangoutRequest
import com.fentevia.api.cs.model.hangout.HangoutStatus
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.data.CompletenessAction
import com.fentevia.mobile.databinding.ScreenHangoutsBinding
import com.fentevia.mobile.databinding.ViewHangoutStatusBinding
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.HangoutManager
import com.fentevia.mobile.mortar.Mortar
import com.fentevia.mobile.mortar.PopupPresenter
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BaseActivityPresenter
import com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter.UiEvent.OnAlertDisplayed
import com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter.UiEvent.OnAttached
import com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter.UiEvent.OnCompletenessDialogClose
import com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter.UiEvent.OnHangoutNowClick
import com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter.UiEvent.OnLocationSettingsFailure
import com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter.UiEvent.OnLocationSettingsResolved
import com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter.UiEvent.OnProgressCancel
import com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter.UiModel
import com.fentevia.mobile.ui.profile.completeness.CompletenessPopup
import com.fentevia.mobile.ui.util.AlertNotifier
import com.fentevia.mobile.ui.CsBottomNavigationView
import com.fentevia.mobile.util.PlatformUtils
import com.fentevia.mobile.util.throwOnThrowable
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class HangoutsView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Holds every attach-time subscription; clear() disposes them but keeps the container usable
     * for a later reattach.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Skipped in the layout editor, which leaves the lateinit fields unset; every other lifecycle
     * callback therefore returns early in edit mode too.
     */
    init {
        if (!isInEditMode) {
            Mortar.inject(getContext(), this)
        }
    }

    private val completenessPopup =
        CompletenessPopup(context)
    /**
     * Any non-null popup result, true or false, forwards OnCompletenessDialogClose to the checks
     * presenter; a null result is ignored.
     */
    private val completenessPresenter =
        object : PopupPresenter<CompletenessPopup.Info, Boolean>() {
            override fun onPopupResult(popupTransition: Boolean?) {
                if (popupTransition != null) {
                    checksPresenter.onEvent(OnCompletenessDialogClose)
                }
            }
        }

    /**
     * Becomes true once onFinishInflate has moved the pager to the page chosen by openMode; it is
     * written to and read from SavedState.
     */
    private var initialPageSet = false
    /**
     * True only while updateAvailabilitySwitch sets isChecked, so the switch listener skips
     * analytics and status changes for those programmatic updates.
     */
    private var programmaticUpdate = false

    @Inject lateinit var csAccount: CsAccount

    @Inject lateinit var presenter: HangoutsScreen.Presenter

    @Inject lateinit var hangoutManager: HangoutManager

    @Inject lateinit var activityOwner: ActivityOwner

    @Inject lateinit var mainPresenter: MainActivityBlueprint.Presenter

    /**
     * Chooses the initial page in onFinishInflate; it may be null, which selects page 0.
     */
    @Inject @field:HangoutViewMode @JvmField var openMode: HangoutsScreen.Mode? = null

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var checksPresenter: HangoutsChecksPresenter

    /**
     * Passed into the completeness popup's Info whenever the checks state asks for that dialog.
     */
    @Inject @field:CompletenessAction lateinit var completenessAction: String

    lateinit var binding: ScreenHangoutsBinding
    lateinit var availabilitySwitch: SwitchCompat

    /**
     * Read fresh from the current account user on each access; it is null when there is no user or
     * the user has no status.
     */
    private val hangoutStatus: HangoutStatus?
        get() {
            val user = csAccount.user
            return user?.hangoutStatus
        }

    /**
     * A null status or a disabled status both count as not available. This needs binding and
     * availabilitySwitch, so it must not run before onFinishInflate.
     */
    fun updateAvailabilitySwitch() {
        val status = hangoutStatus
        // Set before isChecked changes because the checked-change listener fires synchronously
        // inside that assignment.
        programmaticUpdate = true
        if (status?.enabled == true) {
            binding.toolbar.setTitle(R.string.hangout_status_available)
            availabilitySwitch.isChecked = true
        } else {
            binding.toolbar.setTitle(R.string.hangout_status_not_available)
            availabilitySwitch.isChecked = false
        }
        programmaticUpdate = false
    }

    /**
     * The previous UI model, kept only to tell whether a progress dialog from the last state is
     * still showing.
     */
    private var lastUiModel: UiModel? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        completenessPresenter.takeView(completenessPopup)
        // While a request is in flight, a non-cancelable progress dialog shows a message chosen by
        // status. Any status other than PENDING, DECLINE or ACCEPT, including null, throws
        // IllegalStateException inside the subscriber.
        subscriptions.add(hangoutManager.requestEventRelay
            .subscribe({ event ->
                if (event.enabled) {
                    val status: HangoutRequest.Status? = event.status
                    val msg = when (status) {
                        HangoutRequest.Status.PENDING -> R.string.hangouts_create_request
                        HangoutRequest.Status.DECLINE -> R.string.hangouts_request_cancel
                        HangoutRequest.Status.ACCEPT -> R.string.hangouts_request_accept
                        else -> throw IllegalStateException("Unsupported status: $status")
                    }
                    mainPresenter.showProgress(
                        context.getString(msg),
                        false
                    )
                } else {
                    mainPresenter.hideProgress()
                }
            }, throwOnThrowable())
        )
        // true shows a non-cancelable "updating status" dialog, and false hides whatever progress
        // is showing.
        subscriptions.add(hangoutManager.availableRelay
            .subscribe({ available ->
                if (available) {
                    mainPresenter.showProgress(
                        context.getString(R.string.hangouts_updating_status),
                        false
                    )
                } else {
                    mainPresenter.hideProgress()
                }
            }, throwOnThrowable())
        )
        // While the location is being resolved, the same create-request message as PENDING is
        // shown.
        subscriptions.add(hangoutManager.locationResolvingRelay
            .subscribe({ resolving ->
                if (resolving) {
                    mainPresenter.showProgress(
                        context.getString(R.string.hangouts_create_request),
                        false
                    )
                } else {
                    mainPresenter.hideProgress()
                }
            }, throwOnThrowable())
        )
        // Moved to the main thread because the handler touches views; the other relays are
        // consumed on whichever thread emits them.
        subscriptions.add(csAccount.userChanges
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateAvailabilitySwitch()
            }, throwOnThrowable())
        )
        subscriptions.add(hangoutManager.completionRelay
            .subscribe({
                updateAvailabilitySwitch()
            }, throwOnThrowable()))
        // Receives the outcome of the settings intent launched below. RESULT_OK means resolved,
        // and any other code, such as a cancel, is reported as a failure.
        subscriptions.add(mainPresenter.activityResultSubject
            .subscribe({ event: BaseActivityPresenter.OnActivityResultEvent ->
                if (event.requestCode == RC_HANGOUT_NOW) {
                    if (event.resultCode == Activity.RESULT_OK) {
                        checksPresenter.onEvent(OnLocationSettingsResolved)
                    } else {
                        checksPresenter.onEvent(OnLocationSettingsFailure)
                    }
                }
            }, throwOnThrowable()))
        // Any emission is treated as the user cancelling progress; the emitted value is not
        // inspected.
        subscriptions.add(mainPresenter.progressStateSubject
            .subscribe({
                checksPresenter.onEvent(OnProgressCancel)
            }, throwOnThrowable()))
        subscriptions.add(checksPresenter.stateObservable
            .subscribe({ state ->
                Timber.v("UiModel: $state")
                updateAvailabilitySwitch()

                val lastState = lastUiModel
                lastUiModel = state
                // The switch is enabled or disabled on every state, independently of its checked
                // value.
                availabilitySwitch.isEnabled = state.isHangoutButtonEnabled

                // The permission is requested only when it has not been requested yet and
                // hasPermission is explicitly false; null asks for nothing.
                if (!state.hasRequestedPermission) {
                    if (state.hasPermission == false) {
                        PlatformUtils.requestLocationPermission(activityOwner.getActivity())
                    }
                }
                // Show or dismiss runs on every emission, so popup visibility always follows the
                // latest state.
                if (state.isCompletenessDialogDisplayed) {
                    completenessPresenter.show(CompletenessPopup.Info(completenessAction, true))
                } else {
                    completenessPresenter.dismiss()
                }

                val progressMessage = state.progressMessage
                if (progressMessage == null) {
                    mainPresenter.hideProgress()
                } else {
                    // Replacing one message with another hides the old dialog first. For example,
                    // "A" then "B" gives hide plus show("B"), while null then "A" gives only
                    // show("A"). Dialogs from this path are cancelable.
                    if (lastState?.progressMessage != null) {
                        mainPresenter.hideProgress()
                    }
                    mainPresenter.showProgress(progressMessage, true)
                }

                // A message without an action becomes an info snackbar, and one with an action
                // becomes an action snackbar with the state's listener and duration. Either way,
                // OnAlertDisplayed is sent back after showing it.
                state.alertMessage?.let { alertMessage ->
                    val action = alertMessage.action
                    if (action == null) {
                        AlertNotifier.showInfoSnackbar(this, alertMessage.message)
                    } else {
                        AlertNotifier.showActionSnackbar(
                            this,
                            alertMessage.message,
                            action,
                            alertMessage.actionListener,
                            false,
                            alertMessage.duration
                        )
                    }
                    checksPresenter.onEvent(OnAlertDisplayed)
                }

                // Launched with RC_HANGOUT_NOW and no fill-in intent or flags; the result comes
                // back through activityResultSubject and is handled above.
                state.pendingSettingsIntent?.let {
                    activityOwner.getActivity().startIntentSenderForResult(
                        it.intentSender,
                        RC_HANGOUT_NOW,
                        null,
                        0,
                        0,
                        0
                    )
                }
            }, throwOnThrowable())
        )
        // Sent only after every subscription exists, so states the presenter emits in response are
        // not missed.
        checksPresenter.onEvent(OnAttached)
    }

    /**
     * Releases the subscriptions and both presenter views taken in onFinishInflate and
     * onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
        presenter.dropView(this)
        completenessPresenter.dropView(completenessPopup)
    }

    /**
     * Builds the binding by hand from child lookups, and a missing ID throws. The app bar and
     * coordinator are looked up only to assert they are present.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (isInEditMode) {
            return
        }
        findRequiredViewAsType<AppBarLayout>(R.id.appbar)
        val bottomNavigation = findRequiredViewAsType<CsBottomNavigationView>(R.id.bottom_navigation)
        findRequiredViewAsType<CoordinatorLayout>(R.id.coordinator_layout)
        val hangoutsPager = findRequiredViewAsType<ViewPager>(R.id.hangouts_pager)
        val hangoutsTabs = findRequiredViewAsType<TabLayout>(R.id.hangouts_tabs)
        val toolbar = findRequiredViewAsType<Toolbar>(R.id.toolbar)
        binding = ScreenHangoutsBinding(
            bottomNavigation,
            hangoutsPager,
            hangoutsTabs,
            toolbar,
            ViewHangoutStatusBinding.bind(
                findRequiredViewAsType<View>(R.id.view_hangout_status)
            )
        )
        // Position 0 logs the browse-page event, and any other position logs the joined-page
        // event.
        binding.hangoutsPager.setAdapter(HangoutsPagerAdapter(context, binding.hangoutsPager))
        binding.hangoutsPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    analytics.logSimpleEvent("hangouts_browse_page")
                } else {
                    analytics.logSimpleEvent("hangouts_joined_page")
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Passing false for autoRefresh means the tabs are not rebuilt when the adapter changes.
        binding.hangoutsTabs.setupWithViewPager(binding.hangoutsPager, false)
        // In AVAILABLE mode, or when the page was already set, the pager stays put and the browse
        // event is logged directly. Otherwise MY_HANGOUT selects page 1 and every other mode, null
        // included, selects page 0.
        if (openMode == HangoutsScreen.Mode.AVAILABLE || initialPageSet) {
            analytics.logSimpleEvent("hangouts_browse_page")
        } else {
            initialPageSet = true
            binding.hangoutsPager.setCurrentItem(
                if (openMode ==
                    HangoutsScreen.Mode.MY_HANGOUT
                ) 1 else 0
            )
        }
        // Cleared first so inflating does not add a second copy of the items if the toolbar
        // already holds a menu.
        binding.toolbar.menu.clear()
        binding.toolbar.inflateMenu(R.menu.hangouts)
        // The shortcut item stays hidden unless the platform supports shortcuts.
        if (PlatformUtils.supportsShortcuts()) {
            binding.toolbar.menu.findItem(R.id.add_shortcut).apply {
                isVisible = true
                setOnMenuItemClickListener(ShortcutClickListener(this@HangoutsView))
            }
        }
        // The switch lives inside this item's action view; the !! requires menu_switch_layout to
        // produce one.
        binding.toolbar.menu.findItem(R.id.status_switch).apply {
            setActionView(R.layout.menu_switch_layout)
            availabilitySwitch =
                actionView!!.findViewById(R.id.hangouts_availability_switch)
        }
        // Turning the switch on goes through the checks presenter, which may ask for permission or
        // location settings, while turning it off goes straight to the manager. Nothing is sent
        // when the switch already matches the stored status; for example, stored enabled=true with
        // the switch turned off calls updateUserStatus(false).
        availabilitySwitch.setOnCheckedChangeListener { _, isChecked ->
            // Ignore changes made by updateAvailabilitySwitch()
            if (!programmaticUpdate) {
                val extras = bundleOf(
                    "type" to if (isChecked) "available" else "unavailable",
                    "location" to "switch"
                )
                analytics.logEvent(extras, "hangouts_status_availability")
                val status = hangoutStatus
                if (status == null || status.enabled != isChecked) {
                    if (isChecked) {
                        checksPresenter.onEvent(OnHangoutNowClick)
                    } else {
                        hangoutManager.updateUserStatus(isChecked)
                    }
                }
            }
        }
        // Syncs the title and switch with the stored status; the flag keeps the listener from
        // reacting.
        updateAvailabilitySwitch()
        binding.bottomNavigation.selectMenuItem(R.id.nav_bottom_hangouts)
        // Handed to the presenter last, once the binding and switch exist.
        presenter.takeView(this)
    }

    /**
     * Returns the typed child or throws NullPointerException naming the missing resource.
     */
    private fun <T : View> findRequiredViewAsType(id: Int): T =
        ViewBindings.findChildViewById(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Wraps the superclass state together with initialPageSet; the !! assumes the superclass
     * always returns a state.
     */
    public override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()!!
        val savedState =
            SavedState(superState)
        savedState.initialPageSet = initialPageSet
        return savedState
    }

    /**
     * A state this class did not write goes to the superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.wrappedState)
        initialPageSet = state.initialPageSet
    }

    /**
     * The base class is given EMPTY_STATE, and the real superclass state is carried as a nested
     * parcelable in wrappedState.
     */
    class SavedState : View.BaseSavedState, Parcelable {
        val wrappedState: Parcelable
        var initialPageSet = false

        constructor(superState: Parcelable) : super(AbsSavedState.EMPTY_STATE) {
            wrappedState = superState
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            super.writeToParcel(dest, flags)
            dest.writeParcelable(wrappedState, flags)
            // The boolean is written as byte 1 or 0, and reading treats only 1 as true.
            dest.writeByte(if (initialPageSet) 1.toByte() else 0.toByte())
        }

        constructor(src: Parcel) : super(src) {
            // Reads must follow write order: base fields, then the wrapped state, then the flag
            // byte.
            wrappedState = src.readParcelable<Parcelable>(ConstraintLayout::class.java.classLoader)!!
            initialPageSet = src.readByte() == 1.toByte()
        }

        companion object {
            /**
             * Parcelable requires this static CREATOR to rebuild SavedState from a parcel.
             */
            @JvmField val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(inParcel: Parcel) =
                        SavedState(inParcel)

                    override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
                }
        }
    }

    companion object {
        /**
         * Ties the settings intent launch to the activity-result filter; both places must use the
         * same value.
         */
        private const val RC_HANGOUT_NOW = 1199
    }
}
