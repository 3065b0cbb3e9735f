/*
 * Stores an OkHttp multipart builder and adds a generic helper that turns an array of
 * JsonSerializable items into one JSON array string.
 */
package com.ixsafen.api.client;

import com.google.gson.JsonArray;
import com.ixsafen.api.client.data.JsonSerializable;

import okhttp3.MultipartBody;

public class MultipartLiveVideoRequestCreator extends MultiPartRequestCreator {

    public MultipartBody.Builder builder;

    public MultipartLiveVideoRequestCreator(MultipartBody.Builder builder) {
        this.builder = builder;
    }

    // Serialises every element into one JSON array string
    public final <T extends JsonSerializable> String serialiseAll(T[] array) {
        // Elements are added in array order, so the output keeps the input order. An empty array
        // yields "[]", and a null array throws NullPointerException at the loop.
        final JsonArray jsonElements = new JsonArray();
        for (T element : array) {
            jsonElements.add(element.serialise());
        }

        return jsonElements.toString();
    }

}
