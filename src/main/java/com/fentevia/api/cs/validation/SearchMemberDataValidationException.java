/*
 * Unchecked ModelValidationException subtype whose single constructor takes a message and its
 * cause.
 */
package com.fentevia.api.cs.validation;

public class SearchMemberDataValidationException extends ModelValidationException {

  public SearchMemberDataValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
