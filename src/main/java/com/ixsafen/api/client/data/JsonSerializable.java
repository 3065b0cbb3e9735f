package com.ixsafen.api.client.data;

import com.google.gson.JsonElement;

/**
 * A value that writes itself as JSON for a multipart upload field.
 */
public interface JsonSerializable {
    JsonElement serialise();
}
