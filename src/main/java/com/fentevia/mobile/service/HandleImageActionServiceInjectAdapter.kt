/*
 * Fills HandleImageActionService's @Inject fields through a binding-based injector. attach asks
 * the Linker for one binding per dependency key. getDependencies reports those bindings as
 * members-injection dependencies. injectMembers takes an instance from each binding and assigns it
 * to the matching lateinit field. attach must run first, because every other method dereferences
 * the binding fields with !! and throws NullPointerException if they are still null. get creates a
 * new service and injects it before returning it.
 */
package com.fentevia.mobile.service

import androidx.work.WorkManager
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.image_upload.ImageQueueProvider
import com.fentevia.mobile.image_upload.PersistentImageQueueProvider
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.NotificationController

/**
 * Registers under both a provides key and a members-injection key for the service class.
 */
class `HandleImageActionService$$InjectAdapter` :
  Binding<HandleImageActionService>(
    "com.fentevia.mobile.service.HandleImageActionService",
    "members/com.fentevia.mobile.service.HandleImageActionService",
    false,
    HandleImageActionService::class.java,
  ) {
  /**
   * Each binding field stays null until attach assigns it.
   */
  private var appBinding: Binding<Any>? = null
  private var workManagerBinding: Binding<Any>? = null
  private var imageQueueProviderBinding: Binding<Any>? = null
  private var persistentImageQueueProviderBinding: Binding<Any>? = null
  private var csAccountBinding: Binding<Any>? = null
  private var notificationControllerBinding: Binding<Any>? = null

  override fun attach(linker: Linker) {
    // Every request names the service class as the requester and uses this adapter's class loader
    // to resolve the key.
    appBinding =
      linker.requestBinding(
        "com.fentevia.mobile.CsApp",
        HandleImageActionService::class.java,
        `HandleImageActionService$$InjectAdapter`::class.java.classLoader,
        true, true,
      ) as Binding<Any>?
    workManagerBinding =
      linker.requestBinding(
        "androidx.work.WorkManager",
        HandleImageActionService::class.java,
        `HandleImageActionService$$InjectAdapter`::class.java.classLoader,
        true, true,
      ) as Binding<Any>?
    imageQueueProviderBinding =
      linker.requestBinding(
        "com.fentevia.mobile.image_upload.ImageQueueProvider",
        HandleImageActionService::class.java,
        `HandleImageActionService$$InjectAdapter`::class.java.classLoader,
        true, true,
      ) as Binding<Any>?
    persistentImageQueueProviderBinding =
      linker.requestBinding(
        "com.fentevia.mobile.image_upload.PersistentImageQueueProvider",
        HandleImageActionService::class.java,
        `HandleImageActionService$$InjectAdapter`::class.java.classLoader,
        true, true,
      ) as Binding<Any>?
    csAccountBinding =
      linker.requestBinding(
        "com.fentevia.mobile.manager.CsAccount",
        HandleImageActionService::class.java,
        `HandleImageActionService$$InjectAdapter`::class.java.classLoader,
        true, true,
      ) as Binding<Any>?
    notificationControllerBinding =
      linker.requestBinding(
        "com.fentevia.mobile.manager.NotificationController",
        HandleImageActionService::class.java,
        `HandleImageActionService$$InjectAdapter`::class.java.classLoader,
        true, true,
      ) as Binding<Any>?
  }

  override fun getDependencies(
    getBindings: MutableSet<Binding<*>?>,
    injectMembersBindings: MutableSet<Binding<*>?>,
  ) {
    // All six bindings go into the members-injection set and none into getBindings, because the
    // service receives its dependencies through fields after construction rather than through
    // constructor arguments.
    injectMembersBindings.add(appBinding!!)
    injectMembersBindings.add(workManagerBinding!!)
    injectMembersBindings.add(imageQueueProviderBinding!!)
    injectMembersBindings.add(persistentImageQueueProviderBinding!!)
    injectMembersBindings.add(csAccountBinding!!)
    injectMembersBindings.add(notificationControllerBinding!!)
  }

  override fun get(): HandleImageActionService {
    // The service is built with its no-arg constructor and only then injected, so the instance
    // returned is already injected.
    val result = HandleImageActionService()
    injectMembers(result)
    return result
  }

  override fun injectMembers(targetInAdapter: HandleImageActionService) {
    // The CsApp binding is resolved and cast here, but its value is not stored on the service.
    val app = appBinding!!.get() as CsApp
    targetInAdapter.javaClass
    // Each cast throws ClassCastException if the linked binding supplies an object of a different
    // type.
    targetInAdapter.workManager = workManagerBinding!!.get() as WorkManager
    targetInAdapter.imageQueueProvider = imageQueueProviderBinding!!.get() as ImageQueueProvider
    targetInAdapter.persistentImageQueueProvider = persistentImageQueueProviderBinding!!.get() as PersistentImageQueueProvider
    targetInAdapter.csAccount = csAccountBinding!!.get() as CsAccount
    targetInAdapter.notificationController = notificationControllerBinding!!.get() as NotificationController
  }
}
