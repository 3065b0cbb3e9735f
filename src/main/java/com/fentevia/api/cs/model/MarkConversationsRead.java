/*
 * Builds a batch of read markers, each pairing a conversation id with the id of the last message
 * read in it, and can be parceled whole. Callers size the list and add one marker per call. The
 * batch writes its markers as a typed list, which the private Parcel constructor rebuilds through
 * ReadConversation.CREATOR.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class MarkConversationsRead implements Parcelable {
  public static final Parcelable.Creator<MarkConversationsRead> CREATOR =
      new Parcelable.Creator<MarkConversationsRead>() {
        @Override public MarkConversationsRead createFromParcel(Parcel source) {
          return new MarkConversationsRead(source);
        }

        @Override public MarkConversationsRead[] newArray(int size) {
          return new MarkConversationsRead[size];
        }
      };
  public final List<ReadConversation> read;

  /**
   * size is only the initial capacity; more markers can be added past it.
   */
  public MarkConversationsRead(int size) {
    read = new ArrayList<ReadConversation>(size);
  }

  /**
   * Both ids are checked for null with Preconditions.checkArgument first; entries are not merged,
   * so adding the same conversation twice gives two markers.
   */
  public void addReadConversation(final String conversationId, final String lastReadMessageId) {
    Preconditions.checkArgument("ConversationId is null", conversationId != null);
    Preconditions.checkArgument("LastReadMessageId is null", lastReadMessageId != null);
    read.add(new ReadConversation(conversationId, lastReadMessageId));
  }

  public int getCount() {
    return read.size();
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // writeTypedList writes a count, then each marker's own fields; readTypedList below relies on
    // that layout.
    dest.writeTypedList(read);
  }

  private MarkConversationsRead(Parcel in) {
    this.read = new ArrayList<ReadConversation>();
    in.readTypedList(this.read, ReadConversation.CREATOR);
  }

  public static class ReadConversation implements Parcelable {
    public static final Parcelable.Creator<ReadConversation> CREATOR =
        new Parcelable.Creator<ReadConversation>() {
          @Override public ReadConversation createFromParcel(Parcel source) {
            return new ReadConversation(source);
          }

          @Override public ReadConversation[] newArray(int size) {
            return new ReadConversation[size];
          }
        };

    public final String conversationId;
    public final String lastReadMessageId;

    public ReadConversation(final String conversationId, final String lastReadMessageId) {
      this.conversationId = conversationId;
      this.lastReadMessageId = lastReadMessageId;
    }

    @Override public int describeContents() {
      return 0;
    }

    /**
     * The conversation id is written first, then the message id; the Parcel constructor reads them
     * in the same order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.conversationId);
      dest.writeString(this.lastReadMessageId);
    }

    ReadConversation(Parcel in) {
      this.conversationId = in.readString();
      this.lastReadMessageId = in.readString();
    }
  }
}
