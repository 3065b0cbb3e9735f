/*
 * ModelValidationException subtype whose single constructor passes its message and cause upward.
 */
package com.fentevia.api.cs.validation;

public class MessageDataValidationException extends ModelValidationException{
  public MessageDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
