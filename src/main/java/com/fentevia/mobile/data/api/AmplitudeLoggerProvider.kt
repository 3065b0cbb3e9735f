/*
 * Routes Amplitude SDK log messages to Timber, mapping each level to its Timber counterpart, with
 * errors split into warnings and reported exceptions.
 */
package com.fentevia.mobile.data.api

import com.amplitude.common.Logger
import com.amplitude.core.Amplitude
import com.amplitude.core.LoggerProvider
import timber.log.Timber

class AmplitudeLoggerProvider : LoggerProvider {
  override fun getLogger(amplitude: Amplitude): Logger {
    return object : Logger {
      /**
       * Starts at DEBUG; the methods below never read it and forward every call to Timber.
       */
      override var logMode: Logger.LogMode = Logger.LogMode.DEBUG

      override fun error(message: String) {
        // Matching is case-insensitive, so "Connection Reset by peer" becomes a warning because it
        // contains "connection reset".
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
          // Wrapping the message in AmplitudeException gives Timber a throwable to attach to the
          // error log.
          Timber.e(
            AmplitudeException(message),
            message
          )
        }
      }

      override fun debug(message: String) {
        Timber.d(message)
      }

      override fun info(message: String) {
        Timber.i(message)
      }

      override fun warn(message: String) {
        Timber.w(message)
      }
    }
  }
}
