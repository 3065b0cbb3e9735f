/*
 * Describes how an event repeats: a number and a period chosen from four values with JSON names.
 * Parceling writes BaseModel's fields first, then the boxed number, then the period as an ordinal
 * with -1 for null. The Parcel constructor reads them back in the same order.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

public class EventRecurrence extends BaseModel implements Parcelable {

    public enum PeriodType {
        @SerializedName("weekly") @Json(name = "weekly") WEEKLY,
        @SerializedName("biweekly") @Json(name = "biweekly") BIWEEKLY,
        @SerializedName("monthly") @Json(name = "monthly") MONTHLY,
        @SerializedName("none") @Json(name = "none") NONE
    }

    private Integer number;
    /**
     * NONE is a real period with ordinal 3, and it stays distinct from a null period, which is
     * parceled as -1.
     */
    private PeriodType period;

    public EventRecurrence() {}

    public Integer getNumber() { return number; }

    public PeriodType getPeriod() { return period; }

    public void setNumber(Integer number) { this.number = number; }

    public void setPeriod(PeriodType period) { this.period = period; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.number);
        dest.writeInt(this.period == null ? -1 : this.period.ordinal());
    }

    public EventRecurrence(Parcel in) {
        super(in);
        // readValue restores a null number as null, not as 0.
        this.number = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpPeriod = in.readInt();
        this.period = tmpPeriod == -1 ? null : PeriodType.values()[tmpPeriod];
    }

    public static final Parcelable.Creator<EventRecurrence> CREATOR = new Parcelable.Creator<EventRecurrence>() {
        @Override
        public EventRecurrence createFromParcel(Parcel source) {return new EventRecurrence(source);}

        @Override
        public EventRecurrence[] newArray(int size) {return new EventRecurrence[size];}
    };

    @Override public int describeContents() {
        return 0;
    }
}
