package com.ixsafen.api.client.exception;

/**
 * The API refused a call because the SDK token has expired.
 */
public class TokenExpiredException extends Exception {

    public TokenExpiredException(String message) {
        super(message);
    }
}
