/*
 * Unchecked ModelValidationException subtype that hands its message and cause to the base class.
 */
package com.fentevia.api.cs.validation;

public class SearchHangoutsDataValidationException extends ModelValidationException {
  public SearchHangoutsDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
