package com.fentevia.mobile.data.api

import com.amplitude.common.Logger
import com.amplitude.core.Amplitude
import com.amplitude.core.LoggerProvider
import timber.log.Timber

class AmplitudeLoggerProvider : LoggerProvider {
  override fun getLogger(amplitude: Amplitude): Logger {
    return object : Logger {
      override fun a(message: String) {
        // Lowercasing makes the connectivity matches below case-insensitive.
        val lowercase = message.lowercase()
        // Connectivity problems are only logged as warnings, anything else is reported as an error
        if (lowercase.contains("unable to resolve host")
          || lowercase.contains("failed to connect to")
          || lowercase.contains("timeout")
          || lowercase.contains("connection closed")
          || lowercase.contains("connection abort")
          || lowercase.contains("unexpected end of stream")
          || lowercase.contains("connection reset")
          || lowercase.contains("connection timed out")
          || lowercase.contains("usually a protocol error")
        ) {
          Timber.w(message)
        } else {
          // Wrapping the message in an exception gives the error report a stack trace.
          Timber.e(
            AmplitudeException(message),
            message
          )
        }
      }

      override fun b(message: String) {
        Timber.d(message)
      }

      override fun c() {
        Timber.i("Skip event for opt out config.")
      }

      override fun d(message: String) {
        Timber.w(message)
      }
    }
  }
}
