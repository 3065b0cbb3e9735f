/*
 * Unchecked ModelValidationException subtype whose constructor takes both a message and its cause.
 */
package com.fentevia.api.cs.validation;

public class HangoutRequestDataValidationException extends ModelValidationException {
  public HangoutRequestDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
