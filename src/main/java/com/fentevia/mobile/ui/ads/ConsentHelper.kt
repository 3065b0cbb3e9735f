package com.fentevia.mobile.ui.ads

import android.app.Activity
import com.fentevia.mobile.Analytics
import com.fentevia.mobile.R
import com.fentevia.mobile.data.AdsManager
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentStatus
import io.reactivex.disposables.Disposable
import java.net.URL

/**
 * Asks the [adsManager] to fetch consent information and, once it is updated, shows the consent form
 * if [forceShow] is set or the user is in the EEA and has not given consent yet.
 */
fun showConsentFormWhenReady(activity: Activity, adsManager: AdsManager, analytics: Analytics, forceShow: Boolean): Disposable {
    // Requesting the update on subscription, not before it, keeps the update request tied to this
    // subscriber. Every matching update event shows the form again until the returned Disposable
    // is disposed.
    return adsManager
            .consentEvents
            // Request consent update on subscription
            .doOnSubscribe { adsManager.requestConsentUpdate() }
            .subscribe { event ->
                if (event is AdsManager.ConsentEvent.ConsentInfoUpdateEvent) {
                    // `&&` binds tighter than `||`, so forceShow alone is enough; otherwise the EEA check
                    // must hold and the status must be UNKNOWN.
                    if (forceShow || event.consentInfo.isRequestLocationInEeaOrUnknown() && event.consentInfo.consentStatus == ConsentStatus.UNKNOWN) {
                        showConsentForm(activity, analytics)
                    }
                }
            }
}

/**
 * Loads the consent form and shows it once it is loaded, unless the [activity] is already gone.
 */
fun showConsentForm(activity: Activity, analytics: Analytics) {
    // Declared outside the builder so the listener can reach the built form; it is assigned by
    // build() before the final call on it.
    var form: ConsentForm? = null
    with(ConsentForm.Builder(activity, URL(com.fentevia.mobile.data.api.ApiModule().provideCsApiEndpoint(activity.application) + activity.getString(R.string.link_cs_privacy_policy)))) {
        withListener(object : ConsentFormListener() {

            override fun onConsentFormClosed(consentStatus: ConsentStatus?, userPrefersAdFree: Boolean?) {
                // A null status or any status other than PERSONALIZED is tracked as a deny.
                analytics.logSimpleEvent(if (ConsentStatus.PERSONALIZED == consentStatus) "allow_personalized_ads_select" else "deny_personalized_ads_select")
            }

            override fun onConsentFormLoaded() {
                // The form is not shown once the activity is finishing or destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) form!!.show()
            }

            override fun onConsentFormOpened() {
                analytics.logSimpleEvent("consent_form_show")
            }
        })
        withPersonalizedAdsOption()
        withNonPersonalizedAdsOption()
        form = build()
    }
    form!!.load()
}
