/*
 * Unchecked ModelValidationException subtype; it adds no state and forwards message and cause to
 * the base.
 */
package com.fentevia.mobile.data.api.validation;

public class HangoutRequestDataValidationException extends ModelValidationException {

    public HangoutRequestDataValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
