package com.ixsafen.android.sdk.capture.errors;

/**
 * An error that ended the SDK flow.
 */
public class IxsafenException extends RuntimeException {

    public IxsafenException(String message) {
        super(message);
    }

    public IxsafenException(String message, Throwable cause) {
        super(message, cause);
    }
}
