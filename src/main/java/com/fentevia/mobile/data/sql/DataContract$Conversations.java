/*
 * Builds and parses content URIs for conversations under the provider's base URI, in the form
 * conversations/{id}.
 */
package com.fentevia.mobile.data.sql;

import android.net.Uri;

@SuppressWarnings({ "UnusedDeclaration" })
public class DataContract$Conversations implements DataContract$ConversationsColumns {

	public static final Uri CONTENT_URI = DataContract.BASE_URI.buildUpon()
			.appendPath("conversations")
			.build();

	/** Matches: conversations/[conversation_id] */
	public static String getConversationId(final Uri uri) {
		// Segment 0 is conversations, so index 1 is the id; a URI without a second segment makes
		// get throw.
		return uri.getPathSegments()
				.get(1);
	}

	public static Uri buildConversationUri(final String conversationUuid) {
		return CONTENT_URI.buildUpon()
				.appendPath(conversationUuid)
				.build();
	}
}
