/*
 * Unchecked exception carrying only a message; it extends RuntimeException directly, so catching
 * ModelValidationException does not catch it.
 */
package com.fentevia.api.cs.validation;

public class NotificationValidationException extends RuntimeException {
  public NotificationValidationException(String detailMsg) {
    super(detailMsg);
  }
}
