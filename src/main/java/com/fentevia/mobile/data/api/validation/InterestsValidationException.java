/*
 * Unchecked ModelValidationException subtype that hands its message and cause straight to the
 * base.
 */
package com.fentevia.mobile.data.api.validation;

public class InterestsValidationException extends ModelValidationException {

    public InterestsValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
