/*
 * Builds MainActivityBlueprint.Presenter for the string-keyed graph. attach resolves one binding
 * for each of the thirteen constructor parameters, plus the members binding of
 * BaseActivityPresenter. getDependencies reports the thirteen as construction dependencies and the
 * supertype as a members-injection dependency. get calls the constructor with each value cast to
 * its parameter type, then injects BaseActivityPresenter's fields into the result. The inherited
 * fields are therefore set before the presenter is returned, but not while its constructor runs.
 */
package com.fentevia.mobile.ui

import android.accounts.AccountManager
import androidx.work.WorkManager
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.CsApp
import com.fentevia.mobile.dagger.internal.Binding
import com.fentevia.mobile.dagger.internal.Linker
import com.fentevia.mobile.flow.Parcer
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.service.fcm.FcmRegistrationManager
import com.fentevia.mobile.ui.MainActivityBlueprint.Presenter
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * It registers under the nested class's binary name with a dollar sign. That is the key the module
 * adapter's bindings request for the presenter.
 */
class `MainActivityBlueprint$Presenter$$InjectAdapter` : Binding<Presenter>("com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter", "members/com.fentevia.mobile.ui.MainActivityBlueprint\$Presenter", true, Presenter::class.java) {
  var parcerBinding: Binding<*>? = null
  var appBinding: Binding<*>? = null
  var workManagerBinding: Binding<*>? = null
  var activityOwnerBinding: Binding<*>? = null
  var keyboardOwnerBinding: Binding<*>? = null
  var accountBinding: Binding<*>? = null
  var analyticsBinding: Binding<*>? = null
  var fcmRegistrationManagerBinding: Binding<*>? = null
  var googleApiAvailabilityBinding: Binding<*>? = null
  var deepLinksBinding: Binding<*>? = null
  var accountManagerBinding: Binding<*>? = null
  var firebaseDynamicLinksBinding: Binding<*>? = null
  var uploadImageHelperBinding: Binding<*>? = null
  var supertypeBinding: Binding<Any?>? = null

  @Suppress("UNCHECKED_CAST")
  override fun attach(linker: Linker) {
    // The key includes the type argument java.lang.Object, which matches the Parcer<Any?>
    // constructor parameter.
    parcerBinding = linker.requestBinding("com.fentevia.mobile.flow.Parcer<java.lang.Object>", Presenter::class.java, `MainActivityBlueprint$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
    appBinding = linker.requestBinding("com.fentevia.mobile.CsApp", Presenter::class.java, `MainActivityBlueprint$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
    workManagerBinding = linker.requestBinding("androidx.work.WorkManager", Presenter::class.java, `MainActivityBlueprint$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
    activityOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.ActivityOwner", Presenter::class.java, `MainActivityBlueprint$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
    keyboardOwnerBinding = linker.requestBinding("com.fentevia.mobile.ui.KeyboardOwner", Presenter::class.java, `MainActivityBlueprint$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
    // This binding may yield null for a signed-out graph. The CsAccount? cast in get lets that
    // null reach the constructor, where onLoad checks for it.
    accountBinding = linker.requestBinding("com.fentevia.mobile.manager.CsAccount", Presenter::class.java, `MainActivityBlueprint$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
    analyticsBinding = linker.requestBinding("com.fentevia.mobile.Analytics", Presenter::class.java, `MainActivityBlueprint$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
    fcmRegistrationManagerBinding = linker.requestBinding("com.fentevia.mobile.service.fcm.FcmRegistrationManager", Presenter::class.java, `MainActivityBlueprint$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
    googleApiAvailabilityBinding = linker.requestBinding("com.google.android.gms.common.GoogleApiAvailability", Presenter::class.java, `MainActivityBlueprint$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
    deepLinksBinding = linker.requestBinding("com.fentevia.mobile.ui.DeepLinks", Presenter::class.java, `MainActivityBlueprint$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
    accountManagerBinding = linker.requestBinding("android.accounts.AccountManager", Presenter::class.java, `MainActivityBlueprint$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
    firebaseDynamicLinksBinding = linker.requestBinding("com.google.firebase.dynamiclinks.FirebaseDynamicLinks", Presenter::class.java, `MainActivityBlueprint$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
    uploadImageHelperBinding = linker.requestBinding("com.fentevia.mobile.ui.UploadImageJavaHelper", Presenter::class.java, `MainActivityBlueprint$Presenter$$InjectAdapter`::class.java.classLoader, true, true)
    // The members/ prefix asks for BaseActivityPresenter's field injector rather than a way to
    // construct one.
    supertypeBinding = linker.requestBinding("members/com.fentevia.mobile.ui.base.BaseActivityPresenter", Presenter::class.java, `MainActivityBlueprint$Presenter$$InjectAdapter`::class.java.classLoader, false, true) as Binding<Any?>?
  }

  override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
    getBindings!!.add(parcerBinding!!)
    getBindings.add(appBinding!!)
    getBindings.add(workManagerBinding!!)
    getBindings.add(activityOwnerBinding!!)
    getBindings.add(keyboardOwnerBinding!!)
    getBindings.add(accountBinding!!)
    getBindings.add(analyticsBinding!!)
    getBindings.add(fcmRegistrationManagerBinding!!)
    getBindings.add(googleApiAvailabilityBinding!!)
    getBindings.add(deepLinksBinding!!)
    getBindings.add(accountManagerBinding!!)
    getBindings.add(firebaseDynamicLinksBinding!!)
    getBindings.add(uploadImageHelperBinding!!)
    injectMembersBindings!!.add(supertypeBinding!!)
  }

  /**
   * Only the inherited fields are injected; the presenter's own dependencies arrive through the
   * constructor in get.
   */
  override fun injectMembers(presenter: Presenter) {
    supertypeBinding!!.injectMembers(presenter)
  }

  override fun get(): Presenter {
    @Suppress("UNCHECKED_CAST")
    val result = Presenter(parcerBinding!!.get() as Parcer<Any?>, appBinding!!.get() as CsApp, workManagerBinding!!.get() as WorkManager, activityOwnerBinding!!.get() as ActivityOwner, keyboardOwnerBinding!!.get() as KeyboardOwner, accountBinding!!.get() as CsAccount?, analyticsBinding!!.get() as Analytics, fcmRegistrationManagerBinding!!.get() as FcmRegistrationManager?, googleApiAvailabilityBinding!!.get() as GoogleApiAvailability, deepLinksBinding!!.get() as DeepLinks, accountManagerBinding!!.get() as AccountManager, firebaseDynamicLinksBinding!!.get() as FirebaseDynamicLinks, uploadImageHelperBinding!!.get() as UploadImageJavaHelper?)
    // Member injection runs after construction. Fields inherited from BaseActivityPresenter are
    // therefore still unset while the constructor and property initializers run.
    supertypeBinding!!.injectMembers(result)
    return result
  }
}
