/*
 * A flat database row for one inbox conversation: the couch visit, the other user and that user's
 * public address are kept as prefixed columns instead of nested objects. getWithUser and
 * getCouchVisit rebuild API model objects from these columns and turn stored ints back into enum
 * constants. A null couchVisitId marks a conversation without a visit; hasCouchVisit tests that,
 * and the expiry and offer checks build on it.
 */
package com.fentevia.mobile.data.inbox.schema;

import androidx.annotation.Keep;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.CouchVisit;
import com.fentevia.api.cs.model.PublicAddress;

@Keep public class Conversation {
  public Long _id;
  public String conversationId;
  public String lastMessageId;
  public String lastMessageReadId;
  public String lastMessageSentAt;
  public long lastMessageSentAtInMillis;
  public String snippet;
  public String updated;
  public boolean unread;
  public boolean isLastAuthorMe;
  public boolean isDeleted;
  public boolean isArchived;
  public boolean needSyncRead;
  public boolean needSyncArchived;
  public boolean hasMoreMessages;
  public int syncFilter;

  public String couchVisitId;
  public String couchVisitStartDate;
  public String couchVisitEndDate;
  public long couchVisitEndDateUtcMillis;
  public int couchVisitNumberOfSurfers;
  /**
   * Passed to CouchVisit.Status.fromInt when the visit is rebuilt, rather than used as an array
   * index.
   */
  public int couchVisitStatus;
  public boolean couchVisitIsCouchOffer;
  public boolean couchVisitIsDeleted;
  public boolean couchVisitIsHostMe;

  public String withPublicAddressId;
  public String withPublicAddressDescription;
  public double withPublicAddressLat;
  public double withPublicAddressLng;

  public String withUserId;
  public String withUserAvatar;
  public String withUserPublicName;
  /**
   * Read as an index into BaseUser.Status.values(), so it must lie between zero and the constant
   * count minus one.
   */
  public int withUserStatus;
  /**
   * Index into BaseUser.BlockedBy.values(), read by both getWithUser and getBlockedBy.
   */
  public int withUserBlockedBy;
  public boolean withUserIsDeleted;
  public boolean withUserIsVerified;
  public boolean withUserIsAmbassador;

  public com.fentevia.api.cs.model.Conversation.WithUser getWithUser() {
    PublicAddress withPublicAddress = new PublicAddress();
    withPublicAddress.setId(withPublicAddressId);
    withPublicAddress.setDescription(withPublicAddressDescription);
    withPublicAddress.setLat(withPublicAddressLat);
    withPublicAddress.setLng(withPublicAddressLng);

    // Both enum lookups index values() directly, so a stored int outside the range throws
    // ArrayIndexOutOfBoundsException here.
    return new com.fentevia.api.cs.model.Conversation.WithUser(withUserId, withUserPublicName,
        withUserAvatar, withPublicAddress, withUserIsDeleted, withUserIsVerified,
        withUserIsAmbassador, BaseUser.Status.values()[withUserStatus],
        BaseUser.BlockedBy.values()[withUserBlockedBy]);
  }

  public CouchVisit getCouchVisit() {
    // Without a visit id no CouchVisit is built and the caller gets null.
    if (couchVisitId == null) return null;

    CouchVisit couchVisit = new CouchVisit();
    couchVisit.setId(couchVisitId);
    couchVisit.setIsHostMe(couchVisitIsHostMe);
    couchVisit.setIsCouchOffer(couchVisitIsCouchOffer);
    couchVisit.setStartDate(couchVisitStartDate);
    couchVisit.setEndDate(couchVisitEndDate);
    couchVisit.setNumberOfSurfers(couchVisitNumberOfSurfers);
    couchVisit.setStatus(CouchVisit.Status.fromInt(couchVisitStatus));
    couchVisit.setDeleted(couchVisitIsDeleted);

    PublicAddress publicAddress = new PublicAddress();
    publicAddress.setDescription(withPublicAddressDescription);
    publicAddress.setLat(withPublicAddressLat);
    publicAddress.setLng(withPublicAddressLng);

    return couchVisit;
  }

  public BaseUser.BlockedBy getBlockedBy() {
    return BaseUser.BlockedBy.values()[withUserBlockedBy];
  }

  public boolean hasCouchVisit() {
    return couchVisitId != null;
  }

  /**
   * Throws IllegalStateException when there is no visit, so callers test hasCouchVisit first.
   */
  public boolean isCouchVisitExpired() {
    if (!hasCouchVisit()) {
      throw new IllegalStateException("Cannot check expired on a non CouchVisit conversation");
    }
    return CouchVisit.isExpired(couchVisitEndDate);
  }

  public boolean hasNonExpiredCouchVisit() {
    // The && stops at hasCouchVisit, so a conversation without a visit gives false instead of
    // reaching the throw in isCouchVisitExpired.
    return hasCouchVisit() && !isCouchVisitExpired();
  }

  public boolean isCouchOffer() {
    return hasCouchVisit() && couchVisitIsCouchOffer;
  }
}
