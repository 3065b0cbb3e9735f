/*
 * ModelValidationException subtype that always carries both a message and a cause.
 */
package com.fentevia.api.cs.validation;

public class ApiErrorValidationException extends ModelValidationException {
  public ApiErrorValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
