/*
 * Models a couch request or offer on top of BaseModel: string dates, a surfer count, a Status and
 * several nullable flags. isActive combines the static date check isExpired with the status.
 * isDeleted turns a null flag into false. Parceling writes the superclass first, then these nine
 * fields in a fixed order that the Parcel constructor reads back, with the status carried as its
 * enum ordinal.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.Time;

import com.fentevia.mobile.data.CsDateUtils;
import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

public class CouchVisit extends BaseModel implements Parcelable {

    public static final Parcelable.Creator<CouchVisit> CREATOR = new Parcelable
            .Creator<CouchVisit>() {
        public CouchVisit createFromParcel(Parcel source) {
            return new CouchVisit(source);
        }

        public CouchVisit[] newArray(int size) {
            return new CouchVisit[size];
        }
    };
    /**
     * The flags and the count are boxed, so each may be null until set; the isHostMe and
     * isCouchOffer getters return them unconverted.
     */
    private Boolean isHostMe;
    private String startDate;
    private String endDate;
    private Integer numberOfSurfers;
    private Status status;
    private Boolean isDeleted;
    private Boolean isCouchOffer;
    private String updateMessageBody;
    private String publicTripId;

    public CouchVisit() {
    }


    /**
     * Requires an exact class match and equal superclass fields, then compares every field here,
     * with null equal only to null. status is compared by reference, which is enough for enum
     * constants.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CouchVisit that = (CouchVisit) o;
        if (!super.equals(o)) {
            return false;
        }
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) {
            return false;
        }
        if (isCouchOffer != null ? !isCouchOffer.equals(that.isCouchOffer)
                : that.isCouchOffer != null) {
            return false;
        }
        if (isDeleted != null ? !isDeleted.equals(that.isDeleted) : that.isDeleted != null) {
            return false;
        }
        if (isHostMe != null ? !isHostMe.equals(that.isHostMe) : that.isHostMe != null) {
            return false;
        }
        if (numberOfSurfers != null
                ? !numberOfSurfers.equals(that.numberOfSurfers)
                : that.numberOfSurfers != null) {
            return false;
        }
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null) {
            return false;
        }
        if (status != that.status) {
            return false;
        }
        if (updateMessageBody != null
                ? !updateMessageBody.equals(that.updateMessageBody)
                : that.updateMessageBody != null) {
            return false;
        }
        if (publicTripId != null
                ? !publicTripId.equals(that.publicTripId)
                : that.publicTripId != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (isHostMe != null ? isHostMe.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (numberOfSurfers != null ? numberOfSurfers.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (isDeleted != null ? isDeleted.hashCode() : 0);
        result = 31 * result + (isCouchOffer != null ? isCouchOffer.hashCode() : 0);
        result = 31 * result + (updateMessageBody != null ? updateMessageBody.hashCode() : 0);
        result = 31 * result + (publicTripId != null ? publicTripId.hashCode() : 0);
        return result;
    }

    /**
     * Active means the end date has not passed and the status is not CONFIRMED, CANCELED or
     * DECLINED. PENDING, ACCEPTED, MAYBE and a null status all count as active. For example, a
     * PENDING visit ending tomorrow is active, and the same visit ending yesterday is not.
     */
    public boolean isActive() {
        return !isExpired() && (status != Status.CONFIRMED
                && status != Status.CANCELED
                && status != Status.DECLINED);
    }

    /**
     * Maps a null flag to false, so the result can be used directly in a condition.
     */
    public boolean isDeleted() {
        if (isDeleted == null) {
            return false;
        }
        return isDeleted.booleanValue();
    }

    public boolean isExpired() {
        return isExpired(endDate);
    }

    /**
     * Takes a primitive, so the flag is never null after this call.
     */
    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setIsCouchOffer(boolean isCouchOffer) {
        this.isCouchOffer = isCouchOffer;
    }

    @Override
    public String toString() {
        return "CouchVisit{"
                + "isHostMe=" + isHostMe
                + ", startDate='" + startDate + '\''
                + ", endDate='" + endDate + '\''
                + ", numberOfSurfers=" + numberOfSurfers
                + ", status=" + status
                + ", isDeleted=" + isDeleted
                + ", isCouchOffer=" + isCouchOffer
                + ", updateMessageBody='" + updateMessageBody
                + ", publicTripId='" + publicTripId + '\''
                + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.isHostMe);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeValue(this.numberOfSurfers);
        // The enum is written as its ordinal, with -1 meaning null. Reordering or inserting Status
        // constants changes which constant an ordinal maps back to.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeValue(this.isDeleted);
        dest.writeValue(this.isCouchOffer);
        dest.writeString(this.updateMessageBody);
        dest.writeString(this.publicTripId);
    }

    public CouchVisit(Parcel in) {
        super(in);
        this.isHostMe = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.numberOfSurfers = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpStatus = in.readInt();
        // values()[tmpStatus] throws ArrayIndexOutOfBoundsException for any ordinal other than -1
        // or 0 to 5.
        this.status = tmpStatus == -1 ? null : Status.values()[tmpStatus];
        this.isDeleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isCouchOffer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.updateMessageBody = in.readString();
        this.publicTripId = in.readString();
    }

    /**
     * Converts the parsed end date and the current UTC time to epoch milliseconds with
     * toMillis(true), which ignores the DST flag. It reports expired only when now is strictly
     * later, so an end time equal to now is not yet expired.
     */
    public static boolean isExpired(String endDate) {
        long endInMs = CsDateUtils.parseTime(endDate).toMillis(true);
        Time todayTime = new Time("UTC");
        todayTime.setToNow();
        todayTime.normalize(true);
        long todayInMs = todayTime.toMillis(true);
        return todayInMs > endInMs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getNumberOfSurfers() {
        return numberOfSurfers;
    }

    public String getStartDate() {
        return startDate;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Returns the boxed flag, which is null when never set. Unboxing that null in a condition
     * throws NullPointerException, unlike isDeleted().
     */
    public Boolean isCouchOffer() {
        return isCouchOffer;
    }

    public Boolean isHostMe() {
        return isHostMe;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIsHostMe(Boolean isHostMe) {
        this.isHostMe = isHostMe;
    }

    public void setNumberOfSurfers(Integer numberOfSurfers) {
        this.numberOfSurfers = numberOfSurfers;
    }

    public void setPublicTripId(String publicTripId) {
        this.publicTripId = publicTripId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setUpdateMessageBody(String updateMessageBody) {
        this.updateMessageBody = updateMessageBody;
    }


    public enum Status {
        @SerializedName("pending")
        @Json(name = "pending")
        PENDING,

        @SerializedName("accepted")
        @Json(name = "accepted")
        ACCEPTED,

        @SerializedName("maybe")
        @Json(name = "maybe")
        MAYBE,

        @SerializedName("declined")
        @Json(name = "declined")
        DECLINED,

        @SerializedName("canceled")
        @Json(name = "canceled")
        CANCELED,

        @SerializedName("confirmed")
        @Json(name = "confirmed")
        CONFIRMED;

        /**
         * Searches the constants by ordinal, so 2 gives MAYBE. Any value outside 0 to 5, including
         * -1, throws IllegalArgumentException rather than returning null.
         */
        public static Status fromInt(int statusInt) {
            Status[] values = Status.values();
            for (Status value : values) {
                if (value.ordinal() == statusInt) {
                    return value;
                }
            }
            throw new IllegalArgumentException("Invalid value: " + statusInt);
        }
    }
}
