/*
 * Unchecked ModelValidationException subtype; its single constructor passes the detail message and
 * cause upward.
 */
package com.fentevia.api.cs.validation;

public class AutocompleteDataValidationException extends ModelValidationException {
  public AutocompleteDataValidationException(String detailMsg, Throwable cause) {
    super(detailMsg, cause);
  }
}
