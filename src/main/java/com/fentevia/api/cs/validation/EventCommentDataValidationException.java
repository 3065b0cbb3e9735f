/*
 * Unchecked ModelValidationException subtype that passes its message and cause upward.
 */
package com.fentevia.api.cs.validation;

public class EventCommentDataValidationException extends ModelValidationException {
  public EventCommentDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
