/*
 * Unchecked ModelValidationException subtype that takes a message and a cause.
 */
package com.fentevia.api.cs.validation;

public class PhotosDataValidationException extends ModelValidationException {
  public PhotosDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
