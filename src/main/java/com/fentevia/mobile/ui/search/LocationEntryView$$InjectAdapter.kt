/*
 * Injects LocationEntryView's fields through the linker. attach requests bindings for the
 * presenter, flow path and keyboard owner, plus the CoordinatorLayout members binding.
 * getDependencies reports all four to the graph. injectMembers copies each resolved instance into
 * the view and then runs the parent's members injection. attach must run before getDependencies or
 * injectMembers, because the binding fields start null and injectMembers dereferences them with
 * !!.
 */
package com.fentevia.mobile.ui.search

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.ui.KeyboardOwner

class `LocationEntryView$$InjectAdapter` : Binding<LocationEntryView?> (null, "members/com.fentevia.mobile.ui.search.LocationEntryView", false, LocationEntryView::class.java) {
    private var presenterBinding: Binding<LocationEntryPresenter>? = null
    private var flowBinding: Binding<FlowPath>? = null
    private var keyboardOwnerBinding: Binding<KeyboardOwner>? = null
    private var parentBinding: Binding<CoordinatorLayout>? = null
    override fun attach(linker: Linker) {
        presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.search.LocationEntryPresenter", LocationEntryView::class.java, javaClass.classLoader, true, true) as Binding<LocationEntryPresenter>?
        flowBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", LocationEntryView::class.java, javaClass.classLoader, true, true) as Binding<FlowPath>?
        keyboardOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", LocationEntryView::class.java, javaClass.classLoader, true, true) as Binding<KeyboardOwner>?
        parentBinding =
            linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", LocationEntryView::class.java, javaClass.classLoader,  /* mustBeInjected= */false, true) as Binding<CoordinatorLayout>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(presenterBinding)
        injectMembersBindings.add(flowBinding)
        injectMembersBindings.add(keyboardOwnerBinding)
        injectMembersBindings.add(parentBinding)
    }

    override fun injectMembers(locationEntryView: LocationEntryView?) {
        locationEntryView!!.presenter = presenterBinding!!.get()
        locationEntryView.flow = flowBinding!!.get()
        locationEntryView.keyboardOwner = keyboardOwnerBinding!!.get()
        // The superclass members are injected last, after the view's own three fields are set.
        parentBinding!!.injectMembers(locationEntryView)
    }
}
