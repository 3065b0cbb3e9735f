/*
 * Member-injection binding for SignOutWorker, following the same pattern as the refresh worker's
 * adapter. attach resolves Analytics, NotificationController and the CoroutineWorker superclass
 * members binding. getDependencies lists them, and injectMembers assigns the two fields and then
 * delegates to the superclass binding. attach must be called before the other methods, which
 * dereference the bindings with !!.
 */
package com.fentevia.mobile.service.account

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.NotificationController

class `SignOutWorker$$InjectAdapter` : Binding<SignOutWorker>(null, "members/com.fentevia.mobile.service.account.SignOutWorker", false, SignOutWorker::class.java) {
  var analyticsBinding: Binding<*>? = null
  var notificationControllerBinding: Binding<*>? = null
  var workerBinding: Binding<in SignOutWorker>? = null

  override fun attach(linker: Linker) {
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", SignOutWorker::class.java, `SignOutWorker$$InjectAdapter`::class.java.classLoader, true, true)
    notificationControllerBinding = linker.requestBinding("com.fentevia.mobile.manager.NotificationController", SignOutWorker::class.java, `SignOutWorker$$InjectAdapter`::class.java.classLoader, true, true)
    @Suppress("UNCHECKED_CAST")
    workerBinding = linker.requestBinding("members/androidx.work.CoroutineWorker", SignOutWorker::class.java, `SignOutWorker$$InjectAdapter`::class.java.classLoader, false, true) as Binding<in SignOutWorker>?
  }

  /**
   * The trailing run { } makes this expression body return Unit rather than the Boolean from the
   * last add.
   */
  override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) =
      injectMembersBindings.let {
        it.add(analyticsBinding!!)
        it.add(notificationControllerBinding!!)
        it.add(workerBinding!!)
      }.run { }

  override fun injectMembers(`object`: SignOutWorker) {
    `object`.apply {
      analytics = analyticsBinding!!.get() as Analytics
      notificationController = notificationControllerBinding!!.get() as NotificationController
      // Only analytics and notificationController are set here; signOutManager is assigned
      // separately in the worker's constructor.
      workerBinding!!.injectMembers(this)
    }
  }
}
