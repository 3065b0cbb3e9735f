/*
 * Unchecked ModelValidationException subtype built from a message and a cause.
 */
package com.fentevia.api.cs.validation;

public class MembershipValidationException extends ModelValidationException {
  public MembershipValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
