package com.ixsafen.api.client.data;

/**
 * The error an API call answered with: its type and message, as the API sent them.
 */
public class ErrorData {

    public final String type;
    public final String message;

    public ErrorData(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
