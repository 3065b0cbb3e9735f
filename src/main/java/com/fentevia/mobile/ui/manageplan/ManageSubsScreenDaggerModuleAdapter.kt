/*
 * Registers the bindings that the manage-subscriptions screen module adds to the object graph.
 * getBindings adds two providers keyed by type name, one for paywall Args and one for the paywall
 * Launcher. A Linker must attach the Launcher provider first, which resolves the six bindings it
 * needs; getDependencies then reports them, and get builds a PaywallLauncher from their values.
 * injectTargets names ManageSubsView's members key, which ties this module to that view's
 * injection.
 */
package com.fentevia.mobile.ui.manageplan

import android.app.Application
import androidx.work.WorkManager
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.BindingsGroup
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.dagger.internal.ModuleAdapter
import com.fentevia.mobile.dagger.internal.ProvidesBinding
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.PaywallLauncher
import com.fentevia.mobile.ui.paywall.Args
import com.fentevia.mobile.ui.paywall.Launcher

/**
 * A {@link com.fentevia.mobile.dagger.internal.ModuleAdapter} containing the provided bindings for
 * {@code com.fentevia.mobile.ui.manageplan.ManageSubsScreen$DaggerModule}. It targets
 * {@link com.fentevia.mobile.ui.manageplan.ManageSubsView}.
 */
class `ManageSubsScreen$DaggerModule$$ModuleAdapter` : ModuleAdapter<ManageSubsScreen.DaggerModule>(
    ManageSubsScreen.DaggerModule::class.java, injectTargets, staticInjectionTypes, false, includedModules, true, false,
) {
  /**
   * Keys are fully qualified type names, and the Launcher provider requests Args by the same key
   * in attach.
   */
  override fun getBindings(
    graph: BindingsGroup,
    module: ManageSubsScreen.DaggerModule,
  ) {
    graph.contributeProvidesBinding("com.fentevia.mobile.ui.paywall.Args",
        ProvidePaywallArgsProvidesAdapter(module))
    graph.contributeProvidesBinding("com.fentevia.mobile.ui.paywall.Launcher",
        ProvidePaywallLauncherProvidesAdapter(module))
  }

  /**
   * Provides the paywall {@code Args}.
   */
  class ProvidePaywallArgsProvidesAdapter(
    private val module: ManageSubsScreen.DaggerModule,
  ) : ProvidesBinding<Args>("com.fentevia.mobile.ui.paywall.Args", false, "com.fentevia.mobile.ui.manageplan.ManageSubsScreen.DaggerModule", "providePaywallArgs"
  ) {
    init {
      setLibrary(false)
    }

    override fun get(
    ): Args? {
      // Returns a new Args on every call, passing null and false; the module instance is not
      // consulted.
      return Args(null, false)
    }
  }

  /**
   * Provides the paywall {@code Launcher} built from the application, work manager, flow path,
   * account, activity owner and args bindings.
   */
  class ProvidePaywallLauncherProvidesAdapter(
    private val module: ManageSubsScreen.DaggerModule,
  ) : ProvidesBinding<Launcher>("com.fentevia.mobile.ui.paywall.Launcher", false, "com.fentevia.mobile.ui.manageplan.ManageSubsScreen.DaggerModule", "providePaywallLauncher"
  ) {
    /**
     * Each binding field stays null until attach runs; getDependencies and get dereference them
     * with !!, so calling either first throws NullPointerException.
     */
    private var applicationBinding: Binding<Application>? = null

    private var workManagerBinding: Binding<WorkManager>? = null

    private var flowPathBinding: Binding<FlowPath>? = null

    private var csAccountBinding: Binding<CsAccount>? = null

    private var activityOwnerBinding: Binding<ActivityOwner>? = null

    private var argsBinding: Binding<Args>? = null

    init {
      setLibrary(false)
    }

    @Throws(Exception::class)
    override fun attach(linker: Linker?) {
      // linker is asserted non-null; every request passes this module class and this adapter's
      // class loader, and each result is cast unchecked to its typed binding.
      applicationBinding = linker!!.requestBinding("android.app.Application", ManageSubsScreen.DaggerModule::class.java, ProvidePaywallLauncherProvidesAdapter::class.java.getClassLoader(), true, true) as Binding<Application>?
      workManagerBinding = linker.requestBinding("androidx.work.WorkManager", ManageSubsScreen.DaggerModule::class.java, ProvidePaywallLauncherProvidesAdapter::class.java.getClassLoader(), true, true) as Binding<WorkManager>?
      flowPathBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", ManageSubsScreen.DaggerModule::class.java, ProvidePaywallLauncherProvidesAdapter::class.java.getClassLoader(), true, true) as Binding<FlowPath>?
      csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", ManageSubsScreen.DaggerModule::class.java, ProvidePaywallLauncherProvidesAdapter::class.java.getClassLoader(), true, true) as Binding<CsAccount>?
      activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", ManageSubsScreen.DaggerModule::class.java, ProvidePaywallLauncherProvidesAdapter::class.java.getClassLoader(), true, true) as Binding<ActivityOwner>?
      argsBinding = linker.requestBinding("com.fentevia.mobile.ui.paywall.Args", ManageSubsScreen.DaggerModule::class.java, ProvidePaywallLauncherProvidesAdapter::class.java.getClassLoader(), true, true) as Binding<Args>?
    }

    /**
     * All six bindings go into injectMembersBindings, and injectTypeBindings is left untouched.
     */
    override fun getDependencies(injectMembersBindings: MutableSet<Binding<*>?>, injectTypeBindings: MutableSet<Binding<*>?>) {
      injectMembersBindings.add(applicationBinding!!)
      injectMembersBindings.add(workManagerBinding!!)
      injectMembersBindings.add(flowPathBinding!!)
      injectMembersBindings.add(csAccountBinding!!)
      injectMembersBindings.add(activityOwnerBinding!!)
      injectMembersBindings.add(argsBinding!!)
    }

    override fun get(
    ): Launcher? {
      // Arguments are passed positionally as application, work manager, flow path, account,
      // activity owner, args; each get() is read when the Launcher is built.
      return PaywallLauncher(applicationBinding!!.get(), workManagerBinding!!.get(), flowPathBinding!!.get(), csAccountBinding!!.get(), activityOwnerBinding!!.get(), argsBinding!!.get())
    }
  }

  companion object {
    /**
     * Matches the members key that ManageSubsView's inject adapter registers, so the view's field
     * injection is checked against this module.
     */
    private val injectTargets = arrayOf<String>(
        "members/com.fentevia.mobile.ui.manageplan.ManageSubsView"
    )

    /**
     * This array and includedModules are both empty, so the module does no static injection and
     * pulls in no other modules.
     */
    private val staticInjectionTypes = emptyArray<Class<*>>()

    private val includedModules = emptyArray<Class<*>>()
  }
}
