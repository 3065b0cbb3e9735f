/*
 * Creates and injects FcmService.AuthenticatedMessageHandler objects. attach resolves seven
 * bindings through the Linker into nullable fields. getDependencies reports all of them as
 * member-injection dependencies. injectMembers copies one value from each binding into the
 * matching lateinit field of the target. The flow is attach, then get or injectMembers. Calling
 * either of the last two before attach fails on the !! with a NullPointerException. Unlike the
 * FcmService adapter, no supertype members binding is requested, so only the handler's own fields
 * are filled.
 */
package com.fentevia.mobile.service.fcm

import androidx.work.WorkManager
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.data.HttpCacheHolder
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.manager.HangoutManager
import com.fentevia.mobile.manager.NotificationController
import com.fentevia.mobile.manager.SyncManager

class `FcmService$AuthenticatedMessageHandler$$InjectAdapter` : Binding<FcmService.AuthenticatedMessageHandler> {

  var notificationControllerBinding: Binding<NotificationController>? = null
  var workManagerBinding: Binding<WorkManager>? = null
  var analyticsBinding: Binding<Analytics>? = null
  var csAccountBinding: Binding<CsAccount>? = null
  var syncManagerBinding: Binding<SyncManager>? = null
  var hangoutManagerBinding: Binding<HangoutManager>? = null
  var httpCacheHolderBinding: Binding<HttpCacheHolder>? = null

  constructor() : super("com.fentevia.mobile.service.fcm.FcmService${'$'}AuthenticatedMessageHandler", "members/com.fentevia.mobile.service.fcm.FcmService${'$'}AuthenticatedMessageHandler", false, FcmService.AuthenticatedMessageHandler::class.java)

  @Suppress("UNCHECKED_CAST")
  override fun attach(linker: Linker) {
    notificationControllerBinding = linker.requestBinding("com.fentevia.mobile.manager.NotificationController",
        FcmService.AuthenticatedMessageHandler::class.java, `FcmService$AuthenticatedMessageHandler$$InjectAdapter`::class.java.classLoader, true, true) as Binding<NotificationController>?
    workManagerBinding = linker.requestBinding("androidx.work.WorkManager",
        FcmService.AuthenticatedMessageHandler::class.java, `FcmService$AuthenticatedMessageHandler$$InjectAdapter`::class.java.classLoader, true, true) as Binding<WorkManager>?
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics",
        FcmService.AuthenticatedMessageHandler::class.java, `FcmService$AuthenticatedMessageHandler$$InjectAdapter`::class.java.classLoader, true, true) as Binding<Analytics>?
    csAccountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount",
        FcmService.AuthenticatedMessageHandler::class.java, `FcmService$AuthenticatedMessageHandler$$InjectAdapter`::class.java.classLoader, true, true) as Binding<CsAccount>?
    syncManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.SyncManager",
        FcmService.AuthenticatedMessageHandler::class.java, `FcmService$AuthenticatedMessageHandler$$InjectAdapter`::class.java.classLoader, true, true) as Binding<SyncManager>?
    hangoutManagerBinding = linker.requestBinding("com.fentevia.mobile.manager.HangoutManager",
        FcmService.AuthenticatedMessageHandler::class.java, `FcmService$AuthenticatedMessageHandler$$InjectAdapter`::class.java.classLoader, true, true) as Binding<HangoutManager>?
    httpCacheHolderBinding = linker.requestBinding("@com.fentevia.mobile.data.HttpUserCache()/com.fentevia.mobile.data.HttpCacheHolder",
        FcmService.AuthenticatedMessageHandler::class.java, `FcmService$AuthenticatedMessageHandler$$InjectAdapter`::class.java.classLoader, true, true) as Binding<HttpCacheHolder>?
  }

  /**
   * The handler is built with its no-argument constructor, so getBindings receives nothing and all
   * seven bindings are member dependencies.
   */
  override fun getDependencies(getBindings: MutableSet<Binding<*>?>,
      injectMembersBindings: MutableSet<Binding<*>?>) {
    injectMembersBindings.add(notificationControllerBinding)
    injectMembersBindings.add(workManagerBinding)
    injectMembersBindings.add(analyticsBinding)
    injectMembersBindings.add(csAccountBinding)
    injectMembersBindings.add(syncManagerBinding)
    injectMembersBindings.add(hangoutManagerBinding)
    injectMembersBindings.add(httpCacheHolderBinding)
  }

  /**
   * The new handler is only usable once injectMembers has set every lateinit field. Reading one
   * earlier would throw UninitializedPropertyAccessException.
   */
  override fun get(): FcmService.AuthenticatedMessageHandler {
    val result = FcmService.AuthenticatedMessageHandler()
    injectMembers(result)
    return result
  }

  override fun injectMembers(target: FcmService.AuthenticatedMessageHandler) {
    target.notificationController = notificationControllerBinding!!.get()
    target.workManager = workManagerBinding!!.get()
    target.analytics = analyticsBinding!!.get()
    // Field names differ from binding names here: the CsAccount binding fills the field called
    // account.
    target.account = csAccountBinding!!.get()
    target.syncManager = syncManagerBinding!!.get()
    target.hangoutManager = hangoutManagerBinding!!.get()
    target.httpCacheHolder = httpCacheHolderBinding!!.get()
  }
}
