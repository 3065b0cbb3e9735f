package com.fentevia.mobile.service

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.manager.NotificationController

/**
 * The provide key is null, so this adapter only injects members into an existing worker and never
 * constructs one.
 */
class `HangoutWorker$$InjectAdapter` :
  Binding<HangoutWorker>(
    null,
    "members/com.fentevia.mobile.service.HangoutWorker",
    HangoutWorker::class.java,
    false,
  ) {
  private lateinit var analyticsBinding: Binding<Any>
  private lateinit var notificationControllerBinding: Binding<Any>
  private lateinit var coroutineWorkerBinding: Binding<Any>

  override fun a(linker: Linker) {
    analyticsBinding =
      linker.f(
        "com.fentevia.mobile.Analytics",
        HangoutWorker::class.java,
        `HangoutWorker$$InjectAdapter`::class.java.classLoader,
        true,
      )
    notificationControllerBinding =
      linker.f(
        "com.fentevia.mobile.manager.NotificationController",
        HangoutWorker::class.java,
        `HangoutWorker$$InjectAdapter`::class.java.classLoader,
        true,
      )
    // The CoroutineWorker supertype's members come through their own binding, requested with false
    // as the last argument, unlike the two field bindings.
    coroutineWorkerBinding =
      linker.f(
        "members/androidx.work.CoroutineWorker",
        HangoutWorker::class.java,
        `HangoutWorker$$InjectAdapter`::class.java.classLoader,
        false,
      )
  }

  override fun c(
    getBindings: Set<*>,
    injectMembersBindings: MutableSet<Any>,
  ) {
    injectMembersBindings.add(analyticsBinding)
    injectMembersBindings.add(notificationControllerBinding)
    injectMembersBindings.add(coroutineWorkerBinding)
  }

  override fun d(targetInAdapter: Any?) {
    val binding = targetInAdapter as HangoutWorker
    binding.analytics = analyticsBinding.get() as Analytics
    binding.notificationController = notificationControllerBinding.get() as NotificationController
    // Supertype members are injected after this class's own two fields.
    coroutineWorkerBinding.d(binding)
  }
}
