/*
 * Unchecked ModelValidationException subtype built from a message and a cause.
 */
package com.fentevia.api.cs.validation;

public class TagsDataValidationException extends ModelValidationException {
  public TagsDataValidationException(String message, Throwable cause) {
    super(message, cause);
  }

}
