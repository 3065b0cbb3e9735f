/*
 * Unchecked ModelValidationException subtype; it adds no state and forwards message and cause to
 * the base.
 */
package com.fentevia.mobile.data.api.validation;

public class HangoutCommentsDataValidationException extends ModelValidationException {

    public HangoutCommentsDataValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
