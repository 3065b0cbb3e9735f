/*
 * Unchecked ModelValidationException subtype that hands its message and cause straight to the
 * base.
 */
package com.fentevia.mobile.data.api.validation;

public class AlbumDataValidationException extends ModelValidationException {

    public AlbumDataValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
