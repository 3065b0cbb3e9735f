package com.fentevia.mobile.ui.publictrips

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.ui.MainActivityBlueprint

/**
 * Member-injection binding for MyVisitsView, keyed by the "members/" prefix.
 */
class `MyVisitsView$$InjectAdapter` : Binding<MyVisitsView>(null,
    "members/com.fentevia.mobile.ui.publictrips.MyVisitsView",
    MyVisitsView::class.java, false) {

    private lateinit var presenterBinding: Binding<*>
    private lateinit var mainPresenterBinding: Binding<*>
    private lateinit var flowBinding: Binding<*>
    private lateinit var superBinding: Binding<CoordinatorLayout>

    @Suppress("UNCHECKED_CAST")
    override fun a(linker: Linker) {
        val classLoader = `MyVisitsView$$InjectAdapter`::class.java.classLoader
        presenterBinding = linker.f("com.fentevia.mobile.ui.publictrips.MyVisitsPresenter",
            MyVisitsView::class.java, classLoader, true)
        mainPresenterBinding = linker.f("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter",
            MyVisitsView::class.java, classLoader, true)
        flowBinding = linker.f("com.fentevia.mobile.flow.FlowPath", MyVisitsView::class.java,
            classLoader, true)
        superBinding = linker.f("members/androidx.coordinatorlayout.widget.CoordinatorLayout",
            MyVisitsView::class.java, classLoader, false) as Binding<CoordinatorLayout>
    }

    /**
     * Reports all four as member-injection dependencies.
     */
    override fun c(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(presenterBinding)
        injectMembersBindings.add(mainPresenterBinding)
        injectMembersBindings.add(flowBinding)
        injectMembersBindings.add(superBinding)
    }

    /**
     * The fields are assigned first, then the view is passed to the superclass's member binding.
     */
    override fun d(myVisitsView: MyVisitsView) {
        myVisitsView.presenter = presenterBinding.get() as MyVisitsPresenter
        myVisitsView.mainPresenter = mainPresenterBinding.get() as MainActivityBlueprint.Presenter
        myVisitsView.flow = flowBinding.get() as FlowPath
        superBinding.d(myVisitsView)
    }
}
