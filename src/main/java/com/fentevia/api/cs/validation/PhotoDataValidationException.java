/*
 * ModelValidationException subtype built from a message and its cause.
 */
package com.fentevia.api.cs.validation;

public class PhotoDataValidationException extends ModelValidationException {
  public PhotoDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
