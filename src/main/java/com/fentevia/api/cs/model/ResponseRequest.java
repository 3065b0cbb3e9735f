/*
 * Immutable request body holding only the reply text to send.
 */
package com.fentevia.api.cs.model;

public class ResponseRequest {

    public final String text;

    public ResponseRequest(String text) {
        this.text = text;
    }
}
