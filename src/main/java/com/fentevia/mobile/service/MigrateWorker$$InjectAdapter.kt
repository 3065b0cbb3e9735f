/*
 * Fills the three @Inject fields of a MigrateWorker from their bindings, then hands the same
 * target to the binding for CoroutineWorker members. attach must run first, because
 * getDependencies and injectMembers read the stored bindings with !! and would throw
 * NullPointerException otherwise. All four bindings are reported as members-injection
 * dependencies, and getBindings is left untouched.
 */
package com.fentevia.mobile.service

import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.manager.NotificationController
import android.accounts.AccountManager

class `MigrateWorker$$InjectAdapter` : Binding<MigrateWorker>(null, "members/com.fentevia.mobile.service.MigrateWorker", false, MigrateWorker::class.java) {

	private var analyticsBinding: Binding<*>? = null
	private var accountManagerBinding: Binding<*>? = null
	private var notificationControllerBinding: Binding<*>? = null
	private var coroutineWorkerBinding: Binding<*>? = null

	override fun attach(linker: Linker) {
		analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", MigrateWorker::class.java, `MigrateWorker$$InjectAdapter`::class.java.classLoader, true, true)
		accountManagerBinding = linker.requestBinding("android.accounts.AccountManager", MigrateWorker::class.java, `MigrateWorker$$InjectAdapter`::class.java.classLoader, true, true)
		notificationControllerBinding = linker.requestBinding("com.fentevia.mobile.manager.NotificationController", MigrateWorker::class.java, `MigrateWorker$$InjectAdapter`::class.java.classLoader, true, true)
		// Unlike the three field bindings, this supertype binding uses the members/ key prefix and
		// passes false as the fourth argument.
		coroutineWorkerBinding = linker.requestBinding("members/androidx.work.CoroutineWorker", MigrateWorker::class.java, `MigrateWorker$$InjectAdapter`::class.java.classLoader, false, true)
	}

	override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
		injectMembersBindings.add(analyticsBinding!!)
		injectMembersBindings.add(accountManagerBinding!!)
		injectMembersBindings.add(notificationControllerBinding!!)
		injectMembersBindings.add(coroutineWorkerBinding!!)
	}

	/**
	 * Each value is cast to its field's type, so a binding that returns another type fails with
	 * ClassCastException. The CoroutineWorker binding runs only after all three fields are set.
	 */
	override fun injectMembers(target: MigrateWorker) {
		target.analytics = analyticsBinding!!.get() as Analytics
		target.accountManager = accountManagerBinding!!.get() as AccountManager
		target.notificationController = notificationControllerBinding!!.get() as NotificationController
		(coroutineWorkerBinding as Binding<in MigrateWorker>).injectMembers(target)
	}
}
