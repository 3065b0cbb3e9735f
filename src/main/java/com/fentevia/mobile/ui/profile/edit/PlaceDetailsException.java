/*
 * Unchecked exception type with no message or cause of its own.
 */
package com.fentevia.mobile.ui.profile.edit;

public class PlaceDetailsException extends RuntimeException {
    public PlaceDetailsException() {}
}
