/*
 * Unchecked ModelValidationException subtype that hands its message and cause straight to the
 * base.
 */
package com.fentevia.mobile.data.api.validation;

public class PhotoDataValidationException extends ModelValidationException {

    public PhotoDataValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
