/*
 * Builds document media requests using only the parent's form parts.
 */
package com.ixsafen.api.client;

public class DocumentMediaRequestBuilder extends MultiPartRequestBuilder {

	public DocumentMediaRequestBuilder(final String source, final String sdkVersion) {
		super(source, sdkVersion);
	}
	
}
