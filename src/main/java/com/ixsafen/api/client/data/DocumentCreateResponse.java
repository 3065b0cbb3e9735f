package com.ixsafen.api.client.data;

import java.util.List;

/**
 * The document the API made out of uploaded media: its id and the media it holds.
 */
public class DocumentCreateResponse {

    public String id;
    public List<String> mediaIds;
}
