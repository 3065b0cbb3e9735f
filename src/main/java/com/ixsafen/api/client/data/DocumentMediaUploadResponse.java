package com.ixsafen.api.client.data;

/**
 * The API's answer to a document media upload: the id the uploaded file is known by.
 */
public class DocumentMediaUploadResponse {

    private String mediaId;

    public DocumentMediaUploadResponse(String mediaId) {
        this.mediaId = mediaId;
    }

    public String mediaId() {
        return mediaId;
    }
}
