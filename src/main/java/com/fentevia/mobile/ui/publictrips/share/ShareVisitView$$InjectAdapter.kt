/*
 * Fills ShareVisitView's nine injected fields from the container. attach must run first: it looks
 * up one binding per field by its string key, and those keys must match what the modules register.
 * getDependencies then reports all nine as members-injection dependencies so the graph can link
 * them. Finally, injectMembers reads each binding's current value, casts it to the field's type
 * and assigns it.
 */
package com.fentevia.mobile.ui.publictrips.share

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.DeepLinks
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.util.ThumborUtils
import com.squareup.pollexor.Thumbor

class `ShareVisitView$$InjectAdapter` : Binding<ShareVisitView>(null,
    "members/com.fentevia.mobile.ui.publictrips.share.ShareVisitView",
    false, ShareVisitView::class.java) {
  /**
   * Every binding field stays null until attach runs. injectMembers dereferences them with !!, so
   * calling it before attach throws.
   */
  private var flowBinding: Binding<*>? = null
  private var deepLinksBinding: Binding<*>? = null
  private var analyticsBinding: Binding<*>? = null
  private var csAccountBinding: Binding<*>? = null
  private var thumborBinding: Binding<*>? = null
  private var thumborUtilsBinding: Binding<*>? = null
  private var activityOwnerBinding: Binding<*>? = null
  private var mainPresenterBinding: Binding<*>? = null
  private var dataBinding: Binding<*>? = null

  /**
   * The same ShareVisitView class and the adapter's class loader are passed for all nine requests,
   * which ties each lookup to the view that needs it.
   */
  override fun attach(linker: Linker) {
    flowBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath",
        ShareVisitView::class.java,
        `ShareVisitView$$InjectAdapter`::class.java.classLoader, true, true)
    deepLinksBinding = linker.requestBinding("com.fentevia.mobile.ui.DeepLinks",
        ShareVisitView::class.java,
        `ShareVisitView$$InjectAdapter`::class.java.classLoader, true, true)
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics",
        ShareVisitView::class.java,
        `ShareVisitView$$InjectAdapter`::class.java.classLoader, true, true)
    csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount",
        ShareVisitView::class.java,
        `ShareVisitView$$InjectAdapter`::class.java.classLoader, true, true)
    thumborBinding = linker.requestBinding("com.squareup.pollexor.Thumbor",
        ShareVisitView::class.java,
        `ShareVisitView$$InjectAdapter`::class.java.classLoader, true, true)
    thumborUtilsBinding = linker.requestBinding("com.fentevia.mobile.ui.util.ThumborUtils",
        ShareVisitView::class.java,
        `ShareVisitView$$InjectAdapter`::class.java.classLoader, true, true)
    activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner",
        ShareVisitView::class.java,
        `ShareVisitView$$InjectAdapter`::class.java.classLoader, true, true)
    // "$" joins a nested class name to its outer class in the key, matching the binary class name
    // Presenter is registered under.
    mainPresenterBinding = linker.requestBinding(
        "com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter",
        ShareVisitView::class.java,
        `ShareVisitView$$InjectAdapter`::class.java.classLoader, true, true)
    // This key is identical to the one ShareVisitScreen's module adapter contributes, which is how
    // the view receives the screen's Data.
    dataBinding = linker.requestBinding(
        "com.fentevia.mobile.ui.publictrips.share.ShareVisitScreen\$Data",
        ShareVisitView::class.java,
        `ShareVisitView$$InjectAdapter`::class.java.classLoader, true, true)
  }

  /**
   * Nothing is added to getBindings because the view is not built by the container. Only its
   * fields are injected, so every binding counts as a members dependency.
   */
  override fun getDependencies(getBindings: MutableSet<Binding<*>?>,
                 injectMembersBindings: MutableSet<Binding<*>?>) {
    injectMembersBindings.add(flowBinding)
    injectMembersBindings.add(deepLinksBinding)
    injectMembersBindings.add(analyticsBinding)
    injectMembersBindings.add(csAccountBinding)
    injectMembersBindings.add(thumborBinding)
    injectMembersBindings.add(thumborUtilsBinding)
    injectMembersBindings.add(activityOwnerBinding)
    injectMembersBindings.add(mainPresenterBinding)
    injectMembersBindings.add(dataBinding)
  }

  /**
   * The casts rely on each key resolving to the field's type. A binding that returns another type
   * makes the cast throw ClassCastException.
   */
  override fun injectMembers(`object`: ShareVisitView) {
    `object`.flow = flowBinding!!.get() as FlowPath
    `object`.deeplinks = deepLinksBinding!!.get() as DeepLinks
    `object`.analytics = analyticsBinding!!.get() as Analytics
    `object`.csAccount = csAccountBinding!!.get() as CsAccount
    `object`.thumbor = thumborBinding!!.get() as Thumbor
    `object`.thumborUtils = thumborUtilsBinding!!.get() as ThumborUtils
    `object`.activityOwner = activityOwnerBinding!!.get() as ActivityOwner
    `object`.mainPresenter = mainPresenterBinding!!.get() as MainActivityBlueprint.Presenter
    `object`.data = dataBinding!!.get() as ShareVisitScreen.Data
  }
}
