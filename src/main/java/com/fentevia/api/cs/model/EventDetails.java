/*
 * Holds the full record of one event on top of the shared BaseEvent data: organizer and attendee
 * participants, comments, counts, flags, description, end time, map string, promotion and
 * recurrence. Boxed fields keep "never set" (null) apart from a real value, while the count and
 * most flag getters turn null into 0 or false for callers. Parceling writes BaseEvent's fields
 * first and then this class's fields in a fixed order, which the Parcel constructor reads back in
 * the same order. CREATOR routes unparceling through that constructor, and makeClone reuses both
 * sides to copy an instance. equals and hashCode cover the same fourteen fields of this class and
 * also defer to BaseEvent through super.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EventDetails extends BaseEvent {

    private List<Participant> topOrganizers;
    private List<Participant> topAttendees;
    private List<EventComment> comments;
    /**
     * Unlike the other flags, isMeOrganizer is exposed as a nullable Boolean, so callers see null
     * when it was never set.
     */
    private Boolean isMeOrganizer;
    /**
     * updateAllRecurrences and notifyAttendees have no getters here and take no part in equals,
     * hashCode or toString; they are carried only through parceling, and notifyAttendees has no
     * setter either.
     */
    private Boolean updateAllRecurrences;
    private Boolean notifyAttendees;

    private Boolean isCanceled;
    private Boolean isDeleted;
    private Boolean isMeAttending;
    private String description;
    private String endTime;
    private String mapbox;
    private Integer organizersCount;
    private Integer participantLimit;
    private Integer attendeesCount;
    private Integer commentCount;
    private EventPromotion promotion;
    /**
     * repeat is parceled and therefore cloned, but equals and hashCode leave it out, so two events
     * that differ only in recurrence compare equal.
     */
    private EventRecurrence repeat;

    public EventDetails() {}

    @Override
    public boolean equals(Object o) {

        // The check requires an exact class match rather than instanceof, so a subclass instance
        // never equals an EventDetails. super.equals must pass before any field here is checked.
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        if (!super.equals(o)) { return false; }

        EventDetails that = (EventDetails) o;

        // Each check treats two nulls as equal and a null against a value as different. For
        // example, attendeesCount null against 0 returns false even though getAttendeesCount
        // reports 0 for both.
        if (attendeesCount != null ? !attendeesCount.equals(that.attendeesCount) : that.attendeesCount != null) {
            return false;
        }

        if (commentCount != null ? !commentCount.equals(that.commentCount) : that.commentCount != null) {
            return false;
        }

        if (description != null ? !description.equals(that.description) : that.description != null) {
            return false;
        }

        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) {
            return false;
        }

        if (isCanceled != null ? !isCanceled.equals(that.isCanceled) : that.isCanceled != null) {
            return false;
        }

        if (isDeleted != null ? !isDeleted.equals(that.isDeleted) : that.isDeleted != null) {
            return false;
        }

        if (isMeAttending != null ? !isMeAttending.equals(that.isMeAttending) : that.isMeAttending != null) {
            return false;
        }

        if (organizersCount != null ? !organizersCount.equals(that.organizersCount) : that.organizersCount != null) {
            return false;
        }

        if (participantLimit != null ? !participantLimit.equals(that.participantLimit) : that.participantLimit != null) {
            return false;
        }

        if (promotion != null ? !promotion.equals(that.promotion) : that.promotion != null) {
            return false;
        }

        // List fields compare element by element in order through List.equals, so the same
        // participants in a different order are not equal.
        if (topAttendees != null ? !topAttendees.equals(that.topAttendees) : that.topAttendees != null) {
            return false;
        }

        if (comments != null ? !comments.equals(that.comments) : that.comments != null) {
            return false;
        }

        if (topOrganizers != null ? !topOrganizers.equals(that.topOrganizers) : that.topOrganizers != null) {
            return false;
        }

        if (mapbox != null ? !mapbox.equals(that.mapbox) : that.mapbox != null) {
            return false;
        }

        return true;
    }

    public List<EventComment> getComments() {
        return comments;
    }

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * A null count means the value was never set; it is reported as 0 so callers never unbox a
     * null.
     */
    public int getAttendeesCount() {
        return attendeesCount == null ? 0 : attendeesCount;
    }

    public String getMapbox() {
        return mapbox;
    }

    /**
     * The boxed value is returned unchanged, so null stays null here, unlike the two count
     * getters.
     */
    public Integer getParticipantLimit() {
        return participantLimit;
    }

    public EventPromotion getPromotion() {
        return promotion;
    }

    public EventRecurrence getRepeat() {
        return repeat;
    }

    public int getOrganizersCount() {
        return organizersCount == null ? 0 : organizersCount;
    }

    public List<Participant> getTopAttendees() {
        return topAttendees;
    }

    public List<Participant> getTopOrganizers() {
        return topOrganizers;
    }

    @Override
    public int hashCode() {
        // The hash starts from BaseEvent's hash and folds in each field with the multiplier 31,
        // with null counting as 0. It covers exactly the fields equals compares, which keeps equal
        // objects hashing equally.
        int result = super.hashCode();
        result = 31 * result + (isCanceled != null ? isCanceled.hashCode() : 0);
        result = 31 * result + (isDeleted != null ? isDeleted.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (attendeesCount != null ? attendeesCount.hashCode() : 0);
        result = 31 * result + (participantLimit != null ? participantLimit.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (isMeAttending != null ? isMeAttending.hashCode() : 0);
        result = 31 * result + (organizersCount != null ? organizersCount.hashCode() : 0);
        result = 31 * result + (topOrganizers != null ? topOrganizers.hashCode() : 0);
        result = 31 * result + (topAttendees != null ? topAttendees.hashCode() : 0);
        result = 31 * result + (comments != null ? comments.hashCode() : 0);
        result = 31 * result + (commentCount != null ? commentCount.hashCode() : 0);
        result = 31 * result + (promotion != null ? promotion.hashCode() : 0);
        result = 31 * result + (mapbox != null ? mapbox.hashCode() : 0);
        return result;
    }

    /**
     * Null is treated as not canceled, the same way isDeleted and isMeAttending treat null as
     * false.
     */
    public boolean isCanceled() {
        return isCanceled == null ? false : isCanceled;
    }

    public boolean isDeleted() {
        return isDeleted == null ? false : isDeleted;
    }

    public Boolean isMeOrganizer() {
        return isMeOrganizer;
    }

    public boolean isMeAttending() {
        return isMeAttending == null ? false : isMeAttending;
    }

    /**
     * The copy is made by a round trip through a Parcel. writeValue records the class and calls
     * writeToParcel, setDataPosition(0) rewinds so readValue starts at the written data, and
     * readValue rebuilds the object through CREATOR. recycle returns the parcel to the pool, so it
     * must come after the read.
     */
    public EventDetails makeClone() {
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(this);
        parcel.setDataPosition(0);
        EventDetails cloneEvent = (EventDetails) parcel.readValue(EventDetails.class.getClassLoader());
        parcel.recycle();
        return cloneEvent;
    }

    public void setComments(List<EventComment> comments) {
        this.comments = comments;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsCanceled(Boolean canceled) {
        isCanceled = canceled;
    }

    public void setMapbox(String mapbox) {
        this.mapbox = mapbox;
    }

    public void setMeAttending(Boolean meAttending) { isMeAttending = meAttending; }

    public void setParticipantLimit(Integer participantLimit) {
        this.participantLimit = participantLimit;
    }

    public void setRepeat(EventRecurrence repeat) {
        this.repeat = repeat;
    }

    public void setTopAttendees(List<Participant> topAttendees) {
        this.topAttendees = topAttendees;
    }

    public void setTopOrganizers(List<Participant> topOrganizers) {
        this.topOrganizers = topOrganizers;
    }

    public void setUpdateAllRecurrences(Boolean updateAllRecurrences) {
        this.updateAllRecurrences = updateAllRecurrences;
    }

    /**
     * The output lists the same fields that equals compares; recurrence, the organizer flag and
     * the update and notify flags are not printed.
     */
    @Override public String toString() {
        return "EventDetails{" +"isCanceled=" + isCanceled +
                ", isDeleted=" + isDeleted +
                ", endTime='" + endTime + '\'' +
                ", attendeesCount=" + attendeesCount +
                ", participantLimit=" + participantLimit +
                ", description='" + description + '\'' +
                ", isMeAttending=" + isMeAttending +
                ", organizersCount=" + organizersCount +
                ", topOrganizers=" + topOrganizers +
                ", topAttendees=" + topAttendees +
                ", comments=" + comments +
                ", commentCount=" + commentCount +
                ", promotion=" + promotion +
                ", mapbox=" + mapbox +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseEvent's fields go first, so the Parcel constructor must call super(in) before
        // reading anything else.
        super.writeToParcel(dest, flags);
        // Boxed values use writeValue, which keeps null distinct from false or 0; strings use
        // writeString, which also carries null.
        dest.writeValue(this.isCanceled);
        dest.writeValue(this.isDeleted);
        dest.writeString(this.endTime);
        dest.writeValue(this.attendeesCount);
        dest.writeValue(this.participantLimit);
        dest.writeString(this.description);
        dest.writeValue(this.isMeAttending);
        dest.writeValue(this.organizersCount);
        // The order of these writes is a contract with EventDetails(Parcel). Inserting or moving a
        // field on one side without the other shifts every later read.
        dest.writeList(this.topOrganizers);
        dest.writeList(this.topAttendees);
        dest.writeList(this.comments);
        dest.writeValue(this.commentCount);
        // Promotion and recurrence are written with flags set to 0, and a null written here is
        // read back as null by readParcelable.
        dest.writeParcelable(this.promotion, 0);
        dest.writeParcelable(this.repeat, 0);
        dest.writeValue(this.updateAllRecurrences);
        dest.writeValue(this.notifyAttendees);
        dest.writeValue(this.isMeOrganizer);
        dest.writeString(this.mapbox);
    }

    public EventDetails(Parcel in) {
        super(in);
        this.isCanceled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isDeleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.endTime = in.readString();
        this.attendeesCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.participantLimit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.description = in.readString();
        this.isMeAttending = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.organizersCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each list is created empty before readList fills it, so after unparceling these three
        // fields are never null.
        this.topOrganizers = new ArrayList<>();
        in.readList(this.topOrganizers, EventDetails.class.getClassLoader());
        this.topAttendees = new ArrayList<>();
        in.readList(this.topAttendees, EventDetails.class.getClassLoader());
        this.comments = new ArrayList<>();
        in.readList(this.comments, EventComment.class.getClassLoader());
        this.commentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.promotion = in.readParcelable(EventPromotion.class.getClassLoader());
        this.repeat = in.readParcelable(EventRecurrence.class.getClassLoader());
        this.updateAllRecurrences = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.notifyAttendees = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isMeOrganizer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mapbox = in.readString();
    }

    /**
     * CREATOR is used by the platform and by readValue in makeClone to rebuild instances; it
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<EventDetails> CREATOR = new Parcelable.Creator<EventDetails>() {
        @Override
        public EventDetails createFromParcel(Parcel source) {return new EventDetails(source);}

        @Override
        public EventDetails[] newArray(int size) {return new EventDetails[size];}
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parceled data holds no file descriptors.
        return 0;
    }
}
