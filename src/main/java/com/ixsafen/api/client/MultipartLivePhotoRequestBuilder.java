/*
 * Live photo request builder carrying only the inherited source and version parts.
 */
package com.ixsafen.api.client;

class MultipartLivePhotoRequestBuilder extends MultiPartRequestBuilder {

	public MultipartLivePhotoRequestBuilder(final String source, final String sdkVersion) {
		super(source, sdkVersion);
	}

}
