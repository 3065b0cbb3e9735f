/*
 * Unchecked ModelValidationException subtype; it adds no state of its own and forwards message and
 * cause to the base.
 */
package com.fentevia.mobile.data.api.validation;

public class HangoutRequestStatusChangeDataValidationException extends ModelValidationException {

    public HangoutRequestStatusChangeDataValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
