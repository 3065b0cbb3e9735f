/*
 * Unchecked ModelValidationException subtype carrying a message and a wrapped cause.
 */
package com.fentevia.api.cs.validation;

public class HostAvailabilityValidationException extends ModelValidationException {
  public HostAvailabilityValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
