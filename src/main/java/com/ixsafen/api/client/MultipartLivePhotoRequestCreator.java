/*
 * Subclass of MultiPartRequestCreator that stores the OkHttp multipart builder handed to it in a
 * public, non-final field.
 */
package com.ixsafen.api.client;

import okhttp3.MultipartBody;

public class MultipartLivePhotoRequestCreator extends MultiPartRequestCreator {

    public MultipartBody.Builder builder;

    public MultipartLivePhotoRequestCreator(MultipartBody.Builder builder) {
        this.builder = builder;
    }

}
