/*
 * Fills FacebookSignupExtraView's injected fields from keyed bindings. attach must run first: it
 * asks the linker for one binding per field by key, plus the members binding of CoordinatorLayout.
 * getDependencies reports all six as members dependencies. injectMembers reads each field
 * binding's value into the matching field, then passes the view to the CoordinatorLayout binding
 * for superclass members.
 */
package com.fentevia.mobile.ui.setup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.ui.ActivityOwner

/**
 * The key is "members/" plus the view's class name, and the adapter is used for members injection
 * of a view that already exists.
 */
class `FacebookSignupExtraView$$InjectAdapter` : Binding<FacebookSignupExtraView>(null, "members/com.fentevia.mobile.ui.setup.FacebookSignupExtraView", false, FacebookSignupExtraView::class.java) {
    var analyticsDependency: Binding<*>? = null

    var presenterDependency: Binding<*>? = null

    var dataDependency: Binding<*>? = null

    var appDependency: Binding<*>? = null

    var activityOwnerDependency: Binding<*>? = null

    var coordinatorLayoutDependency: Binding<CoordinatorLayout>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Keys are fully qualified class names, with $ marking nested classes such as
        // FacebookSignupExtraScreen$Presenter. This adapter's class loader is passed along to
        // resolve them.
        analyticsDependency = linker.requestBinding("com.fentevia.mobile.Analytics", FacebookSignupExtraView::class.java, `FacebookSignupExtraView$$InjectAdapter`::class.java.classLoader, true, true)
        presenterDependency = linker.requestBinding("com.fentevia.mobile.ui.setup.FacebookSignupExtraScreen\$Presenter", FacebookSignupExtraView::class.java, `FacebookSignupExtraView$$InjectAdapter`::class.java.classLoader, true, true)
        dataDependency = linker.requestBinding("com.fentevia.mobile.ui.setup.FacebookSignupExtraScreen\$Data", FacebookSignupExtraView::class.java, `FacebookSignupExtraView$$InjectAdapter`::class.java.classLoader, true, true)
        appDependency = linker.requestBinding("com.fentevia.mobile.CsApp", FacebookSignupExtraView::class.java, `FacebookSignupExtraView$$InjectAdapter`::class.java.classLoader, true, true)
        activityOwnerDependency = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", FacebookSignupExtraView::class.java, `FacebookSignupExtraView$$InjectAdapter`::class.java.classLoader, true, true)
        // The superclass binding is cast to its typed form so that injectMembers can hand it the
        // view.
        coordinatorLayoutDependency = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", FacebookSignupExtraView::class.java, `FacebookSignupExtraView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<CoordinatorLayout>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        // The !! assertions make a call made before attach fail with a NullPointerException.
        injectMembersBindings.add(analyticsDependency!!)
        injectMembersBindings.add(presenterDependency!!)
        injectMembersBindings.add(dataDependency!!)
        injectMembersBindings.add(appDependency!!)
        injectMembersBindings.add(activityOwnerDependency!!)
        injectMembersBindings.add(coordinatorLayoutDependency!!)
    }

    override fun injectMembers(facebookSignupExtraView: FacebookSignupExtraView) {
        // Each get() result is cast to its field's type, so a binding of another type fails here
        // with a ClassCastException.
        facebookSignupExtraView.analytics = analyticsDependency!!.get() as Analytics
        facebookSignupExtraView.presenter = presenterDependency!!.get() as FacebookSignupExtraScreen.Presenter
        facebookSignupExtraView.data = dataDependency!!.get() as FacebookSignupExtraScreen.Data
        facebookSignupExtraView.app = appDependency!!.get() as CsApp
        facebookSignupExtraView.activityOwner = activityOwnerDependency!!.get() as ActivityOwner
        // Superclass members are injected after this class's own fields.
        coordinatorLayoutDependency!!.injectMembers(facebookSignupExtraView)
    }
}
