/*
 * Fetches and activates remote config values, logs analytics when a CTA experiment switches on,
 * and announces each activation on a relay. fetchRemoteConfig returns a Completable that first
 * completes the fetch Task. It then runs the activation action on the IO scheduler, because
 * Tasks.await blocks and is rejected on the main thread.
 */
package com.fentevia.mobile.ui.util

import android.os.Bundle
import com.fentevia.mobile.Analytics
import com.google.android.gms.tasks.Tasks
import com.jakewharton.rxrelay2.PublishRelay
import com.elladex.rxtask.CompletableTask
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class RemoteConfigManager(
  private val remoteConfig: RemoteConfig,
  private val analytics: Analytics
) {
  /**
   * Only subscribers present at emission receive each RemoteConfigActivatedEvent; nothing is
   * replayed.
   */
  private val eventRelay = PublishRelay.create<RemoteConfigActivatedEvent>()

  /**
   * Fetches the remote config, then activates it on the IO scheduler and logs an
   * "enter_experiment" event for each CTA experiment that was off before activation.
   */
  fun fetchRemoteConfig(): CompletableAndThenCompletable {
    // Example: android_signup_cta reads "off" before activation and "blue" after, so the snapshot
    // flag is false and enter_experiment is logged with variant blue; a value that was already
    // non-off logs nothing.
    val action = {
      val signupCtaWasDefaulted = remoteConfig.getString("android_signup_cta") != "off"
      val hangoutCtaWasDefaulted = remoteConfig.getString("android_hangout_cta") != "off"

      Timber.d("Activating the RemoteConfig")
      Tasks.await(remoteConfig.activate())
      val signupVariant = remoteConfig.getString("android_signup_cta")

      if (!signupCtaWasDefaulted && signupVariant != "off") {
        val bundle = Bundle(2)
        bundle.putString("name", "android_signup_cta")
        bundle.putString("variant", signupVariant)
        analytics.logEvent(bundle, "enter_experiment")
      }

      val hangoutCtaVariant = remoteConfig.getString("android_hangout_cta")
      if (!hangoutCtaWasDefaulted && hangoutCtaVariant != "off") {
        val bundle = Bundle(2)
        bundle.putString("name", "android_hangout_cta")
        bundle.putString("variant", hangoutCtaVariant)
        analytics.logEvent(bundle, "enter_experiment")
      }

      eventRelay.accept(RemoteConfigActivatedEvent())
    }
    // If the fetch or activate fails, the chain errors and no event reaches the relay.
    return CompletableAndThenCompletable(
        CompletableTask.create(Callable { remoteConfig.fetch() }),
        CompletableFromAction(action).subscribeOn(Schedulers.io()))
  }

  fun getInviteSocialPhotoVariant() = remoteConfig.getString("inviteSocialPhoto")

  /** The config itself, for callers that read a key directly (ExploreHangoutsView). */
  val config: RemoteConfig get() = remoteConfig

  companion object

  class RemoteConfigActivatedEvent
}
