/*
 * Handles ad setup for the app: it decides whether ads show from the account's ad-free flag, hands
 * out ad requests from an injected provider, and builds native ad loaders that start video muted.
 * Consent checks run asynchronously: requestConsentUpdate reads publisher ids from remote config,
 * asks the consent SDK for an update and reports either the refreshed consent info or an error on
 * consentEvents. Subscribers must attach to consentEvents before calling requestConsentUpdate.
 */
package com.fentevia.mobile.data

import android.content.Context
import com.fentevia.mobile.manager.CsAccount
import com.fentevia.mobile.ui.util.RemoteConfig
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AdsManager(
    private val csAccount: CsAccount,
    private val remoteConfig: RemoteConfig,
    val consentInfo: ConsentInformation,
    private val publisherAdRequestProvider: Provider<PublisherAdRequest>) {

  /**
   * A PublishSubject only delivers to current subscribers, so an event emitted before anyone
   * subscribes is lost.
   */
  val consentEvents = PublishSubject.create<AdsManager.ConsentEvent>()
  fun getPublisherAdRequest(): PublisherAdRequest {
    // Delegates to the injected provider, so the lifetime of the returned request follows that
    // provider's binding.
    return publisherAdRequestProvider.get()
  }

  fun createAdLoaderBuilder(
      context: Context,
      adUnitId: String): AdLoader.Builder {
    val builder = AdLoader.Builder(context, adUnitId)
    val videoOptions = VideoOptions.Builder() //
        .setStartMuted(true) //
        .build()

    val adOptions = NativeAdOptions.Builder() //
        .setVideoOptions(videoOptions) //
        .build()
    builder.withNativeAdOptions(adOptions)
    return builder
  }

  fun shouldShowAds() = !csAccount.isAdFree()

  fun requestConsentUpdate() {
    // The remote config value is a comma-separated list, so "a,b" becomes the two ids "a" and "b".
    val publisherIds = remoteConfig.getString("android_ads_publisher_id") //
        .split(",") //
        .toTypedArray()
    consentInfo.requestConsentInfoUpdate(publisherIds, object : ConsentInfoUpdateListener {
      // The status is only logged here, and subscribers read the current state from the
      // ConsentInformation carried in the event.
      override fun onConsentInfoUpdated(consentStatus: ConsentStatus?) {
        val providers = consentInfo.adProviders //
            .map { it.name }
        Timber.d("Ad providers to consent: $providers")
        Timber.d("Consent status: ${consentStatus?.name}")
        consentEvents.onNext(AdsManager.ConsentEvent.ConsentInfoUpdateEvent(consentInfo))
      }

      override fun onFailedToUpdateConsentInfo(errorDescription: String?) {
        // Only the SDK's description string is forwarded, so reason stays null for this path.
        consentEvents.onNext(AdsManager.ConsentEvent.ConsentError(message = errorDescription))
      }
    })
  }

  /**
   * Sealed, so subscribers can handle both outcomes in an exhaustive when.
   */
  sealed class ConsentEvent {
    data class ConsentInfoUpdateEvent(val consentInfo: ConsentInformation) : ConsentEvent()
    data class ConsentError(
        val reason: Throwable? = null,
        val message: String? = null) : ConsentEvent()
  }
}
