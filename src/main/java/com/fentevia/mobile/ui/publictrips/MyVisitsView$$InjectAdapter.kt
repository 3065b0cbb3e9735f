/*
 * Sets up MyVisitsView's injected fields. attach asks the Linker for one binding per field, by
 * string key, plus one for CoordinatorLayout's members. getDependencies reports all four as
 * members-injection dependencies. injectMembers then copies a value from each field binding into
 * the view. attach must run before the other two methods, because they dereference the bindings
 * with !!.
 */
package com.fentevia.mobile.ui.publictrips

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.ui.MainActivityBlueprint

/**
 * The key starts with "members/", so this binding fills an existing view's fields rather than
 * providing new instances.
 */
class `MyVisitsView$$InjectAdapter` : Binding<MyVisitsView>(null,
    "members/com.fentevia.mobile.ui.publictrips.MyVisitsView",
    false, MyVisitsView::class.java) {

    private var presenterBinding: Binding<*>? = null
    private var mainPresenterBinding: Binding<*>? = null
    private var flowBinding: Binding<*>? = null
    private var superBinding: Binding<CoordinatorLayout>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        val classLoader = `MyVisitsView$$InjectAdapter`::class.java.classLoader
        presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.publictrips.MyVisitsPresenter",
            MyVisitsView::class.java, classLoader, true, true)
        mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter",
            MyVisitsView::class.java, classLoader, true, true)
        flowBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", MyVisitsView::class.java,
            classLoader, true, true)
        // Unlike the three field bindings, this request passes false as the fourth argument and is
        // kept typed, so injectMembers can call it directly.
        superBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout",
            MyVisitsView::class.java, classLoader, false, true) as Binding<CoordinatorLayout>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(presenterBinding!!)
        injectMembersBindings.add(mainPresenterBinding!!)
        injectMembersBindings.add(flowBinding!!)
        injectMembersBindings.add(superBinding!!)
    }

    override fun injectMembers(myVisitsView: MyVisitsView) {
        myVisitsView.presenter = presenterBinding!!.get() as MyVisitsPresenter
        myVisitsView.mainPresenter = mainPresenterBinding!!.get() as MainActivityBlueprint.Presenter
        myVisitsView.flow = flowBinding!!.get() as FlowPath
        // Superclass members are handled last, after the view's own three fields are assigned.
        superBinding!!.injectMembers(myVisitsView)
    }
}
