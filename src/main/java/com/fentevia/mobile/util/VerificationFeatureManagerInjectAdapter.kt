/*
 * Builds VerificationFeatureManager for the app's dagger runtime. attach asks the Linker for one
 * binding per constructor parameter, each keyed by type name. getDependencies reports those
 * bindings to the graph, and get passes each binding's instance to the constructor, so attach must
 * run before get.
 */
package com.fentevia.mobile.util

import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.google.android.play.core.splitinstall.SplitInstallManager

class `VerificationFeatureManager$$InjectAdapter` : Binding<VerificationFeatureManager>(
    "com.fentevia.mobile.util.VerificationFeatureManager",
    "members/com.fentevia.mobile.util.VerificationFeatureManager",
    true, VerificationFeatureManager::class.java
) {
  /**
   * All five fields stay null until attach runs, and get dereferences them with !!, so calling get
   * earlier throws.
   */
  var csAppBinding: Binding<*>? = null
  var flowPathBinding: Binding<*>? = null
  var activityOwnerBinding: Binding<*>? = null
  var presenterBinding: Binding<*>? = null
  var splitInstallManagerBinding: Binding<*>? = null

  override fun attach(linker: Linker) {
    csAppBinding = linker.requestBinding(
        "com.fentevia.mobile.CsApp", VerificationFeatureManager::class.java,
        `VerificationFeatureManager$$InjectAdapter`::class.java.classLoader, true, true
    )
    flowPathBinding = linker.requestBinding(
        "com.fentevia.mobile.flow.FlowPath",
        VerificationFeatureManager::class.java,
        `VerificationFeatureManager$$InjectAdapter`::class.java.classLoader, true, true
    )
    activityOwnerBinding = linker.requestBinding(
        "com.fentevia.mobile.ui.ActivityOwner",
        VerificationFeatureManager::class.java,
        `VerificationFeatureManager$$InjectAdapter`::class.java.classLoader, true, true
    )
    // A nested class is keyed by its binary name with a dollar sign, written as ${"$"} because a
    // bare $ would start a string template.
    presenterBinding = linker.requestBinding(
        "com.fentevia.mobile.ui.MainActivityBlueprint${"$"}Presenter",
        VerificationFeatureManager::class.java,
        `VerificationFeatureManager$$InjectAdapter`::class.java.classLoader, true, true
    )
    splitInstallManagerBinding = linker.requestBinding(
        "com.google.android.play.core.splitinstall.SplitInstallManager",
        VerificationFeatureManager::class.java,
        `VerificationFeatureManager$$InjectAdapter`::class.java.classLoader, true, true
    )
  }

  /**
   * Adds the five bindings requested in attach; injectMembersBindings is left untouched.
   */
  override fun getDependencies(
    getBindings: MutableSet<Binding<*>?>,
    injectMembersBindings: MutableSet<Binding<*>?>
  ) {
    getBindings!!.add(csAppBinding)
    getBindings.add(flowPathBinding)
    getBindings.add(activityOwnerBinding)
    getBindings.add(presenterBinding)
    getBindings.add(splitInstallManagerBinding)
  }

  /**
   * Every call builds a new instance, so keeping a single one is up to the graph rather than this
   * method.
   */
  override fun get(): VerificationFeatureManager {
    return VerificationFeatureManager(
        csAppBinding!!.get() as CsApp,
        flowPathBinding!!.get() as FlowPath,
        activityOwnerBinding!!.get() as ActivityOwner,
        presenterBinding!!.get() as MainActivityBlueprint.Presenter,
        splitInstallManagerBinding!!.get() as SplitInstallManager
    )
  }
}
