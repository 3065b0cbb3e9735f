/*
 * Live video request builder carrying only the inherited source and version parts.
 */
package com.ixsafen.api.client;

class MultipartLiveVideoRequestBuilder extends MultiPartRequestBuilder {

	public MultipartLiveVideoRequestBuilder(final String source, final String sdkVersion) {
		super(source, sdkVersion);
	}

}
