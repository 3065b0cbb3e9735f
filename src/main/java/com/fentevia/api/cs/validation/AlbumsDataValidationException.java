/*
 * Unchecked ModelValidationException subtype built from a message plus the underlying cause.
 */
package com.fentevia.api.cs.validation;

public class AlbumsDataValidationException extends ModelValidationException {
  public AlbumsDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
