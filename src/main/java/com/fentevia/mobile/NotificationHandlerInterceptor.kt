/*
 * Contract that inspects a ReceivedNotification and returns a Boolean result.
 */
package com.fentevia.mobile

interface NotificationHandlerInterceptor {
  fun intercept(notification: ReceivedNotification): Boolean
}
