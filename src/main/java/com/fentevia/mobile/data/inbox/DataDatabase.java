/*
 * Creates and rebuilds the local inbox database through Cupboard, adding unique indexes on
 * conversation and message ids. On upgrade it cancels pending syncs for the account built from the
 * stored email. When the stored version differs from VERSION, it drops all tables, clears the
 * saved conversation sync state, recreates the tables and notifies the listener. A resync is
 * requested only when an email was stored.
 */
package com.fentevia.mobile.data.inbox;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fentevia.mobile.data.inbox.schema.Conversation;
import com.fentevia.mobile.data.inbox.schema.Message;

import nl.qbusict.cupboard.Cupboard;

import timber.log.Timber;

public class DataDatabase extends SQLiteOpenHelper {
  /**
   * An upgrade from any other version wipes all stored inbox data.
   */
  private static final int VERSION = 12;
  public final Context context;
  public final Listener listener;
  public final Cupboard cupboard;

  public interface Listener {
    void onResyncRequested();

    void onDatabaseReset();
  }

  public DataDatabase(final Context context, final Listener listener, final Cupboard cupboard,
      final String dbName) {
    super(context, dbName, null, VERSION);
    this.context = context;
    this.listener = listener;
    this.cupboard = cupboard;
  }

  @Override public final void onCreate(final SQLiteDatabase database) {
    Timber.d("Creating database");
    cupboard.withDatabase(database).createTables();
    final String conversationTableName =
        cupboard.getTable(Conversation.class);
    final String messageTableName = cupboard.getTable(Message.class);
    // These indexes make conversationId and messageId unique, which saveConversation relies on
    // when it matches rows by conversationId.
    database.execSQL("CREATE UNIQUE INDEX unique_conversation_id "
        + "ON "
        + conversationTableName
        + " (conversationId)");
    database.execSQL("CREATE UNIQUE INDEX unique_message_id "
        + "ON "
        + messageTableName
        + " (messageId)");
  }

  @Override
  public final void onUpgrade(final SQLiteDatabase database, final int oldVersion,
      final int newVersion) {
    Timber.d("Upgrading from %d to %d", oldVersion, newVersion);
    Account thisAccount = null;
    final SharedPreferences sessionPrefs =
        context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE);
    final String email = sessionPrefs.getString("user_email", null);
    if (email != null) {
      thisAccount = new Account(email, "com.fentevia");
    }
    if (thisAccount != null) {
      Timber.d("Cancelling any pending syncs for account");
      ContentResolver.cancelSync(thisAccount, "com.fentevia.mobile.provider.dataprovider");
      ContentResolver.cancelSync(thisAccount, "com.fentevia.mobile.provider.eventsdataprovider");
    }

    if (oldVersion != VERSION) {
      Timber.w("Destroying old data during upgrade");
      cupboard.withDatabase(database).dropAllTables();

      // Clear the conversations sync token
      final SharedPreferences.Editor editor =
          context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit();
      // Clearing the update token and setting the archived time to -1 means the next sync is not
      // limited to changes since a saved point.
      editor.putString("conversations_update_token", null);
      editor.apply();

      // Clear the conversations sync archived time
      final SharedPreferences.Editor editors5 =
          context.getSharedPreferences("sessionPrefsV5", Context.MODE_PRIVATE).edit();
      editors5.putLong("syncConversationsArchivedTime", -1L);
      editors5.apply();

      // Recreates the tables and indexes on the same database before the listener is told of the
      // reset.
      onCreate(database);
      listener.onDatabaseReset();
    }
    if (thisAccount != null) {
      Timber.d("DB upgrade complete. Requesting resync.");
      listener.onResyncRequested();
    }
  }
}
