/*
 * Members-only binding for ManageAccountView: its provision key is null and it defines no get.
 * attach resolves the presenter, analytics and CoordinatorLayout members bindings. getDependencies
 * lists all three as members-injection dependencies. injectMembers assigns the two fields and
 * hands the view to the CoordinatorLayout binding for any inherited members.
 */
package com.fentevia.mobile.ui.paywall

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker

class `ManageAccountView$$InjectAdapter` : Binding<ManageAccountView>(
    null,
    "members/com.fentevia.mobile.ui.paywall.ManageAccountView",
    false,
    ManageAccountView::class.java
) {

    private var presenterBinding: Binding<Any>? = null
    private var analyticsBinding: Binding<Any>? = null
    private var coordinatorLayoutBinding: Binding<Any>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        presenterBinding = linker.requestBinding(
            "com.fentevia.mobile.ui.paywall.ManageAccountPresenter",
            ManageAccountView::class.java,
            `ManageAccountView$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<Any>?
        analyticsBinding = linker.requestBinding(
            "com.fentevia.mobile.Analytics",
            ManageAccountView::class.java,
            `ManageAccountView$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<Any>?
        coordinatorLayoutBinding = linker.requestBinding(
            "members/androidx.coordinatorlayout.widget.CoordinatorLayout",
            ManageAccountView::class.java,
            `ManageAccountView$$InjectAdapter`::class.java.classLoader,
            false, true
        ) as Binding<Any>?
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        // Nothing goes into getBindings, because this adapter never constructs a view and needs no
        // constructor arguments.
        injectMembersBindings.add(presenterBinding!!)
        injectMembersBindings.add(analyticsBinding!!)
        injectMembersBindings.add(coordinatorLayoutBinding!!)
    }

    override fun injectMembers(members: ManageAccountView) {
        // The casts match the keys requested in attach; if attach has not run, the !! throws
        // NullPointerException.
        members.presenter = presenterBinding!!.get() as ManageAccountPresenter
        members.analytics = analyticsBinding!!.get() as Analytics
        coordinatorLayoutBinding!!.injectMembers(members)
    }
}
