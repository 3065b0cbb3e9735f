/*
 * Document upload request builder carrying only the inherited source and version parts.
 */
package com.ixsafen.api.client;

class MultipartDocumentRequestBuilder extends MultiPartRequestBuilder {

	public MultipartDocumentRequestBuilder(String source, String sdkVersion) {
		super(source, sdkVersion);
	}

}
