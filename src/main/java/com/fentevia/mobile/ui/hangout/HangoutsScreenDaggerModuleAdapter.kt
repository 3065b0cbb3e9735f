/*
 * Connects HangoutsScreen.DaggerModule to the dependency graph. getBindings registers one
 * provides-binding per provider method, each keyed by a string made of an optional qualifier
 * annotation and the type name. Each nested adapter holds the module instance and forwards get()
 * to the matching provider. The presenter adapter must be attached to a Linker before
 * getDependencies or get is called, because its dependency bindings are only filled in by attach
 * and are read with !!. The companion arrays supply the member-injectable views and the empty
 * static-injection and include lists passed to the ModuleAdapter constructor.
 */
package com.fentevia.mobile.ui.hangout

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.HangoutsManager
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.util.Consumable

/**
 * Registers the providers of [HangoutsScreen.DaggerModule] with the Dagger core.
 */
class `HangoutsScreen$DaggerModule$$ModuleAdapter` :
        ModuleAdapter<HangoutsScreen.DaggerModule>(HangoutsScreen.DaggerModule::class.java, injectableTypes, staticInjections, false, includes, true, false) {

    /**
     * Keys here are the lookup strings; the CompletenessAction key registered first is the same
     * string the presenter adapter requests in attach, which is how the "hangout" string reaches
     * the presenter.
     */
    override fun getBindings(graph: BindingsGroup, module: HangoutsScreen.DaggerModule) {
        graph.contributeProvidesBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String",
                ProvideCompletenessActionProvidesAdapter(module))
        // Qualified key for the mode; the type name uses $ for the nested Mode class, as the other
        // nested-type keys do.
        graph.contributeProvidesBinding("@com.fentevia.mobile.ui.hangout.HangoutViewMode()/com.fentevia.mobile.ui.hangout.HangoutsScreen\$Mode",
                ProvideShowEditStatusProvidesAdapter(module))
        graph.contributeProvidesBinding("@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>",
                ProvideShouldRefreshProvidesAdapter(module))
        // Data and the presenter carry no qualifier, so their keys are just the type names.
        graph.contributeProvidesBinding("com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter\$Data", ProvideDataProvidesAdapter(module))
        graph.contributeProvidesBinding("com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter",
                ProvideHangoutsEmptyPresenterProvidesAdapter(module))
    }

    /** Pair to [HangoutsScreen.DaggerModule.provideCompletenessAction]  */
    class ProvideCompletenessActionProvidesAdapter(val module: HangoutsScreen.DaggerModule) : ProvidesBinding<String>("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String", false, "com.fentevia.mobile.ui.hangout.HangoutsScreen.DaggerModule", "provideCompletenessAction") {
        init {
            setLibrary(false)
        }

        /**
         * Forwards to the module on each call; the module returns a constant string.
         */
        override fun get(): String {
            return module.provideCompletenessAction()
        }

    }

    /** Pair to [HangoutsScreen.DaggerModule.provideShowEditStatus]  */
    class ProvideShowEditStatusProvidesAdapter(val module: HangoutsScreen.DaggerModule) : ProvidesBinding<HangoutsScreen.Mode>("@com.fentevia.mobile.ui.hangout.HangoutViewMode()/com.fentevia.mobile.ui.hangout.HangoutsScreen\$Mode", false, "com.fentevia.mobile.ui.hangout.HangoutsScreen.DaggerModule", "provideShowEditStatus") {
        init {
            setLibrary(false)
        }

        /**
         * Returns whatever mode the screen holds, null included.
         */
        override fun get(): HangoutsScreen.Mode? {
            return module.provideShowEditStatus()
        }

    }

    /** Pair to [HangoutsScreen.DaggerModule.provideShouldRefresh]  */
    class ProvideShouldRefreshProvidesAdapter(val module: HangoutsScreen.DaggerModule) : ProvidesBinding<Consumable<Boolean>>("@com.fentevia.mobile.ui.ShouldRefresh()/com.fentevia.mobile.util.Consumable<java.lang.Boolean>", false, "com.fentevia.mobile.ui.hangout.HangoutsScreen.DaggerModule", "provideShouldRefresh") {
        init {
            setLibrary(false)
        }

        /**
         * Returns the screen's own Consumable, so a refresh set by onScreenResult is visible to
         * every holder of it.
         */
        override fun get(): Consumable<Boolean> {
            return module.provideShouldRefresh()
        }

    }

    /** Pair to [HangoutsScreen.DaggerModule.provideData]  */
    class ProvideDataProvidesAdapter(val module: HangoutsScreen.DaggerModule) : ProvidesBinding<HangoutsChecksPresenter.Data>("com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter\$Data", true, "com.fentevia.mobile.ui.hangout.HangoutsScreen.DaggerModule", "provideData") {
        init {
            setLibrary(false)
        }

        /**
         * The second constructor argument is true here and for the presenter adapter, the two
         * providers marked Singleton in the module, and false for the other three.
         */
        override fun get(): HangoutsChecksPresenter.Data {
            return module.provideData()
        }

    }

    /** Pair to [HangoutsScreen.DaggerModule.provideHangoutsEmptyPresenter]  */
    class ProvideHangoutsEmptyPresenterProvidesAdapter(val module: HangoutsScreen.DaggerModule) : ProvidesBinding<HangoutsChecksPresenter>("com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter", true, "com.fentevia.mobile.ui.hangout.HangoutsScreen.DaggerModule", "provideHangoutsEmptyPresenter") {
        /**
         * Dependency bindings, null until attach runs; one per provider parameter, in parameter
         * order.
         */
        var appBinding: Binding<*>? = null
        var accountBinding: Binding<*>? = null
        var completenessActionBinding: Binding<*>? = null
        var managerBinding: Binding<*>? = null
        var analyticsBinding: Binding<*>? = null
        var presenterBinding: Binding<*>? = null
        var dataBinding: Binding<*>? = null

        init {
            setLibrary(false)
        }

        /**
         * Resolves one binding per parameter of provideHangoutsEmptyPresenter; the Data key is the
         * one this module registers itself, so the presenter receives the screen's own Data.
         */
        override fun attach(linker: Linker) {
            appBinding = linker.requestBinding("com.fentevia.mobile.CsApp",
                    HangoutsScreen.DaggerModule::class.java,
                    ProvideHangoutsEmptyPresenterProvidesAdapter::class.java.classLoader, true, true)
            accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount",
                    HangoutsScreen.DaggerModule::class.java,
                    ProvideHangoutsEmptyPresenterProvidesAdapter::class.java.classLoader, true, true)
            completenessActionBinding = linker.requestBinding("@com.fentevia.mobile.data.CompletenessAction()/java.lang.String",
                    HangoutsScreen.DaggerModule::class.java,
                    ProvideHangoutsEmptyPresenterProvidesAdapter::class.java.classLoader, true, true)
            managerBinding = linker.requestBinding("com.fentevia.mobile.manager.HangoutsManager",
                    HangoutsScreen.DaggerModule::class.java,
                    ProvideHangoutsEmptyPresenterProvidesAdapter::class.java.classLoader, true, true)
            analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics",
                    HangoutsScreen.DaggerModule::class.java,
                    ProvideHangoutsEmptyPresenterProvidesAdapter::class.java.classLoader, true, true)
            presenterBinding = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter",
                    HangoutsScreen.DaggerModule::class.java,
                    ProvideHangoutsEmptyPresenterProvidesAdapter::class.java.classLoader, true, true)
            dataBinding = linker.requestBinding("com.fentevia.mobile.ui.hangout.HangoutsChecksPresenter\$Data",
                    HangoutsScreen.DaggerModule::class.java,
                    ProvideHangoutsEmptyPresenterProvidesAdapter::class.java.classLoader, true, true)
        }

        /**
         * Reports all seven bindings as get-dependencies and none as member-injection
         * dependencies; calling this before attach throws on the !!.
         */
        override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
            getBindings.add(appBinding!!)
            getBindings.add(accountBinding!!)
            getBindings.add(completenessActionBinding!!)
            getBindings.add(managerBinding!!)
            getBindings.add(analyticsBinding!!)
            getBindings.add(presenterBinding!!)
            getBindings.add(dataBinding!!)
        }

        /**
         * Each binding's value is cast to the matching parameter type and passed in the provider's
         * parameter order; a binding of another type fails at its cast.
         */
        override fun get(): HangoutsChecksPresenter {
            return module.provideHangoutsEmptyPresenter(appBinding!!.get() as CsApp, accountBinding!!.get() as CsAccount, completenessActionBinding!!.get() as String, managerBinding!!.get() as HangoutsManager, analyticsBinding!!.get() as Analytics, presenterBinding!!.get() as MainActivityBlueprint.Presenter, dataBinding!!.get() as HangoutsChecksPresenter.Data)
        }

    }

    companion object {
        /**
         * Members-injection keys of the seven views listed in the module's injects, in the same
         * order.
         */
        @JvmField
        val injectableTypes = arrayOf("members/com.fentevia.mobile.ui.hangout.HangoutsView", "members/com.fentevia.mobile.ui.CsBottomNavigationView", "members/com.fentevia.mobile.ui.profile.completeness.CompletenessView", "members/com.fentevia.mobile.ui.hangout.HangoutStatusView", "members/com.fentevia.mobile.ui.hangout.JoinedHangoutView", "members/com.fentevia.mobile.ui.hangout.ExploreHangoutsView", "members/com.fentevia.mobile.ui.hangout.EmptyExploreHangoutsView")
        @JvmField
        val staticInjections = arrayOf<Class<*>>()
        @JvmField
        val includes = arrayOf<Class<*>>()
    }
}
