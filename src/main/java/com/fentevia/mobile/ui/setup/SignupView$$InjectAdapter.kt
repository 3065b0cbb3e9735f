/*
 * Injects SignupView's fields by hand. attach asks the linker for bindings of the presenter,
 * analytics and the CoordinatorLayout members, and stores them in the three fields.
 * getDependencies reports those bindings. injectMembers then reads them, so attach must run before
 * injectMembers, or the !! asserts throw.
 */
package com.fentevia.mobile.ui.setup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker

@Suppress("ClassName", "UNCHECKED_CAST")
class `SignupView$$InjectAdapter` :
    Binding<SignupView>(null, "members/com.fentevia.mobile.ui.setup.SignupView", false, SignupView::class.java) {
    var presenterBinding: Binding<SignupPresenter>? = null
    var analyticsBinding: Binding<Analytics>? = null
    var layoutBinding: Binding<CoordinatorLayout>? = null

    override fun attach(linker: Linker) {
        presenterBinding = linker.requestBinding(
            "com.fentevia.mobile.ui.setup.SignupPresenter",
            SignupView::class.java,
            `SignupView$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<SignupPresenter>?
        analyticsBinding = linker.requestBinding(
            "com.fentevia.mobile.Analytics",
            SignupView::class.java,
            `SignupView$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<Analytics>?
        layoutBinding = linker.requestBinding(
            "members/androidx.coordinatorlayout.widget.CoordinatorLayout",
            SignupView::class.java,
            `SignupView$$InjectAdapter`::class.java.classLoader,
            false, true
        ) as Binding<CoordinatorLayout>?
    }

    /**
     * Only set1 receives entries, and set is left untouched.
     */
    override fun getDependencies(set: MutableSet<Binding<*>?>, set1: MutableSet<Binding<*>?>) {
        set1.add(presenterBinding)
        set1.add(analyticsBinding)
        set1.add(layoutBinding)
    }

    override fun injectMembers(`object`: SignupView) {
        `object`.presenter = presenterBinding!!.get() as SignupPresenter
        `object`.analytics = analyticsBinding!!.get() as Analytics
        // Runs the superclass member injection on the same view after its own two fields are set.
        layoutBinding!!.injectMembers(`object`)
    }
}
