/*
 * Content provider backed by a separate SQLite database for each user, holding messages and
 * conversations. Each data call goes through openDatabase. That method asks the application
 * Injector whether the caller is authenticated, then reuses, replaces or opens the database whose
 * file name comes from the current user id. Calls with no database return null, 0 or the base URI
 * instead of touching data. URI_MATCHER and buildSelection map URIs to tables and id filters, and
 * successful writes notify observers on the URI with its query stripped. Deleting the base URI
 * removes a user's database, and the cleanDatabase URI trims old messages.
 */
package com.fentevia.mobile.data.inbox;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.text.format.Time;

import com.fentevia.mobile.data.CurrentUserIdProvider;
import com.fentevia.mobile.data.Injector;
import com.fentevia.mobile.data.SelectionBuilder;
import com.fentevia.mobile.data.inbox.schema.Conversation;
import com.fentevia.mobile.data.inbox.schema.Message;

import java.util.ArrayList;

import nl.qbusict.cupboard.Cupboard;

import timber.log.Timber;

public class ConversationDataProvider extends ContentProvider {

  /**
   * Route codes returned by URI_MATCHER. Codes in the 200s are for messages and codes in the 300s
   * are for conversations.
   */
  private static final int CLEAN_DATABASE = 100;
  private static final int MESSAGES = 200;
  private static final int MESSAGES_WITH_ID = 201;
  private static final int CONVERSATIONS = 300;
  private static final int CONVERSATIONS_WITH_ID = 301;
  /**
   * This cap is compared with the Message row count in the cleanDatabase path. For example, 5200
   * messages make 200 of them candidates for deletion.
   */
  private static final int MAX_CONVERSATIONS = 5000;

  public static final UriMatcher URI_MATCHER;

  static {
    // URIs that match nothing give NO_MATCH, which every switch below sends to its throwing
    // default.
    URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    URI_MATCHER.addURI("com.fentevia.mobile.provider.dataprovider", "cleanDatabase",
        CLEAN_DATABASE);
    URI_MATCHER.addURI("com.fentevia.mobile.provider.dataprovider", "messages",
        MESSAGES);
    // The * matches exactly one path segment, so buildSelection can read the id at segment index
    // 1.
    URI_MATCHER.addURI("com.fentevia.mobile.provider.dataprovider", "messages/*",
        MESSAGES_WITH_ID);
    URI_MATCHER.addURI("com.fentevia.mobile.provider.dataprovider", "conversations",
        CONVERSATIONS);
    URI_MATCHER.addURI("com.fentevia.mobile.provider.dataprovider", "conversations/*",
        CONVERSATIONS_WITH_ID);
  }

  public CurrentUserIdProvider currentUserIdProvider;
  public Cupboard cupboard;
  public ConversationsDbListener dbListener;

  /**
   * The open handle and the user it belongs to are set and cleared together under dbLock, in
   * openDatabase and resetDatabase.
   */
  public SQLiteDatabase db;
  public String databaseUserId;
  public final Object dbLock = new Object();

  /**
   * Nothing is opened here, because openDatabase opens the database lazily on the first data call.
   */
  @Override public final boolean onCreate() {
    db = null;
    return false;
  }

  /**
   * Builds the table name and, for item URIs, an id filter. The cleanDatabase URI and unmatched
   * URIs throw UnsupportedOperationException.
   */
  public final SelectionBuilder buildSelection(Uri uri) {
    SelectionBuilder builder = new SelectionBuilder();
    final int match = URI_MATCHER.match(uri);
    switch (match) {
      case CONVERSATIONS:
        builder.table = cupboard.getTable(Conversation.class);
        return builder;
      case CONVERSATIONS_WITH_ID:
        Uri conversationUri = ConversationsDataContract.Conversations.conversationsUri;
        // For example, .../conversations/abc has the segments [conversations, abc], so the filter
        // becomes conversationId=? with ["abc"].
        String conversationId = uri.getPathSegments().get(1);
        builder.table = cupboard.getTable(Conversation.class);
        builder.addSelection("conversationId=?", new String[] {conversationId});
        return builder;
      case MESSAGES:
        builder.table = cupboard.getTable(Message.class);
        return builder;
      case MESSAGES_WITH_ID:
        Uri messageUri = ConversationsDataContract.Messages.messagesUri;
        String messageId = uri.getPathSegments().get(1);
        builder.table = cupboard.getTable(Message.class);
        builder.addSelection("messageId=?", new String[] {messageId});
        return builder;
      default:
        throw new UnsupportedOperationException("Unknown uri for " + match + ": " + uri);
    }
  }

  /**
   * Applies every operation in one transaction. Each operation calls back into insert, update or
   * delete on this provider, and while the user stays the same those calls get the same cached db.
   * If any operation throws, setTransactionSuccessful is skipped and endTransaction rolls all of
   * them back. Without a database, the caller gets an array of nulls of the same length and
   * nothing is applied.
   */
  @Override
  public final ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
      throws OperationApplicationException {
    final int numOperations = operations.size();

    SQLiteDatabase db = openDatabase(getContext());
    if (db == null) {
      return new ContentProviderResult[numOperations];
    }

    db.beginTransaction();
    try {
      final ContentProviderResult[] results = new ContentProviderResult[numOperations];
      for (int i = 0; i < numOperations; i++) {
        // Passing the results gathered so far lets later operations refer back to values produced
        // by earlier ones.
        results[i] = operations.get(i).apply(this, results, i);
      }
      db.setTransactionSuccessful();
      return results;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Takes both this provider's monitor and dbLock, the same order openDatabase uses, so the nested
   * call from there just re-enters both locks. A null userId closes the handle without deleting
   * any file.
   */
  public final synchronized void resetDatabase(String userId) {
    synchronized (dbLock) {
      if (db != null) {
        Timber.w("Closing database.", new Object[0]);
        db.close();
        db = null;
      }

      if (userId != null) {
        // The file name is the hash with minus signs removed, so a hash of -12345 gives
        // "12345.db". This formula must stay identical to the one in openDatabase.
        String dbName = (userId.hashCode() + ".db").replace("-", "");
        Timber.w("Deleting database.", new Object[0]);
        getContext().deleteDatabase(dbName);
      }

      databaseUserId = null;
    }
  }

  /**
   * Returns an instance of the dataDatabase; null if not authenticated.
   */
  @SuppressWarnings("ConstantConditions")
  public final synchronized SQLiteDatabase openDatabase(Context context) {
    synchronized (dbLock) {
      Injector injector = (Injector) getContext().getApplicationContext();
      // When the caller is not authenticated, the last user's database is closed and its file
      // deleted, and the caller gets null.
      if (!injector.injectAuthenticated(this)) {
        Timber.w("Message database requested without being authenticated", new Object[0]);
        resetDatabase(databaseUserId);
        return null;
      }

      String userId = currentUserIdProvider.getUserId();

      // The same user is still signed in, so the open handle is reused.
      if (db != null && databaseUserId != null && databaseUserId.equals(userId)) {
        return db;
      }

      // The signed-in user has changed, so the previous user's database is closed and deleted
      // before the new user's one is opened. On the first open databaseUserId is still null, so
      // this step is skipped.
      if (databaseUserId != null && !databaseUserId.equals(userId)) {
        resetDatabase(databaseUserId);
      }

      // The id is recorded before opening. If opening fails, db stays null, and the next call with
      // the same user passes both checks above and tries to open again.
      databaseUserId = userId;
      // The listener routes the database's resync and reset events to dbListener.
      DataDatabase.Listener listener = new ConversationDataProvider$1(this);
      String dbName = (userId.hashCode() + ".db").replace("-", "");
      DataDatabase dataDatabase = new DataDatabase(context, listener, cupboard, dbName);
      db = dataDatabase.getWritableDatabase();
      return db;
    }
  }

  /**
   * Without a database, nothing is written and the caller gets the base URI back. Only the
   * collection URIs are accepted; item URIs such as messages/x throw.
   */
  @Override public final Uri insert(Uri uri, ContentValues cv) {
    Context context = getContext();
    SQLiteDatabase db = openDatabase(context);
    if (db == null) {
      Timber.w("Insert but Database is null. Probably not authenticated. Return base Uri",
          new Object[0]);
      return ConversationsDataContract.baseUri;
    }

    int match = URI_MATCHER.match(uri);
    final Uri rootUri = ConversationsDataContract.baseUri;
    // Only the exact query value "true" turns on network sync for the change notification.
    boolean uriSyncToNetwork =
        TextUtils.equals("true", uri.getQueryParameter("sync_to_network"));

    switch (match) {
      case MESSAGES: {
        // With CONFLICT_REPLACE, a row that breaks a uniqueness constraint replaces the existing
        // row instead of failing.
        db.insertWithOnConflict(cupboard.getTable(Message.class), null, cv,
            SQLiteDatabase.CONFLICT_REPLACE);
        notifyUriChanged(uriSyncToNetwork, uri);

        String messageId = cv.getAsString("messageId");
        Uri baseMessagesUri = ConversationsDataContract.Messages.messagesUri;
        // The returned URI is built from the inserted values. For example, messageId "m1" gives
        // the messages URI followed by /m1.
        return baseMessagesUri.buildUpon().appendPath(messageId).build();
      }
      case CONVERSATIONS: {
        db.insertWithOnConflict(cupboard.getTable(Conversation.class), null, cv,
            SQLiteDatabase.CONFLICT_REPLACE);
        notifyUriChanged(uriSyncToNetwork, uri);

        String conversationId = cv.getAsString("conversationId");
        Uri baseConversationsUri = ConversationsDataContract.Conversations.conversationsUri;
        return baseConversationsUri.buildUpon().appendPath(conversationId).build();
      }
      default: {
        throw new UnsupportedOperationException("Unknown uri: " + uri);
      }
    }
  }

  /**
   * Without a database, callers get null instead of a cursor.
   */
  @Override public final Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    SQLiteDatabase db = openDatabase(getContext());
    if (db == null) {
      Timber.w("Query but Database is null. Probably not authenticated. Return empty cursor",
          new Object[0]);
      return null;
    }

    // The raw limit value becomes the SQL LIMIT clause, so ?limit=20 returns at most 20 rows. With
    // no limit parameter the value is null and no limit is applied.
    String rawLimit = uri.getQueryParameter("limit");

    SelectionBuilder builder = buildSelection(uri);
    // The caller's selection is added to the builder on top of any id filter from the URI.
    builder.addSelection(selection, selectionArgs);

    final String table = builder.table;
    if (table == null) {
      throw new IllegalStateException("Table not specified");
    }

    // Alias projection columns when needed.
    if (projection != null) {
      // Projection entries that have an alias are replaced in place, which changes the caller's
      // array.
      for (int i = 0; i < projection.length; i++) {
        String projectionValue = projection[i];
        String alias = (String) builder.aliases.get(projectionValue);
        if (alias != null) projection[i] = alias;
      }
    }

    return db.query(
        table,
        projection,
        builder.selection.toString(),
        builder.getSelectionArgs(),
        null,
        null,
        sortOrder,
        rawLimit);
  }

  /**
   * Clearing the query turns .../messages?sync_to_network=true into .../messages, so observers
   * registered on the plain URI are notified.
   */
  public final void notifyUriChanged(boolean uriSyncToNetwork, Uri uri) {
    Context context = getContext();
    Uri strippedUri = uri.buildUpon().query(null).build();
    context.getContentResolver().notifyChange(strippedUri, null, uriSyncToNetwork);
  }

  /**
   * Observers are notified only when at least one row changed.
   */
  @Override public final int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    SQLiteDatabase db = openDatabase(getContext());
    if (db == null) {
      Timber.w("Update but Database is null. Probably not authenticated.", new Object[0]);
      return 0;
    }

    final Uri rootUri = ConversationsDataContract.baseUri;
    boolean uriSyncToNetwork =
        TextUtils.equals("true", uri.getQueryParameter("sync_to_network"));

    SelectionBuilder builder = buildSelection(uri);
    builder.addSelection(selection, selectionArgs);

    final String table = builder.table;
    if (table == null) {
      throw new IllegalStateException("Table not specified");
    }

    int count = db.update(
        table,
        values,
        builder.selection.toString(),
        builder.getSelectionArgs());

    if (count > 0) {
      notifyUriChanged(uriSyncToNetwork, uri);
    }

    return count;
  }

  /**
   * The base URI is a reset command, not a table. The selection carries the user id whose file is
   * deleted, the call always returns 1, and it runs before openDatabase, so it also works when the
   * caller is not authenticated.
   */
  @Override public final int delete(Uri uri, String selection, String[] selectionArgs) {
    /** Baseuri used as the reset db token */
    final Uri rootUri = ConversationsDataContract.baseUri;
    if (rootUri.equals(uri)) {
      resetDatabase(selection);
      notifyUriChanged(false, uri);
      return 1;
    }

    Context context = getContext();
    SQLiteDatabase db = openDatabase(context);
    if (db == null) {
      Timber.w("Delete but Database is null. Probably not authenticated.", new Object[0]);
      return 0;
    }

    int count = 0;
    final int match = URI_MATCHER.match(uri);
    switch (match) {
      case CLEAN_DATABASE:
        String conversationsTable =
            cupboard.getTable(Conversation.class);
        String messageTable = cupboard.getTable(Message.class);

        long messagesCount = DatabaseUtils.queryNumEntries(db, messageTable);
        // When the count is zero or negative, nothing is trimmed, count stays 0 and no
        // notification is sent.
        long messagesToDeleteCount = messagesCount - MAX_CONVERSATIONS;

        // Keep at most MAX_CONVERSATIONS messages: drop the oldest ones that don't belong to a
        // conversation with a current or upcoming couch visit, then drop the conversations left
        // without any message.
        if (messagesToDeleteCount > 0) {
          // The date string is compared as text with couchVisitEndDate, so the order is right only
          // if that column uses the same zero-padded year-month-day form.
          Time now = new Time("UTC");
          now.setToNow();
          String today = now.format("%Y-%m-%d");

          db.beginTransaction();
          try {
            // The subquery has no opening parenthesis; each caller supplies it, and the trailing )
            // closes it. It selects the oldest messages whose conversation is missing or has no
            // visit, or whose visit ended before today, up to the computed count.
            String deleteSubquery =
                " FROM Message"
                    + " LEFT JOIN Conversation ON Message.conversationId = Conversation.conversationId"
                    + " WHERE Conversation.couchVisitId IS NULL"
                    + " OR ( Conversation.couchVisitId IS NOT NULL"
                    + " AND Conversation.couchVisitEndDate < '" + today + "')"
                    + " ORDER BY Message.sentAtInMillis ASC"
                    + " LIMIT " + messagesToDeleteCount + ")";

            // Conversations that are about to lose messages are flagged first, because the
            // subquery finds them only while those messages still exist.
            ContentValues conversationUpdateValues = new ContentValues(1);
            conversationUpdateValues.put("hasMoreMessages", 1);
            String conversationsUpdateWhereClause =
                "Conversation.hasMoreMessages = 0" +
                    " AND Conversation.conversationId" +
                    " IN (SELECT Message.conversationId" + deleteSubquery;
            // This count is only logged; the message delete below overwrites it.
            count =
                db.update(conversationsTable, conversationUpdateValues, conversationsUpdateWhereClause, null);
            Timber.d("%d Conversation hasMoreMessages fields have been updated",
                count);

            String messageDeleteWhereClause =
                "Message._id IN (SELECT Message._id" + deleteSubquery;
            count =
                db.delete(messageTable, messageDeleteWhereClause, null);

            // This clause selects every conversation that has no message left, including
            // conversations that had none before the trim.
            String conversationDeleteWhereClause =
                "Conversation._id IN"
                    + " (SELECT Conversation._id"
                    + " FROM Conversation"
                    + " LEFT JOIN Message ON Conversation.conversationId = Message.conversationId"
                    + " WHERE Message._id IS NULL"
                    + " GROUP BY Conversation._id)";
            // The result counts deleted messages plus deleted conversations.
            count +=
                db.delete(conversationsTable, conversationDeleteWhereClause, null);

            db.setTransactionSuccessful();

            if (count > 0) {
              // The listener runs after the transaction is marked successful but before
              // endTransaction commits it.
              dbListener.onConversationsCleared();
            }
          } finally {
            db.endTransaction();
          }
        }
        break;
      default:
        // Every other URI goes through buildSelection, which throws for unknown URIs.
        SelectionBuilder builder = buildSelection(uri);
        builder.addSelection(selection, selectionArgs);
        final String table = builder.table;
        if (table == null) {
          throw new IllegalStateException("Table not specified");
        }

        count = db.delete(
            table,
            builder.selection.toString(),
            builder.getSelectionArgs());
        break;
    }

    // The notification uses the URI that was passed in, so the cleanDatabase URI itself is
    // announced after a trim.
    if (count > 0) {
      boolean uriSyncToNetwork =
          TextUtils.equals("true", uri.getQueryParameter("sync_to_network"));
      notifyUriChanged(uriSyncToNetwork, uri);
    }
    return count;
  }

  /**
   * Every URI throws, so this provider serves no files.
   */
  @Override public final ParcelFileDescriptor openFile(Uri uri, String mode) {
    final int match = URI_MATCHER.match(uri);
    switch (match) {
      default: {
        throw new UnsupportedOperationException("Unknown uri: " + uri);
      }
    }
  }

  /**
   * Determine the mime type for entries returned by a given URI.
   */
  @Override public final String getType(Uri uri) {
    // The cleanDatabase URI and unmatched URIs have no type and throw.
    final int match = URI_MATCHER.match(uri);
    switch (match) {
      case MESSAGES:
        return "vnd.android.cursor.dir/vnd.fentevia.message";
      case MESSAGES_WITH_ID:
        return "vnd.android.cursor.item/vnd.fentevia.message";
      case CONVERSATIONS:
        return "vnd.android.cursor.dir/vnd.fentevia.conversation";
      case CONVERSATIONS_WITH_ID:
        return "vnd.android.cursor.item/vnd.fentevia.conversation";
      default:
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }
  }
}
