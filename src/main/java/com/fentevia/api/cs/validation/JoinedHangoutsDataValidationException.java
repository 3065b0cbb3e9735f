/*
 * ModelValidationException subtype; callers can catch it through the shared abstract base.
 */
package com.fentevia.api.cs.validation;

public class JoinedHangoutsDataValidationException extends ModelValidationException {
  public JoinedHangoutsDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
