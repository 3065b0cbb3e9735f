/*
 * Stores seven independent day flags with a getter and setter for each. The copy constructor lets
 * a caller edit a copy without touching the source. writeToParcel and the protected Parcel
 * constructor both walk the days Monday to Sunday, one byte each, so the two must change together.
 */
package com.fentevia.api.cs.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The nights of the week a host can take guests, one flag per day. Parcelled inside
 * User.GuestPreferences and passed to and from the days popup.
 */
public class DaysOfWeek implements Parcelable {

    private boolean mon;
    private boolean tue;
    private boolean wed;
    private boolean thu;
    private boolean fri;
    private boolean sat;
    private boolean sun;

    public DaysOfWeek() {
    }

    /**
     * Copies every flag from source; a null source leaves all days unset.
     */
    public DaysOfWeek(DaysOfWeek source) {
        // With a null source the fields keep their defaults, so the copy has every day false.
        if (source != null) {
            this.mon = source.mon;
            this.tue = source.tue;
            this.wed = source.wed;
            this.thu = source.thu;
            this.fri = source.fri;
            this.sat = source.sat;
            this.sun = source.sun;
        }
    }

    public boolean getMon() { return mon; }

    public void setMon(boolean mon) { this.mon = mon; }

    public boolean getTue() { return tue; }

    public void setTue(boolean tue) { this.tue = tue; }

    public boolean getWed() { return wed; }

    public void setWed(boolean wed) { this.wed = wed; }

    public boolean getThu() { return thu; }

    public void setThu(boolean thu) { this.thu = thu; }

    public boolean getFri() { return fri; }

    public void setFri(boolean fri) { this.fri = fri; }

    public boolean getSat() { return sat; }

    public void setSat(boolean sat) { this.sat = sat; }

    public boolean getSun() { return sun; }

    public void setSun(boolean sun) { this.sun = sun; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DaysOfWeek that = (DaysOfWeek) o;

        // Two values are equal only when all seven flags match day by day.
        return mon == that.mon && tue == that.tue && wed == that.wed && thu == that.thu
                && fri == that.fri && sat == that.sat && sun == that.sun;
    }

    @Override
    public int hashCode() {
        // Folds the flags in Monday first with multiplier 31. Monday alone gives 31^6 = 887503681,
        // Sunday alone gives 1, and no days gives 0.
        int result = mon ? 1 : 0;
        result = 31 * result + (tue ? 1 : 0);
        result = 31 * result + (wed ? 1 : 0);
        result = 31 * result + (thu ? 1 : 0);
        result = 31 * result + (fri ? 1 : 0);
        result = 31 * result + (sat ? 1 : 0);
        result = 31 * result + (sun ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DaysOfWeek{" +
                "mon=" + mon +
                ", tue=" + tue +
                ", wed=" + wed +
                ", thu=" + thu +
                ", fri=" + fri +
                ", sat=" + sat +
                ", sun=" + sun +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One byte per day, Monday first; DaysOfWeek(Parcel) reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mon ? 1 : 0));
        dest.writeByte((byte) (tue ? 1 : 0));
        dest.writeByte((byte) (wed ? 1 : 0));
        dest.writeByte((byte) (thu ? 1 : 0));
        dest.writeByte((byte) (fri ? 1 : 0));
        dest.writeByte((byte) (sat ? 1 : 0));
        dest.writeByte((byte) (sun ? 1 : 0));
    }

    protected DaysOfWeek(Parcel in) {
        // Any nonzero byte reads as true, though writeToParcel only writes 0 or 1. The reads must
        // stay in Monday-to-Sunday order, or the days shift: swapping the second and third reads
        // would move the Tuesday flag onto Wednesday.
        this.mon = in.readByte() != 0;
        this.tue = in.readByte() != 0;
        this.wed = in.readByte() != 0;
        this.thu = in.readByte() != 0;
        this.fri = in.readByte() != 0;
        this.sat = in.readByte() != 0;
        this.sun = in.readByte() != 0;
    }

    /**
     * createFromParcel leaves all byte reading to the Parcel constructor, and newArray supplies
     * the typed array that parcel array reads need.
     */
    public static final Parcelable.Creator<DaysOfWeek> CREATOR = new Parcelable.Creator<DaysOfWeek>() {
        @Override
        public DaysOfWeek createFromParcel(Parcel source) {
            return new DaysOfWeek(source);
        }

        @Override
        public DaysOfWeek[] newArray(int size) {
            return new DaysOfWeek[size];
        }
    };
}
