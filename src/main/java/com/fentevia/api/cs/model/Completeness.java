/*
 * Carries a profile completeness percentage and the set of action names that are blocked, with the
 * ACTION_ constants naming those actions. Callers query a single action through hasActionBlocked.
 * The set travels through a Parcel as a string array and is rebuilt as an ArraySet. After a round
 * trip the set type may differ, but equals still holds because Set.equals compares contents.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArraySet;

import java.util.Arrays;
import java.util.Set;

public class Completeness implements Parcelable {
    /**
     * Plain string values, looked up in blockedActions through the set's contains.
     */
    public static final String ACTION_HANGOUT = "hangout";
    public static final String ACTION_NEW_COUCH_REQUEST = "new_couch_request";
    public static final String ACTION_NEW_COUCH_OFFER = "new_couch_offer";
    public static final String ACTION_NEW_MESSAGE_THREAD = "new_message_thread";
    public static final String ACTION_NEW_EVENT = "new_event";
    public static final String ACTION_NEW_EVENT_COMMENT = "new_event_comment";
    public static final String ACTION_NEW_REFERENCE = "new_reference";
    public static final String ACTION_NEW_VISIT = "new_visit";
    public static final String ACTION_NEW_GROUP = "new_group";
    public static final String ACTION_NEW_GROUP_COMMENT = "new_group_comment";
    public static final String ACTION_NEW_LOCATION_THREAD = "new_location_thread";

    public static final Parcelable.Creator<Completeness> CREATOR = new Parcelable.Creator<Completeness>() {
        @Override
        public Completeness createFromParcel(Parcel source) {
            return new Completeness(source);
        }

        @Override
        public Completeness[] newArray(int size) {
            return new Completeness[size];
        }
    };
    /**
     * Boxed, so an unknown percentage stays null and is distinct from 0.
     */
    private Integer percent;
    private Set<String> blockedActions;

    public Completeness() {
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Completeness that = (Completeness) o;
        if (blockedActions != null
                ? !blockedActions.equals(that.blockedActions)
                : that.blockedActions != null) {
            return false;
        }
        if (percent != null ? !percent.equals(that.percent) : that.percent != null) {
            return false;
        }
        return true;
    }

    /**
     * A null set means nothing is blocked, so this returns false instead of throwing.
     */
    public boolean hasActionBlocked(String action) {
        if (blockedActions != null && blockedActions.contains(action)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; with both fields null the result is 0.
        int result = percent != null ? percent.hashCode() : 0;
        result = 31 * result + (blockedActions != null ? blockedActions.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Completeness{"
                + "percent=" + percent
                + ", blockedActions=" + blockedActions
                + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.percent);
        // A null set is written as a null array, which createStringArray reads back as null, so
        // null and empty stay distinct.
        dest.writeStringArray(
                this.blockedActions == null ? null
                        : this.blockedActions.toArray(new String[this.blockedActions.size()]));
    }

    public Completeness(Parcel in) {
        this.percent = (Integer) in.readValue(Integer.class.getClassLoader());
        String[] blockedActionsArray = in.createStringArray();
        // Copies the array into a new ArraySet, whereas setBlockedActions stores the set it is
        // given as is.
        this.blockedActions = blockedActionsArray == null ? null
                : new ArraySet<>(Arrays.asList(blockedActionsArray));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Set<String> getBlockedActions() {
        return blockedActions;
    }

    public Integer getPercent() {
        return percent;
    }

    public void setBlockedActions(Set<String> blockedActions) {
        this.blockedActions = blockedActions;
    }

    public void setPercent(Integer percent) {
        this.percent = percent;
    }
}
