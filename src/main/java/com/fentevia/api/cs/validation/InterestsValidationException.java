/*
 * Unchecked ModelValidationException subtype that forwards its message and cause upward.
 */
package com.fentevia.api.cs.validation;

public class InterestsValidationException extends ModelValidationException {
  public InterestsValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
