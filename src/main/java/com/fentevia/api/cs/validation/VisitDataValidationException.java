/*
 * Unchecked ModelValidationException subtype that forwards a message and a cause upward.
 */
package com.fentevia.api.cs.validation;

public class VisitDataValidationException extends ModelValidationException {
  public VisitDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
