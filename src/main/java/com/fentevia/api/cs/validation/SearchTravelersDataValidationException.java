/*
 * ModelValidationException subtype that forwards its message and the underlying cause unchanged.
 */
package com.fentevia.api.cs.validation;

public class SearchTravelersDataValidationException extends ModelValidationException {
  public SearchTravelersDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
