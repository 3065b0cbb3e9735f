/*
 * Unchecked ModelValidationException subtype that forwards its message and cause to the base.
 */
package com.fentevia.api.cs.validation;

public class ContributionValidationException extends ModelValidationException {
  public ContributionValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
