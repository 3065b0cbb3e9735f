/*
 * Writes server conversations and messages into the local content provider and reads back local
 * changes that the server has not yet received. saveConversation merges a server conversation with
 * any stored row. It ORs in the caller's sync-filter bit and keeps the stored last message and
 * snippet when the server sends none. It also keeps local unread or archived values that are still
 * pending and differ from the server. Message inserts are added to a caller-owned operation list,
 * which is flushed to the provider whenever it reaches ten entries. clearConversationFilter later
 * strips one filter bit from stale rows and deletes rows left with no bits.
 */
package com.fentevia.mobile.data.inbox;

import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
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
import com.fentevia.mobile.data.inbox.ConversationsDataContract.Conversations;
import com.fentevia.mobile.data.inbox.ConversationsDataContract.Messages;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.ProviderCompartment;
import nl.qbusict.cupboard.convert.EntityConverter;

import timber.log.Timber;

public class ConversationDb {

  /**
   * Records whether older messages remain for the conversation and inserts one page of messages,
   * validating each message before its insert is queued.
   */
  public static void updateMessagesPage(final Application app, final Cupboard cupboard,
      final String conversationId, final boolean hasMoreMessages,
      final List<Message> messages) throws OperationApplicationException, RemoteException {
    final ContentResolver resolver = app.getContentResolver();

    final ArrayList<ContentProviderOperation> transaction =
        new ArrayList<>();

    final ContentValues cv = new ContentValues(1);
    // Stored as an integer flag, because ContentValues here gets 1 or 0 rather than a Boolean.
    cv.put("hasMoreMessages", hasMoreMessages ? 1 : 0);

    final ContentProviderOperation updateConversation =
        ContentProviderOperation.newUpdate(Conversations.conversationsUri)
            .withSelection("conversationId= ?", new String[] {
                conversationId
            })
            .withValues(cv)
            .build();
    transaction.add(updateConversation);

    // The list starts with the conversation update, so with 23 messages it flushes after message 9
    // (10 operations), again after message 19, and the last 4 go to the final applyBatch. If a
    // later chunk throws, the earlier chunks have already been applied.
    for (final Message thisMessage : messages) {
      ModelValidation.checkMessage(thisMessage);
      final ContentProviderOperation insertMessage =
          buildMessageInsert(cupboard, conversationId, thisMessage);
      transaction.add(insertMessage);
      // chunk updates to avoid CursorWindow exception
      if (transaction.size() >= 10) {
        resolver.applyBatch("com.fentevia.mobile.provider.dataprovider", transaction);
        transaction.clear();
      }
    }
    // Applies whatever is left after the last ten-entry flush; with exactly 9 messages this list
    // is empty.
    resolver.applyBatch("com.fentevia.mobile.provider.dataprovider", transaction);
  }

  /**
   * Only rows whose updated value is earlier than originalSyncTimeString lose the bit, so rows
   * refreshed during the current sync keep it. The delete afterwards removes every conversation
   * whose syncFilter is 0, not just the rows touched here.
   */
  public static void clearConversationFilter(final CsApp app, final int syncFilterIndex,
      final String originalSyncTimeString) {
    Timber.w("Deleting old conversations filter: %d", syncFilterIndex);
    // For example, index 2 gives flag 4. Java uses only the low five bits of an int shift
    // distance, so index 32 would give 1.
    final int syncFilterFlag = 1 << syncFilterIndex;

    final ContentResolver resolver = app.getContentResolver();
    final Uri conversationsUri = Conversations.conversationsUri;
    // "syncFilter & flag != 0" matches exactly the rows that have this filter's bit set (the
    // arguments are bound as text, so the masked value is compared with the literal 0).
    final Cursor cursor = resolver.query(conversationsUri, new String[] {
        "conversationId", "syncFilter"
    }, "updated < ?  AND syncFilter & ? != 0", new String[] {
        originalSyncTimeString, String.valueOf(syncFilterFlag)
    }, null);
    if (cursor != null) {
      try {
        while (cursor.moveToNext()) {
          final ContentValues cv = new ContentValues(1);
          // Clears just this bit: a stored value of 6 with flag 4 becomes 2, and a stored value of
          // 4 becomes 0, which the delete below then removes.
          cv.put("syncFilter", cursor.getInt(1) & ~syncFilterFlag);
          resolver.update(conversationsUri, cv, "conversationId = ?", new String[] {
              cursor.getString(0)
          });
        }
      } finally {
        cursor.close();
      }
    }
    // Remove the conversation if sync filter is 0
    final int deletedConversations = app.getContentResolver()
        .delete(conversationsUri, "syncFilter = ? ", new String[] {
            String.valueOf(0)
        });
    Timber.v("%d deleted conversation with no flags", deletedConversations);
  }

  /**
   * Returns the lastMessageSentAt of the first conversation matching the selection, or null if
   * none exists.
   */
  public static String getLastMessageSentAt(final CsApp app, final String selection) {
    // queryFirst appends limit=1 for this provider, so only the earliest value under ascending
    // order is read; an empty cursor yields null.
    return (String) DbUtils.queryFirst(app, Conversations.conversationsUri, new String[] {
        "lastMessageSentAt"
    }, selection, null, "lastMessageSentAt ASC", DbUtils.stringGetter);
  }

  /**
   * Takes the body of the first message in list order that is non-empty and not deleted, and
   * returns null when there is none.
   */
  public static String getSnippet(final Conversation conversation) {
    String result = null;
    for (final Message newMessage : conversation.getMessages()) {
      if (!TextUtils.isEmpty(newMessage.getBody()) && !newMessage.isDeleted()) {
        // A 200-character body becomes its first 150 characters plus "...", 153 characters in all;
        // a body of exactly 150 is kept whole.
        if (newMessage.getBody().length() > 150) {
          result = newMessage.getBody().substring(0, 150)
              + "...";
        }
        else {
          result = newMessage.getBody();
        }
        break;
      }
    }
    return result;
  }

  /**
   * @return Map of conversation ids that need server & client side changes, boolean value stored is
   * the actual archived state of the conversation that hasn't made it to the server yet.
   */
  public static Map getNeedSyncArchived(final CsApp app) {
    // Values are Boolean: true only when the stored isArchived integer is 1.
    final String[] projection = new String[] {
        "conversationId", "isArchived"
    };
    final Cursor cursor =
        app.getContentResolver().query(Conversations.conversationsUri, projection,
            "needSyncArchived=1 ", null, null);
    if (cursor == null) {
      // The empty map returned here and below is immutable, so callers cannot add entries to it.
      return Collections.emptyMap();
    }
    Map result;
    try {
      if (cursor.getCount() == 0) {
        return Collections.emptyMap();
      }
      result = new HashMap<>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.put(cursor.getString(0), cursor.getInt(1) == 1);
      }
    } finally {
      cursor.close();
    }
    return result;
  }

  /**
   * @return Map of conversation ids that need server & client side changes, the string stored is
   * the last-message-id
   */
  public static Map getNeedSyncRead(final CsApp app) {
    final String[] projection = new String[] {
        "conversationId", "lastMessageId"
    };
    // Only rows marked read locally (unread=0) with a pending read sync are returned, each mapped
    // to its stored lastMessageId.
    final Cursor cursor =
        app.getContentResolver().query(Conversations.conversationsUri, projection,
            "needSyncRead=1 AND unread=0", null, null);
    if (cursor == null) {
      return Collections.emptyMap();
    }
    Map result;
    try {
      if (cursor.getCount() == 0) {
        return Collections.emptyMap();
      }
      result = new HashMap<>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.put(cursor.getString(0), cursor.getString(1));
      }
    } finally {
      cursor.close();
    }
    return result;
  }

  /**
   * Copies an API message into the local schema row and turns it into an insert operation; it does
   * not apply the operation.
   */
  public static ContentProviderOperation buildMessageInsert(final Cupboard cupboard,
      final String conversationId, final Message message) {
    final com.fentevia.mobile.data.inbox.schema.Message savedMessage =
        new com.fentevia.mobile.data.inbox.schema.Message();
    savedMessage.body = message.getBody();
    savedMessage.conversationId = conversationId;
    savedMessage.isAuthorMe = message.isAuthorMe();
    savedMessage.isSystem = message.isSystem();
    if (savedMessage.isSystem) {
      // Enums are stored by ordinal, so reordering their constants would change the meaning of
      // rows already stored.
      savedMessage.systemType = message.getSystemMessage().getType().ordinal();
      savedMessage.systemStatus = message.getSystemMessage().getStatus().ordinal();
      savedMessage.systemIsHostMe = message.getSystemMessage().isHostMe();
      savedMessage.systemOffer = message.getSystemMessage().isOffer();
      // Date ranges are optional; when absent, their columns are left as the schema object's
      // defaults.
      if (message.getSystemMessage().getStartDates() != null) {
        savedMessage.systemStartNewDate = message.getSystemMessage().getStartDates().getNewValue();
        savedMessage.systemStartOldDate = message.getSystemMessage().getStartDates().getOldValue();
      }
      if (message.getSystemMessage().getEndDates() != null) {
        savedMessage.systemEndNewDate = message.getSystemMessage().getEndDates().getNewValue();
        savedMessage.systemEndOldDate = message.getSystemMessage().getEndDates().getOldValue();
      }
    }
    savedMessage.isDeleted = message.isDeleted();
    savedMessage.messageId = message.getId();
    savedMessage.sentAt = message.getSentAt();
    // A numeric copy of sentAt is kept alongside the original string.
    savedMessage.sentAtInMillis = CsDateUtils.parseTime(message.getSentAt()).toMillis(false);
    final EntityConverter<com.fentevia.mobile.data.inbox.schema.Message> messageConverter =
        cupboard.getEntityConverter(com.fentevia.mobile.data.inbox.schema.Message.class);
    // Sized to the converter's column count so all mapped columns fit without the map growing.
    final ContentValues insertMessageValues = new ContentValues(messageConverter.getColumns().size());
    messageConverter.toValues(savedMessage, insertMessageValues);
    return ContentProviderOperation.newInsert(Messages.messagesUri)
        .withValues(insertMessageValues)
        .build();
  }

  /**
   * Adds operations to transaction and flushes it at ten entries. Operations left over after the
   * last flush are not applied here and stay in the caller's list.
   */
  public static void saveConversation(final Application app, final Cupboard cupboard,
      final ArrayList<ContentProviderOperation> transaction, final Conversation conversation,
      final int syncIndex, final boolean ignoreSyncFlags)
      throws OperationApplicationException, RemoteException {
    // Fail early.
    ModelValidation.checkConversation(conversation);

    final boolean hasMoreMessages;
    // A next-page link means the server sent only part of the history, so stored messages for this
    // conversation are deleted before the new ones are inserted.
    if (conversation.getNextPageUrl() != null) {
      // If only a partial response is coming, we only want the new
      // messages.
      final ContentProviderOperation deleteMessages =
          ContentProviderOperation.newDelete(Messages.messagesUri)
              .withSelection("conversationId = ?", new String[] {
                  conversation.getId()
              })
              .build();
      transaction.add(deleteMessages);
      hasMoreMessages = true;
    }
    else {
      final Boolean maybeHasMore = (Boolean) DbUtils.queryFirst(app, Conversations.conversationsUri,
          new String[] {
              "hasMoreMessages"
          }, "conversationId = ?", new String[] {
              conversation.getId()
          }, "lastMessageSentAtInMillis DESC", DbUtils.booleanGetter);
      // No stored row gives null here, which is treated as no more messages.
      if (maybeHasMore == null) {
        hasMoreMessages = false;
      }
      else {
        hasMoreMessages = maybeHasMore;
      }
    }

    final String conversationServerId = conversation.getId();
    final Uri conversationUri =
        Conversations.conversationsUri.buildUpon().appendPath(conversationServerId).build();
    final ProviderCompartment providerCompartment = cupboard.withContext(app);
    // Loads the stored row for this id, or null when the conversation is new; this choice decides
    // between insert and update below.
    final com.fentevia.mobile.data.inbox.schema.Conversation existingConversationValue =
        (com.fentevia.mobile.data.inbox.schema.Conversation) new ProviderCompartment.QueryBuilder<>(
            conversationUri, com.fentevia.mobile.data.inbox.schema.Conversation.class,
            providerCompartment).query().get(true);
    // A new row gets only this bit. An existing row ORs it in, so stored 1 with syncIndex 1 (flag
    // 2) becomes 3.
    final int syncFilterFlag = 1 << syncIndex;

    // Build new Conversation db object
    final com.fentevia.mobile.data.inbox.schema.Conversation updateConversationValue =
        new com.fentevia.mobile.data.inbox.schema.Conversation();
    updateConversationValue.conversationId = conversation.getId();
    updateConversationValue.syncFilter = syncFilterFlag;
    updateConversationValue.isDeleted = conversation.isDeleted();
    updateConversationValue.updated = conversation.getUpdated();
    updateConversationValue.isArchived = conversation.isArchived();
    updateConversationValue.unread = conversation.isUnread();
    // Pending flags start cleared, so server values win unless the conflict checks below restore
    // the local value.
    updateConversationValue.needSyncRead = false;
    updateConversationValue.needSyncArchived = false;
    updateConversationValue.lastMessageSentAt = conversation.getLastMessageSentAt();
    updateConversationValue.lastMessageSentAtInMillis =
        CsDateUtils.parseTime(conversation.getLastMessageSentAt()).toMillis(false);

    // Find the last non-deleted message
    Message lastMessage = null;
    // The first non-deleted message in list order is treated as the conversation's last message.
    for (final Message message : conversation.getMessages()) {
      if (!message.isDeleted()) {
        lastMessage = message;
        break;
      }
    }

    final String newSnippet = getSnippet(conversation);

    // New conversation
    if (existingConversationValue == null) {
      // No messages in conversation.
      if (lastMessage == null) {
        updateConversationValue.isLastAuthorMe = false;
        // Placeholder values for a new conversation that has no non-deleted message.
        updateConversationValue.lastMessageId = "-1";
        updateConversationValue.snippet = "<No Messages>";
      }
      else {
        updateConversationValue.isLastAuthorMe = lastMessage.isAuthorMe();
        updateConversationValue.lastMessageId = lastMessage.getId();
        updateConversationValue.snippet = getSnippet(conversation);
      }
    }
    else {
      // Update syncFilter
      updateConversationValue.syncFilter =
          existingConversationValue.syncFilter | syncFilterFlag;
      // Keep if server is empty
      updateConversationValue.isLastAuthorMe =
          lastMessage == null ? existingConversationValue.isLastAuthorMe : lastMessage.isAuthorMe();
      updateConversationValue.lastMessageId =
          lastMessage == null ? existingConversationValue.lastMessageId : lastMessage.getId();
      updateConversationValue.snippet =
          newSnippet == null ? existingConversationValue.snippet : newSnippet;
      // When ignoreSyncFlags is true, server values always win and both pending flags stay
      // cleared.
      if (!ignoreSyncFlags) {
        // Keep the local value if it still needs to be synced and differs from the server.
        if (existingConversationValue.needSyncRead) {
          // For example, if the local row is pending with unread=false and the server says
          // unread=true, the local false and the pending flag are kept. If both say false, the
          // flag is cleared because the server already matches.
          final boolean serverWinsUnread = conversation.isUnread() == existingConversationValue.unread;
          if (!serverWinsUnread) {
            updateConversationValue.needSyncRead = true;
            // Carry over the old value to keep conflict resolution
            // for next time
            updateConversationValue.unread = existingConversationValue.unread;
          }
        }
        // Keep the local value if it still needs to be synced and differs from the server.
        if (existingConversationValue.needSyncArchived) {
          final boolean serverWinsArchived =
              conversation.isArchived() == existingConversationValue.isArchived;
          if (!serverWinsArchived) {
            updateConversationValue.needSyncArchived = true;
            // Carry over the old value to keep conflict resolution
            // for next time
            updateConversationValue.isArchived = existingConversationValue.isArchived;
          }
        }
      }
    }

    updateConversationValue.hasMoreMessages = hasMoreMessages;
    updateConversationValue.lastMessageReadId = conversation.getLastMessageReadId();
    final Conversation.WithUser withUser = conversation.getWithUser();
    // Every with-user and public-address field is read without a null check, so these must be
    // present on the server conversation.
    updateConversationValue.withUserAvatar = withUser.getAvatarUrl();
    updateConversationValue.withPublicAddressId = withUser.getPublicAddress().getId();
    updateConversationValue.withPublicAddressDescription =
        withUser.getPublicAddress().getDescription();
    updateConversationValue.withPublicAddressLat = withUser.getPublicAddress().getLat();
    updateConversationValue.withPublicAddressLng = withUser.getPublicAddress().getLng();
    updateConversationValue.withUserId = withUser.getId();
    updateConversationValue.withUserPublicName = withUser.getPublicName();
    updateConversationValue.withUserIsDeleted = withUser.isDeleted();
    updateConversationValue.withUserIsVerified = withUser.isVerified();
    updateConversationValue.withUserIsAmbassador = withUser.isAmbassador();
    updateConversationValue.withUserStatus = withUser.getStatus().ordinal();
    updateConversationValue.withUserBlockedBy = withUser.getBlockedBy().ordinal();
    // Couch visit columns are filled only when the conversation has a visit.
    if (conversation.getCouchVisit() != null) {
      final CouchVisit couchVisit = conversation.getCouchVisit();
      updateConversationValue.couchVisitId = couchVisit.getId();
      updateConversationValue.couchVisitIsDeleted = couchVisit.isDeleted();
      updateConversationValue.couchVisitIsHostMe = couchVisit.isHostMe();
      updateConversationValue.couchVisitIsCouchOffer = couchVisit.isCouchOffer();
      updateConversationValue.couchVisitNumberOfSurfers = couchVisit.getNumberOfSurfers();
      updateConversationValue.couchVisitStatus = couchVisit.getStatus().ordinal();
      updateConversationValue.couchVisitStartDate = couchVisit.getStartDate();
      updateConversationValue.couchVisitEndDate = couchVisit.getEndDate();
      updateConversationValue.couchVisitEndDateUtcMillis =
          CsDateUtils.parseTime(couchVisit.getEndDate()).toMillis(false);
    }
    final EntityConverter<com.fentevia.mobile.data.inbox.schema.Conversation> conversationConverter =
        cupboard.getEntityConverter(com.fentevia.mobile.data.inbox.schema.Conversation.class);
    final ContentValues insertConversationValues =
        new ContentValues(conversationConverter.getColumns().size());
    conversationConverter.toValues(updateConversationValue, insertConversationValues);
    // An existing row is updated by matching conversationId; a new row is inserted.
    final ContentProviderOperation updateConversation =
        existingConversationValue == null ? ContentProviderOperation.newInsert(
            Conversations.conversationsUri)
            .withValues(insertConversationValues)
            .build()
            : ContentProviderOperation.newUpdate(Conversations.conversationsUri)
                .withSelection("conversationId = ?", new String[] {
                    existingConversationValue.conversationId
                })
                .withValues(insertConversationValues)
                .build();

    transaction.add(updateConversation);

    // If there are no messages, we are done.
    if (conversation.getMessages() == null) {
      return;
    }

    // Inserts here skip the per-message validation that updateMessagesPage performs.
    for (final Message message : conversation.getMessages()) {
      final ContentProviderOperation insertMessage =
          buildMessageInsert(cupboard, conversation.getId(), message);
      transaction.add(insertMessage);
      // chunk updates to avoid CursorWindow exception
      if (transaction.size() >= 10) {
        app.getContentResolver().applyBatch("com.fentevia.mobile.provider.dataprovider", transaction);
        transaction.clear();
      }
    }
  }

  /**
   * Copies fresh profile fields into every conversation row whose withUserId matches this user.
   */
  public static void updateWithUser(final Context context, final User user) {
    final ContentValues conversationValues;
    // For a deleted user only the deleted flag and a non-null name are written, so the other
    // stored profile columns keep their previous values.
    if (user.isDeleted()) {
      conversationValues = new ContentValues(2);
      conversationValues.put("withUserIsDeleted", user.isDeleted());
      if (user.getPublicName() != null) {
        conversationValues.put("withUserPublicName",
            user.getPublicName());
      }
    }
    else {
      conversationValues = new ContentValues(11);
      conversationValues.put("withUserIsDeleted", user.isDeleted());
      conversationValues.put("withUserPublicName",
          user.getPublicName());
      conversationValues.put("withUserAvatar", user.getAvatarUrl());
      conversationValues.put("withPublicAddressId",
          user.getPublicAddress().getId());
      conversationValues.put("withPublicAddressDescription", user
          .getPublicAddress()
          .getDescription());
      conversationValues.put("withPublicAddressLat", user
          .getPublicAddress()
          .getLat());
      conversationValues.put("withPublicAddressLng", user
          .getPublicAddress()
          .getLng());
      conversationValues.put("withUserIsVerified", user.isVerified());
      // Ambassador is false when the user has no oldSchool object.
      conversationValues.put("withUserIsAmbassador", user.getOldSchool() != null && user.getOldSchool().isAmbassador());
      conversationValues.put("withUserStatus", user.getStatus().ordinal());
      conversationValues.put("withUserBlockedBy",
          user.getBlockedBy().ordinal());
    }
    context.getContentResolver()
        .update(Conversations.conversationsUri, conversationValues, "withUserId = ?",
            new String[] {
                user.getId()
            });
  }

  /**
   * RxJava consumer that applies a user update to the stored conversations.
   */
  public static class UpdateBaseUser implements Consumer<User> {

    public final Context context;

    public UpdateBaseUser(final Application application) {
      this.context = application;
    }

    @Override public final void accept(final User user) {
      try {
        updateWithUser(context, user);
      }
      catch (Throwable e) {
        Timber.e(e, "Error while update BaseUser in DB");
      }
    }
  }
}
