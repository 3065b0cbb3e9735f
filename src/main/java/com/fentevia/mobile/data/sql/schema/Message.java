/*
 * Holds one stored chat message and offers static queries over these rows. For couch-visit system
 * messages it also keeps the old and new dates, the status and the offer flag.
 * getLatestMessageToMe reads through Cupboard's content-provider compartment.
 * isFirstVisitSystemMessage decides whether a system message opens a visit, and hasNewNights
 * builds on it to detect a date change.
 */
package com.fentevia.mobile.data.sql.schema;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Keep;

import com.fentevia.api.cs.model.CouchVisit;
import com.fentevia.mobile.data.sql.ConversationsDataContract;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.ProviderCompartment;

@Keep
public class Message {

  public Long _id;

  public String messageId;
  public String conversationId;
  public String body;

  public String sentAt;
  public long sentAtInMillis;
  public boolean isAuthorMe;
  public boolean isDeleted;
  public boolean isSystem;

  // system message fields
  public String systemStartOldDate;
  public String systemStartNewDate;
  public String systemEndOldDate;
  public String systemEndNewDate;
  public boolean systemOffer;
  public boolean systemIsHostMe;
  public int systemStatus;
  public int systemType;

  @SuppressWarnings("unchecked") public static Message getLatestMessageToMe(Context context, Cupboard cupboard,
      String conversationId) {
    ProviderCompartment providerCompartment = cupboard.withContext(context);
    // A limit=1 query parameter goes on the messages URI. Together with the descending
    // sentAtInMillis order, the query selects only the newest message in the conversation not
    // written by the current user.
    Uri uri = ConversationsDataContract.Messages.messagesUri.buildUpon()
        .appendQueryParameter("limit", Integer.toString(1))
        .build();
    return providerCompartment.query(uri, Message.class)
        .withSelection("conversationId=? AND isAuthorMe=0", conversationId)
        .orderBy("sentAtInMillis DESC")
        .get();
  }

  public static boolean hasNewNights(Message message) {
    // A message that opens a visit never counts as a date change; otherwise a change in either the
    // start or the end date is enough. Example: start unchanged and end moving from the 5th to the
    // 7th gives true.
    return (!isFirstVisitSystemMessage(message) &&
        (!message.systemEndNewDate.equals(message.systemEndOldDate)
            || !message.systemStartNewDate.equals(message.systemStartOldDate)));
  }

  public static boolean isFirstVisitSystemMessage(Message message) {
    // A system message counts as opening a visit when it has no old start date and its status fits
    // its kind: PENDING for a request, ACCEPTED for an offer. Non-system messages always give
    // false.
    return (
        message.isSystem && (
            (!message.systemOffer && CouchVisit.Status.fromInt(message.systemStatus) == CouchVisit.Status.PENDING
                && message.systemStartOldDate == null)
                || (message.systemOffer && CouchVisit.Status.fromInt(message.systemStatus) == CouchVisit.Status.ACCEPTED
                && message.systemStartOldDate == null)
        ));
  }
}
