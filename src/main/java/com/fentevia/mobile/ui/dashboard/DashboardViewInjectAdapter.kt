/*
 * Injects a DashboardView's members by hand through the Binding contract. attach asks the Linker
 * for one binding per injected dependency, keyed by class name. getDependencies reports them all
 * as members-injection dependencies, and injectMembers copies each binding's value into the
 * matching view field. attach must run before the other two, since every binding field is null
 * until then and is dereferenced with !!. The ConstraintLayout binding, requested with a members/
 * key, injects the superclass's members after the view's own fields are set.
 */
package com.fentevia.mobile.ui.dashboard

import androidx.constraintlayout.widget.ConstraintLayout

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor

/**
 * The key members/…DashboardView registers this as the members-injection binding for
 * DashboardView.
 */
class `DashboardView$$InjectAdapter` : Binding<DashboardView>(null, "members/com.fentevia.mobile.ui.dashboard.DashboardView", false, DashboardView::class.java) {
    /**
     * All nine fields stay null until attach; calling getDependencies or injectMembers before it
     * throws NullPointerException.
     */
    private var activityOwnerBinding: Binding<ActivityOwner>? = null
    private var mainPresenterBinding: Binding<MainActivityBlueprint.Presenter>? = null
    private var presenterBinding: Binding<DashboardPresenter>? = null
    private var picassoBinding: Binding<Picasso>? = null
    private var thumborBinding: Binding<Thumbor>? = null
    private var flowBinding: Binding<FlowPath>? = null
    private var analyticsBinding: Binding<Analytics>? = null
    private var csAccountBinding: Binding<CsAccount>? = null
    private var constraintLayoutBinding: Binding<ConstraintLayout>? = null
    /**
     * Each request names DashboardView as the requester and uses this class's loader; nested types
     * such as MainActivityBlueprint$Presenter are keyed by their binary name with $.
     */
    override fun attach(linker: Linker) {
        activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", DashboardView::class.java, `DashboardView$$InjectAdapter`::class.java.classLoader) as Binding<ActivityOwner>?
        mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter", DashboardView::class.java, `DashboardView$$InjectAdapter`::class.java.classLoader) as Binding<MainActivityBlueprint.Presenter>?
        presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.dashboard.DashboardPresenter", DashboardView::class.java, `DashboardView$$InjectAdapter`::class.java.classLoader) as Binding<DashboardPresenter>?
        picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", DashboardView::class.java, `DashboardView$$InjectAdapter`::class.java.classLoader) as Binding<Picasso>?
        thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor", DashboardView::class.java, `DashboardView$$InjectAdapter`::class.java.classLoader) as Binding<Thumbor>?
        flowBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", DashboardView::class.java, `DashboardView$$InjectAdapter`::class.java.classLoader) as Binding<FlowPath>?
        analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", DashboardView::class.java, `DashboardView$$InjectAdapter`::class.java.classLoader) as Binding<Analytics>?
        csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", DashboardView::class.java, `DashboardView$$InjectAdapter`::class.java.classLoader) as Binding<CsAccount>?
        constraintLayoutBinding = linker.requestBinding("members/androidx.constraintlayout.widget.ConstraintLayout", DashboardView::class.java, `DashboardView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<ConstraintLayout>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        // All nine bindings, the superclass one included, go into injectMembersBindings;
        // getBindings is left untouched.
        injectMembersBindings.add(activityOwnerBinding!!)
        injectMembersBindings.add(mainPresenterBinding!!)
        injectMembersBindings.add(presenterBinding!!)
        injectMembersBindings.add(picassoBinding!!)
        injectMembersBindings.add(thumborBinding!!)
        injectMembersBindings.add(flowBinding!!)
        injectMembersBindings.add(analyticsBinding!!)
        injectMembersBindings.add(csAccountBinding!!)
        injectMembersBindings.add(constraintLayoutBinding!!)
    }

    override fun injectMembers(`object`: DashboardView) {
        // Field order here does not depend on attach order; each get() supplies the value assigned
        // to the view's lateinit property.
        `object`.activityOwner = activityOwnerBinding!!.get()
        `object`.mainPresenter = mainPresenterBinding!!.get()
        `object`.presenter = presenterBinding!!.get()
        `object`.picasso = picassoBinding!!.get()
        `object`.thumbor = thumborBinding!!.get()
        `object`.flow = flowBinding!!.get()
        `object`.analytics = analyticsBinding!!.get()
        `object`.csAccount = csAccountBinding!!.get()
        // Injects the ConstraintLayout-level members last, into the same object.
        constraintLayoutBinding!!.injectMembers(`object`)
    }
}
