/*
 * Exception type carrying an error message reported by the Amplitude SDK.
 */
package com.fentevia.mobile.data.api

class AmplitudeException(message: String?) : Exception(message)
