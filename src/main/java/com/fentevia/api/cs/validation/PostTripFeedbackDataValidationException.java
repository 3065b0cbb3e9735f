/*
 * ModelValidationException subtype; its single constructor forwards both the message and the cause
 * to the base.
 */
package com.fentevia.api.cs.validation;

public class PostTripFeedbackDataValidationException extends ModelValidationException {
  public PostTripFeedbackDataValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
