/*
 * Injects RemoteConfigWorker's remoteConfigManager and analytics fields from bindings resolved by
 * attach, then passes the target to the binding for androidx.work.Worker members. attach has to
 * run before getDependencies or injectMembers, since both dereference the stored bindings with !!.
 * All three bindings are reported as members-injection dependencies, and getBindings is left
 * untouched.
 */
package com.fentevia.mobile.service

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.ui.util.RemoteConfigManager

class `RemoteConfigWorker$$InjectAdapter` : Binding<RemoteConfigWorker>(null, "members/com.fentevia.mobile.service.RemoteConfigWorker", false, RemoteConfigWorker::class.java) {

	private var remoteConfigManagerBinding: Binding<*>? = null
	private var analyticsBinding: Binding<*>? = null
	private var workerBinding: Binding<*>? = null

	override fun attach(linker: Linker) {
		remoteConfigManagerBinding = linker.requestBinding("com.fentevia.mobile.ui.util.RemoteConfigManager", RemoteConfigWorker::class.java, `RemoteConfigWorker$$InjectAdapter`::class.java.classLoader, true, true)
		analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", RemoteConfigWorker::class.java, `RemoteConfigWorker$$InjectAdapter`::class.java.classLoader, true, true)
		workerBinding = linker.requestBinding("members/androidx.work.Worker", RemoteConfigWorker::class.java, `RemoteConfigWorker$$InjectAdapter`::class.java.classLoader, false, true)
	}

	override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
		injectMembersBindings.add(remoteConfigManagerBinding!!)
		injectMembersBindings.add(analyticsBinding!!)
		injectMembersBindings.add(workerBinding!!)
	}

	/**
	 * Fields are set first and the Worker supertype binding runs last; a binding whose get()
	 * returns another type fails the cast with ClassCastException.
	 */
	override fun injectMembers(target: RemoteConfigWorker) {
		target.remoteConfigManager = remoteConfigManagerBinding!!.get() as RemoteConfigManager
		target.analytics = analyticsBinding!!.get() as Analytics
		(workerBinding as Binding<in RemoteConfigWorker>).injectMembers(target)
	}
}
