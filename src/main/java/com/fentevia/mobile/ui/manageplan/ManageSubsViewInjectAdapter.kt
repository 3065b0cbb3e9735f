/*
 * Injects ManageSubsView's six fields from the object graph. attach asks the Linker for one
 * binding per field type, keyed by fully qualified name, with ManageSubsView as the requester.
 * getDependencies reports those bindings, and injectMembers copies each one's get() result into
 * the matching lateinit field. attach has to run before the other two, since both dereference the
 * binding fields with !!.
 */
package com.fentevia.mobile.ui.manageplan

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.ui.paywall.PaywallPresenter
import com.fentevia.mobile.ui.util.ThumborUtils
import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor

/**
 * A {@link com.fentevia.mobile.dagger.internal.Binding} representing injections of {@code com.fentevia.mobile.ui.manageplan.ManageSubsView}.
 */
class `ManageSubsView$$InjectAdapter` : Binding<ManageSubsView>(null, "members/com.fentevia.mobile.ui.manageplan.ManageSubsView", false,
    ManageSubsView::class.java
) {
  /**
   * Every binding field starts null and is filled only by attach.
   */
  private var presenterBinding: Binding<PaywallPresenter>? = null

  private var analyticsBinding: Binding<Analytics>? = null

  private var picassoBinding: Binding<Picasso>? = null

  private var flowBinding: Binding<FlowPath>? = null

  private var thumborUtilsBinding: Binding<ThumborUtils>? = null

  private var thumborBinding: Binding<Thumbor>? = null

  @Throws(Exception::class)
  override fun attach(linker: Linker?) {
    // Each key is a type's fully qualified name, and each result is cast unchecked to its typed
    // binding.
    presenterBinding = linker!!.requestBinding("com.fentevia.mobile.ui.paywall.PaywallPresenter", ManageSubsView::class.java, `ManageSubsView$$InjectAdapter`::class.java.getClassLoader(),
        true, true) as Binding<PaywallPresenter>?
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", ManageSubsView::class.java, `ManageSubsView$$InjectAdapter`::class.java.getClassLoader(), true, true) as Binding<Analytics>?
    picassoBinding = linker.requestBinding("com.squareup.picasso.Picasso", ManageSubsView::class.java, `ManageSubsView$$InjectAdapter`::class.java.getClassLoader(), true, true) as Binding<Picasso>?
    flowBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", ManageSubsView::class.java, `ManageSubsView$$InjectAdapter`::class.java.getClassLoader(), true, true) as Binding<FlowPath>?
    thumborUtilsBinding = linker.requestBinding("com.fentevia.mobile.ui.util.ThumborUtils", ManageSubsView::class.java, `ManageSubsView$$InjectAdapter`::class.java.getClassLoader(),
        true, true) as Binding<ThumborUtils>?
    thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor", ManageSubsView::class.java, `ManageSubsView$$InjectAdapter`::class.java.getClassLoader(), true, true) as Binding<Thumbor>?
  }

  override fun getDependencies(injectMembersBindings: MutableSet<Binding<*>?>, injectTypeBindings: MutableSet<Binding<*>?>) {
    // All six go into injectTypeBindings, while injectMembersBindings receives nothing.
    injectTypeBindings.add(presenterBinding!!)
    injectTypeBindings.add(analyticsBinding!!)
    injectTypeBindings.add(picassoBinding!!)
    injectTypeBindings.add(flowBinding!!)
    injectTypeBindings.add(thumborUtilsBinding!!)
    injectTypeBindings.add(thumborBinding!!)
  }

  override fun injectMembers(
    `object`: ManageSubsView,
  ) {
    // Each get() runs at injection time, so the view gets whatever instance each binding returns
    // then, shared or new as that binding decides.
    `object`.presenter = presenterBinding!!.get()
    `object`.analytics = analyticsBinding!!.get()
    `object`.picasso = picassoBinding!!.get()
    `object`.flow = flowBinding!!.get()
    `object`.thumborUtils = thumborUtilsBinding!!.get()
    `object`.thumbor = thumborBinding!!.get()
  }
}
