/*
 * ModelValidationException subtype whose only constructor takes a message and a cause.
 */
package com.fentevia.api.cs.validation;

public class UserDataValidationException extends ModelValidationException {
  public UserDataValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
