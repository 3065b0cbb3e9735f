/*
 * Bundles three integer counters as one value with field-by-field equality and a matching hash.
 * Parceling writes count, countryCount and positiveCount as plain ints in that order, and the
 * Parcel constructor reads them back in the same order. Fields that were never set hold 0 and are
 * parceled as 0.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Experience implements Parcelable {

    int count;
    int countryCount;
    int positiveCount;

    public Experience() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Experience that = (Experience) o;

        // All three counters must match; primitive ints need no null handling.
        if (count != that.count) {
            return false;
        }
        if (countryCount != that.countryCount) {
            return false;
        }
        if (positiveCount != that.positiveCount) {
            return false;
        }

        return true;
    }

    public int getCount() {
        return count;
    }

    public int getCountryCount() {
        return countryCount;
    }

    public int getPositiveCount() {
        return positiveCount;
    }

    @Override
    public int hashCode() {
        // The fields are folded with the multiplier 31. For example, count 2, countryCount 1 and
        // positiveCount 3 give 2, then 63, then 1956.
        int result = count;
        result = 31 * result + countryCount;
        result = 31 * result + positiveCount;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeInt(this.countryCount);
        dest.writeInt(this.positiveCount);
    }

    public Experience(Parcel in) {
        this.count = in.readInt();
        this.countryCount = in.readInt();
        this.positiveCount = in.readInt();
    }

    public static final Parcelable.Creator<Experience> CREATOR = new Parcelable.Creator<Experience>() {
        @Override
        public Experience createFromParcel(Parcel source) {return new Experience(source);}

        @Override
        public Experience[] newArray(int size) {return new Experience[size];}
    };

}
