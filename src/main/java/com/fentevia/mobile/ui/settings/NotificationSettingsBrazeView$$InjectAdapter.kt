/*
 * Fills the injected fields of NotificationSettingsBrazeView. attach resolves one Binding per
 * dependency from the Linker by key string, getDependencies registers all of them as
 * member-injection dependencies, and injectMembers assigns the resolved values and then delegates
 * to CoordinatorLayout's member binding. The calls must come in that order: before attach every
 * binding field is null, and the !! dereferences in the later methods would throw
 * NullPointerException. Its set of keys matches the membership adapter in this package except for
 * the qualified settings link.
 */
package com.fentevia.mobile.ui.settings

import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.flow.FlowPath
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.ui.ActivityOwner
import com.fentevia.mobile.ui.webview.AnalyticsWebInterface

class `NotificationSettingsBrazeView$$InjectAdapter` : Binding<NotificationSettingsBrazeView>(null, "members/com.fentevia.mobile.ui.settings.NotificationSettingsBrazeView", false, NotificationSettingsBrazeView::class.java) {
    /**
     * Each field is null until attach sets it, and each holds the binding for one injected field
     * of the view, except the last, which serves the superclass.
     */
    var csAppBinding: Binding<*>? = null
    var csAccountBinding: Binding<*>? = null
    var analyticsWebInterfaceBinding: Binding<*>? = null
    var activityOwnerBinding: Binding<*>? = null
    var flowBinding: Binding<*>? = null
    var notificationSettingsLinkBinding: Binding<*>? = null
    var coordinatorLayoutBinding: Binding<*>? = null

    override fun attach(linker: Linker) {
        csAppBinding = linker.requestBinding("com.fentevia.mobile.CsApp", NotificationSettingsBrazeView::class.java, `NotificationSettingsBrazeView$$InjectAdapter`::class.java.classLoader, true, true)
        csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", NotificationSettingsBrazeView::class.java, `NotificationSettingsBrazeView$$InjectAdapter`::class.java.classLoader, true, true)
        analyticsWebInterfaceBinding = linker.requestBinding("com.fentevia.mobile.ui.webview.AnalyticsWebInterface", NotificationSettingsBrazeView::class.java, `NotificationSettingsBrazeView$$InjectAdapter`::class.java.classLoader, true, true)
        activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", NotificationSettingsBrazeView::class.java, `NotificationSettingsBrazeView$$InjectAdapter`::class.java.classLoader, true, true)
        flowBinding = linker.requestBinding("com.fentevia.mobile.flow.FlowPath", NotificationSettingsBrazeView::class.java, `NotificationSettingsBrazeView$$InjectAdapter`::class.java.classLoader, true, true)
        // Requests the String qualified with LinkNotificationSettings, which matches the view's
        // @field:LinkNotificationSettings property. An unqualified String binding would not
        // satisfy this key.
        notificationSettingsLinkBinding = linker.requestBinding("@com.fentevia.mobile.data.LinkNotificationSettings()/java.lang.String", NotificationSettingsBrazeView::class.java, `NotificationSettingsBrazeView$$InjectAdapter`::class.java.classLoader, true, true)
        // The members/ prefix asks for CoordinatorLayout's member injector instead of a provided
        // instance. This is also the only request passing false as its fourth argument.
        coordinatorLayoutBinding = linker.requestBinding("members/androidx.coordinatorlayout.widget.CoordinatorLayout", NotificationSettingsBrazeView::class.java, `NotificationSettingsBrazeView$$InjectAdapter`::class.java.classLoader, false, true)
    }

    /**
     * getBindings receives nothing, since the adapter injects into an existing view instead of
     * creating one. All seven bindings count as member-injection dependencies.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(csAppBinding!!)
        injectMembersBindings.add(csAccountBinding!!)
        injectMembersBindings.add(analyticsWebInterfaceBinding!!)
        injectMembersBindings.add(activityOwnerBinding!!)
        injectMembersBindings.add(flowBinding!!)
        injectMembersBindings.add(notificationSettingsLinkBinding!!)
        injectMembersBindings.add(coordinatorLayoutBinding!!)
    }

    override fun injectMembers(obj: NotificationSettingsBrazeView) {
        val notificationSettingsBrazeView = obj as NotificationSettingsBrazeView
        // Each value is cast to the field's declared type. A mismatch throws ClassCastException
        // and leaves the earlier fields already assigned.
        notificationSettingsBrazeView.csApp = csAppBinding!!.get() as CsApp
        notificationSettingsBrazeView.csAccount = csAccountBinding!!.get() as CsAccount
        notificationSettingsBrazeView.analyticsWebInterface = analyticsWebInterfaceBinding!!.get() as AnalyticsWebInterface
        notificationSettingsBrazeView.activityOwner = activityOwnerBinding!!.get() as ActivityOwner
        notificationSettingsBrazeView.flow = flowBinding!!.get() as FlowPath
        // Once this own field is set, the superclass binding runs injectMembers on the same view,
        // so CoordinatorLayout's members come last.
        notificationSettingsBrazeView.notificationSettingsLink = notificationSettingsLinkBinding!!.get() as String
        (coordinatorLayoutBinding as Binding<Any>).injectMembers(notificationSettingsBrazeView)
    }
}
