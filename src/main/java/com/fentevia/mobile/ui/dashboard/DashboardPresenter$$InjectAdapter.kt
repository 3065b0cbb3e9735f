/*
 * Three bindings supply the dashboard's presenter and its two helpers to the object graph. In each
 * adapter, attach asks the Linker for the bindings of the constructor's parameters,
 * getDependencies reports those bindings, and get builds a fresh object from their values. The
 * presenter adapter needs nine parameters. Two of them, DashboardProvider and
 * VerificationLauncher, come from the two smaller adapters below, which wrap DashboardManager and
 * VerificationFeatureManager. Calls must come in the order attach, then getDependencies or get:
 * every field stays null until attach fills it, and the !! reads throw NullPointerException before
 * that.
 */
package com.fentevia.mobile.ui.dashboard

import com.fentevia.api.cs.FenteviaServiceAPI
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.DashboardManager
import com.fentevia.mobile.ui.DeepLinks
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.util.VerificationFeatureManager

/**
 * Builds DashboardPresenter through its @Inject constructor; one instance per dashboard scope.
 */
class `DashboardPresenter$$InjectAdapter` : Binding<DashboardPresenter>("com.fentevia.mobile.ui.dashboard.DashboardPresenter", "members/com.fentevia.mobile.ui.dashboard.DashboardPresenter", true, DashboardPresenter::class.java) {
    /**
     * The nine fields match the presenter constructor's parameters one to one, in the order get
     * passes them.
     */
    private var app: Binding<CsApp>? = null
    private var mainPresenter: Binding<MainActivityBlueprint.Presenter>? = null
    private var analytics: Binding<Analytics>? = null
    private var csAccount: Binding<CsAccount>? = null
    private var api: Binding<FenteviaServiceAPI>? = null
    private var deepLinks: Binding<DeepLinks>? = null
    private var dashboardProvider: Binding<DashboardPresenter.DashboardProvider>? = null
    private var verificationLauncher: Binding<DashboardPresenter.VerificationLauncher>? = null
    private var data: Binding<DashboardScreen.Data>? = null

    /**
     * The casts to a typed Binding are unchecked because generic type arguments are erased at
     * runtime, so only the raw Binding type is checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        val loader = `DashboardPresenter$$InjectAdapter`::class.java.classLoader
        // Keys are fully qualified class names, and nested types use the binary form with "$"
        // (escaped as \$ in Kotlin), as in MainActivityBlueprint$Presenter. A key that does not
        // match the name of the bound type would ask for a different binding.
        app = linker.requestBinding("com.fentevia.mobile.CsApp", DashboardPresenter::class.java, loader) as Binding<CsApp>?
        mainPresenter = linker.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter", DashboardPresenter::class.java, loader) as Binding<MainActivityBlueprint.Presenter>?
        analytics = linker.requestBinding("com.fentevia.mobile.Analytics", DashboardPresenter::class.java, loader) as Binding<Analytics>?
        csAccount = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", DashboardPresenter::class.java, loader) as Binding<CsAccount>?
        api = linker.requestBinding("com.fentevia.api.cs.FenteviaServiceAPI", DashboardPresenter::class.java, loader) as Binding<FenteviaServiceAPI>?
        deepLinks = linker.requestBinding("com.fentevia.mobile.ui.DeepLinks", DashboardPresenter::class.java, loader) as Binding<DeepLinks>?
        dashboardProvider = linker.requestBinding("com.fentevia.mobile.ui.dashboard.DashboardPresenter\$DashboardProvider", DashboardPresenter::class.java, loader) as Binding<DashboardPresenter.DashboardProvider>?
        verificationLauncher = linker.requestBinding("com.fentevia.mobile.ui.dashboard.DashboardPresenter\$VerificationLauncher", DashboardPresenter::class.java, loader) as Binding<DashboardPresenter.VerificationLauncher>?
        data = linker.requestBinding("com.fentevia.mobile.ui.dashboard.DashboardScreen\$Data", DashboardPresenter::class.java, loader) as Binding<DashboardScreen.Data>?
    }

    /**
     * Only getBindings gets entries, since all nine values go through the constructor.
     * injectMembersBindings is left untouched.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(app!!)
        getBindings.add(mainPresenter!!)
        getBindings.add(analytics!!)
        getBindings.add(csAccount!!)
        getBindings.add(api!!)
        getBindings.add(deepLinks!!)
        getBindings.add(dashboardProvider!!)
        getBindings.add(verificationLauncher!!)
        getBindings.add(data!!)
    }

    /**
     * Each call reads the current value of every binding and constructs a new DashboardPresenter.
     * The argument order must follow the constructor's parameter list.
     */
    override fun get(): DashboardPresenter = DashboardPresenter(app!!.get(), mainPresenter!!.get(), analytics!!.get(),
        csAccount!!.get(), api!!.get(), deepLinks!!.get(), dashboardProvider!!.get(), verificationLauncher!!.get(), data!!.get())
}

/** Builds DashboardProvider around the app's DashboardManager. */
class `DashboardPresenter$DashboardProvider$$InjectAdapter` : Binding<DashboardPresenter.DashboardProvider>("com.fentevia.mobile.ui.dashboard.DashboardPresenter\$DashboardProvider", "members/com.fentevia.mobile.ui.dashboard.DashboardPresenter\$DashboardProvider", true, DashboardPresenter.DashboardProvider::class.java) {
    private var dashboardManager: Binding<DashboardManager>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Same pattern with a single dependency, requested with the loader of this adapter's
        // runtime class.
        dashboardManager = linker.requestBinding("com.fentevia.mobile.manager.DashboardManager", DashboardPresenter.DashboardProvider::class.java, javaClass.classLoader) as Binding<DashboardManager>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(dashboardManager!!)
    }

    /**
     * Each call wraps the DashboardManager from the binding in a new DashboardProvider.
     */
    override fun get(): DashboardPresenter.DashboardProvider = DashboardPresenter.DashboardProvider(dashboardManager!!.get())
}

/** Builds VerificationLauncher around the app's VerificationFeatureManager. */
class `DashboardPresenter$VerificationLauncher$$InjectAdapter` : Binding<DashboardPresenter.VerificationLauncher>("com.fentevia.mobile.ui.dashboard.DashboardPresenter\$VerificationLauncher", "members/com.fentevia.mobile.ui.dashboard.DashboardPresenter\$VerificationLauncher", true, DashboardPresenter.VerificationLauncher::class.java) {
    private var feature: Binding<VerificationFeatureManager>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Same single-dependency pattern, keyed by the VerificationFeatureManager class name.
        feature = linker.requestBinding("com.fentevia.mobile.util.VerificationFeatureManager", DashboardPresenter.VerificationLauncher::class.java, javaClass.classLoader) as Binding<VerificationFeatureManager>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        getBindings.add(feature!!)
    }

    /**
     * Each call builds a new VerificationLauncher around the current VerificationFeatureManager.
     */
    override fun get(): DashboardPresenter.VerificationLauncher = DashboardPresenter.VerificationLauncher(feature!!.get())
}
