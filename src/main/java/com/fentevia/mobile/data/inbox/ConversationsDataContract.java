/*
 * Defines the content URIs under the data provider authority: the base URI, the clean-database
 * path, and the messages and conversations collections.
 */
package com.fentevia.mobile.data.inbox;

import android.net.Uri;
import android.provider.BaseColumns;

public class ConversationsDataContract {

  public static final Uri baseUri = Uri.parse("content://com.fentevia.mobile.provider.dataprovider");
  public static final Uri cleanDatabaseUri = baseUri.buildUpon()
      .appendPath("cleanDatabase")
      .build();

  /**
   * Adds nothing beyond the _ID and _COUNT names from BaseColumns.
   */
  public interface ConversationsColumns extends BaseColumns {
  }

  public interface MessagesColumns extends BaseColumns {

  }

  public static class Messages implements MessagesColumns {

    public static final Uri messagesUri = baseUri.buildUpon().appendPath("messages").build();
  }

  public static class Conversations implements ConversationsColumns {

    /**
     * A single conversation is addressed by appending its server id to this URI.
     */
    public static final Uri conversationsUri =
        baseUri.buildUpon().appendPath("conversations").build();
  }
}
