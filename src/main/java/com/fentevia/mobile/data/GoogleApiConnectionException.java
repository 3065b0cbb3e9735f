package com.fentevia.mobile.data;

/**
 * Unchecked exception with no fields, message or constructor of its own.
 */
public class GoogleApiConnectionException extends RuntimeException {
}
