/*
 * Supplies SettingsView's injected fields through the linker-based Binding scheme, with each
 * dependency keyed by its fully qualified type name. attach must run first: it asks the linker for
 * one binding per field, plus a members binding for CoordinatorLayout, and stores each in a
 * nullable field. getDependencies then reports all eight bindings as dependencies. injectMembers
 * reads a value from each binding into the matching lateinit field, then hands the view to the
 * CoordinatorLayout members binding.
 */
package com.fentevia.mobile.ui.settings

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.util.VerificationFeatureManager

class `SettingsView$$InjectAdapter` : Binding<SettingsView>(null,
    "members/com.fentevia.mobile.ui.settings.SettingsView", false, SettingsView::class.java)
{
  private var mainPresenterBinding: Binding<MainActivityBlueprint.Presenter>? = null
  private var activityOwnerBinding: Binding<ActivityOwner>? = null
  private var analyticsBinding: Binding<Analytics>? = null
  private var presenterBinding: Binding<SettingsPresenter>? = null
  private var csAccountBinding: Binding<CsAccount>? = null
  private var flowBinding: Binding<FlowPath>? = null
  private var verificationFeatureBinding: Binding<VerificationFeatureManager>? = null
  private var coordinatorLayoutBinding: Binding<CoordinatorLayout>? = null

  @Suppress("UNCHECKED_CAST")
  override
  /**
   * The nested Presenter type is requested by its binary name with a dollar sign, so the key
   * matches the runtime class name; every request passes SettingsView as the requester along with
   * this adapter's class loader.
   */
  fun attach(linker: Linker) {
    mainPresenterBinding = linker.requestBinding(
        "com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter",
        SettingsView::class.java, `SettingsView$$InjectAdapter`::class.java.classLoader, true, true)
        as Binding<MainActivityBlueprint.Presenter>?
    activityOwnerBinding = linker.requestBinding(
        "com.fentevia.mobile.ui.ActivityOwner",
        SettingsView::class.java, `SettingsView$$InjectAdapter`::class.java.classLoader, true, true)
        as Binding<ActivityOwner>?
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics",
        SettingsView::class.java, `SettingsView$$InjectAdapter`::class.java.classLoader, true, true)
        as Binding<Analytics>?
    presenterBinding = linker.requestBinding(
        "com.fentevia.mobile.ui.settings.SettingsPresenter",
        SettingsView::class.java, `SettingsView$$InjectAdapter`::class.java.classLoader, true, true)
        as Binding<SettingsPresenter>?
    csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount",
        SettingsView::class.java, `SettingsView$$InjectAdapter`::class.java.classLoader, true, true)
        as Binding<CsAccount>?
    flowBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath",
        SettingsView::class.java, `SettingsView$$InjectAdapter`::class.java.classLoader, true, true)
        as Binding<FlowPath>?
    verificationFeatureBinding = linker.requestBinding("com.fentevia.mobile.util.VerificationFeatureManager",
        SettingsView::class.java, `SettingsView$$InjectAdapter`::class.java.classLoader, true, true)
        as Binding<VerificationFeatureManager>?
    coordinatorLayoutBinding = linker.requestBinding(
        "members/androidx.coordinatorlayout.widget.CoordinatorLayout",
        SettingsView::class.java, `SettingsView$$InjectAdapter`::class.java.classLoader, false, true)
        as Binding<CoordinatorLayout>?
  }

  override
  /**
   * Only the second set is filled and the first is left unchanged; each !! throws
   * NullPointerException if attach has not run before this call.
   */
  fun getDependencies(set: MutableSet<Binding<*>?>, set_: MutableSet<Binding<*>?>) {
    set_.add(mainPresenterBinding!!)
    set_.add(activityOwnerBinding!!)
    set_.add(analyticsBinding!!)
    set_.add(presenterBinding!!)
    set_.add(csAccountBinding!!)
    set_.add(flowBinding!!)
    set_.add(verificationFeatureBinding!!)
    set_.add(coordinatorLayoutBinding!!)
  }

  override
  fun injectMembers(`object`: SettingsView) {
    val target = `object` as SettingsView
    // Each binding's get() is called once per injection, so whether a field gets a new or a shared
    // instance depends on how that binding provides it.
    target.mainPresenter = mainPresenterBinding!!.get()
    target.activityOwner = activityOwnerBinding!!.get()
    target.analytics = analyticsBinding!!.get()
    target.presenter = presenterBinding!!.get()
    target.csAccount = csAccountBinding!!.get()
    target.flow = flowBinding!!.get()
    target.verificationFeature = verificationFeatureBinding!!.get()
    // Runs after the fields are assigned and passes the same target, so members declared on the
    // CoordinatorLayout side are injected last.
    coordinatorLayoutBinding!!.injectMembers(target)
  }
}
