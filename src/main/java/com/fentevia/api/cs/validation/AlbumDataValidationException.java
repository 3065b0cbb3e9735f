/*
 * Unchecked ModelValidationException subtype; its constructor takes a message and a cause.
 */
package com.fentevia.api.cs.validation;

public class AlbumDataValidationException extends ModelValidationException {
  public AlbumDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
