/*
 * Registers PaywallScreen.DaggerModule's two providers with the Dagger binding graph under the
 * string keys for Args and Launcher, and lists PaywallView as the module's injection target. The
 * Launcher binding resolves its five dependencies in attach, reports them from getDependencies,
 * and reads them in get to call providePaywallLauncher; the Args binding needs no dependencies and
 * returns module.providePaywallArgs(). get and getDependencies need attach to have run first,
 * since the dependency bindings start null and are asserted non-null.
 */
package com.fentevia.mobile.ui.paywall

import androidx.work.WorkManager
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.ui.ActivityOwner

class `PaywallScreen$DaggerModule$$ModuleAdapter` : ModuleAdapter<PaywallScreen.DaggerModule>(
        PaywallScreen.DaggerModule::class.java,
        injectTargets,
        staticInjectTargets,
        false, includes, true, false,
) {
    override fun getBindings(group: BindingsGroup, module: PaywallScreen.DaggerModule) {
        // Keys must equal the fully qualified names that requesters use, so moving or renaming
        // Args or Launcher means changing these strings.
        group.contributeProvidesBinding("com.fentevia.mobile.ui.paywall.Args",
                ProvidePaywallArgsProvidesAdapter(module))
        group.contributeProvidesBinding("com.fentevia.mobile.ui.paywall.Launcher",
                ProvidePaywallLauncherProvidesAdapter(module))
    }

    class ProvidePaywallArgsProvidesAdapter(private val module: PaywallScreen.DaggerModule)
        : ProvidesBinding<com.fentevia.mobile.ui.paywall.Args>("com.fentevia.mobile.ui.paywall.Args", false,
            "com.fentevia.mobile.ui.paywall.PaywallScreen.DaggerModule", "providePaywallArgs"
    ) {
        init {
            setLibrary(false)
        }

        override fun get(): com.fentevia.mobile.ui.paywall.Args {

            return module.providePaywallArgs()
        }

    }

    class ProvidePaywallLauncherProvidesAdapter(private val module: PaywallScreen.DaggerModule) : ProvidesBinding<com.fentevia.mobile.ui.paywall.Launcher>("com.fentevia.mobile.ui.paywall.Launcher", false,
            "com.fentevia.mobile.ui.paywall.PaywallScreen.DaggerModule", "providePaywallLauncher"
    ) {

        /**
         * Each field is null until attach fills it.
         */
        private var appBinding: Binding<*>? = null
        private var workManagerBinding: Binding<*>? = null
        private var flowPathBinding: Binding<*>? = null
        private var csAccountBinding: Binding<*>? = null
        private var activityOwnerBinding: Binding<*>? = null

        init {
            setLibrary(false)
        }

        /**
         * Each dependency is requested by fully qualified class name on behalf of
         * PaywallScreen.DaggerModule, using this adapter's class loader.
         */
        override fun attach(linker: Linker) {
            appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", PaywallScreen.DaggerModule::class.java, ProvidePaywallLauncherProvidesAdapter::class.java.classLoader, true, true)
            workManagerBinding = linker.requestBinding("androidx.work.WorkManager", PaywallScreen.DaggerModule::class.java, ProvidePaywallLauncherProvidesAdapter::class.java.classLoader, true, true)
            flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", PaywallScreen.DaggerModule::class.java, ProvidePaywallLauncherProvidesAdapter::class.java.classLoader, true, true)
            csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", PaywallScreen.DaggerModule::class.java, ProvidePaywallLauncherProvidesAdapter::class.java.classLoader, true, true)
            activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", PaywallScreen.DaggerModule::class.java, ProvidePaywallLauncherProvidesAdapter::class.java.classLoader, true, true)
        }

        /**
         * Only getBindings is filled, and injectMembersBindings is left unchanged; calling this
         * before attach throws NullPointerException.
         */
        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings!!.add(appBinding!!)
            getBindings!!.add(workManagerBinding!!)
            getBindings!!.add(flowPathBinding!!)
            getBindings!!.add(csAccountBinding!!)
            getBindings!!.add(activityOwnerBinding!!)
        }

        /**
         * The casts rely on each binding yielding the requested type; a mismatch throws
         * ClassCastException here, when the Launcher is provided.
         */
        override fun get(): com.fentevia.mobile.ui.paywall.Launcher {

            return module.providePaywallLauncher(
                    csApp = appBinding!!.get() as CsApp,
                    workManager = workManagerBinding!!.get() as WorkManager,
                    flowPath = flowPathBinding!!.get() as FlowPath,
                    csAccount = csAccountBinding!!.get() as CsAccount,
                    activityOwner = activityOwnerBinding!!.get() as ActivityOwner
            )
        }

    }

    companion object {

        /**
         * injectTargets uses the members/ prefixed key for PaywallView; there are no static
         * injection targets or included modules.
         */
        private val injectTargets = arrayOf("members/com.fentevia.mobile.ui.paywall.PaywallView")
        private val staticInjectTargets: Array<Class<*>> = arrayOf()
        private val includes: Array<Class<*>> = arrayOf()
    }
}
