/*
 * Carries a search event that extends BaseEvent with one nullable participant count, so it can be
 * passed between Android components as a Parcelable. The Parcel constructor must read back exactly
 * what writeToParcel wrote, in the same order: the BaseEvent portion first, then the count.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SearchEvent extends BaseEvent {

    private Integer participantCount;

    //region equals, hashCode
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // BaseEvent's equals compares the inherited fields first, so two events with equal counts
        // but different base data are unequal.
        if (!super.equals(o))
            return false;
        final SearchEvent that = (SearchEvent) o;
        if (participantCount != null ? !participantCount.equals(that.participantCount) :
                that.participantCount != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null count adds 0. For example, a base hash of 7 and a count of 5 give 31*7+5 = 222.
        result = 31 * result + (participantCount != null ? participantCount.hashCode() : 0);
        return result;
    }
    //endregion

    //region toString
    @Override
    public String toString() {
        return "SearchEvent{" +
                "participantCount=" + participantCount +
                '}';
    }
    //endregion

    //region:Parcelable
    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // writeValue stores a type tag with the value, so a null count survives the round trip
        // instead of becoming 0.
        dest.writeValue(participantCount);
    }

    public SearchEvent() {
    }

    public SearchEvent(@NonNull final Parcel in) {
        super(in);
        // This must follow super(in), so that reading starts just past the BaseEvent data.
        participantCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @NonNull
    public static final Parcelable.Creator<SearchEvent> CREATOR = new Parcelable
            .Creator<SearchEvent>() {
        @NonNull
        @Override
        public SearchEvent createFromParcel(@NonNull final Parcel source) {
            return new SearchEvent(source);
        }

        @NonNull
        @Override
        public SearchEvent[] newArray(final int size) {
            return new SearchEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    //endregion

    //region getters and setters
    public Integer getParticipantCount() {
        return participantCount;
    }
    public void setParticipantCount(final Integer participantCount) {
        this.participantCount = participantCount;
    }
    //endregion
}
