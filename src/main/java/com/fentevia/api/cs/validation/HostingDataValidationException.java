/*
 * ModelValidationException subtype whose constructor requires a message and a cause.
 */
package com.fentevia.api.cs.validation;

public class HostingDataValidationException extends ModelValidationException {
  public HostingDataValidationException(String message, Throwable cause) {
    super(message, cause);
  }

}
