/*
 * Maps API conversation and message models into rows for the conversations and messages tables,
 * and reads back local state that still has to be sent to the server. saveConversation merges an
 * incoming conversation with its stored row, keeping local read and archived changes that are not
 * yet synced. It queues an insert or update plus one insert per message into a list the caller
 * owns, and applies that list through the content resolver each time it reaches ten operations.
 * saveMessages does the same for a page of messages alone. Conversation rows carry a bit mask of
 * sync filters: saveConversation sets a bit, and clearSyncFilter clears it on stale rows and
 * deletes rows left with no bits.
 */
package com.fentevia.mobile.data.sql;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.text.TextUtils;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.Conversation;
import com.fentevia.api.cs.model.CouchVisit;
import com.fentevia.api.cs.model.Message;
import com.fentevia.api.cs.model.User;
import com.fentevia.api.cs.validation.ModelValidation;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.DbUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.EntityCompartment;
import nl.qbusict.cupboard.ProviderCompartment;
import nl.qbusict.cupboard.convert.EntityConverter;

import timber.log.Timber;

public class ConversationDb {
  /**
   * Operation count at which a pending list is applied as one batch and cleared. For an empty
   * incoming list with the delete and upsert already queued, the first flush in saveConversation
   * comes after eight message inserts.
   */
  private static final int BATCH_AMOUNT = 10;

  /**
   * Queues into operations the writes that store one conversation and its messages. The list may
   * already hold entries, and it is applied and cleared whenever it reaches BATCH_AMOUNT, so
   * whatever is left at return must be applied by the caller. syncFilter is a bit position, not a
   * mask. With disableSyncFlags set, server read and archived values overwrite any local change
   * waiting to be synced.
   */
  public static void saveConversation(CsApp context, Cupboard cupboard,
      ArrayList<ContentProviderOperation> operations, Conversation apiConversation, int syncFilter,
      boolean disableSyncFlags)
      throws OperationApplicationException, RemoteException {
    ModelValidation.checkConversation(apiConversation);

    String conversationId = apiConversation.getId();

    boolean hasMoreMessages;
    // When more pages exist, stored messages for this conversation are deleted first. The delete
    // precedes the inserts below in the same list, so after the batches run only the messages from
    // this response remain.
    if (apiConversation.getNextPageUrl() != null) {
      // remove previous messages if nextPageUrl != null
      operations.add(
          ContentProviderOperation.newDelete(ConversationsDataContract.Messages.messagesUri)
              .withSelection("conversationId = ?",
              new String[] { conversationId }).build());

      hasMoreMessages = true;
    } else {
      // Without a next page, the flag already stored for this conversation is kept; a missing row
      // or a null value yields false.
      Boolean hasMoreMessagesBoolean = (Boolean) DbUtils.queryFirst(context,
          ConversationsDataContract.Conversations.conversationsUri,
          new String[] { "hasMoreMessages" },
          "conversationId = ?",
          new String[] { conversationId },
          "lastMessageSentAtInMillis DESC",
          DbUtils.BOOLEAN_GETTER);
      hasMoreMessages = hasMoreMessagesBoolean != null && hasMoreMessagesBoolean;
    }

    // Stored row for this conversation, or null if none. It decides between insert and update
    // below and supplies fallback values when the response has no usable message.
    com.fentevia.mobile.data.sql.schema.Conversation dbConversationPrevious =
        new ProviderCompartment.QueryBuilder<>(
            ConversationsDataContract.Conversations.conversationUri(apiConversation.getId()),
            com.fentevia.mobile.data.sql.schema.Conversation.class,
            new ProviderCompartment(cupboard, context)).a().c(true);

    // Bit for this sync filter, e.g. syncFilter 3 gives 8; rows keep the OR of every filter that
    // has saved them.
    int filter = 1 << syncFilter;

    Message lastMessage = null;

    // First message in list order that is not deleted, so a deleted message never becomes the
    // last-message reference.
    for (Message message : apiConversation.getMessages()) {
      if (!message.isDeleted()) {
        lastMessage = message;
        break;
      }
    }

    // First non-empty, non-deleted body, possibly truncated; null when no message qualifies.
    String lastMessageSnippet = getSnippet(apiConversation);

    com.fentevia.mobile.data.sql.schema.Conversation dbConversation =
        new com.fentevia.mobile.data.sql.schema.Conversation();

    dbConversation.conversationId = apiConversation.getId();
    dbConversation.syncFilter = filter;
    dbConversation.isDeleted = apiConversation.isDeleted();
    dbConversation.updated = apiConversation.getUpdated();
    dbConversation.isArchived = apiConversation.isArchived();
    dbConversation.unread = apiConversation.isUnread();
    // Pending-sync flags start cleared and server values win, unless the merge below finds a local
    // change still waiting.
    dbConversation.needSyncRead = false;
    dbConversation.needSyncArchived = false;
    dbConversation.lastMessageSentAt = apiConversation.getLastMessageSentAt();
    dbConversation.lastMessageSentAtInMillis = CsDateUtils.parseTime(
        apiConversation.getLastMessageSentAt()).toMillis(false);

    // New row: with no usable message, a placeholder id "-1" and a fixed snippet text are stored.
    if (dbConversationPrevious == null) {
      if (lastMessage == null) {
        dbConversation.isLastAuthorMe = false;
        dbConversation.lastMessageId = "-1";
        dbConversation.snippet = "<No Messages>";
      } else {
        dbConversation.isLastAuthorMe = lastMessage.isAuthorMe();
        dbConversation.lastMessageId = lastMessage.getId();
        dbConversation.snippet = getSnippet(apiConversation);
      }
    } else {
      // Existing row: filter bits accumulate, e.g. stored mask 1 with new bit 4 gives 5.
      // Last-message fields fall back to the stored values when the response has no usable
      // message.
      dbConversation.syncFilter = filter | dbConversationPrevious.syncFilter;
      dbConversation.isLastAuthorMe =
          lastMessage == null ? dbConversationPrevious.isLastAuthorMe : lastMessage.isAuthorMe();
      dbConversation.lastMessageId = lastMessage == null ? dbConversationPrevious.lastMessageId
          : lastMessage.getId();
      dbConversation.snippet =
          lastMessageSnippet == null ? dbConversationPrevious.snippet : lastMessageSnippet;

      // A local read or archived change that is still unsynced and disagrees with the server keeps
      // its local value and its flag, so the next sync can send it. For example, marked read
      // locally (unread false) while the server says unread true stores unread false with
      // needSyncRead true.
      if (!disableSyncFlags) {
        if (dbConversationPrevious.needSyncRead
            && apiConversation.isUnread() != dbConversationPrevious.unread) {
          dbConversation.needSyncRead = true;
          dbConversation.unread = dbConversationPrevious.unread;
        }
        if (dbConversationPrevious.needSyncArchived
            && apiConversation.isArchived() != dbConversationPrevious.isArchived) {
          dbConversation.needSyncArchived = true;
          dbConversation.isArchived = dbConversationPrevious.isArchived;
        }
      }
    }

    dbConversation.hasMoreMessages = hasMoreMessages;
    dbConversation.lastMessageReadId = apiConversation.getLastMessageReadId();

    // The other user, its public address, status and blocked-by value must be non-null here. Enum
    // fields are stored as ordinals, so reordering those enums changes the meaning of stored rows.
    dbConversation.withUserAvatar = apiConversation.getWithUser().getAvatarUrl();
    dbConversation.withPublicAddressId = apiConversation.getWithUser().getPublicAddress().getId();
    dbConversation.withPublicAddressDescription =
        apiConversation.getWithUser().getPublicAddress().getDescription();
    dbConversation.withPublicAddressLat =
        apiConversation.getWithUser().getPublicAddress().getLat();
    dbConversation.withPublicAddressLng = apiConversation.getWithUser().getPublicAddress().getLng();

    dbConversation.withUserId = apiConversation.getWithUser().getId();
    dbConversation.withUserPublicName = apiConversation.getWithUser().getPublicName();
    dbConversation.withUserIsDeleted = apiConversation.getWithUser().isDeleted();
    dbConversation.withUserIsVerified = apiConversation.getWithUser().isVerified();
    dbConversation.withUserIsAmbassador = apiConversation.getWithUser().isAmbassador();
    dbConversation.withUserStatus = apiConversation.getWithUser().getStatus().ordinal();
    dbConversation.withUserBlockedBy = apiConversation.getWithUser().getBlockedBy().ordinal();

    // Couch-visit columns are set only when a visit is attached; otherwise they are left unset on
    // the new entity.
    if (apiConversation.getCouchVisit() != null) {
      CouchVisit couchVisit = apiConversation.getCouchVisit();

      dbConversation.couchVisitId = couchVisit.getId();
      dbConversation.couchVisitIsDeleted = couchVisit.isDeleted();
      dbConversation.couchVisitIsHostMe = couchVisit.isHostMe();
      dbConversation.couchVisitIsCouchOffer = couchVisit.isCouchOffer();
      dbConversation.couchVisitNumberOfSurfers = couchVisit.getNumberOfSurfers();
      dbConversation.couchVisitStatus = couchVisit.getStatus().ordinal();
      dbConversation.couchVisitStartDate = couchVisit.getStartDate();
      dbConversation.couchVisitEndDate = couchVisit.getEndDate();
      dbConversation.couchVisitEndDateUtcMillis =
          CsDateUtils.parseTime(couchVisit.getEndDate()).toMillis(false);
    }

    EntityCompartment compartment = new EntityCompartment<>(cupboard,
        com.fentevia.mobile.data.sql.schema.Conversation.class);
    EntityConverter converter = compartment.b;
    ContentValues cv = new ContentValues(converter.e().size());
    converter.a(dbConversation, cv);

    // Insert when no row was found; otherwise update the row matched by the stored conversationId.
    if (dbConversationPrevious == null) {
      operations.add(
          ContentProviderOperation.newInsert(ConversationsDataContract.Conversations.conversationsUri)
              .withValues(cv)
              .build()
      );
    } else {
      operations.add(
          ContentProviderOperation.newUpdate(ConversationsDataContract.Conversations.conversationsUri)
              .withSelection("conversationId = ?",
                  new String[] { dbConversationPrevious.conversationId }).withValues(cv).build()
      );
    }

    // With no message list, only the conversation operations stay queued.
    if (apiConversation.getMessages() == null) return;
    for (Message message : apiConversation.getMessages()) {
      operations.add(buildMessageInsert(cupboard, apiConversation.getId(), message));

      // Applies and clears the list every BATCH_AMOUNT operations; the remainder is left in
      // operations for the caller.
      if (operations.size() >= BATCH_AMOUNT) {
        context.getContentResolver().applyBatch(ConversationsDataContract.AUTHORITY, operations);
        operations.clear();
      }
    }
  }

  /**
   * Builds the message row entity. System-message detail columns are filled only when isSystem is
   * true, and each start or end date pair only when it is present.
   */
  private static com.fentevia.mobile.data.sql.schema.Message buildMessageSqlSchema(
      String conversationId, Message apiMessage) {
    com.fentevia.mobile.data.sql.schema.Message message =
        new com.fentevia.mobile.data.sql.schema.Message();

    message.body = apiMessage.getBody();
    message.conversationId = conversationId;
    message.isAuthorMe = apiMessage.isAuthorMe();

    message.isSystem = apiMessage.isSystem();
    if (message.isSystem) {
      message.systemType = apiMessage.getSystemMessage().getType().ordinal();
      message.systemStatus = apiMessage.getSystemMessage().getStatus().ordinal();
      message.systemIsHostMe = apiMessage.getSystemMessage().isHostMe();
      message.systemOffer = apiMessage.getSystemMessage().isOffer();
      if (apiMessage.getSystemMessage().getStartDates() != null) {
        message.systemStartNewDate = apiMessage.getSystemMessage().getStartDates().getNewValue();
        message.systemStartOldDate = apiMessage.getSystemMessage().getStartDates().getOldValue();
      }
      if (apiMessage.getSystemMessage().getEndDates() != null) {
        message.systemEndNewDate = apiMessage.getSystemMessage().getEndDates().getNewValue();
        message.systemEndOldDate = apiMessage.getSystemMessage().getEndDates().getOldValue();
      }
    }

    message.isDeleted = apiMessage.isDeleted();
    message.messageId = apiMessage.getId();
    message.sentAt = apiMessage.getSentAt();
    message.sentAtInMillis = CsDateUtils.parseTime(
        apiMessage.getSentAt()).toMillis(false);
    return message;
  }

  /**
   * Wraps one message as an insert on the messages URI without applying it; both save methods
   * queue these into their batch lists.
   */
  public static ContentProviderOperation buildMessageInsert(Cupboard cupboard, String conversationId, Message apiMessage) {
    com.fentevia.mobile.data.sql.schema.Message dbMessage =
        buildMessageSqlSchema(conversationId, apiMessage);

    EntityCompartment compartment = new EntityCompartment<>(cupboard,
        com.fentevia.mobile.data.sql.schema.Message.class);
    EntityConverter converter = compartment.b;
    ContentValues cv = new ContentValues(converter.e().size());
    converter.a(dbMessage, cv);

    return ContentProviderOperation.newInsert(ConversationsDataContract.Messages.messagesUri)
        .withValues(cv)
        .build();
  }

  /**
   * Returns the first body that is non-empty and not deleted, cut to 150 characters plus "..."
   * when longer, so at most 153 characters; e.g. a 200-character body gives its first 150
   * characters followed by the dots. Returns null when no message qualifies. The message list must
   * be non-null.
   */
  public static String getSnippet(Conversation conversation) {
    for (Message message : conversation.getMessages()) {
      if (!TextUtils.isEmpty(message.getBody()) && !message.isDeleted()) {
        if (message.getBody().length() > 150) {
          return message.getBody().substring(0, 150) + "...";
        }
        return message.getBody();

      }
    }
    return null;
  }

  /**
   * Writes a user's profile into every conversation row whose withUserId matches. For a deleted
   * user only the deleted flag and, if present, the name are written, so the other stored columns
   * keep their values. Otherwise all eleven columns are replaced, and the public address must be
   * non-null.
   */
  public static void updateBaseUser(Context context, BaseUser user) {
    ContentValues cv;
    if (user.isDeleted()) {
      cv = new ContentValues(2);
      cv.put("withUserIsDeleted", user.isDeleted());
      if (user.getPublicName() != null) {
        cv.put("withUserPublicName", user.getPublicName());
      }
    } else {
      cv = new ContentValues(11);
      cv.put("withUserIsDeleted", user.isDeleted());
      cv.put("withUserPublicName", user.getPublicName());
      cv.put("withUserAvatar", user.getAvatarUrl());
      cv.put("withPublicAddressId", user.getPublicAddress().getId());
      cv.put("withPublicAddressDescription", user.getPublicAddress().getDescription());
      cv.put("withPublicAddressLat", user.getPublicAddress().getLat());
      cv.put("withPublicAddressLng", user.getPublicAddress().getLng());
      cv.put("withUserIsVerified", user.isVerified());
      cv.put("withUserIsAmbassador", user.isAmbassador());
      cv.put("withUserStatus", user.getStatus().ordinal());
      cv.put("withUserBlockedBy", user.getBlockedBy().ordinal());
    }

    context.getContentResolver()
        .update(ConversationsDataContract.Conversations.conversationsUri, cv, "withUserId = ?",
            new String[]{ user.getId() });
  }

  /**
   * Collects conversations marked read locally but not yet synced, mapping conversationId to
   * lastMessageId. Only rows with unread=0 qualify, so a pending change back to unread is not
   * returned. Returns an empty map when the query yields no cursor or no rows, and the cursor is
   * closed on every path.
   */
  @SuppressWarnings("unchecked")
  public static Map<String, String> getPendingReadStates(CsApp context) {
    String[] projection = new String[] {
        "conversationId",
        "lastMessageId"
    };

    String selection = "needSyncRead=1 AND unread=0";

    Cursor cursor = context.getContentResolver()
        .query(ConversationsDataContract.Conversations.conversationsUri, projection, selection, null,
            null);

    if (cursor == null) return Collections.emptyMap();

    try {
      if (cursor.getCount() == 0) return Collections.emptyMap();

      HashMap<String, String> pendingReadStates = new HashMap<>(cursor.getCount());

      while (cursor.moveToNext()) {
        String conversationId = cursor.getString(0);
        String lastMessageId = cursor.getString(1);

        pendingReadStates.put(conversationId, lastMessageId);
      }

      return pendingReadStates;

    } finally {
      cursor.close();
    }
  }

  /**
   * Collects conversations with an unsynced archive change, mapping conversationId to the local
   * archived state; an integer 1 reads as true and any other value as false. A null cursor or no
   * rows gives an empty map.
   */
  @SuppressWarnings("unchecked")
  public static Map<String, Boolean> getPendingArchivedStates(CsApp context) {
    String[] projection = new String[] {
        "conversationId",
        "isArchived"
    };

    String selection = "needSyncArchived=1 ";

    Cursor cursor = context.getContentResolver()
        .query(ConversationsDataContract.Conversations.conversationsUri, projection, selection, null,
            null);

    if (cursor == null) return Collections.emptyMap();

    try {
      if (cursor.getCount() == 0) return Collections.emptyMap();

      HashMap<String, Boolean> pendingArchivedStates = new HashMap<>(cursor.getCount());

      while (cursor.moveToNext()) {
        String conversationId = cursor.getString(0);
        Boolean isArchived = cursor.getInt(1) == 1;

        pendingArchivedStates.put(conversationId, isArchived);
      }

      return pendingArchivedStates;

    } finally {
      cursor.close();
    }
  }

  public static String getLastMessageSentAt(CsApp context, String conversationId) {
    return (String) DbUtils.queryFirst(context,
        ConversationsDataContract.Conversations.conversationsUri,
        new String[] { "lastMessageSentAt" },
        conversationId,
        null,
        "lastMessageSentAt ASC",
        DbUtils.STRING_GETTER);
  }

  /**
   * Removes one filter bit from conversations not updated since lastRequestTime, then deletes
   * every row whose mask is zero. For example, a row with mask 5 cleared for filter 2 (bit 4)
   * becomes 1 and survives, while a row with mask 4 becomes 0 and is deleted. Rows updated at or
   * after lastRequestTime keep the bit.
   */
  public static void clearSyncFilter(int syncFilter, CsApp csApp, String lastRequestTime) {
    Timber.w("Deleting old conversations filter: %d", syncFilter);
    int filter = 1 << syncFilter;

    ContentValues values = new ContentValues(1);
    Cursor cursor = csApp.getContentResolver().query(
        ConversationsDataContract.Conversations.conversationsUri,
        new String[] { "conversationId", "syncFilter" }, "updated < ?  AND syncFilter & ? != 0",
        new String[]{ lastRequestTime, String.valueOf(filter) }, null);
    if (cursor != null) {
      try {
        while (cursor.moveToNext()) {
          // Each matched row is updated separately because its remaining bits differ; values can
          // be reused because put replaces the single key.
          values.put("syncFilter", cursor.getInt(1) & ~filter);
          csApp.getContentResolver().update(
              ConversationsDataContract.Conversations.conversationsUri, values,
              "conversationId = ?", new String[]{ cursor.getString(0) });
        }
      } finally {
        cursor.close();
      }
    }

    // Runs after the loop so that rows just cleared to zero are included; it also deletes any row
    // that was already at zero.
    int count = csApp.getContentResolver()
        .delete(ConversationsDataContract.Conversations.conversationsUri, "syncFilter = ? ",
            new String[]{ String.valueOf(0) });

    Timber.v("%d deleted conversation with no flags", count);
  }

  /**
   * Stores a page of messages without touching other conversation columns. The hasMoreMessages
   * update is queued first, and each message is validated before its insert is queued. Full
   * batches of ten are applied as they fill, and the final call applies the remainder, which may
   * be empty.
   */
  public static void saveMessages(CsApp context, Cupboard cupboard, String conversationId, boolean hasMoreMessages, List<Message> messages)
      throws OperationApplicationException, RemoteException {
    ContentResolver contentResolver = context.getContentResolver();
    ArrayList<ContentProviderOperation> operations = new ArrayList<>();

    ContentValues cv = new ContentValues(1);
    cv.put("hasMoreMessages", hasMoreMessages ? 1 : 0);
    operations.add(ContentProviderOperation.newUpdate(ConversationsDataContract.Conversations.conversationsUri)
        .withSelection("conversationId= ?", new String[]{ conversationId })
        .withValues(cv)
        .build());

    for (Message message : messages) {
      ModelValidation.checkMessage(message);
      operations.add(buildMessageInsert(cupboard, conversationId, message));
      if (operations.size() >= BATCH_AMOUNT) {
        contentResolver.applyBatch(ConversationsDataContract.AUTHORITY, operations);
        operations.clear();
      }
    }
    contentResolver.applyBatch(ConversationsDataContract.AUTHORITY, operations);
  }

  /**
   * RxJava consumer that writes a user's profile into conversation rows; any error is logged and
   * not rethrown.
   */
  public static class UpdateBaseUser implements Consumer<User> {
    public final Context context;

    public UpdateBaseUser(CsApp context) {
      this.context = context;
    }

    @Override public final void accept(User user) {
      try {
        ConversationDb.updateBaseUser(context, user);
      } catch (Throwable throwable) {
        Timber.e(throwable, "Error while update BaseUser in DB");
      }
    }
  }
}
