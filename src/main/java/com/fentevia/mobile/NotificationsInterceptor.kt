/*
 * Holds a concurrent map of NotificationHandlerInterceptor entries keyed by String.
 */
package com.fentevia.mobile

import java.util.concurrent.ConcurrentHashMap

class NotificationsInterceptor {
  val handlers = ConcurrentHashMap<String, NotificationHandlerInterceptor?>()
}
