package com.fentevia.mobile.data.inbox.schema;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Keep;

import com.fentevia.api.cs.model.CouchVisit;
import com.fentevia.mobile.data.inbox.ConversationsDataContract;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.ProviderCompartment;

/**
 * Stored message row; system messages also carry a visit status and old and new start and end
 * dates in the system fields.
 */
@Keep public class Message {
  public Long _id;
  public boolean isAuthorMe;
  public boolean isDeleted;
  public boolean isSystem;
  public int systemType;
  public boolean systemOffer;
  public int systemStatus;
  public boolean systemIsHostMe;

  public String systemStartOldDate;
  public String systemEndOldDate;
  public String systemStartNewDate;
  public String systemEndNewDate;
  public String conversationId;
  public String messageId;
  public String body;
  public String sentAt;
  public long sentAtInMillis;

  /**
   * Gets the latest message sent to me in a conversation, sorted by decreasing timestamp.
   *
   * @param context             Application context
   * @param cupboard            Database
   * @param conversationId      The ID of the conversation
   * @return                    The most recent Message, or null if there are none
   */
  public static Message getLatestMessageToMe(Context context, Cupboard cupboard,
                                             String conversationId) {
    ProviderCompartment daoCompartment = cupboard.withContext(context);
    // The limit query parameter asks the provider for a single row, which after the ordering below
    // is the newest one.
    Uri uri = ConversationsDataContract.Messages.messagesUri.buildUpon()
        .appendQueryParameter("limit", Integer.toString(1)).build();
    // isAuthorMe is stored as 0 or 1, so 0 selects only messages written by the other person.
    return daoCompartment.query(uri, Message.class)
        .withSelection("conversationId=? AND isAuthorMe=0", conversationId)
        .orderBy("sentAtInMillis DESC").get();
  }

  /**
   * Checks to see if a System message has any new proposed nights.
   *
   * @param message Message to be checked.
   *
   * @return boolean
   */
  public static boolean hasNewNights(Message message) {
    // A first-visit message never counts as having new nights. For any other message, both new
    // dates must be non-null, because equals is called on them.
    return !isFirstVisitSystemMessage(message) && (
        !message.systemEndNewDate.equals(message.systemEndOldDate)
            || !message.systemStartNewDate.equals(message.systemStartOldDate));
  }

  /**
   * Is this system message denoting the start of a FirstVisit message, which was initialized by a pending request
   * or an accepted offer.
   */
  public static boolean isFirstVisitSystemMessage(Message message) {
    // && binds tighter than ||, so this reads as a PENDING request or an ACCEPTED offer, each with
    // no old start date.
    return message.isSystem
        && (!message.systemOffer
        && CouchVisit.Status.fromInt(message.systemStatus) == CouchVisit.Status.PENDING
        && message.systemStartOldDate == null
        ||
        message.systemOffer && CouchVisit.Status.fromInt(
            message.systemStatus) == CouchVisit.Status.ACCEPTED
            && message.systemStartOldDate == null);
  }
}
