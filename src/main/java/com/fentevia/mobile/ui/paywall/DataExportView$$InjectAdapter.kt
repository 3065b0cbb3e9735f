/*
 * Injects DataExportView's members from bindings resolved through a Linker. attach must run first:
 * it requests bindings for the presenter, for Analytics and for CoordinatorLayout's own members.
 * getDependencies then reports all three as member-injection dependencies. injectMembers sets
 * presenter and analytics from their bindings before passing the target to the CoordinatorLayout
 * binding. Calling either later method before attach fails on a !! check, since the fields start
 * as null.
 */
package com.fentevia.mobile.ui.paywall

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker

class `DataExportView$$InjectAdapter` : Binding<DataExportView>(
    null,
    "members/com.fentevia.mobile.ui.paywall.DataExportView",
    false,
    DataExportView::class.java
) {
    private var presenterBinding: Binding<DataExportPresenter>? = null
    private var analyticsBinding: Binding<Analytics>? = null
    private var coordinatorLayoutBinding: Binding<CoordinatorLayout>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker?) {
        // The presenter and Analytics are requested by plain type key with both flags true; the
        // CoordinatorLayout request uses a members/ key and passes false as its first flag.
        presenterBinding = linker!!.requestBinding(
            "com.fentevia.mobile.ui.paywall.DataExportPresenter",
            DataExportView::class.java,
            `DataExportView$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<DataExportPresenter>?
        analyticsBinding = linker.requestBinding(
            "com.fentevia.mobile.Analytics",
            DataExportView::class.java,
            `DataExportView$$InjectAdapter`::class.java.classLoader,
            true, true
        ) as Binding<Analytics>?
        coordinatorLayoutBinding = linker.requestBinding(
            "members/androidx.coordinatorlayout.widget.CoordinatorLayout",
            DataExportView::class.java,
            `DataExportView$$InjectAdapter`::class.java.classLoader,
            false, true
        ) as Binding<CoordinatorLayout>?
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        // Only injectMembersBindings is filled; getBindings is left unchanged.
        injectMembersBindings!!.add(presenterBinding!!)
        injectMembersBindings.add(analyticsBinding!!)
        injectMembersBindings.add(coordinatorLayoutBinding!!)
    }

    override fun injectMembers(injectTarget: DataExportView) {
        val target = injectTarget as DataExportView
        target.presenter = presenterBinding!!.get()
        target.analytics = analyticsBinding!!.get()
        coordinatorLayoutBinding!!.injectMembers(target)
    }
}
