/*
 * Unchecked ModelValidationException subtype whose constructor takes a message together with its
 * cause.
 */
package com.fentevia.api.cs.validation;

public class CurrentUserDataValidationException extends ModelValidationException {
  public CurrentUserDataValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
