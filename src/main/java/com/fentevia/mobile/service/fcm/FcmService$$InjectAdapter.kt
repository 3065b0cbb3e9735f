/*
 * Builds and fills in FcmService instances for the injection framework. attach must run first: it
 * asks the Linker for one binding per dependency and stores them in the nullable fields. get and
 * injectMembers then read from those fields. Any field still null at that point makes the !! throw
 * a NullPointerException.
 */
package com.fentevia.mobile.service.fcm

import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessagingService

class `FcmService$$InjectAdapter` : Binding<FcmService> {

  var analyticsBinding: Binding<Analytics>? = null
  var csAppBinding: Binding<CsApp>? = null
  var googleApiAvailabilityBinding: Binding<GoogleApiAvailability>? = null
  var firebaseMessagingServiceBinding: Binding<FirebaseMessagingService>? = null

  constructor() : super("com.fentevia.mobile.service.fcm.FcmService", "members/com.fentevia.mobile.service.fcm.FcmService", false, FcmService::class.java)

  @Suppress("UNCHECKED_CAST")
  override fun attach(linker: Linker) {
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics",
        FcmService::class.java, `FcmService$$InjectAdapter`::class.java.classLoader, true, true) as Binding<Analytics>?
    csAppBinding = linker.requestBinding("com.fentevia.mobile.CsApp",
        FcmService::class.java, `FcmService$$InjectAdapter`::class.java.classLoader, true, true) as Binding<CsApp>?
    googleApiAvailabilityBinding = linker.requestBinding("com.google.android.gms.common.GoogleApiAvailability",
        FcmService::class.java, `FcmService$$InjectAdapter`::class.java.classLoader, true, true) as Binding<GoogleApiAvailability>?
    firebaseMessagingServiceBinding = linker.requestBinding("members/com.google.firebase.messaging.FirebaseMessagingService",
        FcmService::class.java, `FcmService$$InjectAdapter`::class.java.classLoader, false, true) as Binding<FirebaseMessagingService>?
  }

  /**
   * The class has a no-argument constructor, so every dependency goes into injectMembersBindings
   * and getBindings stays empty.
   */
  override fun getDependencies(getBindings: MutableSet<Binding<*>?>,
      injectMembersBindings: MutableSet<Binding<*>?>) {
    injectMembersBindings.add(analyticsBinding)
    injectMembersBindings.add(csAppBinding)
    injectMembersBindings.add(googleApiAvailabilityBinding)
    injectMembersBindings.add(firebaseMessagingServiceBinding)
  }

  override fun get(): FcmService {
    val result = FcmService()
    injectMembers(result)
    return result
  }

  override fun injectMembers(target: FcmService) {
    target.analytics = analyticsBinding!!.get()
    target.app = csAppBinding!!.get()
    target.googleApiAvailability = googleApiAvailabilityBinding!!.get()
    // The supertype's member injection runs after FcmService's own three fields are set.
    firebaseMessagingServiceBinding!!.injectMembers(target)
  }
}
