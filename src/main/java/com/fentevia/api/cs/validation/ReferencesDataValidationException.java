/*
 * Unchecked ModelValidationException subtype carrying a message and a wrapped cause.
 */
package com.fentevia.api.cs.validation;

public class ReferencesDataValidationException extends ModelValidationException {
  public ReferencesDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
