package com.ixsafen.api.client;

import com.google.gson.Gson;
import com.ixsafen.api.client.data.SdkUploadMetaData;

import okhttp3.MultipartBody;

/**
 * Every request starts with the sdk_source and sdk_version form parts.
 */
public class MultiPartRequestBuilder {

	public final MultipartBody.Builder a;

	public MultiPartRequestBuilder(final String source, final String sdkVersion) {
		a = new MultipartBody.Builder();
		a.addFormDataPart("sdk_source", source);
		a.addFormDataPart("sdk_version", sdkVersion);
		a.setType(MultipartBody.FORM);
	}

	/**
	 * Metadata travels as one JSON text form part named sdk_metadata.
	 */
	public final void a(final SdkUploadMetaData metadata) {
		final String json = new Gson().toJson(metadata);
		a.addFormDataPart("sdk_metadata", json);
	}

}
