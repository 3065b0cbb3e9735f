/*
 * Unchecked ModelValidationException subtype; its constructor forwards a message and a cause
 * upward.
 */
package com.fentevia.api.cs.validation;

public class HangoutCommentsDataValidationException extends ModelValidationException {
  public HangoutCommentsDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
