/*
 * Injects SyncDashboardWorker's two fields from bindings resolved in attach, then passes the
 * target to the binding for androidx.work.Worker members. attach must be called first, since
 * getDependencies and injectMembers dereference the stored bindings with !! and would throw
 * otherwise. Every binding is reported as a members-injection dependency, and nothing is added to
 * getBindings.
 */
package com.fentevia.mobile.service

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.DashboardManager

class `SyncDashboardWorker$$InjectAdapter` : Binding<SyncDashboardWorker>(null, "members/com.fentevia.mobile.service.SyncDashboardWorker", false, SyncDashboardWorker::class.java) {

	private var dashboardManagerBinding: Binding<*>? = null
	private var analyticsBinding: Binding<*>? = null
	private var workerBinding: Binding<*>? = null

	override fun attach(linker: Linker) {
		dashboardManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.DashboardManager", SyncDashboardWorker::class.java, `SyncDashboardWorker$$InjectAdapter`::class.java.classLoader, true, true)
		analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", SyncDashboardWorker::class.java, `SyncDashboardWorker$$InjectAdapter`::class.java.classLoader, true, true)
		workerBinding = linker.requestBinding("members/androidx.work.Worker", SyncDashboardWorker::class.java, `SyncDashboardWorker$$InjectAdapter`::class.java.classLoader, false, true)
	}

	override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
		injectMembersBindings.add(dashboardManagerBinding!!)
		injectMembersBindings.add(analyticsBinding!!)
		injectMembersBindings.add(workerBinding!!)
	}

	override fun injectMembers(target: SyncDashboardWorker) {
		// The DashboardManager binding fills the field named syncDashboardManager; the Worker
		// supertype binding runs only after both fields are set.
		target.syncDashboardManager = dashboardManagerBinding!!.get() as DashboardManager
		target.analytics = analyticsBinding!!.get() as Analytics
		(workerBinding as Binding<in SyncDashboardWorker>).injectMembers(target)
	}
}
