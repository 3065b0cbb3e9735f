package com.fentevia.mobile.data.sql;

/**
 * Thrown when the content provider is unavailable.
 */
public class ProviderUnavailableException extends RuntimeException {
}
