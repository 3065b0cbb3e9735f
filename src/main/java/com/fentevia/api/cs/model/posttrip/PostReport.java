package com.fentevia.api.cs.model.posttrip;

/**
 * Request body for the post-trip safety report: the text the member wrote.
 */
public class PostReport {
    private final String text;

    public PostReport(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
