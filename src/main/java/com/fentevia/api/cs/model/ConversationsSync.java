/*
 * Wraps a list of Conversation objects so the whole list can pass through a Parcel and be compared
 * as one value.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConversationsSync implements Parcelable {
    public static final Parcelable.Creator<ConversationsSync> CREATOR = new Parcelable.Creator<ConversationsSync>() {
        @Override
        public ConversationsSync createFromParcel(Parcel source) {
            return new ConversationsSync(source);
        }

        @Override
        public ConversationsSync[] newArray(int size) {
            return new ConversationsSync[size];
        }
    };
    private List<Conversation> conversations;

    public ConversationsSync() {
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConversationsSync that = (ConversationsSync) o;
        if (conversations != null
                ? !conversations.equals(that.conversations)
                : that.conversations != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return conversations != null ? conversations.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ConversationsSync{"
                + "conversations=" + conversations
                + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element with writeValue, so every Conversation must be a type that
        // Parcel can write.
        dest.writeList(this.conversations);
    }

    /**
     * Stores the given list reference without copying; getConversations returns that same list.
     */
    public ConversationsSync(List<Conversation> conversations) {
        this.conversations = conversations;
    }

    public ConversationsSync(Parcel in) {
        // Starts from an empty list that readList fills. A list written as null comes back empty
        // rather than null, so it then no longer equals the original.
        this.conversations = new ArrayList<Conversation>();
        // This class loader is used to resolve the element classes while reading.
        in.readList(this.conversations, ConversationsSync.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Conversation> getConversations() {
        return conversations;
    }
}
