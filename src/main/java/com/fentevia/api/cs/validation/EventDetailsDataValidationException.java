/*
 * Unchecked ModelValidationException subtype carrying a message and the exception that caused it.
 */
package com.fentevia.api.cs.validation;

public class EventDetailsDataValidationException extends ModelValidationException {
  public EventDetailsDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
