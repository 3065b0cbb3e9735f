/*
 * Unchecked ModelValidationException subtype; it adds no state and forwards message and cause to
 * the base.
 */
package com.fentevia.mobile.data.api.validation;

public class EventParticipantsDataValidationException extends ModelValidationException {

    public EventParticipantsDataValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
