package com.fentevia.api.cs.model.posttrip;

/**
 * Request body for the post-trip reference: the text the member wrote.
 */
public class PostReference {
    private final String text;

    public PostReference(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
