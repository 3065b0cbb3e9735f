/*
 * Holds post-trip feedback for a visit: an id, the chosen Experience, the UserVisit it concerns,
 * and an expiration date string. It also optionally holds the other user's display name and
 * reference. The Experience enum maps the JSON values positive, negative and did_not_meet for Gson
 * and Moshi. The object moves between Android components as a Parcel, written by writeToParcel and
 * read back by the Parcel constructor in exactly the same field order. The nullable Boolean and
 * enum fields get explicit encodings so that null survives the round trip.
 */
package com.fentevia.api.cs.model.posttrip;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.Reference;
import com.fentevia.api.cs.model.dashboard.UserVisit;
import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

public class PostTripFeedback implements Parcelable {

    public static final Parcelable.Creator<PostTripFeedback> CREATOR = new Parcelable.Creator<PostTripFeedback>() {
        @Override
        public PostTripFeedback createFromParcel(Parcel source) {
            return new PostTripFeedback(source);
        }

        @Override
        public PostTripFeedback[] newArray(int size) {
            return new PostTripFeedback[size];
        }
    };
    private String id;
    private Experience experience;
    private UserVisit userVisit;
    private String expirationDate;
    private Boolean hasOtherReference;
    private String otherUserDisplayName;
    private Reference otherReference;

    public PostTripFeedback() {
    }

    /**
     * Reads in the order writeToParcel writes: id, experience ordinal (-1 for null), userVisit,
     * expiration date, hasOtherReference, display name, otherReference; reordering either side
     * corrupts every later field.
     */
    public PostTripFeedback(Parcel in) {
        this.id = in.readString();
        int tmpExperience = in.readInt();
        this.experience = tmpExperience == -1 ? null : Experience.values()[tmpExperience];
        this.userVisit = in.readParcelable(UserVisit.class.getClassLoader());
        this.expirationDate = in.readString();
        // readValue returns the boxed Boolean or null, keeping the unknown state distinct from
        // false.
        this.hasOtherReference = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.otherUserDisplayName = in.readString();
        this.otherReference = in.readParcelable(Reference.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public Experience getExperience() {
        return experience;
    }

    public boolean hasExperience() {
        return experience != null;
    }

    /**
     * A missing flag counts as false, so callers get a primitive without a null check.
     */
    public boolean hasOtherReference() {
        return hasOtherReference == null ? false : hasOtherReference;
    }

    public Reference getOtherReference() {
        return otherReference;
    }

    public String getOtherUserDisplayName() {
        return otherUserDisplayName;
    }

    public UserVisit getUserVisit() {
        return userVisit;
    }

    /**
     * Delegates through userVisit and its couch visit, so it requires userVisit to be set.
     */
    public boolean isHostMe() {
        return userVisit.getCouchVisit().isHostMe();
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostTripFeedback feedback = (PostTripFeedback) o;

        // All seven fields take part in equality, and a null field equals only null.
        if (id != null ? !id.equals(feedback.id) : feedback.id != null) return false;
        if (experience != feedback.experience) return false;
        if (userVisit != null ? !userVisit.equals(feedback.userVisit) : feedback.userVisit != null)
            return false;
        if (expirationDate != null ? !expirationDate.equals(feedback.expirationDate) : feedback.expirationDate != null)
            return false;
        if (hasOtherReference != null ? !hasOtherReference.equals(feedback.hasOtherReference) : feedback.hasOtherReference != null)
            return false;
        if (otherUserDisplayName != null ? !otherUserDisplayName.equals(feedback.otherUserDisplayName) : feedback.otherUserDisplayName != null)
            return false;
        return otherReference != null ? otherReference.equals(feedback.otherReference) : feedback.otherReference == null;

    }

    @Override
    public int hashCode() {
        // Combines the same seven fields as equals, each null counting as 0, via result = 31 *
        // result + fieldHash, so equal objects hash alike.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (experience != null ? experience.hashCode() : 0);
        result = 31 * result + (userVisit != null ? userVisit.hashCode() : 0);
        result = 31 * result + (expirationDate != null ? expirationDate.hashCode() : 0);
        result = 31 * result + (hasOtherReference != null ? hasOtherReference.hashCode() : 0);
        result = 31 * result + (otherUserDisplayName != null ? otherUserDisplayName.hashCode() : 0);
        result = 31 * result + (otherReference != null ? otherReference.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PostTripFeedback{" +
                "id='" + id + '\'' +
                ", experience=" + experience +
                ", userVisit=" + userVisit +
                ", expirationDate='" + expirationDate + '\'' +
                ", hasOtherReference=" + hasOtherReference +
                ", otherUserDisplayName='" + otherUserDisplayName + '\'' +
                ", otherReference=" + otherReference +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // Stores the enum by ordinal, with -1 for null; adding or reordering Experience constants
        // changes what existing parcels decode to.
        dest.writeInt(this.experience == null ? -1 : this.experience.ordinal());
        dest.writeParcelable(this.userVisit, 0);
        dest.writeString(this.expirationDate);
        // writeValue keeps the Boolean boxed so a null flag is written and read back as null.
        dest.writeValue(this.hasOtherReference);
        dest.writeString(this.otherUserDisplayName);
        dest.writeParcelable(this.otherReference, 0);
    }

    /**
     * JSON names for the experience the user reports; each constant's ordinal is also its parcel
     * encoding.
     */
    public enum Experience {
        @SerializedName("positive")
        @Json(name = "positive")
        POSITIVE,
        @SerializedName("negative")
        @Json(name = "negative")
        NEGATIVE,
        @SerializedName("did_not_meet")
        @Json(name = "did_not_meet")
        @SuppressWarnings("WeakerAccess")
        DID_NOT_MEET
    }
}
