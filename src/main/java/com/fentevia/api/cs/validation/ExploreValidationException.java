/*
 * Unchecked ModelValidationException subtype that takes a detail message and a cause.
 */
package com.fentevia.api.cs.validation;

public class ExploreValidationException extends ModelValidationException {
    public ExploreValidationException(String detailMsg, Throwable cause) {
        super(detailMsg, cause);
    }
}
