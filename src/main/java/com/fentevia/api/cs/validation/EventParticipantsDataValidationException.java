/*
 * ModelValidationException subtype whose constructor forwards both the message and the cause
 * unchanged.
 */
package com.fentevia.api.cs.validation;

public class EventParticipantsDataValidationException extends ModelValidationException {
  public EventParticipantsDataValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
