/*
 * Fills HangoutWorker's analytics and notificationController fields through the binding injector,
 * then hands the worker to the CoroutineWorker members binding so the superclass's members are
 * injected too. The adapter has no provides key and does not override get, so it only fills an
 * existing worker. attach must run before getDependencies or injectMembers, because both
 * dereference the bindings with !!.
 */
package com.fentevia.mobile.service

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.NotificationController

class `HangoutWorker$$InjectAdapter` :
  Binding<HangoutWorker>(
    null,
    "members/com.fentevia.mobile.service.HangoutWorker",
    false,
    HangoutWorker::class.java,
  ) {
  private var analyticsBinding: Binding<Any>? = null
  private var notificationControllerBinding: Binding<Any>? = null
  /**
   * Requested by its members key, because it injects the superclass's members rather than
   * supplying a value to assign.
   */
  private var coroutineWorkerBinding: Binding<Any>? = null

  override fun attach(linker: Linker) {
    analyticsBinding =
      linker.requestBinding(
        "com.fentevia.mobile.Analytics",
        HangoutWorker::class.java,
        `HangoutWorker$$InjectAdapter`::class.java.classLoader,
        true, true,
      ) as Binding<Any>?
    notificationControllerBinding =
      linker.requestBinding(
        "com.fentevia.mobile.manager.NotificationController",
        HangoutWorker::class.java,
        `HangoutWorker$$InjectAdapter`::class.java.classLoader,
        true, true,
      ) as Binding<Any>?
    coroutineWorkerBinding =
      linker.requestBinding(
        "members/androidx.work.CoroutineWorker",
        HangoutWorker::class.java,
        `HangoutWorker$$InjectAdapter`::class.java.classLoader,
        false, true,
      ) as Binding<Any>?
  }

  override fun getDependencies(
    getBindings: MutableSet<Binding<*>?>,
    injectMembersBindings: MutableSet<Binding<*>?>,
  ) {
    injectMembersBindings.add(analyticsBinding!!)
    injectMembersBindings.add(notificationControllerBinding!!)
    injectMembersBindings.add(coroutineWorkerBinding!!)
  }

  override fun injectMembers(targetInAdapter: HangoutWorker) {
    val binding = targetInAdapter as HangoutWorker
    binding.analytics = analyticsBinding!!.get() as Analytics
    binding.notificationController = notificationControllerBinding!!.get() as NotificationController
    // Superclass injection runs after this worker's own two fields have been set.
    coroutineWorkerBinding!!.injectMembers(binding)
  }
}
