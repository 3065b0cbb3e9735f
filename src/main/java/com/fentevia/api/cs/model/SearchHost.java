/*
 * Holds one host in search results: a BaseUser plus nullable reference counts, languages, activity
 * and response figures, mutual friend details and a bookmark flag. Equality and hashing cover
 * every added field on top of the BaseUser comparison. The Parcel constructor mirrors
 * writeToParcel field for field, so the object can be handed between Android components. Of the
 * added fields, only the bookmark flag has a setter; the others are exposed through getters.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SearchHost extends BaseUser {

    /**
     * Counts and rates are boxed, so an absent value stays null rather than defaulting to zero.
     */
    private Integer positiveReferenceCount;

    private Integer neutralReferenceCount;

    private Integer negativeReferenceCount;

    private Languages languages;

    private Integer daysSinceLastActivity;

    private Double responseRate;

    private Integer mutualFriendsCount;

    private String mutualFriendName;

    /**
     * Nullable; isBookmarked() reports null as false.
     */
    private Boolean isBookmarked;

    //region equals, hashCode
    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        // Comparing getClass rather than using instanceof means a SearchHost never equals an
        // instance of a subclass, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        final SearchHost that = (SearchHost) o;
        // Each field check treats two nulls as equal, and a null against a non-null as different.
        if (languages != null ? !languages.equals(that.languages) : that.languages != null)
            return false;
        if (daysSinceLastActivity != null ? !daysSinceLastActivity.equals(that.daysSinceLastActivity) : that
                .daysSinceLastActivity != null)
            return false;
        if (negativeReferenceCount != null ? !negativeReferenceCount.equals(that
                .negativeReferenceCount) : that.negativeReferenceCount != null)
            return false;
        if (neutralReferenceCount != null ? !neutralReferenceCount.equals(that
                .neutralReferenceCount) : that.neutralReferenceCount != null)
            return false;
        if (positiveReferenceCount != null ? !positiveReferenceCount.equals(that
                .positiveReferenceCount) : that.positiveReferenceCount != null)
            return false;
        if (responseRate != null ? !responseRate.equals(that.responseRate) : that.responseRate != null)
            return false;
        if (mutualFriendsCount != null ? !mutualFriendsCount.equals(that.mutualFriendsCount) : that.mutualFriendsCount != null)
            return false;
        if (isBookmarked != null ? !isBookmarked.equals(that.isBookmarked) : that.isBookmarked != null)
            return false;
        // The last field returns its comparison directly, so reaching this line means every
        // earlier field matched.
        return mutualFriendName != null ? mutualFriendName.equals(that.mutualFriendName) : that.mutualFriendName == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Fields are folded in declaration order: each step multiplies the running value by 31 and
        // adds the field's hash, or 0 if the field is null. With a base hash of 1 and
        // positiveReferenceCount = 2, this line gives 31*1+2 = 33.
        result = 31 * result + (positiveReferenceCount != null ? positiveReferenceCount.hashCode() : 0);
        result = 31 * result + (neutralReferenceCount != null ? neutralReferenceCount.hashCode() : 0);
        result = 31 * result + (negativeReferenceCount != null ? negativeReferenceCount.hashCode() : 0);
        result = 31 * result + (languages != null ? languages.hashCode() : 0);
        result = 31 * result + (daysSinceLastActivity != null ? daysSinceLastActivity.hashCode() : 0);
        result = 31 * result + (responseRate != null ? responseRate.hashCode() : 0);
        result = 31 * result + (mutualFriendsCount != null ? mutualFriendsCount.hashCode() : 0);
        result = 31 * result + (mutualFriendName != null ? mutualFriendName.hashCode() : 0);
        result = 31 * result + (isBookmarked != null ? isBookmarked.hashCode() : 0);
        return result;
    }

    public boolean isBookmarked() {
        // Guards the unboxing, so a null flag yields false instead of throwing a
        // NullPointerException.
        return isBookmarked != null ? isBookmarked : false;
    }
    //endregion

    //region toString
    @Override
    public String toString() {
        return "SearchUser{" +
                "positiveReferenceCount=" + this.positiveReferenceCount +
                ", neutralReferenceCount=" + this.neutralReferenceCount +
                ", negativeReferenceCount=" + this.negativeReferenceCount +
                ", languages=" + this.languages +
                ", daysSinceLastActivity='" + this.daysSinceLastActivity + '\'' +
                ", responseRate=" + this.responseRate +
                ", mutualFriendsCount=" + this.mutualFriendsCount +
                ", mutualFriendName=" + this.mutualFriendName +
                '}';
    }
    //endregion

    //region:Parcelable
    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        // The write order here is the read order in the Parcel constructor. Adding, removing or
        // reordering a field on only one side shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeValue(positiveReferenceCount);
        dest.writeValue(neutralReferenceCount);
        dest.writeValue(negativeReferenceCount);
        // writeParcelable stores the class name along with the data. A null languages is written
        // as a null marker and reads back as null.
        dest.writeParcelable(languages, 0);
        dest.writeValue(daysSinceLastActivity);
        dest.writeValue(responseRate);
        dest.writeValue(mutualFriendsCount);
        // writeString also accepts null, and readString returns it as null.
        dest.writeString(mutualFriendName);
        dest.writeValue(isBookmarked);
    }

    public SearchHost() {
    }

    public SearchHost(@NonNull final Parcel in) {
        // Reads the BaseUser portion first, to match super.writeToParcel.
        super(in);
        positiveReferenceCount = (Integer) in.readValue(Integer.class.getClassLoader());
        neutralReferenceCount = (Integer) in.readValue(Integer.class.getClassLoader());
        negativeReferenceCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // readParcelable finds the creator from the stored class name, using the Languages class
        // loader.
        languages = in.readParcelable(Languages.class.getClassLoader());
        daysSinceLastActivity = (Integer) in.readValue(Integer.class.getClassLoader());
        responseRate = (Double) in.readValue(Integer.class.getClassLoader());
        mutualFriendsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        mutualFriendName = in.readString();
        // The flag is read with readValue, so the null, true or false state written above is kept.
        isBookmarked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @NonNull
    public static final Parcelable.Creator<SearchHost> CREATOR = new Parcelable
            .Creator<SearchHost>() {
        @NonNull
        @Override
        public SearchHost createFromParcel(@NonNull final Parcel source) {
            return new SearchHost(source);
        }

        @NonNull
        @Override
        public SearchHost[] newArray(final int size) {
            return new SearchHost[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    //endregion

    //region getters and setters
    public Integer getDaysSinceLastActivity() {
        return daysSinceLastActivity;
    }

    public Languages getLanguages() {
        return languages;
    }

    public String getMutualFriendName() {
        return mutualFriendName;
    }

    public Integer getMutualFriendsCount() {
        return mutualFriendsCount;
    }

    public Integer getNegativeReferenceCount() {
        return negativeReferenceCount;
    }

    public Integer getNeutralReferenceCount() {
        return neutralReferenceCount;
    }

    public Integer getPositiveReferenceCount() {
        return positiveReferenceCount;
    }

    public Double getResponseRate() {
        return responseRate;
    }

    /**
     * Passing null returns the flag to its unset state, which isBookmarked() reports as false.
     */
    public void setIsBookmarked(final Boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }
    //endregion
}
