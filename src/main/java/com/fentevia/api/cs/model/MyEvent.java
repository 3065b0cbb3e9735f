/*
 * Extends a base event with cancel and delete flags, a participant count and a short participant
 * list, all carried between Android components through Parcel. The Parcel constructor reads its
 * fields in exactly the order writeToParcel writes them, after the superclass has consumed its own
 * part, so the two must change together. The null-tolerant getters turn missing wrapper values
 * into false or 0.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class MyEvent extends BaseEvent {
    /**
     * Lets the Android framework rebuild instances from a Parcel and allocate arrays of them.
     */
    public static final Creator<MyEvent> CREATOR = new Creator<MyEvent>() {
        @Override
        public MyEvent createFromParcel(Parcel in) {
            return new MyEvent(in);
        }

        @Override
        public MyEvent[] newArray(int size) {
            return new MyEvent[size];
        }
    };

    private Boolean isCanceled;
    private Boolean isDeleted;
    private Integer participantCount;
    private List<Participant> topParticipants;

    public MyEvent() {
    }

    /**
     * super(in) must run first so the base fields are consumed before these; writeValue stores
     * each wrapper with a type tag, so a null written for isCanceled reads back as null rather
     * than false.
     */
    public MyEvent(Parcel in) {
        super(in);
        isCanceled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isDeleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        participantCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // The list is allocated before readList because readList fills an existing list, so a list
        // written as null comes back empty here.
        topParticipants = new ArrayList<>();
        in.readList(topParticipants, MyEvent.class.getClassLoader());
    }

    /**
     * Equal only when the base fields match and each of the four fields matches, two nulls
     * counting as a match; the exact-class check means a subclass instance never equals a MyEvent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        MyEvent myEvent = (MyEvent) o;

        if (isCanceled != null ? !isCanceled.equals(myEvent.isCanceled) : myEvent.isCanceled != null)
            return false;
        if (isDeleted != null ? !isDeleted.equals(myEvent.isDeleted) : myEvent.isDeleted != null)
            return false;
        if (participantCount != null ? !participantCount.equals(myEvent.participantCount) : myEvent.participantCount != null)
            return false;
        return topParticipants != null ? topParticipants.equals(myEvent.topParticipants) : myEvent.topParticipants == null;
    }

    /**
     * Returns 0 when the count was absent, so callers can do arithmetic without a null check.
     */
    public int getParticipantCount() {
        return participantCount == null ? 0 : participantCount;
    }

    @Override
    public int hashCode() {
        // Folds each field into the superclass hash with the multiply-by-31 step, a null adding 0,
        // over the same fields equals compares.
        int result = super.hashCode();
        result = 31 * result + (isCanceled != null ? isCanceled.hashCode() : 0);
        result = 31 * result + (isDeleted != null ? isDeleted.hashCode() : 0);
        result = 31 * result + (participantCount != null ? participantCount.hashCode() : 0);
        result = 31 * result + (topParticipants != null ? topParticipants.hashCode() : 0);
        return result;
    }

    public boolean isCanceled() {
        // A null flag counts as not canceled.
        return isCanceled != null && isCanceled;
    }

    public boolean isDeleted() {
        return isDeleted != null && isDeleted;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("EventList{");
        sb.append("isCanceled=").append(isCanceled);
        sb.append(", isDeleted=").append(isDeleted);
        sb.append(", participantCount=").append(participantCount);
        sb.append(", topParticipants=").append(topParticipants);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object and in its
     * equals and hashCode.
     */
    public List<Participant> getTopParticipants() {
        return topParticipants;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor: base fields, the two flags, the count, then
        // the list.
        super.writeToParcel(dest, flags);
        dest.writeValue(isCanceled);
        dest.writeValue(isDeleted);
        dest.writeValue(participantCount);
        dest.writeList(topParticipants);
    }
}
