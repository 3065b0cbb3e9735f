/*
 * ModelValidationException subtype whose only constructor requires a message and a cause.
 */
package com.fentevia.api.cs.validation;

public class BookmarksValidationException extends ModelValidationException {
  public BookmarksValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
