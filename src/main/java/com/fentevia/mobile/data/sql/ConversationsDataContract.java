/*
 * Defines the content URIs the data provider is addressed by: one authority, with paths for
 * conversations, messages and a database-clean action, plus a helper for a single conversation's
 * URI.
 */
package com.fentevia.mobile.data.sql;

import android.net.Uri;
import android.provider.BaseColumns;

public class ConversationsDataContract {

  public static final String AUTHORITY = "com.fentevia.mobile.provider.dataprovider";

  public static final Uri baseUri = Uri.parse("content://" + AUTHORITY);

  public static final Uri cleanDatabaseUri = baseUri.buildUpon().appendPath("cleanDatabase").build();

  public interface ConversationsColumns extends BaseColumns {
  }

  public interface MessagesColumns extends BaseColumns {
  }

  public static class Conversations implements ConversationsColumns {
    public static final Uri conversationsUri = baseUri.buildUpon().appendPath("conversations").build();

    /**
     * Appends the argument as one path segment, e.g. "abc" gives conversations/abc; ConversationDb
     * passes a conversation id here.
     */
    public static Uri conversationUri(String conversationUri) {
      return conversationsUri.buildUpon().appendPath(conversationUri).build();
    }
  }

  public static class Messages implements MessagesColumns {
    public static final Uri messagesUri = baseUri.buildUpon().appendPath("messages").build();
  }
}
