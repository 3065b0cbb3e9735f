/*
 * Defines an unchecked exception that carries only a detail message, thrown by the notification
 * checks.
 */
package com.fentevia.mobile.data.api;

public class NotificationValidationException extends RuntimeException {
  public NotificationValidationException(String detailMessage) {
    super(detailMessage);
  }
}
