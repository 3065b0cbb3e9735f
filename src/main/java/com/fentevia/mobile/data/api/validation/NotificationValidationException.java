/*
 * Extends RuntimeException directly, so handlers catching ModelValidationException do not catch
 * it.
 */
package com.fentevia.mobile.data.api.validation;

public class NotificationValidationException extends RuntimeException {

    public NotificationValidationException(String message) {
        super(message);
    }
}
