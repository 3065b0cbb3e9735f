package com.fentevia.api.cs.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * A message thread with one other member. The parcel layout is BaseModel's id, then the fields
 * below in declaration order. The boxed flags read null as false.
 */
public class Conversation extends BaseModel {

  public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
    @Override public Conversation createFromParcel(Parcel source) {
      return new Conversation(source);
    }

    @Override public Conversation[] newArray(int size) {
      return new Conversation[size];
    }
  };

  private String updated;
  private Boolean isDeleted;
  private Boolean isArchived;
  private Boolean isUnread;
  private String lastMessageSentAt;
  private String lastMessageReadId;
  private WithUser withUser;
  private CouchVisit couchVisit;
  private List<Message> messages;
  private String nextPageUrl;

  public Conversation() {
  }

  /*
   * Entries of a conversations sync request. The server reads id (an existing conversation) or
   * withUser.id (a new one with that member), messages[].body, isUnread with lastMessageReadId,
   * isArchived, and couchVisit (a new request/offer without id, or an update with id and status).
   * Fields left null are not changed.
   */

  /**
   * A new message in an existing conversation.
   */
  public static Conversation createConversationWithMessage(String conversationId, String body) {
    Conversation conversation = new Conversation();
    conversation.setId(conversationId);
    conversation.messages = new ArrayList<>();
    conversation.messages.add(Message.create(body));
    return conversation;
  }

  /**
   * A first message to a member; the server joins it to the conversation it already has with
   * that member, if any.
   */
  public static Conversation createNewConversationWithMessage(String userId, String body) {
    Conversation conversation = new Conversation();
    conversation.withUser = new WithUser();
    conversation.withUser.setId(userId);
    conversation.messages = new ArrayList<>();
    conversation.messages.add(Message.create(body));
    return conversation;
  }

  /**
   * Marks an existing conversation read up to the given message.
   */
  public static Conversation createReadConversation(String conversationId,
      String lastMessageReadId) {
    Conversation conversation = new Conversation();
    conversation.setId(conversationId);
    conversation.isUnread = false;
    conversation.lastMessageReadId = lastMessageReadId;
    return conversation;
  }

  /**
   * Moves an existing conversation into or out of the archive.
   */
  public static Conversation createArchivedConversation(String conversationId, Boolean archived) {
    Conversation conversation = new Conversation();
    conversation.setId(conversationId);
    conversation.isArchived = archived;
    return conversation;
  }

  /**
   * A couch request to the member (who hosts); the message goes with the request.
   */
  public static Conversation createConversationForNewCouchRequest(String userId, String startDate,
      String endDate, int numberOfSurfers, String message) {
    return createConversationForNewCouchVisit(userId, startDate, endDate, numberOfSurfers, message,
        false, null);
  }

  /**
   * A couch offer to the member (the current user hosts), for the member's public trip if
   * publicTripId is set; the message goes with the offer.
   */
  public static Conversation createConversationForCouchOffer(String userId, String startDate,
      String endDate, int numberOfSurfers, String message, String publicTripId) {
    return createConversationForNewCouchVisit(userId, startDate, endDate, numberOfSurfers, message,
        true, publicTripId);
  }

  private static Conversation createConversationForNewCouchVisit(String userId, String startDate,
      String endDate, int numberOfSurfers, String message, boolean isCouchOffer,
      String publicTripId) {
    CouchVisit couchVisit = new CouchVisit();
    couchVisit.setStartDate(startDate);
    couchVisit.setEndDate(endDate);
    couchVisit.setNumberOfSurfers(numberOfSurfers);
    couchVisit.setIsCouchOffer(isCouchOffer);
    couchVisit.setIsHostMe(isCouchOffer);
    couchVisit.setPublicTripId(publicTripId);
    couchVisit.setUpdateMessageBody(message);

    Conversation conversation = new Conversation();
    conversation.withUser = new WithUser();
    conversation.withUser.setId(userId);
    conversation.couchVisit = couchVisit;
    return conversation;
  }

  /**
   * Sets a new status on the couch visit of an existing conversation, with the member's message.
   */
  public static Conversation createConversationForCouchVisitUpdate(String conversationId,
      String couchVisitId, CouchVisit.Status status, String message) {
    CouchVisit couchVisit = new CouchVisit();
    couchVisit.setId(couchVisitId);
    couchVisit.setStatus(status);

    Conversation conversation = new Conversation();
    conversation.setId(conversationId);
    conversation.couchVisit = couchVisit;
    conversation.messages = new ArrayList<>();
    conversation.messages.add(Message.create(message));
    return conversation;
  }

  public String getUpdated() {
    return updated;
  }

  public boolean isDeleted() {
    return isDeleted != null && isDeleted;
  }

  public boolean isArchived() {
    return isArchived != null && isArchived;
  }

  public void setArchived(boolean archived) {
    this.isArchived = archived;
  }

  public boolean isUnread() {
    return isUnread != null && isUnread;
  }

  public void setUnread(boolean unread) {
    this.isUnread = unread;
  }

  public String getLastMessageSentAt() {
    return lastMessageSentAt;
  }

  public String getLastMessageReadId() {
    return lastMessageReadId;
  }

  public void setLastMessageReadId(String lastMessageReadId) {
    this.lastMessageReadId = lastMessageReadId;
  }

  public WithUser getWithUser() {
    return withUser;
  }

  public CouchVisit getCouchVisit() {
    return couchVisit;
  }

  public List<Message> getMessages() {
    return messages;
  }

  /**
   * Set when the messages came paged and more remain; null otherwise.
   */
  public String getNextPageUrl() {
    return nextPageUrl;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    Conversation that = (Conversation) o;

    if (updated != null ? !updated.equals(that.updated) : that.updated != null) return false;
    if (isDeleted != null ? !isDeleted.equals(that.isDeleted) : that.isDeleted != null) {
      return false;
    }
    if (isArchived != null ? !isArchived.equals(that.isArchived) : that.isArchived != null) {
      return false;
    }
    if (isUnread != null ? !isUnread.equals(that.isUnread) : that.isUnread != null) return false;
    if (lastMessageSentAt != null ? !lastMessageSentAt.equals(that.lastMessageSentAt)
        : that.lastMessageSentAt != null) {
      return false;
    }
    if (lastMessageReadId != null ? !lastMessageReadId.equals(that.lastMessageReadId)
        : that.lastMessageReadId != null) {
      return false;
    }
    if (withUser != null ? !withUser.equals(that.withUser) : that.withUser != null) return false;
    if (couchVisit != null ? !couchVisit.equals(that.couchVisit) : that.couchVisit != null) {
      return false;
    }
    if (messages != null ? !messages.equals(that.messages) : that.messages != null) return false;
    return nextPageUrl != null ? nextPageUrl.equals(that.nextPageUrl) : that.nextPageUrl == null;
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (updated != null ? updated.hashCode() : 0);
    result = 31 * result + (isDeleted != null ? isDeleted.hashCode() : 0);
    result = 31 * result + (isArchived != null ? isArchived.hashCode() : 0);
    result = 31 * result + (isUnread != null ? isUnread.hashCode() : 0);
    result = 31 * result + (lastMessageSentAt != null ? lastMessageSentAt.hashCode() : 0);
    result = 31 * result + (lastMessageReadId != null ? lastMessageReadId.hashCode() : 0);
    result = 31 * result + (withUser != null ? withUser.hashCode() : 0);
    result = 31 * result + (couchVisit != null ? couchVisit.hashCode() : 0);
    result = 31 * result + (messages != null ? messages.hashCode() : 0);
    result = 31 * result + (nextPageUrl != null ? nextPageUrl.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "Conversation{"
        + "id='" + getId() + '\''
        + ", updated='" + updated + '\''
        + ", isDeleted=" + isDeleted
        + ", isArchived=" + isArchived
        + ", isUnread=" + isUnread
        + ", lastMessageSentAt='" + lastMessageSentAt + '\''
        + ", lastMessageReadId='" + lastMessageReadId + '\''
        + ", withUser=" + withUser
        + ", couchVisit=" + couchVisit
        + ", messages=" + messages
        + ", nextPageUrl='" + nextPageUrl + '\''
        + '}';
  }

  /**
   * Conversation(Parcel) reads the fields back in this order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.updated);
    dest.writeValue(this.isDeleted);
    dest.writeValue(this.isArchived);
    dest.writeValue(this.isUnread);
    dest.writeString(this.lastMessageSentAt);
    dest.writeString(this.lastMessageReadId);
    dest.writeParcelable(this.withUser, flags);
    dest.writeParcelable(this.couchVisit, flags);
    // writeList keeps null: a negative length is read back as null by readArrayList.
    dest.writeList(this.messages);
    dest.writeString(this.nextPageUrl);
  }

  protected Conversation(Parcel in) {
    super(in);
    final ClassLoader classLoader = Conversation.class.getClassLoader();
    this.updated = in.readString();
    this.isDeleted = (Boolean) in.readValue(classLoader);
    this.isArchived = (Boolean) in.readValue(classLoader);
    this.isUnread = (Boolean) in.readValue(classLoader);
    this.lastMessageSentAt = in.readString();
    this.lastMessageReadId = in.readString();
    this.withUser = in.readParcelable(classLoader);
    this.couchVisit = in.readParcelable(classLoader);
    ArrayList<Message> messages = in.readArrayList(classLoader);
    this.messages = messages;
    this.nextPageUrl = in.readString();
  }

  /**
   * The other member of a conversation: a user plus the ambassador badge.
   */
  public static class WithUser extends BaseUser {

    public static final Creator<WithUser> CREATOR = new Creator<WithUser>() {
      @Override public WithUser createFromParcel(Parcel in) {
        return new WithUser(in);
      }

      @Override public WithUser[] newArray(int size) {
        return new WithUser[size];
      }
    };

    private Boolean isAmbassador;

    public WithUser() {
    }

    /**
     * Rebuilds the user from the columns stored with a conversation.
     */
    public WithUser(String id, String publicName, String avatarUrl, PublicAddress publicAddress,
        boolean isDeleted, boolean isVerified, boolean isAmbassador, Status status,
        BlockedBy blockedBy) {
      setId(id);
      setPublicName(publicName);
      setAvatarUrl(avatarUrl);
      setPublicAddress(publicAddress);
      setDeleted(isDeleted);
      setIsVerified(isVerified);
      this.isAmbassador = isAmbassador;
      setStatus(status);
      setBlockedBy(blockedBy);
    }

    public WithUser(Parcel in) {
      super(in);
      this.isAmbassador = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * A missing flag reads as no badge.
     */
    public boolean isAmbassador() {
      return isAmbassador != null && isAmbassador;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeValue(this.isAmbassador);
    }

    @Override public boolean equals(Object o) {
      if (!super.equals(o)) return false;
      WithUser that = (WithUser) o;
      return isAmbassador != null ? isAmbassador.equals(that.isAmbassador)
          : that.isAmbassador == null;
    }

    @Override public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (isAmbassador != null ? isAmbassador.hashCode() : 0);
      return result;
    }
  }
}
