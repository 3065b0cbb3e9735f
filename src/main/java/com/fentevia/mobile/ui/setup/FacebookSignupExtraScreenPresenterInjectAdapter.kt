/*
 * Builds FacebookSignupExtraScreen.Presenter for the injector. attach asks the linker for one
 * binding per constructor parameter, each keyed by class name, plus a members binding for
 * BaseViewPresenter. getDependencies then reports them, with constructor inputs and members
 * injection in separate sets. get builds the presenter from each binding's value in constructor
 * order and then runs the BaseViewPresenter members injection. attach must run before
 * getDependencies, injectMembers or get, because those dereference the bindings with !! and throw
 * while they are still null.
 */
package com.fentevia.mobile.ui.setup

import android.accounts.AccountManager

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.AuthManager
import com.fentevia.mobile.ui.KeyboardOwner

class `FacebookSignupExtraScreen$Presenter$$InjectAdapter` : Binding<FacebookSignupExtraScreen.Presenter> {
    /**
     * Each binding stays null until attach assigns it.
     */
    var setupPresenterBinding: Binding<*>? = null
    var appBinding: Binding<*>? = null
    var apiBinding: Binding<*>? = null
    var authManagerBinding: Binding<*>? = null
    var keyboardOwnerBinding: Binding<*>? = null
    var dataBinding: Binding<*>? = null
    var analyticsBinding: Binding<*>? = null
    var accountManagerBinding: Binding<*>? = null
    var baseViewPresenterBinding: Binding<in FacebookSignupExtraScreen.Presenter>? = null

    constructor() : super("com.fentevia.mobile.ui.setup.FacebookSignupExtraScreen\$Presenter", "members/com.fentevia.mobile.ui.setup.FacebookSignupExtraScreen\$Presenter", true, FacebookSignupExtraScreen.Presenter::class.java) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Keys are class names with "$" for nested types. For example, the Data key matches the
        // one the module adapter contributes, so dataBinding resolves to the screen's Data.
        setupPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.setup.SetupActivityBlueprint\$Presenter", FacebookSignupExtraScreen.Presenter::class.java, javaClass.classLoader, true, true)
        appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", FacebookSignupExtraScreen.Presenter::class.java, javaClass.classLoader, true, true)
        apiBinding = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", FacebookSignupExtraScreen.Presenter::class.java, javaClass.classLoader, true, true)
        authManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.AuthManager", FacebookSignupExtraScreen.Presenter::class.java, javaClass.classLoader, true, true)
        keyboardOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", FacebookSignupExtraScreen.Presenter::class.java, javaClass.classLoader, true, true)
        dataBinding = linker.requestBinding("com.fentevia.mobile.ui.setup.FacebookSignupExtraScreen\$Data", FacebookSignupExtraScreen.Presenter::class.java, javaClass.classLoader, true, true)
        analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", FacebookSignupExtraScreen.Presenter::class.java, javaClass.classLoader, true, true)
        accountManagerBinding = linker.requestBinding("android.accounts.AccountManager", FacebookSignupExtraScreen.Presenter::class.java, javaClass.classLoader, true, true)
        // This one uses a "members/" key, so it supplies field injection for the base class rather
        // than an instance, hence the cast to a binding that accepts a Presenter.
        baseViewPresenterBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseViewPresenter", FacebookSignupExtraScreen.Presenter::class.java, javaClass.classLoader, false, true) as Binding<in FacebookSignupExtraScreen.Presenter>?
    }

    /**
     * The eight constructor inputs go into classes, and only the base class members binding goes
     * into injectMembersBindings.
     */
    override fun getDependencies(classes: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        classes.add(setupPresenterBinding!!)
        classes.add(appBinding!!)
        classes.add(apiBinding!!)
        classes.add(authManagerBinding!!)
        classes.add(keyboardOwnerBinding!!)
        classes.add(dataBinding!!)
        classes.add(analyticsBinding!!)
        classes.add(accountManagerBinding!!)
        injectMembersBindings.add(baseViewPresenterBinding!!)
    }

    override fun injectMembers(`object`: FacebookSignupExtraScreen.Presenter) {
        // Only BaseViewPresenter members are injected here; the presenter's own values arrive
        // through the constructor in get.
        baseViewPresenterBinding!!.injectMembers(`object`)
    }

    override fun get(): FacebookSignupExtraScreen.Presenter {
        // The casts follow the Presenter constructor parameter order. A binding that yields a
        // different type fails here with a ClassCastException.
        var result = FacebookSignupExtraScreen.Presenter(setupPresenterBinding!!.get() as SetupActivityBlueprint.Presenter, appBinding!!.get() as CsApp, apiBinding!!.get() as FenteviaServiceAPI, authManagerBinding!!.get() as AuthManager, keyboardOwnerBinding!!.get() as KeyboardOwner, dataBinding!!.get() as FacebookSignupExtraScreen.Data, analyticsBinding!!.get() as Analytics, accountManagerBinding!!.get() as AccountManager)
        // Members injection runs after construction, so the base class fields are set before the
        // presenter is returned.
        baseViewPresenterBinding!!.injectMembers(result)
        return result
    }

}
