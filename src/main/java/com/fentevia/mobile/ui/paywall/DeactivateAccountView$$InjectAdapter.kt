/*
 * Supplies DeactivateAccountView's injected members through bindings obtained from a Linker.
 * attach has to be called before the other two overrides, because each of them dereferences the
 * binding fields with !!, and those fields start as null. The presenter, Analytics and
 * CoordinatorLayout-members bindings all go into injectMembersBindings, and getBindings is not
 * touched. injectMembers assigns the two fields from their bindings and then lets the
 * CoordinatorLayout binding inject the rest.
 */
package com.fentevia.mobile.ui.paywall

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker

class `DeactivateAccountView$$InjectAdapter` : Binding<DeactivateAccountView>(
    null,
    "members/com.fentevia.mobile.ui.paywall.DeactivateAccountView",
    false,
    DeactivateAccountView::class.java
) {
    private var presenterBinding: Binding<DeactivateAccountPresenter>? = null
    private var analyticsBinding: Binding<Analytics>? = null
    private var coordinatorLayoutBinding: Binding<CoordinatorLayout>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker?) {
        presenterBinding = linker!!.requestBinding(
            "com.fentevia.mobile.ui.paywall.DeactivateAccountPresenter",
            DeactivateAccountView::class.java,
            `DeactivateAccountView$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<DeactivateAccountPresenter>?
        analyticsBinding = linker.requestBinding(
            "com.fentevia.mobile.Analytics",
            DeactivateAccountView::class.java,
            `DeactivateAccountView$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<Analytics>?
        coordinatorLayoutBinding = linker.requestBinding(
            "members/androidx.coordinatorlayout.widget.CoordinatorLayout",
            DeactivateAccountView::class.java,
            `DeactivateAccountView$$InjectAdapter`::class.java.classLoader,
            false, true
        ) as Binding<CoordinatorLayout>?
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        injectMembersBindings!!.add(presenterBinding!!)
        injectMembersBindings.add(analyticsBinding!!)
        injectMembersBindings.add(coordinatorLayoutBinding!!)
    }

    override fun injectMembers(injectTarget: DeactivateAccountView) {
        val target = injectTarget as DeactivateAccountView
        target.presenter = presenterBinding!!.get()
        target.analytics = analyticsBinding!!.get()
        // This runs last, so CoordinatorLayout's own members are injected after this class's two
        // fields are set.
        coordinatorLayoutBinding!!.injectMembers(target)
    }
}
