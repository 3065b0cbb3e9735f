/*
 * Starts a multipart/form-data body with sdk_source and sdk_version parts. addMetadata serializes
 * its argument with Gson and appends it as sdk_metadata, and callers finish the public builder
 * themselves.
 */
package com.ixsafen.api.client;

import com.google.gson.Gson;
import com.ixsafen.api.client.data.SdkUploadMetaData;

import okhttp3.MultipartBody;

public class MultiPartRequestBuilder {

	public final MultipartBody.Builder builder;

	public MultiPartRequestBuilder(final String source, final String sdkVersion) {
		builder = new MultipartBody.Builder();
		builder.addFormDataPart("sdk_source", source);
		builder.addFormDataPart("sdk_version", sdkVersion);
		builder.setType(MultipartBody.FORM);
	}

	public final void addMetadata(final SdkUploadMetaData metadata) {
		final String json = new Gson().toJson(metadata);
		builder.addFormDataPart("sdk_metadata", json);
	}

}
