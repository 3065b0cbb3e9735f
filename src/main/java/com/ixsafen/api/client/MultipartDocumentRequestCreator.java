/*
 * Subclass of MultiPartRequestCreator that keeps the OkHttp multipart builder it receives in a
 * public, reassignable field.
 */
package com.ixsafen.api.client;

import okhttp3.MultipartBody;

public class MultipartDocumentRequestCreator extends MultiPartRequestCreator {

    public MultipartBody.Builder builder;

    public MultipartDocumentRequestCreator(MultipartBody.Builder builder) {
        this.builder = builder;
    }

}
