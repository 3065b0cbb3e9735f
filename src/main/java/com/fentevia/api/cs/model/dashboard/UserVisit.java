/*
 * Ties a conversation id to a Conversation.WithUser and a CouchVisit. Dashboard keeps these
 * objects in its acceptedHosts and pendingGuests lists. equals and hashCode use all three fields,
 * and the parcel holds them in a fixed order that the Parcel constructor mirrors.
 */
package com.fentevia.api.cs.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Conversation;
import com.fentevia.api.cs.model.CouchVisit;

public class UserVisit implements Parcelable {
    private String conversationId;
    private Conversation.WithUser withUser;
    private CouchVisit couchVisit;

    public UserVisit() {
    }

    public String getConversationId() {
        return conversationId;
    }

    public CouchVisit getCouchVisit() {
        return couchVisit;
    }

    public Conversation.WithUser getWithUser() {
        return withUser;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserVisit userVisit = (UserVisit) o;

        // Each field is compared null-safely: null matches only null, otherwise the field's own
        // equals decides. Whether two visits holding distinct but alike CouchVisit objects are
        // equal therefore rests on CouchVisit.equals.
        if (conversationId != null
                ? !conversationId.equals(userVisit.conversationId)
                : userVisit.conversationId != null) {
            return false;
        }
        if (couchVisit != null
                ? !couchVisit.equals(userVisit.couchVisit)
                : userVisit.couchVisit != null) {
            return false;
        }
        return withUser != null ? withUser.equals(userVisit.withUser) : userVisit.withUser == null;
    }

    @Override
    public int hashCode() {
        // Hashes all three fields that equals compares, so equal visits get equal hashes; with
        // every field null the result is 0.
        int result = conversationId != null ? conversationId.hashCode() : 0;
        result = 31 * result + (withUser != null ? withUser.hashCode() : 0);
        result = 31 * result + (couchVisit != null ? couchVisit.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserVisit{" +
                "conversationId='" + conversationId + '\'' +
                ", withUser=" + withUser +
                ", couchVisit=" + couchVisit +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order conversationId, withUser, couchVisit must match the reads in the Parcel
        // constructor.
        out.writeString(conversationId);
        out.writeParcelable(withUser, flags);
        out.writeParcelable(couchVisit, 0);
    }

    public UserVisit(Parcel in) {
        conversationId = in.readString();
        // readParcelable returns null for an object written as null, so null fields survive a
        // round trip.
        withUser = in.readParcelable(Conversation.WithUser.class.getClassLoader());
        couchVisit = in.readParcelable(CouchVisit.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name, both for single objects and when Dashboard
     * rebuilds its typed lists.
     */
    public static final Parcelable.Creator<UserVisit> CREATOR =
            new Parcelable.Creator<UserVisit>() {
        @Override
        public UserVisit createFromParcel(Parcel source) {
            return new UserVisit(source);
        }

        @Override
        public UserVisit[] newArray(int size) {
            return new UserVisit[size];
        }
    };
}
