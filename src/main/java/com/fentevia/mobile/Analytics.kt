/*
 * Defines the app's analytics calls and an implementation that sends each call to Firebase
 * Analytics, Amplitude, or both. logEvent and logSimpleEvent always reach Firebase, and a fixed
 * set of event names is kept out of Amplitude. User properties are filtered by name for each
 * backend. A purchase is logged only when it has a non-empty currency and a value, and it then
 * also records a follow-up simple event.
 */
package com.fentevia.mobile

import android.os.Bundle
import android.text.TextUtils
import com.amplitude.android.Amplitude
import com.amplitude.android.events.Identify
import com.fentevia.mobile.util.Preconditions
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

interface Analytics {

  /**
   * Set user property
   *
   * <p>
   * Sets a property of the current user
   *
   * @param name  name of the property
   * @param value value of the property
   */
  fun setUserProperty(name: String, value: String?)

  fun setUserId(userId: String?)

  fun logNonFatal(description: String)

  /**
   * Set conversion value
   * User performs a specific conversion event
   *
   * @param currency currency of conversion event (like USD, EUR)
   * @param value    actual value of conversion event
   */
  fun logPurchase(currency: String?, value: Double?)

  fun logEvent(bundle: Bundle, eventName: String)

  fun logScreenView(screenClass: String, screenName: String)

  fun logSimpleEvent(eventName: String)

  class AnalyticsImpl(
      app: CsApp, private val amplitude: Amplitude, private val firebaseAnalytics: FirebaseAnalytics
  ) : Analytics {
    init {
      // These checks run once at construction, and app is not kept or used anywhere else.
      Preconditions.checkNotNullWithMessage(app, "Application shouldn't be null")
      Preconditions.checkNotNullWithMessage(firebaseAnalytics, "firebase shouldn't be null")
      Preconditions.checkNotNullWithMessage(amplitude, "amplitude shouldn't be null")
    }

    // Returns false for these seven names, so logEvent and logSimpleEvent send them to Firebase
    // only.
    private fun shouldLogToAmplitude(eventName: String) = when (eventName) {
      "worker_end", "view_search_travelers_results", "view_profile_data", "worker_scheduled",
      "inbox_synced", "worker_start", "view_search_hosts_results" -> false

      else -> true
    }

    override fun setUserProperty(name: String, value: String?) {
      // Names starting with ab_ skip Firebase but still reach Amplitude, while Verfified and
      // host_status reach Firebase only.
      if (!name.startsWith("ab_")) {
        firebaseAnalytics.setUserProperty(name, value)
      }
      if (!"Verfified".equals(name) && !"host_status".equals(name)) {
        val identify = Identify()
        // A null value unsets the Amplitude property instead of setting it.
        if (value == null) {
          identify.unset(name)
        } else {
          identify.set(name, value)
        }
        amplitude.identify(identify)
      }
    }

    override fun setUserId(userId: String?) {
      firebaseAnalytics.setUserId(userId)
      amplitude.setUserId(userId)
    }

    override fun logNonFatal(description: String) {
      val bundle = Bundle(1).apply {
        putString("description", description)
      }
      firebaseAnalytics.logEvent("exception_non_fatal", bundle)
    }

    override fun logPurchase(currency: String?, value: Double?) {
      // An empty or null currency, or a null value, only writes a debug log with the inputs, and
      // nothing is sent to either backend.
      if (TextUtils.isEmpty(currency) || value == null) {
        val e = IllegalStateException("logVerificationSucceed - empty currency" + currency + ", value: " + value)
        Timber.d(e)
      } else {
        val bundle = Bundle(2).apply {
          putString("currency", currency)
          putDouble("value", value)
        }
        firebaseAnalytics.logEvent("purchase", bundle)

        // A logged purchase also records getverified_confirmation, which goes through the same
        // Amplitude filter.
        logSimpleEvent("getverified_confirmation")
      }
    }

    override fun logEvent(bundle: Bundle, eventName: String) {
      Timber.i("logEvent: %s", eventName)
      firebaseAnalytics.logEvent(eventName, bundle)
      if (shouldLogToAmplitude(eventName)) {
        // The Bundle entries are copied into a map because amplitude.track takes its event
        // properties as a map.
        val mutableMap = HashMap<String, Any?>()
        for (key in bundle.keySet()) {
          mutableMap[key] = bundle.get(key)
        }
        amplitude.track(eventName, mutableMap)
      }
    }

    // Screen views go to Firebase only, using its standard screen-view event and parameter keys.
    override fun logScreenView(screenClass: String, screenName: String) {
      val params = Bundle(2).apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
      }
      firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    override fun logSimpleEvent(eventName: String) {
      Timber.i("logEvent: %s", eventName)
      // An empty Bundle sends the event to Firebase with no parameters.
      firebaseAnalytics.logEvent(eventName, Bundle.EMPTY)
      if (shouldLogToAmplitude(eventName)) {
        amplitude.track(eventName)
      }
    }
  }
}
