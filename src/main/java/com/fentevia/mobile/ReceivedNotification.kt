/*
 * Closed set of notification kinds: three singletons with no payload, a hangout message that
 * carries its id, and Unknown, which keeps the raw extras.
 */
package com.fentevia.mobile

sealed interface ReceivedNotification {
  data object Inbox : ReceivedNotification

  data object PostTripFeedback : ReceivedNotification

  data object HangoutRequest : ReceivedNotification

  data class HangoutMessage(val hangoutId: String) : ReceivedNotification

  data class Unknown(val extras: Map<String, Any?>) : ReceivedNotification
}
