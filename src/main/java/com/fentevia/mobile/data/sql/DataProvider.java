/*
 * Serves per-account SQLite storage of messages and conversations through content URIs, mapping
 * each URI to a table and an optional id filter. Every query, insert, update, delete or batch
 * first calls openDatabase. It opens the signed-in account's database on demand and reuses it
 * while the account stays the same. When the account changes or disappears, it closes the previous
 * account's database and deletes its file. Writes notify observers of the URI and pass on the
 * sync_to_network flag.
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
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.SelectionBuilder;
import com.fentevia.mobile.data.sql.schema.Conversation;
import com.fentevia.mobile.data.sql.schema.Message;
import com.fentevia.mobile.manager.ConversationPagingManager;
import com.fentevia.mobile.manager.SyncManager;

import java.util.ArrayList;

import javax.inject.Inject;

import nl.qbusict.cupboard.Cupboard;

import timber.log.Timber;

public class DataProvider extends ContentProvider {

  private static final int CLEAN_DATABASE 	= 100;
  private static final int MESSAGES 		= 200;
  private static final int MESSAGES_ID 		= 201;
  private static final int CONVERSATIONS 	= 300;
  private static final int CONVERSATION_ID = 301;

  /**
   * Guards database and currentAccount alongside the synchronized methods, so opening, switching
   * and closing happen one at a time.
   */
  private final Object dbLock = new Object();

  @Inject Cupboard cupboard;
  @Inject SyncManager syncManager;
  @Inject ConversationPagingManager conversationPagingManager;

  private static final UriMatcher URI_MATCHER = buildUriMatcher();
  private SQLiteDatabase database;
  private String currentAccount;

  public DataProvider() {
  }

  /**
   * The authority here matches DataContract.BASE_URI; * matches any single segment, so
   * messages/abc maps to MESSAGES_ID.
   */
  private static UriMatcher buildUriMatcher() {
    final UriMatcher matcher;
    matcher = new UriMatcher(UriMatcher.NO_MATCH);
    final String authority = "com.fentevia.mobile.provider.dataprovider";

    matcher.addURI(authority, "cleanDatabase", CLEAN_DATABASE);

    matcher.addURI(authority, "messages", MESSAGES);
    matcher.addURI(authority, "messages/*", MESSAGES_ID);

    matcher.addURI(authority, "conversations", CONVERSATIONS);
    matcher.addURI(authority, "conversations/*", CONVERSATION_ID);

    return matcher;
  }

  /**
   * Injection fills the three fields here; the database itself waits until the first request.
   */
  @Override
  public boolean onCreate() {
    ((CsApp) getContext().getApplicationContext()).inject(this);
    database = null;
    return false;
  }

  private synchronized SQLiteDatabase openDatabase(final Context context) {
    synchronized (dbLock) {
      String accountName = AccountUtils.getAccountName(context);

      // With no signed-in account, the open database is closed and the last account's file is
      // deleted; callers treat null as not authenticated.
      if (TextUtils.isEmpty(accountName)) {
        Timber.w("Message database requested without being authenticated");
        closeDatabase(currentAccount);
        return null;
      }

      // Same account with an open database: it is reused, so a batch's nested calls share one
      // connection and transaction.
      if (database != null && currentAccount != null && currentAccount.equals(accountName)) {
        return database;
      }

      // Switching accounts deletes the previous account's database file before the new one opens.
      if (currentAccount != null && !currentAccount.equals(accountName)) {
        closeDatabase(currentAccount);
      }

      currentAccount = accountName;

      database = new DataDatabase(context, syncManager,
        cupboard, databaseFileName(accountName)).getWritableDatabase();

      return database;
    }
  }

  /**
   * Also deletes the file named after accountName when that is non-null, and always clears
   * currentAccount so the next open starts over.
   */
  private synchronized void closeDatabase(String accountName) {
    synchronized (dbLock) {
      if (database != null) {
        Timber.w("Closing database.");
        database.close();
        database = null;
      }
      if(accountName != null) {
        accountName = databaseFileName(accountName);
        Timber.w("Deleting database.");
        getContext().deleteDatabase(accountName);
      }
      currentAccount = null;
    }
  }

  // Deletes the oldest messages above 5000 that don't belong to a still running couch request,
  // then the conversations left without messages.
  private int cleanOldMessages(final SQLiteDatabase database) {

    int rowsDeleted = 0;

    String conversationTable 	= cupboard.b(Conversation.class).a();
    String messageTable 		= cupboard.b(Message.class).a();

    // Example: 5200 rows gives numberToDelete 200, so at most the 200 oldest eligible messages are
    // removed; 5000 or fewer returns 0.
    long messageNumber 	 = DatabaseUtils.queryNumEntries(database, messageTable);
    long numberToDelete = messageNumber - 5000;
    if (numberToDelete > 0) {

      Time time = new Time("UTC");
      time.setToNow();
      String currentDate = time.format("%Y-%m-%d");

      // One transaction covers the flag update and both deletes, so they commit together or not at
      // all.
      database.beginTransaction();
      try {

        // Shared tail of three subqueries. Eligible messages are those whose conversation has no
        // couchRequestId (including no matching conversation, through the LEFT JOIN) or whose
        // request ended before today's UTC date. They are taken oldest sentAt first. The closing
        // parenthesis ends the IN ( that each caller opens.
        String baseMessageQuery = " FROM Message LEFT JOIN Conversation ON " +
          "Message.conversationId = Conversation.conversationId WHERE Conversation.couchRequestId IS NULL" +
          " OR ( Conversation.couchRequestId IS NOT NULL AND Conversation.couchRequestEndDate < '" + currentDate + "') " +
          "ORDER BY Message.sentAt ASC LIMIT " + numberToDelete + ")";

        ContentValues cv = new ContentValues(1);
        cv.put("hasMoreMessages", 1);

        // Conversations about to lose messages get hasMoreMessages set to 1; this must run before
        // the delete, because afterwards the subquery would pick the next oldest messages.
        String selection = "Conversation.hasMoreMessages = 0 AND Conversation.conversationId" +
          " IN (SELECT Message.conversationId" + baseMessageQuery;

        int rowsUpdated = database.update(conversationTable, cv, selection, null);
        Timber.i("%d Conversation hasMoreMessages fields have been updated", rowsUpdated);

        rowsDeleted += database.delete(messageTable, "Message._id IN (SELECT Message._id" + baseMessageQuery, null);
        // Then removes conversations left with no message rows, which the LEFT JOIN finds as a
        // null Message._id.
        rowsDeleted += database.delete(conversationTable,
          "Conversation._id IN (SELECT Conversation._id" +
            " FROM Conversation LEFT JOIN Message ON Conversation.conversationId = Message.conversationId" +
            " WHERE Message._id IS NULL" +
            " GROUP BY Conversation._id" +
            ")"
          , null);

        database.setTransactionSuccessful();

        // Paging is reset only when something was removed; the count sums deleted messages and
        // conversations.
        if(rowsDeleted > 0) {
          conversationPagingManager.reset();
        }

      } finally {
        database.endTransaction();
      }

      return rowsDeleted;
    }

    return 0;
  }

  /**
   * Uses the account name's hash code with any minus sign dropped, so a hash of -123 gives 123.db.
   */
  private String databaseFileName(String accountName) {
    return (accountName.hashCode() + ".db").replace("-", "");
  }

  @Override
  public Cursor query(final Uri uri, final String[] projection, final String selection,
      final String[] selectionArgs, final String sortOrder) {

    final Cursor cursor;
    final SQLiteDatabase localDatabase = openDatabase(getContext());

    // With no account database the result is null rather than a cursor, so callers must check for
    // null.
    if (localDatabase == null) {
      Timber.w("Query but Database is null. Probably not authenticated. Return empty cursor");
      cursor = null;
    } else {
      final String limit = uri.getQueryParameter("limit");
      cursor = buildSelection(uri)
          .where(selection, selectionArgs)
          .query(localDatabase, projection, sortOrder, limit);
    }

    return cursor;
  }

  @Override
  public String getType(final Uri uri) {

    final String result;
    // Directory types cover whole tables and item types cover one id; cleanDatabase and unknown
    // URIs throw.
    switch (URI_MATCHER.match(uri)) {
      case MESSAGES:
        result = "vnd.android.cursor.dir/vnd.fentevia.message";
        break;
      case MESSAGES_ID:
        result = "vnd.android.cursor.item/vnd.fentevia.message";
        break;

      case CONVERSATIONS:
        result = "vnd.android.cursor.dir/vnd.fentevia.conversation";
        break;
      case CONVERSATION_ID:
        result = "vnd.android.cursor.item/vnd.fentevia.conversation";
        break;

      default:
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }

    return result;
  }

  @Override
  public Uri insert(final Uri uri, final ContentValues values) {

    final Uri result;
    SQLiteDatabase localDatabase = openDatabase(getContext());
    // Without an account nothing is written, and BASE_URI is returned instead of a row URI.
    if (localDatabase == null) {
      Timber.w("Insert but Database is null. Probably not authenticated. Return base Uri");
      result = DataContract.BASE_URI;
    } else {
      final int match = URI_MATCHER.match(uri);
      boolean syncToNetwork = DataContract.isSyncToNetwork(uri);

      // Only the table URIs accept inserts; id URIs and cleanDatabase throw.
      switch (match) {
        case MESSAGES:

          final String messagesTable = cupboard.c(Message.class);
          // CONFLICT_REPLACE replaces any existing row that clashes on a unique constraint instead
          // of failing.
          localDatabase.insertWithOnConflict(messagesTable, null, values, SQLiteDatabase.CONFLICT_REPLACE);
          notifyChange2(uri, syncToNetwork);
          result = DataContract$Messages.buildMessageUri(
              values.getAsString("messageId"));
          break;

        case CONVERSATIONS:

          final String conversationTable = cupboard.c(Conversation.class);
          localDatabase.insertWithOnConflict(conversationTable, null, values, SQLiteDatabase.CONFLICT_REPLACE);
          notifyChange2(uri, syncToNetwork);
          result = DataContract$Conversations
              .buildConversationUri(values.getAsString("conversationId"));
          break;

        default:
          throw new UnsupportedOperationException("Unknown uri: " + uri);
      }
    }

    return result;
  }

  @Override
  public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {

    int result = 0;
    SQLiteDatabase localDatabase = openDatabase(getContext());
    if (localDatabase == null) {
      Timber.w("Update but Database is null. Probably not authenticated.");
    } else {
      boolean syncToNetwork = DataContract.isSyncToNetwork(uri);
      // buildSelection supplies the table and, for id URIs, a messageId= or conversationId=
      // filter; the caller's selection is then added with where.
      result = buildSelection(uri)
          .where(selection, selectionArgs)
          .update(localDatabase, values);

      if (result > 0) {
        notifyChange2(uri, syncToNetwork);
      }
    }

    return result;

  }

  @Override
  public int delete(final Uri uri, final String selection, final String[] selectionArgs) {

    int result = 0;

    // Deleting the base uri drops the whole database; the selection carries the account name.
    if (DataContract.BASE_URI.equals(uri)) {
      closeDatabase(selection);
      notifyChange2(uri, false);
      return 1;
    }

    SQLiteDatabase localDatabase = openDatabase(getContext());
    if (localDatabase == null) {
      Timber.w("Delete but Database is null. Probably not authenticated.");
    } else {

      // CLEAN_DATABASE ignores the selection and runs the trim instead.
      if (URI_MATCHER.match(uri) == CLEAN_DATABASE) {
        result = cleanOldMessages(localDatabase);
      } else {
        result = buildSelection(uri)
            .where(selection, selectionArgs)
            .delete(localDatabase);
      }

      if (result > 0) {
        // The sync flag comes from the URI, so only URIs built with appendSyncToNetwork request a
        // network sync.
        notifyChange2(uri, DataContract.isSyncToNetwork(uri));
      }
    }

    return result;

  }

  @Override
  public ParcelFileDescriptor openFile(final Uri uri, final String mode) {

    final int match = URI_MATCHER.match(uri);
    switch (match) {
      default:
        throw new UnsupportedOperationException("Unknown uri: " + uri);
    }

  }

  /**
   * The last argument is ContentResolver's syncToNetwork, which asks sync adapters to push the
   * change when true.
   */
  private void notifyChange2(final Uri uri, final boolean syncToNetwork) {
    getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
  }

  @Override
  public ContentProviderResult[] applyBatch(final ArrayList<ContentProviderOperation> operations)
      throws OperationApplicationException {

    final int numOperations = operations.size();
    ContentProviderResult[] results;

    final SQLiteDatabase localDatabase = openDatabase(getContext());

    // With no account the operations are skipped, and an array of nulls, one slot per operation,
    // is returned.
    if (localDatabase == null) {
      results = new ContentProviderResult[numOperations];
    } else {
      // Each operation calls back into this provider's insert, update or delete, which get the
      // same cached database, so all of them join this transaction; an exception ends it without
      // committing.
      localDatabase.beginTransaction();
      try {

        results = new ContentProviderResult[numOperations];
        for (int i = 0; i < numOperations; i++) {
          // Passing results and i lets an operation refer back to earlier results in the same
          // batch.
          results[i] = operations.get(i).apply(this, results, i);
        }

        localDatabase.setTransactionSuccessful();
      } finally {
        localDatabase.endTransaction();
      }
    }

    return results;
  }

  /**
   * Example: messages/abc gives the Message table filtered by messageId=abc.
   */
  private SelectionBuilder buildSelection(final Uri uri) {

    final SelectionBuilder builder = new SelectionBuilder();
    final int match = URI_MATCHER.match(uri);

    switch (match) {
      case MESSAGES:
        return builder.table(cupboard.c(Message.class));

      case MESSAGES_ID:
        String messageId = DataContract$Messages.getMessageId(uri);
        return builder.table(cupboard.c(Message.class))
                      .where("messageId=?", messageId);

      case CONVERSATIONS:
        return builder.table(cupboard.c(Conversation.class));

      case CONVERSATION_ID:
        String conversationId = DataContract$Conversations.getConversationId(uri);
        return builder.table(cupboard.c(Conversation.class))
                      .where("conversationId=?", conversationId);

      // cleanDatabase also lands here, so query and update on it throw; delete handles it before
      // calling this.
      default:
        throw new UnsupportedOperationException("Unknown uri for " + match + ": " + uri);
    }
  }

}
