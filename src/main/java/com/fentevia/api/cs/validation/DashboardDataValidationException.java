/*
 * ModelValidationException subtype built only from a message and a cause.
 */
package com.fentevia.api.cs.validation;

public class DashboardDataValidationException extends ModelValidationException {
  public DashboardDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
