package com.ixsafen.api.client.data;

import java.util.List;

/**
 * Asks the API to make one document out of the media uploaded before, by their ids.
 */
public class DocumentCreateRequest {

    public final List<String> mediaIds;

    public DocumentCreateRequest(List<String> mediaIds) {
        this.mediaIds = mediaIds;
    }
}
