/*
 * ModelValidationException subtype; its single constructor needs a message and a cause.
 */
package com.fentevia.api.cs.validation;

public class EventCommentsDataValidationException extends ModelValidationException {
  public EventCommentsDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
