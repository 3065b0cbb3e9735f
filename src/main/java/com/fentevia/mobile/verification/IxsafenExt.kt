/*
 * Copies an analytics property map into a Bundle, with each key's name as the Bundle key and its
 * value stored as a string.
 */
package com.fentevia.mobile.verification

import android.os.Bundle
import com.ixsafen.android.sdk.capture.analytics.IxsafenAnalyticsPropertyKey

fun Map<IxsafenAnalyticsPropertyKey, String>.toBundle(): Bundle {
  val bundle = Bundle(size)
  forEach { (key, value) ->
    bundle.putString(key.name, value)
  }
  return bundle
}
