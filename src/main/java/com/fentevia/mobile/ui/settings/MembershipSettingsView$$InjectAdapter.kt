/*
 * Injects the members of MembershipSettingsView through the internal Binding and Linker types.
 * attach looks up one binding per dependency by its string key, getDependencies hands those
 * bindings to the linker so it can resolve them, and injectMembers copies each resolved value into
 * the view's fields. attach must run before the other two methods, because both dereference the
 * fields it sets with !! and throw NullPointerException on a null one. The adapter's own key uses
 * the members/ prefix, the same form it uses to reach CoordinatorLayout's member binding.
 */
package com.fentevia.mobile.ui.settings

import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface

class `MembershipSettingsView$$InjectAdapter` : Binding<MembershipSettingsView>(null, "members/com.fentevia.mobile.ui.settings.MembershipSettingsView", false, MembershipSettingsView::class.java) {
    /**
     * Each binding field stays null until attach assigns it. The seven fields cover the view's six
     * injected fields plus its CoordinatorLayout superclass.
     */
    var csAppBinding: Binding<*>? = null
    var csAccountBinding: Binding<*>? = null
    var analyticsWebInterfaceBinding: Binding<*>? = null
    var activityOwnerBinding: Binding<*>? = null
    var flowBinding: Binding<*>? = null
    var membershipSettingsLinkBinding: Binding<*>? = null
    var coordinatorLayoutBinding: Binding<*>? = null

    override fun attach(linker: Linker) {
        csAppBinding = linker.requestBinding("com.fentevia.mobile.CsApp", MembershipSettingsView::class.java, `MembershipSettingsView$$InjectAdapter`::class.java.classLoader, true, true)
        csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", MembershipSettingsView::class.java, `MembershipSettingsView$$InjectAdapter`::class.java.classLoader, true, true)
        analyticsWebInterfaceBinding = linker.requestBinding("com.fentevia.mobile.ui.webview.AnalyticsWebInterface", MembershipSettingsView::class.java, `MembershipSettingsView$$InjectAdapter`::class.java.classLoader, true, true)
        activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", MembershipSettingsView::class.java, `MembershipSettingsView$$InjectAdapter`::class.java.classLoader, true, true)
        flowBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", MembershipSettingsView::class.java, `MembershipSettingsView$$InjectAdapter`::class.java.classLoader, true, true)
        // The key pairs the LinkMembershipSettings qualifier with String, so it resolves the value
        // the view marks with @field:LinkMembershipSettings rather than an unqualified String.
        membershipSettingsLinkBinding = linker.requestBinding("@com.fentevia.mobile.data.LinkMembershipSettings()/java.lang.String", MembershipSettingsView::class.java, `MembershipSettingsView$$InjectAdapter`::class.java.classLoader, true, true)
        // This is the only request with a members/ key, which names the member injector of
        // CoordinatorLayout rather than an instance, and the only one passing false as the fourth
        // argument.
        coordinatorLayoutBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", MembershipSettingsView::class.java, `MembershipSettingsView$$InjectAdapter`::class.java.classLoader, false, true)
    }

    /**
     * Every dependency goes into injectMembersBindings and none into getBindings, which fits an
     * adapter that only fills fields of a view that already exists.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(csAppBinding!!)
        injectMembersBindings.add(csAccountBinding!!)
        injectMembersBindings.add(analyticsWebInterfaceBinding!!)
        injectMembersBindings.add(activityOwnerBinding!!)
        injectMembersBindings.add(flowBinding!!)
        injectMembersBindings.add(membershipSettingsLinkBinding!!)
        injectMembersBindings.add(coordinatorLayoutBinding!!)
    }

    override fun injectMembers(obj: MembershipSettingsView) {
        val membershipSettingsView = obj as MembershipSettingsView
        // Each get() result is cast to its field's type. A binding yielding another type throws
        // ClassCastException at that point, and the fields assigned before it stay set.
        membershipSettingsView.csApp = csAppBinding!!.get() as CsApp
        membershipSettingsView.csAccount = csAccountBinding!!.get() as CsAccount
        membershipSettingsView.analyticsWebInterface = analyticsWebInterfaceBinding!!.get() as AnalyticsWebInterface
        membershipSettingsView.activityOwner = activityOwnerBinding!!.get() as ActivityOwner
        membershipSettingsView.flow = flowBinding!!.get() as FlowPath
        // After this last own field, the superclass binding injects CoordinatorLayout's members
        // into the same object, so supertype fields are filled after the view's.
        membershipSettingsView.membershipSettingsLink = membershipSettingsLinkBinding!!.get() as String
        (coordinatorLayoutBinding as Binding<Any>).injectMembers(membershipSettingsView)
    }
}
