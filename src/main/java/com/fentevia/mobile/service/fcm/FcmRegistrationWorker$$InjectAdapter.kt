/*
 * Fills an FcmRegistrationWorker's fields through a linker. attach looks up three bindings by key:
 * the registration manager, analytics, and the members of the androidx Worker supertype.
 * getDependencies reports all three as injected dependencies, and injectMembers sets the worker's
 * two fields and then hands the worker to the supertype binding. attach must run first, because
 * the other methods dereference the fields with !! and throw NullPointerException while any field
 * is still null.
 */
package com.fentevia.mobile.service.fcm

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker

class `FcmRegistrationWorker$$InjectAdapter` : Binding<FcmRegistrationWorker>(
    null,
    "members/com.fentevia.mobile.service.fcm.FcmRegistrationWorker",
    false,
    FcmRegistrationWorker::class.java,
) {
  var fcmRegistrationManagerBinding: Binding<Any>? = null
  var analyticsBinding: Binding<Any>? = null
  var supertypeBinding: Binding<Any>? = null

  override fun attach(linker: Linker) {
    fcmRegistrationManagerBinding = linker.requestBinding(
      "com.fentevia.mobile.service.fcm.FcmRegistrationManager",
      FcmRegistrationWorker::class.java,
      `FcmRegistrationWorker$$InjectAdapter`::class.java.classLoader,
      true, true,
    ) as Binding<Any>?
    analyticsBinding = linker.requestBinding(
      "com.fentevia.mobile.Analytics",
      FcmRegistrationWorker::class.java,
      `FcmRegistrationWorker$$InjectAdapter`::class.java.classLoader,
      true, true,
    ) as Binding<Any>?
    supertypeBinding = linker.requestBinding(
      "members/androidx.work.Worker",
      FcmRegistrationWorker::class.java,
      `FcmRegistrationWorker$$InjectAdapter`::class.java.classLoader,
      false, true,
    ) as Binding<Any>?
  }

  /**
   * getBindings is left untouched, and all three bindings go into injectedBindings only.
   */
  override fun getDependencies(
    getBindings: MutableSet<Binding<*>?>,
    injectedBindings: MutableSet<Binding<*>?>,
  ) {
    injectedBindings.add(fcmRegistrationManagerBinding!!)
    injectedBindings.add(analyticsBinding!!)
    injectedBindings.add(supertypeBinding!!)
  }

  override fun injectMembers(o: FcmRegistrationWorker) {
    // The values from get() are cast, so a binding that yields another type throws
    // ClassCastException here.
    o.fcmRegistrationManager = fcmRegistrationManagerBinding!!.get() as FcmRegistrationManager
    o.analytics = analyticsBinding!!.get() as Analytics
    supertypeBinding!!.injectMembers(o)
  }
}
