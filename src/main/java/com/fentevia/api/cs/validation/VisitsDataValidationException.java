/*
 * ModelValidationException subtype that always wraps a cause together with its message.
 */
package com.fentevia.api.cs.validation;

public class VisitsDataValidationException extends ModelValidationException {
  public VisitsDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
