/*
 * ModelValidationException subtype built only from a message plus a cause.
 */
package com.fentevia.api.cs.validation;

public class SearchHostDataValidationException extends ModelValidationException {
  public SearchHostDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
