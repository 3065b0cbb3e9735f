/*
 * Unchecked ModelValidationException subtype carrying a message and a cause.
 */
package com.fentevia.api.cs.validation;

public class SessionDataValidationException extends ModelValidationException {
  public SessionDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
