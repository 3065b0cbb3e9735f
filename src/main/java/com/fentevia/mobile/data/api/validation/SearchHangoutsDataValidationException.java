/*
 * Unchecked ModelValidationException subtype; it adds no state and forwards message and cause to
 * the base.
 */
package com.fentevia.mobile.data.api.validation;

public class SearchHangoutsDataValidationException extends ModelValidationException {

    public SearchHangoutsDataValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
