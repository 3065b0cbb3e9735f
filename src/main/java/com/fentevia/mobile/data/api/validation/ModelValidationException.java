/*
 * Abstract unchecked base that only forwards message and cause to RuntimeException, so catching it
 * covers its subtypes.
 */
package com.fentevia.mobile.data.api.validation;

public abstract class ModelValidationException extends RuntimeException {

    public ModelValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
