/*
 * Serves the signed-in user's messages and conversations through a content provider backed by one
 * SQLite file per user. Every query, insert, update and batch call first asks getDatabase, which
 * checks authentication and opens the database keyed by account.userId, switching it when the user
 * changes and resetting it when signed out. While no database is available, calls return null,
 * zero or a placeholder URI instead of throwing. URIs are routed through uriMatcher and
 * buildSelection to a table and filter, and writes that change rows notify observers through
 * notifyUriChanged.
 */
package com.fentevia.mobile.data.sql;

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

import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.CsAccount;
import com.fentevia.mobile.data.SelectionBuilder;
import com.fentevia.mobile.data.sql.schema.Conversation;
import com.fentevia.mobile.data.sql.schema.Message;
import com.fentevia.mobile.manager.ConversationManager;
import com.fentevia.mobile.manager.SyncManager;

import java.util.ArrayList;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.EntityCompartment;

import timber.log.Timber;

public class ConversationDataProvider extends ContentProvider {

  /**
   * Maps paths to codes: 100 for the cleanup request, 200 and 201 for all messages or one by id,
   * 300 and 301 for all conversations or one by id. Any other path gives NO_MATCH and is rejected
   * below.
   */
  public static final UriMatcher uriMatcher;

  static {
    UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    matcher.addURI("com.fentevia.mobile.provider.dataprovider", "cleanDatabase", 100);

    matcher.addURI("com.fentevia.mobile.provider.dataprovider", "messages", 200);
    matcher.addURI("com.fentevia.mobile.provider.dataprovider", "messages/*", 201);

    matcher.addURI("com.fentevia.mobile.provider.dataprovider", "conversations", 300);
    matcher.addURI("com.fentevia.mobile.provider.dataprovider", "conversations/*", 301);
    uriMatcher = matcher;
  }

  public CsAccount account;
  public Cupboard cupboard;
  public SyncManager syncManager;
  public ConversationManager conversationManager;
  /**
   * Lock used to protect updates to {@link #database}.
   */
  public final Object lock = new Object();
  /**
   * Null until the first authenticated access and after resetDatabase; databaseKey records the
   * userId it was opened for.
   */
  public SQLiteDatabase database;
  public String databaseKey;

  /**
   * Item URIs take the id from the second path segment, so conversations/abc adds conversationId=?
   * with abc. Callers append their own selection afterwards with where. Code 100 is not routed
   * here and throws like an unknown URI.
   */
  public final SelectionBuilder buildSelection(Uri uri) {
    SelectionBuilder builder = new SelectionBuilder();

    int match = uriMatcher.match(uri);
    switch (match) {
      case 200: {
        builder.table = cupboard.b(Message.class);
        return builder;
      }
      case 201: {
        final String messageId = uri.getPathSegments().get(1);
        builder.table = cupboard.b(Message.class);
        builder.where("messageId=?", messageId);
        return builder;
      }
      case 300: {
        builder.table = cupboard.b(Conversation.class);
        return builder;
      }
      case 301: {
        final String conversationId = uri.getPathSegments().get(1);
        builder.table = cupboard.b(Conversation.class);
        builder.where("conversationId=?", conversationId);
        return builder;
      }
      default: {
        throw new UnsupportedOperationException(
            "Unknown uri for " + match + ": " + uri);
      }
    }
  }

  /**
   * All operations share one transaction, so if any throws, endTransaction rolls back the earlier
   * ones. Each operation receives the results so far for back-references. Without a database it
   * applies nothing and returns nulls of the same length.
   */
  @Override public final ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
      throws OperationApplicationException {
    ContentProviderResult[] results;
    int numOperations = operations.size();
    SQLiteDatabase database = getDatabase(getContext());
    if (database == null) {
      return new ContentProviderResult[numOperations];
    }
    database.beginTransaction();

    try {
      results = new ContentProviderResult[numOperations];

      for (int i = 0; i < numOperations; i++) {
        results[i] = operations.get(i).apply(this, results, i);
      }
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return results;
  }

  /**
   * databaseKey is cleared in every case, so the next getDatabase opens afresh. Both the monitor
   * and lock are held, as in getDatabase, which calls this while already holding them.
   */
  public final synchronized void resetDatabase(String oldDatabaseKey) {
    synchronized (lock) {

      if (database != null) {
        Timber.w("Closing database.");
        database.close();
        database = null;
      }

      if (oldDatabaseKey != null) {
        String databaseName = databaseFileName(oldDatabaseKey);
        Timber.w("Deleting database.");
        getContext().deleteDatabase(databaseName);
      }
      databaseKey = null;
    }
  }

  /**
   * The name comes from the key's String hash with any minus removed: a hash of -123 gives 123.db.
   */
  public static String databaseFileName(String oldUsername) {
    final String data = oldUsername;
    String uniqueName = String.valueOf(data.hashCode()) + ".db";
    return uniqueName.replace("-", "");
  }

  /**
   * When not authenticated, the handle is closed, the current key's file is deleted and null is
   * returned. A userId differing from databaseKey first resets the old user's database and then
   * opens a file named by databaseFileName(userId). The same userId reuses the cached handle.
   */
  public final synchronized SQLiteDatabase getDatabase(Context context) {
    synchronized (lock) {
      final boolean isAuthenticated = ((CsApp) getContext().getApplicationContext()).injectAuthenticated(this);
      if (!isAuthenticated) {
        Timber.w("Message database requested without being authenticated");
        resetDatabase(databaseKey);
        return null;
      }

      String username = account.userId;

      if (database == null || databaseKey == null || !databaseKey.equals(username)) {
        if (databaseKey != null && !databaseKey.equals(username)) {
          resetDatabase(databaseKey);
        }

        databaseKey = username;
        database = new DataDatabase(context, syncManager, cupboard, databaseFileName(username),
            conversationManager).getWritableDatabase();
      }
      return database;
    }
  }

  @Override public final int delete(Uri uri, String selection, String[] selectionArgs) {

    // Deleting the base uri drops the whole database
    if (ConversationsDataContract.baseUri.equals(uri)) {
      // Here the selection is taken as the key whose file is removed, and one row is always
      // reported.
      resetDatabase(selection);

      notifyUriChanged(false, uri);
      return 1;
    }

    SQLiteDatabase database = getDatabase(getContext());

    if (database == null) {
      Timber.w("Delete but Database is null. Probably not authenticated.");
      return 0;
    }

    final boolean syncToNetwork =
        TextUtils.equals("true", uri.getQueryParameter("sync_to_network"));
    int rowsAffected = 0;

    // We perform custom deletion of old message request
     if (uriMatcher.match(uri) == 100) {

       // Keeps at most this many messages: with 5200 rows, the 200 oldest eligible ones are
       // removed; at 5000 or fewer nothing is done.
       final long ROWS_LIMIT = 5000;

       final String conversationTable = new EntityCompartment<>(cupboard, Conversation.class).a();
       final String messageTable = new EntityCompartment<>(cupboard, Message.class).a();

       long numToDelete = DatabaseUtils.queryNumEntries(database, messageTable) - ROWS_LIMIT;

       if (numToDelete > 0) {
         Time now = new Time(Time.TIMEZONE_UTC);
         now.setToNow();
         // Today's UTC date, inlined into the SQL; visits whose couchVisitEndDate sorts below it
         // count as ended.
         String nowString = now.format("%Y-%m-%d");

         database.beginTransaction();
         try {
           // Shared tail of two subqueries. It picks messages whose conversation has no visit or
           // an ended one, oldest sentAtInMillis first, at most numToDelete rows. Its last
           // parenthesis closes the subquery each caller opens.
           final String messageAndConversationJoinTable =
                   " FROM Message LEFT JOIN Conversation ON Message.conversationId = Conversation.conversationId"
                           + " WHERE Conversation.couchVisitId IS NULL OR "
                           + "( Conversation.couchVisitId IS NOT NULL AND Conversation.couchVisitEndDate < '" + nowString + "')"
                           + " ORDER BY Message.sentAtInMillis ASC" + " LIMIT " + numToDelete + ")";

           // Flag all conversations that have been impacted when deleting messages with hasMoreMessages flag
           final String conversationConditionForConversationFlagging = "Conversation.hasMoreMessages = 0 AND "
                   + "Conversation.conversationId IN (SELECT DISTINCT conversationId FROM (SELECT Message.conversationId"
                   + messageAndConversationJoinTable + ")";
           ContentValues cv = new ContentValues(1);
           cv.put("hasMoreMessages", 1);
           // Runs before the delete, because once the oldest messages are gone the same subquery
           // would select other rows. The final parenthesis in the condition closes the IN list.
           final int numConversationsUpdated = database.update(conversationTable, cv, conversationConditionForConversationFlagging, null);
           Timber.d("%d Conversation hasMoreMessages fields have been updated", numConversationsUpdated);

           // First delete old messages
           final String messageConditionForMessageDeletions = "Message._id IN (SELECT Message._id"
                   + messageAndConversationJoinTable;
           final int numMessagesDeleted = database.delete(messageTable, messageConditionForMessageDeletions, null);

           // Then delete empty Conversations
           final String conversationConditionForConversationDeletions = "Conversation._id IN (SELECT Conversation._id FROM Conversation"
                   + " LEFT JOIN Message ON Conversation.conversationId = Message.conversationId"
                   + " WHERE Message._id IS NULL GROUP BY Conversation._id)";
           // Removes every conversation left without message rows, including ones that were
           // already empty.
           final int numConversationDeleted = database.delete(conversationTable, conversationConditionForConversationDeletions, null);
           rowsAffected += numMessagesDeleted + numConversationDeleted;

           database.setTransactionSuccessful();

           if (rowsAffected > 0) {
             // Runs inside the transaction, before endTransaction commits, and only when something
             // was removed.
             conversationManager.onDatabaseCleaned();
           }
         } finally {
           database.endTransaction();
         }
       }
     } else {
       // Unknown URIs throw from buildSelection; the caller's selection narrows the routed filter.
       SelectionBuilder builder = buildSelection(uri);
       builder.where(selection, selectionArgs);
       String table = builder.table;
       if (table == null) {
         throw new IllegalStateException("Table not specified");
       }
       rowsAffected = database.delete(table, builder.selection.toString(), builder.getSelectionArgs());
     }

    // The cleanup path with nothing to trim returns 0 without notifying.
    if (rowsAffected > 0) {
      notifyUriChanged(syncToNetwork, uri);
    }
    return rowsAffected;
  }

  public final void notifyUriChanged(boolean syncToNetwork, Uri uri) {
    Context context = getContext();
    // The query is dropped so observers are told about the plain path, without flags such as
    // sync_to_network.
    uri = uri.buildUpon().query(null).build();
    context.getContentResolver().notifyChange(uri, null, syncToNetwork);
  }

  @Override
  public final String getType(Uri uri) {
    switch (uriMatcher.match(uri)) {
      case 200: {
        return "vnd.android.cursor.dir/vnd.fentevia.message";
      }
      case 201: {
        return "vnd.android.cursor.item/vnd.fentevia.message";
      }
      case 300: {
        return "vnd.android.cursor.dir/vnd.fentevia.conversation";
      }
      case 301: {
        return "vnd.android.cursor.item/vnd.fentevia.conversation";
      }
      default: {
        throw new UnsupportedOperationException("Unknown uri: " + uri);
      }
    }
  }

  /**
   * Insert request
   */
  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    // Only the collection URIs accept inserts, and a row that clashes with a uniqueness constraint
    // replaces the old one. The returned URI uses the messageId or conversationId from values, so
    // messageId m1 gives messages/m1. Without a database nothing is written and the base URI is
    // returned.
    SQLiteDatabase database = getDatabase(getContext());
    if (database == null) {
      Timber.w("Insert but Database is null. Probably not authenticated. Return base Uri");
      return ConversationsDataContract.baseUri;
    }

    int match = uriMatcher.match(uri);

    Uri returnUri = null;
    String rowId;

    final String queryParameter = uri.getQueryParameter("sync_to_network");
    final boolean shouldSyncToNetwork =
        TextUtils.equals(Boolean.toString(true), queryParameter);

    switch (match) {
      case 200: {
        database.insertWithOnConflict(cupboard.b(Message.class), null, values,
            SQLiteDatabase.CONFLICT_REPLACE);

        notifyUriChanged(shouldSyncToNetwork, uri);

        rowId = values.getAsString("messageId");
        returnUri = ConversationsDataContract.Messages.messagesUri.buildUpon().appendPath(rowId).build();
        break;
      }
      case 300: {
        database.insertWithOnConflict(cupboard.b(Conversation.class), null,
            values, SQLiteDatabase.CONFLICT_REPLACE);

        notifyUriChanged(shouldSyncToNetwork, uri);

        rowId = values.getAsString("conversationId");
        returnUri = ConversationsDataContract.Conversations.conversationUri(rowId);
        break;
      }
      default: {
        throw new UnsupportedOperationException("Unknown uri: " + uri);
      }
    }

    return returnUri;
  }

  @Override
  public final ParcelFileDescriptor openFile(Uri uri, String mode) {
    switch (uriMatcher.match(uri)) {
      default: {
        throw new UnsupportedOperationException("Unknown uri: " + uri);
      }
    }
  }

  @Override
  public final boolean onCreate() {
    // We cannot get the database until we are authenticated
    database = null;
    return false;
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    SQLiteDatabase database = getDatabase(getContext());

    // Not authenticated yet: return null instead of throwing
    if (database == null) {
      Timber.w("Query but Database is null. Probably not authenticated. Return empty cursor");
      return null;
    }

    // Passed straight to the SQL LIMIT; conversations?limit=20 returns at most 20 rows, and
    // without it there is no limit.
    final String limit = uri.getQueryParameter("limit");

    SelectionBuilder builder = buildSelection(uri);
    builder.where(selection, selectionArgs);
    if (builder.table == null) {
      throw new IllegalStateException("Table not specified");
    }
    // Replace projected columns by their mapped expressions, if any
    if (projection != null) {
      // The caller's array is rewritten in place, and columns without a mapping stay as given.
      for (int i = 0; i < projection.length; i++) {
        String mappedColumn = (String) builder.projectionMap.get(projection[i]);
        if (mappedColumn != null) {
          projection[i] = mappedColumn;
        }
      }
    }
    Cursor cursor = database.query(builder.table, projection, builder.selection.toString(),
        builder.getSelectionArgs(), null, null, sortOrder, limit);
    return cursor;
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    // Changes rows matching both the URI's id filter and the caller's selection, and notifies only
    // when at least one row changed; without a database it returns 0.
    SQLiteDatabase database = getDatabase(getContext());

    if (database == null) {
      Timber.w("Update but Database is null. Probably not authenticated.");
      return 0;
    }

    int rowsAffected;
    final String queryParameter = uri.getQueryParameter("sync_to_network");
    final boolean shouldSyncToNetwork = TextUtils.equals(Boolean.toString(true), queryParameter);
    SelectionBuilder builder = buildSelection(uri);
    builder.where(selection, selectionArgs);
    String table = builder.table;
    if (table == null) {
      throw new IllegalStateException("Table not specified");
    }
    rowsAffected = database.update(table, values, builder.selection.toString(), builder.getSelectionArgs());

    if (rowsAffected > 0) {
      notifyUriChanged(shouldSyncToNetwork, uri);
    }

    return rowsAffected;
  }
}
