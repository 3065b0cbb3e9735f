/*
 * Supplies a MembershipView with its dependencies through the dagger.internal Binding API, keyed
 * as "members/" plus the view's class name. The linker first calls attach, which looks up one
 * Binding per dependency and keeps it in a nullable field. It then calls getDependencies, which
 * reports those same bindings so the linker can check and prepare them. Finally injectMembers
 * reads each binding's value into the matching view field and passes the view on to the
 * CoordinatorLayout members binding. The fields are shared by all three methods, so attach has to
 * run before the other two.
 */
package com.fentevia.mobile.ui.membership

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.GooglePayManager
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.MainActivityBlueprint
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface
import com.google.android.gms.wallet.PaymentsClient

public final class `MembershipView$$InjectAdapter`(
) : Binding<MembershipView>(
    null,
    "members/com.fentevia.mobile.ui.membership.MembershipView",
    false,
    MembershipView::class.java,
) {
    /**
     * Each field stays null until attach fills it, and the later methods dereference them with !!.
     * If getDependencies or injectMembers runs before attach, it throws a NullPointerException.
     */
    private var csAppBinding: Binding<CsApp>? = null
    private var csAccountBinding: Binding<CsAccount>? = null
    private var analyticsBinding: Binding<Analytics>? = null
    private var flowBinding: Binding<FlowPath>? = null
    private var analyticsWebInterfaceBinding: Binding<AnalyticsWebInterface>? = null
    private var activityOwnerBinding: Binding<ActivityOwner>? = null
    private var mainPresenterBinding: Binding<MainActivityBlueprint.Presenter>? = null
    private var membershipLinkBinding: Binding<String>? = null
    private var googlePayManagerBinding: Binding<GooglePayManager>? = null
    private var paymentsClientBinding: Binding<PaymentsClient>? = null
    private var argsBinding: Binding<MembershipScreen.Args>? = null
    private var coordinatorLayoutBinding: Binding<CoordinatorLayout>? = null

    /**
     * Each lookup passes MembershipView as the class that needs the binding and this adapter's
     * class loader, so the linker resolves keys in the loader that loaded the adapter.
     */
    override fun attach(linker: Linker) {
        // Keys are fully qualified names, with "$" between outer and nested class, as in
        // MainActivityBlueprint$Presenter. The String key carries the LinkMembership qualifier in
        // front of "/java.lang.String", which matches the @field:LinkMembership field on the view.
        // The last request uses a "members/" key for CoordinatorLayout and passes two extra flags.
        // It covers the superclass's injectable members, not a provided instance.
        csAppBinding = linker.requestBinding(
        "com.fentevia.mobile.CsApp", 
        MembershipView::class.java,
        `MembershipView$$InjectAdapter`::class.java.classLoader,
        ) as Binding<CsApp>?
        csAccountBinding = linker.requestBinding(
        "com.fentevia.mobile.manager.CsAccount", 
        MembershipView::class.java,
        `MembershipView$$InjectAdapter`::class.java.classLoader,
        ) as Binding<CsAccount>?
        analyticsBinding = linker.requestBinding(
        "com.fentevia.mobile.Analytics", 
        MembershipView::class.java,
        `MembershipView$$InjectAdapter`::class.java.classLoader,
        ) as Binding<Analytics>?
        flowBinding = linker.requestBinding(
        "com.fentevia.mobile.flow.FlowPath", 
        MembershipView::class.java,
        `MembershipView$$InjectAdapter`::class.java.classLoader,
        ) as Binding<FlowPath>?
        analyticsWebInterfaceBinding = linker.requestBinding(
        "com.fentevia.mobile.ui.webview.AnalyticsWebInterface", 
        MembershipView::class.java,
        `MembershipView$$InjectAdapter`::class.java.classLoader,
        ) as Binding<AnalyticsWebInterface>?
        activityOwnerBinding = linker.requestBinding(
        "com.fentevia.mobile.ui.ActivityOwner", 
        MembershipView::class.java,
        `MembershipView$$InjectAdapter`::class.java.classLoader,
        ) as Binding<ActivityOwner>?
        mainPresenterBinding = linker.requestBinding(
        "com.fentevia.mobile.ui.MainActivityBlueprint${'$'}Presenter", 
        MembershipView::class.java,
        `MembershipView$$InjectAdapter`::class.java.classLoader,
        ) as Binding<MainActivityBlueprint.Presenter>?
        membershipLinkBinding = linker.requestBinding(
        "@com.fentevia.mobile.data.LinkMembership()/java.lang.String", 
        MembershipView::class.java,
        `MembershipView$$InjectAdapter`::class.java.classLoader,
        ) as Binding<String>?
        googlePayManagerBinding = linker.requestBinding(
        "com.fentevia.mobile.manager.GooglePayManager", 
        MembershipView::class.java,
        `MembershipView$$InjectAdapter`::class.java.classLoader,
        ) as Binding<GooglePayManager>?
        paymentsClientBinding = linker.requestBinding(
        "com.google.android.gms.wallet.PaymentsClient", 
        MembershipView::class.java,
        `MembershipView$$InjectAdapter`::class.java.classLoader,
        ) as Binding<PaymentsClient>?
        argsBinding = linker.requestBinding(
        "com.fentevia.mobile.ui.membership.MembershipScreen${'$'}Args", 
        MembershipView::class.java,
        `MembershipView$$InjectAdapter`::class.java.classLoader,
        ) as Binding<MembershipScreen.Args>?
        coordinatorLayoutBinding = linker.requestBinding(
        "members/androidx.coordinatorlayout.widget.CoordinatorLayout", 
        MembershipView::class.java,
         `MembershipView$$InjectAdapter`::class.java.classLoader,
        false,
        true,
        ) as Binding<CoordinatorLayout>?
    }

    /**
     * Only the dependencies set is filled, with all twelve bindings from attach. The injectables
     * parameter is left unchanged.
     */
    override fun getDependencies(
            injectables: MutableSet<Binding<*>?>,
            dependencies: MutableSet<Binding<*>?>,
        ) {
        dependencies += csAppBinding!!
        dependencies += csAccountBinding!!
        dependencies += analyticsBinding!!
        dependencies += flowBinding!!
        dependencies += analyticsWebInterfaceBinding!!
        dependencies += activityOwnerBinding!!
        dependencies += mainPresenterBinding!!
        dependencies += membershipLinkBinding!!
        dependencies += googlePayManagerBinding!!
        dependencies += paymentsClientBinding!!
        dependencies += argsBinding!!
        dependencies += coordinatorLayoutBinding!!
    }

    /**
     * The eleven value bindings are copied one by one into the view's lateinit fields through
     * get().
     */
    override fun injectMembers(injectable: MembershipView) {
        injectable.csApp = csAppBinding!!.get()
        injectable.csAccount = csAccountBinding!!.get()
        injectable.analytics = analyticsBinding!!.get()
        injectable.flow = flowBinding!!.get()
        injectable.analyticsWebInterface = analyticsWebInterfaceBinding!!.get()
        injectable.activityOwner = activityOwnerBinding!!.get()
        injectable.mainPresenter = mainPresenterBinding!!.get()
        injectable.membershipLink = membershipLinkBinding!!.get()
        injectable.googlePayManager = googlePayManagerBinding!!.get()
        injectable.paymentsClient = paymentsClientBinding!!.get()
        injectable.args = argsBinding!!.get()
        // Runs last, after the view's own fields are set, and passes the whole view to the
        // CoordinatorLayout members binding. Anything that binding injects on the superclass
        // therefore happens after this class's fields.
        coordinatorLayoutBinding!!.injectMembers(injectable)
    }
}
