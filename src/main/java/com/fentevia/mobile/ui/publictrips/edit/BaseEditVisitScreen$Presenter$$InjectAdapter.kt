/*
 * Builds BaseEditVisitScreen.Presenter for the injection graph. attach() asks the linker for one
 * binding per constructor argument, plus a members binding for the BaseViewPresenter superclass.
 * getDependencies() reports those bindings, and get() pulls each value, calls the constructor, and
 * then injects superclass members into the new instance. attach must run before get or
 * injectMembers, because every binding field starts as null and is dereferenced with !!.
 */
package com.fentevia.mobile.ui.publictrips.edit

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.api.cs.model.Visit
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.DashboardManager
import com.fentevia.mobile.ui.KeyboardOwner
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.base.BaseViewPresenter

class `BaseEditVisitScreen$Presenter$$InjectAdapter` : Binding<BaseEditVisitScreen.Presenter>("com.fentevia.mobile.ui.publictrips.edit.BaseEditVisitScreen\$Presenter", "members/com.fentevia.mobile.ui.publictrips.edit.BaseEditVisitScreen\$Presenter", true, BaseEditVisitScreen.Presenter::class.java) {
    /**
     * One field per constructor argument, each filled by attach. The keys used there must match
     * the keys under which providers were registered, such as the module's Visit, Data and
     * CompletenessAction keys.
     */
    private var activityPresenterBinding: Binding<*>? = null
    private var appBinding: Binding<*>? = null
    private var apiBinding: Binding<*>? = null
    private var keyboardOwnerBinding: Binding<*>? = null
    private var visitBinding: Binding<*>? = null
    private var dataBinding: Binding<*>? = null
    private var accountBinding: Binding<*>? = null
    private var completenessActionBinding: Binding<*>? = null
    private var analyticsBinding: Binding<*>? = null
    private var dashboardManagerBinding: Binding<*>? = null
    private var httpCacheHolderBinding: Binding<*>? = null
    /**
     * The only binding kept with a concrete type, because it is used for member injection rather
     * than cast to a constructor argument.
     */
    private var baseViewPresenterBinding: Binding<BaseViewPresenter<EditVisitView>>? = null

    /**
     * The cast on the last request is unchecked, which is why the warning is suppressed. The other
     * bindings stay wildcard-typed and are cast in get().
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker?) {
        // Every request names the Presenter class as the requester and uses this adapter's class
        // loader to resolve the key.
        this.activityPresenterBinding = linker!!.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter", BaseEditVisitScreen.Presenter::class.java, `BaseEditVisitScreen$Presenter$$InjectAdapter`::class.java.getClassLoader(), true, true)
        this.appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", BaseEditVisitScreen.Presenter::class.java, `BaseEditVisitScreen$Presenter$$InjectAdapter`::class.java.getClassLoader(), true, true)
        this.apiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", BaseEditVisitScreen.Presenter::class.java, `BaseEditVisitScreen$Presenter$$InjectAdapter`::class.java.getClassLoader(), true, true)
        this.keyboardOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", BaseEditVisitScreen.Presenter::class.java, `BaseEditVisitScreen$Presenter$$InjectAdapter`::class.java.getClassLoader(), true, true)
        this.visitBinding = linker.requestBinding("com.fentevia.api.cs.model.Visit", BaseEditVisitScreen.Presenter::class.java, `BaseEditVisitScreen$Presenter$$InjectAdapter`::class.java.getClassLoader(), true, true)
        this.dataBinding = linker.requestBinding("com.fentevia.mobile.ui.publictrips.edit.BaseEditVisitScreen\$Data", BaseEditVisitScreen.Presenter::class.java, `BaseEditVisitScreen$Presenter$$InjectAdapter`::class.java.getClassLoader(), true, true)
        this.accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", BaseEditVisitScreen.Presenter::class.java, `BaseEditVisitScreen$Presenter$$InjectAdapter`::class.java.getClassLoader(), true, true)
        this.completenessActionBinding = linker.requestBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", BaseEditVisitScreen.Presenter::class.java, `BaseEditVisitScreen$Presenter$$InjectAdapter`::class.java.getClassLoader(), true, true)
        this.analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", BaseEditVisitScreen.Presenter::class.java, `BaseEditVisitScreen$Presenter$$InjectAdapter`::class.java.getClassLoader(), true, true)
        this.dashboardManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.DashboardManager", BaseEditVisitScreen.Presenter::class.java, `BaseEditVisitScreen$Presenter$$InjectAdapter`::class.java.getClassLoader(), true, true)
        // A qualified key: this selects the HttpCacheHolder bound under HttpUserCache, not an
        // unqualified one.
        this.httpCacheHolderBinding = linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder", BaseEditVisitScreen.Presenter::class.java, `BaseEditVisitScreen$Presenter$$InjectAdapter`::class.java.getClassLoader(), true, true)
        // Unlike the other requests, this uses the "members/" form of the key, because it injects
        // the fields of the BaseViewPresenter superclass into an existing object.
        this.baseViewPresenterBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", BaseEditVisitScreen.Presenter::class.java, `BaseEditVisitScreen$Presenter$$InjectAdapter`::class.java.getClassLoader(), false, true) as Binding<BaseViewPresenter<EditVisitView>>?
    }

    /**
     * Constructor dependencies go into getBindings and the superclass members binding goes into
     * injectMembersBindings. Omitting one would leave it out of the graph's dependency set.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        getBindings!!.add(this.activityPresenterBinding)
        getBindings.add(this.appBinding)
        getBindings.add(this.apiBinding)
        getBindings.add(this.keyboardOwnerBinding)
        getBindings.add(this.visitBinding)
        getBindings.add(this.dataBinding)
        getBindings.add(this.accountBinding)
        getBindings.add(this.completenessActionBinding)
        getBindings.add(this.analyticsBinding)
        getBindings.add(this.dashboardManagerBinding)
        getBindings.add(this.httpCacheHolderBinding)
        injectMembersBindings!!.add(this.baseViewPresenterBinding)
    }

    /**
     * Only superclass members are injected here. The presenter's own dependencies arrive through
     * the constructor in get().
     */
    override fun injectMembers(presenter: BaseEditVisitScreen.Presenter) {
        this.baseViewPresenterBinding!!.injectMembers(presenter)
    }

    override fun get(): BaseEditVisitScreen.Presenter? {
        // The arguments must follow the constructor's parameter order exactly. The Visit cast is
        // nullable because the module returns null for a new trip.
        val result = BaseEditVisitScreen.Presenter(this.activityPresenterBinding!!.get() as MainActivityBlueprint.Presenter, this.appBinding!!.get() as CsApp, this.apiBinding!!.get() as FenteviaServiceAPI, this.keyboardOwnerBinding!!.get() as KeyboardOwner, this.visitBinding!!.get() as Visit?, this.dataBinding!!.get() as BaseEditVisitScreen.Data, this.accountBinding!!.get() as CsAccount, this.completenessActionBinding!!.get() as String, this.analyticsBinding!!.get() as Analytics, this.dashboardManagerBinding!!.get() as DashboardManager, this.httpCacheHolderBinding!!.get() as HttpCacheHolder)
        // Superclass members are injected after construction, so the constructor itself must not
        // rely on them.
        this.baseViewPresenterBinding!!.injectMembers(result)
        return result
    }
}
