/*
 * Created by the API factory, which passes in its own OkHttp multipart builder.
 */
package com.ixsafen.api.client;

import okhttp3.MultipartBody;

public class MultipartCheckRequestCreator {
    public MultipartCheckRequestCreator(MultipartBody.Builder builder) {

    }
}
