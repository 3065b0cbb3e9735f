/*
 * ModelValidationException subtype; its only constructor hands the message and cause to the base
 * class.
 */
package com.fentevia.api.cs.validation;

public class HangoutRequestStatusChangeDataValidationException extends ModelValidationException {
  public HangoutRequestStatusChangeDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
