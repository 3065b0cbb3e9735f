/*
 * ModelValidationException subtype that always wraps a cause along with its message.
 */
package com.fentevia.api.cs.validation;

public class HangoutDataValidationException extends ModelValidationException {
  public HangoutDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
