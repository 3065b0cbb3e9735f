/*
 * Unchecked ModelValidationException subtype; it adds no state and forwards message and cause to
 * the base.
 */
package com.fentevia.mobile.data.api.validation;

public class JoinedHangoutsDataValidationException extends ModelValidationException {

    public JoinedHangoutsDataValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
