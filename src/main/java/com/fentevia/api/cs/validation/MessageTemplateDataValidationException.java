/*
 * Unchecked ModelValidationException subtype; its constructor takes a message together with the
 * underlying cause.
 */
package com.fentevia.api.cs.validation;

public class MessageTemplateDataValidationException extends ModelValidationException {
  public MessageTemplateDataValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
