/*
 * Holds one locally stored conversation as flat public fields and rebuilds API model objects from
 * them. The flat fields cover the other user's profile and public address and an optional couch
 * visit. getCouchVisit and getWithUser assemble a CouchVisit and a WithUser from these columns.
 * hasCouchVisit only tests couchVisitId for null, and every visit helper relies on it.
 * isCouchVisitExpired throws when no visit is present, so callers go through hasCouchVisit or
 * hasNonExpiredCouchVisit first.
 */
package com.fentevia.mobile.data.sql.schema;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.api.cs.model.CouchVisit;
import com.fentevia.api.cs.model.PublicAddress;

@Keep
public class Conversation {

  /**
   * A boxed Long, so unlike the primitive fields it can hold null.
   */
  public Long _id;

  public String conversationId;
  public String withUserId;
  public String withUserAvatar;
  public String withUserPublicName;

  public boolean isLastAuthorMe;
  public String snippet;

  public boolean isArchived;
  public boolean isDeleted;

  public String lastMessageId;
  public String lastMessageSentAt;
  public long lastMessageSentAtInMillis;

  public int syncFilter;
  public String lastMessageReadId;
  /**
   * true if there are more messages we could fetch in the server
   */
  public boolean hasMoreMessages;
  /**
   * true if is unread, false if already read
   */
  public boolean unread;
  /**
   * local conversations
   * true if the read state has to be synced to the server
   */
  public boolean needSyncRead;
  /**
   * local conversations
   * true if it's archived and we have to sync to the server
   */
  public boolean needSyncArchived;
  public String updated;
  public boolean withUserIsDeleted;
  public boolean withUserIsVerified;
  public boolean withUserIsAmbassador;
  /**
   * Read by getWithUser as an index into BaseUser.Status.values().
   */
  public int withUserStatus;
  public String withPublicAddressId;
  public String withPublicAddressDescription;
  public double withPublicAddressLat;
  public double withPublicAddressLng;
  /**
   * Read in two ways: by index into BlockedBy.values() in getWithUser, and through
   * BlockedBy.fromInt in getBlockedBy.
   */
  public int withUserBlockedBy;
  /**
   * true if couchVisit is Mine, false if it belongs to the other user
   */
  public boolean couchVisitIsHostMe;
  public boolean couchVisitIsDeleted;
  public boolean couchVisitIsCouchOffer;
  /**
   * A null value means the conversation has no couch visit, and each couch-visit helper below
   * checks exactly this field.
   */
  public String couchVisitId;
  public String couchVisitStartDate;
  public String couchVisitEndDate;
  public long couchVisitEndDateUtcMillis;
  /**
   * Turned back into an enum with CouchVisit.Status.fromInt in getCouchVisit.
   */
  public int couchVisitStatus;
  public int couchVisitNumberOfSurfers;

  @Nullable public CouchVisit getCouchVisit() {
    // Without a visit id no CouchVisit is built, so callers get null instead of an object filled
    // with default field values.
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

    PublicAddress address = new PublicAddress();
    address.setDescription(withPublicAddressDescription);
    address.setLat(withPublicAddressLat);
    address.setLng(withPublicAddressLng);

    return couchVisit;
  }

  public com.fentevia.api.cs.model.Conversation.WithUser getWithUser() {
    PublicAddress address = new PublicAddress();
    address.setId(withPublicAddressId);
    address.setDescription(withPublicAddressDescription);
    address.setLat(withPublicAddressLat);
    address.setLng(withPublicAddressLng);

    // Status and BlockedBy are picked by position from values(), so the stored ints must lie
    // inside each enum's range. An index outside that range throws ArrayIndexOutOfBoundsException.
    return new com.fentevia.api.cs.model.Conversation.WithUser(withUserId,
        withUserPublicName,
        withUserAvatar,
        address,
        withUserIsDeleted,
        withUserIsVerified,
        withUserIsAmbassador,
        BaseUser.Status.values()[withUserStatus],
        BaseUser.BlockedBy.values()[withUserBlockedBy]);
  }

  public boolean isCouchVisitExpired() {
    // On a conversation without a visit this throws IllegalStateException instead of returning a
    // value. Expiry is judged from the couchVisitEndDate string, not from
    // couchVisitEndDateUtcMillis.
    if (!hasCouchVisit()) throw new IllegalStateException("Cannot check expired on a non CouchVisit conversation");
    return CouchVisit.isExpired(couchVisitEndDate);
  }

  public BaseUser.BlockedBy getBlockedBy() {
    return BaseUser.BlockedBy.fromInt(withUserBlockedBy);
  }

  public boolean hasCouchVisit() {
    return couchVisitId != null;
  }

  public boolean hasNonExpiredCouchVisit() {
    // hasCouchVisit is checked first and short-circuits, which keeps isCouchVisitExpired from
    // throwing on a conversation without a visit.
    return (hasCouchVisit() &&
        !isCouchVisitExpired());
  }

  public boolean isCouchOffer() {
    // The offer flag only counts when a visit id is present; with no visit this returns false
    // whatever couchVisitIsCouchOffer holds.
    return hasCouchVisit() && couchVisitIsCouchOffer;
  }
}
