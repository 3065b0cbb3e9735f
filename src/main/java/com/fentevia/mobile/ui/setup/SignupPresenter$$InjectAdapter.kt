/*
 * Supplies SignupPresenter instances to a dependency-injection graph built on Binding and Linker.
 * attach must run first: it asks the Linker for six constructor dependencies and for the members
 * binding of BaseViewPresenter. getDependencies then reports these back, split into plain get
 * bindings and a members-injection binding. get builds the presenter from the six resolved values
 * and then injects the supertype's members; injectMembers does only that second step. Every
 * binding field stays null until attach runs, so calling get or injectMembers earlier fails on the
 * non-null assertions.
 */
package com.fentevia.mobile.ui.setup

import android.accounts.AccountManager
import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.ui.KeyboardOwner

/**
 * Registered under a key built from the class's full name, plus a members/ key for members
 * injection.
 */
class `SignupPresenter$$InjectAdapter` :
    Binding<SignupPresenter>(
        "com.fentevia.mobile.ui.setup.SignupPresenter",
        "members/com.fentevia.mobile.ui.setup.SignupPresenter",
        false,
        SignupPresenter::class.java
    ) {
    private var applicationBinding: Binding<*>? = null
    private var setupPresenterBinding: Binding<*>? = null
    private var accountManagerBinding: Binding<*>? = null
    private var dataBinding: Binding<*>? = null
    private var fenteviaServiceAPIBinding: Binding<*>? = null
    private var keyboardOwnerBinding: Binding<*>? = null
    private var supertypeBinding: Binding<Any>? = null

    /**
     * The cast gives the supertype binding the type Binding<Any>, so a SignupPresenter can be
     * passed to its injectMembers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Each request names SignupPresenter as the requester and uses this adapter's class
        // loader; a key must match the bound type's name exactly, including $ for nested classes.
        applicationBinding = linker.requestBinding(
            "com.fentevia.mobile.CsApp",
            SignupPresenter::class.java,
            `SignupPresenter$$InjectAdapter`::class.java.classLoader,
            true, true
        )
        setupPresenterBinding = linker.requestBinding(
            "com.fentevia.mobile.ui.setup.SetupActivityBlueprint\$Presenter",
            SignupPresenter::class.java,
            `SignupPresenter$$InjectAdapter`::class.java.classLoader,
            true, true
        )
        accountManagerBinding = linker.requestBinding(
            "android.accounts.AccountManager",
            SignupPresenter::class.java,
            `SignupPresenter$$InjectAdapter`::class.java.classLoader,
            true, true
        )
        dataBinding = linker.requestBinding(
            "com.fentevia.mobile.ui.setup.SignupScreen\$Data",
            SignupPresenter::class.java,
            `SignupPresenter$$InjectAdapter`::class.java.classLoader,
            true, true
        )
        fenteviaServiceAPIBinding = linker.requestBinding(
            "com.fentevia.api.cs.FenteviaServiceAPI",
            SignupPresenter::class.java,
            `SignupPresenter$$InjectAdapter`::class.java.classLoader,
            true, true
        )
        keyboardOwnerBinding = linker.requestBinding(
            "com.fentevia.mobile.ui.KeyboardOwner",
            SignupPresenter::class.java,
            `SignupPresenter$$InjectAdapter`::class.java.classLoader,
            true, true
        )
        // Unlike the six others, this request passes false as its fourth argument, and its key
        // asks for BaseViewPresenter's members rather than an instance.
        supertypeBinding = linker.requestBinding(
            "members/com.fentevia.mobile.ui.base.BaseViewPresenter",
            SignupPresenter::class.java,
            `SignupPresenter$$InjectAdapter`::class.java.classLoader,
            false, true
        ) as Binding<Any>?
    }

    /**
     * Constructor dependencies go into getBindings, and the supertype's members binding goes into
     * injectMembersBindings.
     */
    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        getBindings.add(applicationBinding)
        getBindings.add(setupPresenterBinding)
        getBindings.add(accountManagerBinding)
        getBindings.add(dataBinding)
        getBindings.add(fenteviaServiceAPIBinding)
        getBindings.add(keyboardOwnerBinding)
        injectMembersBindings.add(supertypeBinding)
    }

    /**
     * Only the supertype's members are injected here; SignupPresenter receives its own
     * dependencies through its constructor.
     */
    override fun injectMembers(presenter: SignupPresenter) {
        supertypeBinding!!.injectMembers(presenter)
    }

    /**
     * Arguments follow the constructor's parameter order; each value is cast, so a binding that
     * yields the wrong type fails here with ClassCastException.
     */
    override fun get(): SignupPresenter {
        val result = SignupPresenter(
            applicationBinding!!.get() as CsApp,
            setupPresenterBinding!!.get() as SetupActivityBlueprint.Presenter,
            accountManagerBinding!!.get() as AccountManager,
            dataBinding!!.get() as SignupScreen.Data,
            fenteviaServiceAPIBinding!!.get() as FenteviaServiceAPI,
            keyboardOwnerBinding!!.get() as KeyboardOwner
        )
        // Supertype members are injected only after construction, so BaseViewPresenter's injected
        // fields are not yet set while the constructor runs.
        supertypeBinding!!.injectMembers(result)
        return result
    }
}
