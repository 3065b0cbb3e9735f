/*
 * Defines the membership screen as a parcelable navigation key that carries its launching Intent,
 * wrapped in Args, and exposes it to injection through an inner module. It is built from an Intent
 * in normal use and rebuilt from a Parcel through CREATOR.
 */
package com.fentevia.mobile.ui.membership

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.fentevia.mobile.R
import com.fentevia.mobile.dagger.Module
import com.fentevia.mobile.dagger.Provides
import com.fentevia.mobile.flow.Layout
import com.fentevia.mobile.mortar.Blueprint
import com.fentevia.mobile.util.PersistentScreen

import kotlinx.parcelize.Parcelize

@Layout(R.layout.screen_membership)
class MembershipScreen : PersistentScreen, Blueprint {

    @JvmField
    val args: Args

    constructor(intent: Intent?) : super() {
        args = Args(intent)
    }

    @Parcelize
    data class Args(val intent: Intent?) : Parcelable

    /**
     * The class name is the scope name, so every instance shares one scope whatever its Intent.
     */
    override fun getMortarScopeName(): String {
        return javaClass.name
    }

    override fun getDaggerModule(): Any {
        return DaggerModule()
    }

    @Module
    inner class DaggerModule {
        @Provides
        fun provideMembershipArgs(): Args = args
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSparseArray(viewState)
        // Written after viewState; the Parcel constructor reads args only after super(parcel), so
        // this order must hold.
        dest.writeParcelable(args, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipScreen> = object : Parcelable.Creator<MembershipScreen> {
            override fun createFromParcel(source: Parcel): MembershipScreen {
                return MembershipScreen(source)
            }

            override fun newArray(size: Int): Array<MembershipScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Throws if the parcel held a null Args.
        args = parcel.readParcelable<Args>(Args::class.java.classLoader)!!
    }

}
