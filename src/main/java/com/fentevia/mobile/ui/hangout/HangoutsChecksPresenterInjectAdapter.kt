/*
 * Builds HangoutsChecksPresenter for the injection framework by resolving its seven constructor
 * dependencies through string keys. attach must run first so that the linker fills each binding
 * field; getDependencies then reports those bindings, and get reads each one, casts it to the
 * matching constructor parameter type and calls the constructor.
 */
package com.fentevia.mobile.ui.hangout

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.HangoutsManager
import com.fentevia.mobile.ui.MainActivityBlueprint

class `HangoutsChecksPresenter$$InjectAdapter` : Binding<HangoutsChecksPresenter>(
        "com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter",
        "members/com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter",
        true,
        HangoutsChecksPresenter::class.java
) {
    /**
     * Each of these seven fields stays null until attach runs; getDependencies and get use
     * non-null assertions and throw if they are called before it.
     */
    private var appBinding: Binding<*>? = null
    private var accountBinding: Binding<*>? = null
    private var completenessActionBinding: Binding<*>? = null
    private var hangoutsManagerBinding: Binding<*>? = null
    private var analyticsBinding: Binding<*>? = null
    private var mainPresenterBinding: Binding<*>? = null
    private var dataBinding: Binding<*>? = null

    override fun attach(linker: Linker) {
        appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", HangoutsChecksPresenter::class.java, `HangoutsChecksPresenter$$InjectAdapter`::class.java.classLoader, true, true)
        accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", HangoutsChecksPresenter::class.java, `HangoutsChecksPresenter$$InjectAdapter`::class.java.classLoader, true, true)
        // The key includes the CompletenessAction qualifier, so this String is looked up under
        // that qualified key rather than by its plain type.
        completenessActionBinding = linker.requestBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", HangoutsChecksPresenter::class.java, `HangoutsChecksPresenter$$InjectAdapter`::class.java.classLoader, true, true)
        hangoutsManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.HangoutsManager", HangoutsChecksPresenter::class.java, `HangoutsChecksPresenter$$InjectAdapter`::class.java.classLoader, true, true)
        analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", HangoutsChecksPresenter::class.java, `HangoutsChecksPresenter$$InjectAdapter`::class.java.classLoader, true, true)
        mainPresenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter", HangoutsChecksPresenter::class.java, `HangoutsChecksPresenter$$InjectAdapter`::class.java.classLoader, true, true)
        dataBinding = linker.requestBinding("com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter\$Data", HangoutsChecksPresenter::class.java, `HangoutsChecksPresenter$$InjectAdapter`::class.java.classLoader, true, true)
    }

    /**
     * Adds all seven constructor bindings to bindings; memberBindings is not touched.
     */
    override fun getDependencies(bindings: MutableSet<Binding<*>?>, memberBindings: MutableSet<Binding<*>?>) {
        bindings.add(appBinding!!)
        bindings.add(accountBinding!!)
        bindings.add(completenessActionBinding!!)
        bindings.add(hangoutsManagerBinding!!)
        bindings.add(analyticsBinding!!)
        bindings.add(mainPresenterBinding!!)
        bindings.add(dataBinding!!)
    }

    /**
     * Arguments follow the constructor's parameter order; a binding that yields an object of the
     * wrong type fails here with a ClassCastException.
     */
    override fun get(): HangoutsChecksPresenter {
        return HangoutsChecksPresenter(
                appBinding!!.get() as CsApp,
                accountBinding!!.get() as CsAccount,
                completenessActionBinding!!.get() as String,
                hangoutsManagerBinding!!.get() as HangoutsManager,
                analyticsBinding!!.get() as Analytics,
                mainPresenterBinding!!.get() as MainActivityBlueprint.Presenter,
                dataBinding!!.get() as HangoutsChecksPresenter.Data
        )
    }
}
