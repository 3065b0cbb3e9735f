/*
 * Wires the view's injected fields by hand. attach asks the linker for one binding per dependency
 * by key string, getDependencies reports them all as member-injection dependencies, and
 * injectMembers copies each binding's value into the matching view field. attach must run before
 * the other two methods, because every binding field starts null and is read with !!. The last
 * binding covers the members of the CoordinatorLayout supertype, which are injected after the
 * view's eight fields.
 */
package com.fentevia.mobile.ui.profile.verification

import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker

/**
 * Injects the members of [GetVerifiedGooglePayView].
 */
class `GetVerifiedGooglePayView$$InjectAdapter` : Binding<GetVerifiedGooglePayView>(null, "members/com.fentevia.mobile.ui.profile.verification.GetVerifiedGooglePayView", false, GetVerifiedGooglePayView::class.java) {
  /**
   * There is one binding per injected field of the view, plus one for the supertype; all stay null
   * until attach runs.
   */
  var presenterBinding: Binding<*>? = null
  var mainPresenterBinding: Binding<*>? = null
  var csAccountBinding: Binding<*>? = null
  var flowBinding: Binding<*>? = null
  var argsBinding: Binding<*>? = null
  var paymentsClientBinding: Binding<*>? = null
  var activityOwnerBinding: Binding<*>? = null
  var analyticsBinding: Binding<*>? = null
  var coordinatorLayoutBinding: Binding<*>? = null

  /**
   * Keys are fully qualified class names, with $ marking a nested class as in its binary name.
   * Each request also passes the requesting view class and this adapter's class loader.
   */
  override fun attach(linker: Linker) {
    presenterBinding = linker!!.requestBinding("com.fentevia.mobile.ui.profile.verification.GetVerifiedGooglePayPresenter", GetVerifiedGooglePayView::class.java, `GetVerifiedGooglePayView$$InjectAdapter`::class.java.classLoader, true, true)
    mainPresenterBinding = linker!!.requestBinding("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter", GetVerifiedGooglePayView::class.java, `GetVerifiedGooglePayView$$InjectAdapter`::class.java.classLoader, true, true)
    csAccountBinding = linker!!.requestBinding("com.fentevia.mobile.manager.CsAccount", GetVerifiedGooglePayView::class.java, `GetVerifiedGooglePayView$$InjectAdapter`::class.java.classLoader, true, true)
    flowBinding = linker!!.requestBinding("com.fentevia.mobile.flow.FlowPath", GetVerifiedGooglePayView::class.java, `GetVerifiedGooglePayView$$InjectAdapter`::class.java.classLoader, true, true)
    argsBinding = linker!!.requestBinding("com.fentevia.mobile.ui.profile.verification.GetVerifiedGooglePayPresenter\$Args", GetVerifiedGooglePayView::class.java, `GetVerifiedGooglePayView$$InjectAdapter`::class.java.classLoader, true, true)
    paymentsClientBinding = linker!!.requestBinding("com.google.android.gms.wallet.PaymentsClient", GetVerifiedGooglePayView::class.java, `GetVerifiedGooglePayView$$InjectAdapter`::class.java.classLoader, true, true)
    activityOwnerBinding = linker!!.requestBinding("com.fentevia.mobile.ui.ActivityOwner", GetVerifiedGooglePayView::class.java, `GetVerifiedGooglePayView$$InjectAdapter`::class.java.classLoader, true, true)
    analyticsBinding = linker!!.requestBinding("com.fentevia.mobile.Analytics", GetVerifiedGooglePayView::class.java, `GetVerifiedGooglePayView$$InjectAdapter`::class.java.classLoader, true, true)
    // The supertype is requested by its members key, and its first boolean flag is false, unlike
    // the eight field requests.
    coordinatorLayoutBinding = linker!!.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", GetVerifiedGooglePayView::class.java, `GetVerifiedGooglePayView$$InjectAdapter`::class.java.classLoader, false, true)
  }

  /**
   * All nine bindings go into injectMembersBindings and none into getBindings.
   */
  override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
    injectMembersBindings.add(presenterBinding!!)
    injectMembersBindings.add(mainPresenterBinding!!)
    injectMembersBindings.add(csAccountBinding!!)
    injectMembersBindings.add(flowBinding!!)
    injectMembersBindings.add(argsBinding!!)
    injectMembersBindings.add(paymentsClientBinding!!)
    injectMembersBindings.add(activityOwnerBinding!!)
    injectMembersBindings.add(analyticsBinding!!)
    injectMembersBindings.add(coordinatorLayoutBinding!!)
  }

  /**
   * Each get result is cast to the field's type, so a binding that yields another type throws
   * ClassCastException. priceText, toolbar and disposables are not set here.
   */
  override fun injectMembers(target: GetVerifiedGooglePayView) {
    target!!.presenter = presenterBinding!!.get() as com.fentevia.mobile.ui.profile.verification.GetVerifiedGooglePayPresenter
    target!!.mainPresenter = mainPresenterBinding!!.get() as com.fentevia.mobile.ui.MainActivityBlueprint.Presenter
    target!!.csAccount = csAccountBinding!!.get() as com.fentevia.mobile.manager.CsAccount
    target!!.flow = flowBinding!!.get() as com.fentevia.mobile.flow.FlowPath
    target!!.args = argsBinding!!.get() as com.fentevia.mobile.ui.profile.verification.GetVerifiedGooglePayPresenter.Args
    target!!.paymentsClient = paymentsClientBinding!!.get() as com.google.android.gms.wallet.PaymentsClient
    target!!.activityOwner = activityOwnerBinding!!.get() as com.fentevia.mobile.ui.ActivityOwner
    target!!.analytics = analyticsBinding!!.get() as com.fentevia.mobile.Analytics
    (coordinatorLayoutBinding as Binding<Any>).injectMembers(target!!)
  }
}
