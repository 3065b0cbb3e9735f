/*
 * Holds one UpcomingUserVisit item and parcels it as the class name written by the base
 * writeToParcel, then the single UserVisit; the base CREATOR finds this class's CREATOR by that
 * name and lets it read the UserVisit back.
 */
package com.fentevia.api.cs.model.dashboard;

import android.os.Parcel;

/**
 * An upcoming stay with another member, listed under an upcoming travel location. Its JSON type
 * label is "user_visit" and the stay itself comes under "userVisit".
 */
public class UpcomingUserVisit extends UpcomingTravelItem {
    private UserVisit userVisit;

    public UpcomingUserVisit() {
    }

    public UserVisit getUserVisit() {
        return userVisit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes instead of using instanceof keeps an UpcomingUserVisit from ever
        // equalling an item of another UpcomingTravelItem subclass.
        if (o == null || getClass() != o.getClass()) return false;

        UpcomingUserVisit that = (UpcomingUserVisit) o;
        return userVisit != null ? userVisit.equals(that.userVisit) : that.userVisit == null;
    }

    @Override
    public int hashCode() {
        return userVisit != null ? userVisit.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UpcomingUserVisit{" +
                "userVisit=" + userVisit +
                '}';
    }

    @Override
    protected void writeFields(Parcel dest, int flags) {
        dest.writeParcelable(userVisit, flags);
    }

    /**
     * Reads the one parcelable that writeFields wrote; UpcomingTravelItem.CREATOR has already
     * consumed the class name in front of it.
     */
    public UpcomingUserVisit(Parcel in) {
        userVisit = in.readParcelable(UserVisit.class.getClassLoader());
    }

    /**
     * Must stay public, static and named CREATOR, because the base CREATOR looks it up with
     * getField, which finds only public fields.
     */
    public static final Creator<UpcomingUserVisit> CREATOR = new Creator<UpcomingUserVisit>() {
        @Override
        public UpcomingUserVisit createFromParcel(Parcel source) {
            return new UpcomingUserVisit(source);
        }

        @Override
        public UpcomingUserVisit[] newArray(int size) {
            return new UpcomingUserVisit[size];
        }
    };
}
