/*
 * Opens the app's SQLite database through SQLiteOpenHelper, builds the schema and adds unique
 * indexes on conversation and message ids. On any upgrade it cancels syncs for the stored account
 * and drops all data. It then clears the stored sync markers and conversation manager state,
 * rebuilds the schema, and asks for a fresh sync.
 */
package com.fentevia.mobile.data.sql;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fentevia.mobile.data.sql.schema.Conversation;
import com.fentevia.mobile.data.sql.schema.Message;
import com.fentevia.mobile.manager.ConversationManager;
import com.fentevia.mobile.manager.SyncManager;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.DatabaseCompartment;
import nl.qbusict.cupboard.EntityCompartment;

import timber.log.Timber;

public class DataDatabase extends SQLiteOpenHelper {
  /**
   * Raising this makes the helper call onUpgrade, which discards all stored data rather than
   * migrating it.
   */
  private final static int CURRENT_DB_VERSION = 12;
  private final static String SESSION_PREF_FILE_NAME = "sessionPrefsV5";

  public final Cupboard mCupboard;
  public final Context mContext;
  public final SyncManager mSync;
  public final ConversationManager mConversationManager;

  public DataDatabase(Context context, SyncManager syncManager, Cupboard cupboard, String dbName, ConversationManager conversationManager) {
    //noinspection ConstantConditions (SQLiteDatabase.CursorFactory cursorFactory)
    super(context, dbName, null, CURRENT_DB_VERSION);
    mContext = context;
    mSync = syncManager;
    mCupboard = cupboard;
    mConversationManager = conversationManager;
  }

  @Override
  public final void onCreate(SQLiteDatabase sqLiteDatabase) {
    Timber.d("Creating database");
    new DatabaseCompartment(mCupboard, sqLiteDatabase).a();

    String conversationTableName = new EntityCompartment<>(mCupboard, Conversation.class).a();
    String messageTableName = new EntityCompartment<>(mCupboard, Message.class).a();

    // Unique indexes keep at most one row per conversationId and per messageId.
    sqLiteDatabase.execSQL(
        "CREATE UNIQUE INDEX unique_conversation_id ON " + conversationTableName + " (conversationId)");
    sqLiteDatabase.execSQL(
        "CREATE UNIQUE INDEX unique_message_id ON " + messageTableName + " (messageId)");
  }

  @Override
  public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    Timber.d("Upgrading from %d to %d", oldVersion, newVersion);

    SharedPreferences sessionPrefs =
        mContext.getSharedPreferences(SESSION_PREF_FILE_NAME, Context.MODE_PRIVATE);
    // The account is rebuilt from the saved email; without one, no sync is cancelled or requested.
    String email = sessionPrefs.getString("user_email", null);
    Account account = null;

    if (email != null) {
      account = new Account(email, "com.fentevia");
    }

    if (account != null) {
      Timber.d("Cancelling any pending syncs for account");
      ContentResolver.cancelSync(account, ConversationsDataContract.AUTHORITY);
      ContentResolver.cancelSync(account, "com.fentevia.mobile.provider.eventsdataprovider");
    }

    // The helper calls onUpgrade only when the stored version is lower than CURRENT_DB_VERSION, so
    // this branch runs on every upgrade.
    if (oldVersion != CURRENT_DB_VERSION) {
      Timber.w("Destroying old data during upgrade");

      new DatabaseCompartment(mCupboard, sqLiteDatabase).b();

      SharedPreferences.Editor editor =
          mContext.getSharedPreferences(SESSION_PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
      // A null string removes the update token and -1 resets the archived sync time, clearing the
      // stored sync markers along with the data.
      editor.putString("conversations_update_token", null);
      editor.apply();
      editor =
          mContext.getSharedPreferences(SESSION_PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
      editor.putLong("syncConversationsArchivedTime", -1L);
      editor.apply();

      mConversationManager.reset();

      // Recreates the tables and indexes on the same database handle after the drop.
      onCreate(sqLiteDatabase);
    }

    // Requested only after the rebuild, so the sync writes into the new empty tables.
    if (account != null) {
      Timber.d("DB upgrade complete. Requesting resync.");
      mSync.requestSync(1L, null);
    }
  }
}
