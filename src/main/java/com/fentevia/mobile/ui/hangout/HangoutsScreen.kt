/*
 * Describes the hangouts screen as a parcelable navigation key that also carries its own
 * dependency module. Each screen instance owns a mode, a checks Data object and a refresh flag,
 * and the inner DaggerModule hands out these same field instances, so views injected in the
 * screen's scope share them. A result delivered back to the screen is stored in shouldRefresh for
 * a view to pick up later. Across process death, mode and Data are written to a Parcel after the
 * superclass's fields and read back in that same order.
 */
package com.fentevia.mobile.ui.hangout

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.R
import com.fentevia.mobile.dagger.Module
import com.fentevia.mobile.dagger.Provides
import com.fentevia.mobile.data.CompletenessAction
import com.fentevia.mobile.flow.Layout
import com.fentevia.mobile.flow.ScreenResultListener
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.HangoutsManager
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.ShouldRefresh
import com.fentevia.mobile.ui.annotation.KeyboardOptions
import com.fentevia.mobile.ui.base.BaseActivityPresenter
import com.fentevia.mobile.ui.base.BaseViewPresenter
import com.fentevia.mobile.ui.profile.completeness.CompletenessView
import com.fentevia.mobile.ui.CsBottomNavigationView
import com.fentevia.mobile.util.Consumable
import com.fentevia.mobile.util.PersistentScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Singleton
import timber.log.Timber

@KeyboardOptions(adjustPan = true)
@Layout(R.layout.screen_hangouts)
class HangoutsScreen : PersistentScreen, Blueprint, ScreenResultListener {

    /**
     * Set by onScreenResult; the same instance is provided to views under the ShouldRefresh
     * qualifier.
     */
    val shouldRefresh = Consumable<Boolean>()
    /**
     * Nullable: a null mode is written to the parcel as -1 and restored as null.
     */
    val mode: Mode?
    val data: HangoutsChecksPresenter.Data

    /**
     * The no-argument screen opens in AVAILABLE mode with fresh, empty checks data.
     */
    constructor() : super() {
        mode = Mode.AVAILABLE
        data = HangoutsChecksPresenter.Data()
    }

    constructor(mode: Mode?) : super() {
        this.mode = mode
        data = HangoutsChecksPresenter.Data()
    }

    /**
     * Only Boolean results are kept; any other result, null included, leaves shouldRefresh
     * unchanged.
     */
    override fun onScreenResult(result: Any?) {
        if (result is Boolean) {
            shouldRefresh.value = result
        }
    }

    /**
     * The scope name is the class name, so instances in either mode get the same scope name.
     */
    override fun getMortarScopeName(): String = javaClass.name

    override fun getDaggerModule(): Any = DaggerModule()

    /**
     * Presenter for HangoutsView; showHangoutStatus needs a view attached, since view!! throws
     * when it is null.
     */
    @Singleton
    class Presenter(
        app: Application,
        activityPresenter: BaseActivityPresenter<*>
    ) : BaseViewPresenter<HangoutsView>(app, activityPresenter) {

        fun showHangoutStatus() {
            view!!.binding.hangoutStatus.statusView.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        /**
         * The "want to" row and its edit control of the empty explore page: both open the status
         * editor sheet, whichever of them was clicked.
         */
        fun showPopupMenu(anchor: android.view.View) {
            showHangoutStatus()
        }
    }

    @Module(
        injects = arrayOf(
            HangoutsView::class,
            CsBottomNavigationView::class,
            CompletenessView::class,
            HangoutStatusView::class,
            JoinedHangoutView::class,
            ExploreHangoutsView::class,
            EmptyExploreHangoutsView::class
        )
    )
    /**
     * Declared inner so its providers return the enclosing screen's own fields instead of new
     * objects.
     */
    inner class DaggerModule {

        @Provides
        @CompletenessAction
        internal fun provideCompletenessAction(): String = "hangout"

        /**
         * Supplies the screen's mode, possibly null, under the HangoutViewMode qualifier.
         */
        @Provides
        @HangoutViewMode
        internal fun provideShowEditStatus(): Mode? = mode

        @Provides
        @ShouldRefresh
        internal fun provideShouldRefresh(): Consumable<Boolean> = shouldRefresh

        /**
         * Returns the screen's Data, so a screen restored from a parcel hands its saved state to
         * the checks presenter.
         */
        @Provides
        @Singleton
        internal fun provideData(): HangoutsChecksPresenter.Data = data

        /**
         * Builds the checks presenter from graph dependencies plus the completeness action string
         * and the Data provided above.
         */
        @Provides
        @Singleton
        internal fun provideHangoutsEmptyPresenter(
            app: CsApp,
            account: CsAccount,
            @CompletenessAction
            completenessAction: String,
            hangoutsManager: HangoutsManager,
            analytics: Analytics,
            activityPresenter: MainActivityBlueprint.Presenter,
            data: HangoutsChecksPresenter.Data
        ): HangoutsChecksPresenter =
            HangoutsChecksPresenter(app, account, completenessAction, hangoutsManager, analytics, activityPresenter, data)
    }

    /**
     * Ordinals are what get parcelled, so reordering or inserting constants changes how saved
     * screens are restored.
     */
    enum class Mode {
        AVAILABLE,
        MY_HANGOUT
    }

    /**
     * Reads in the exact order writeToParcel writes: superclass fields, then mode, then data.
     */
    constructor(input: Parcel) : super(input) {
        Timber.d("HangoutsScreen(Parcel in) constructor")
        // Example: 1 restores MY_HANGOUT and -1 restores null; any other value outside 0 or 1
        // throws from the array index.
        mode = input.readInt().let { if (it == -1) null else Mode.values()[it] }
        // A missing Data is logged and replaced by an empty one, so the non-null field is always
        // set.
        data = input.readParcelable<HangoutsChecksPresenter.Data>(HangoutsChecksPresenter.Data::class.java.classLoader).let {
            if (it == null) {
                Timber.d(IllegalStateException("Read null data parcelable for HangoutsScreen!"))
                HangoutsChecksPresenter.Data()
            } else {
                it
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Timber.d("HangoutScreen.writeToParcel() %d", flags)
        super.writeToParcel(dest, flags)
        // A null mode is stored as -1, matching the check in the Parcel constructor.
        dest.writeInt(mode?.ordinal ?: -1)
        Timber.d("Is Hangout screen data null? %b", (data == null))
        dest.writeParcelable(data, flags)
    }

    /**
     * Creator Android calls to rebuild the screen through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<HangoutsScreen> {
        override fun createFromParcel(parcel: Parcel): HangoutsScreen {
            return HangoutsScreen(parcel)
        }

        override fun newArray(size: Int): Array<HangoutsScreen?> {
            return arrayOfNulls(size)
        }
    }
}
