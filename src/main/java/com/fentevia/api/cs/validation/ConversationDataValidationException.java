/*
 * ModelValidationException subtype; it can be caught through the shared base type.
 */
package com.fentevia.api.cs.validation;

public class ConversationDataValidationException extends ModelValidationException{
  public ConversationDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
