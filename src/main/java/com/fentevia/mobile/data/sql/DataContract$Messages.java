/*
 * Builds and parses message content URIs of the form messages/{id} under the provider's base URI.
 */
package com.fentevia.mobile.data.sql;

import android.net.Uri;

@SuppressWarnings({ "UnusedDeclaration" })
public class DataContract$Messages implements DataContract$MessagesColumns {

	public static final Uri CONTENT_URI = DataContract.BASE_URI.buildUpon().appendPath("messages").build();

	public static Uri buildMessageUri(final String messageId) {
		return CONTENT_URI.buildUpon()
				.appendPath(messageId)
				.build();
	}

	// Returns path segment 1, the id that buildMessageUri appends after messages.
	public static String getMessageId(final Uri uri) {
		return uri.getPathSegments()
				.get(1);
	}
}
