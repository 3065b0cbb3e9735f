/*
 * Holds, in final fields, the upcoming-events list state: the events plus paging, error and
 * loading flags. It can pass through an Android Parcel. Equality and hashing cover all four
 * fields, and writeToParcel and the Parcel constructor must agree on field order.
 */
package com.fentevia.mobile.ui.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.MyEvent;

import java.util.ArrayList;
import java.util.List;

public class UpcomingEventResult implements Parcelable {
    final public List<MyEvent> myEvents;
    final public boolean hasMore;
    final public boolean isError;
    final public boolean isLoading;

    public UpcomingEventResult(List<MyEvent> myEvents, boolean hasMore, boolean isError, boolean isLoading) {
        this.myEvents = myEvents;
        this.hasMore = hasMore;
        this.isError = isError;
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpcomingEventResult that = (UpcomingEventResult) o;

        if (hasMore != that.hasMore) return false;
        if (isError != that.isError) return false;
        if (isLoading != that.isLoading) return false;
        return myEvents != null ? myEvents.equals(that.myEvents) : that.myEvents == null;
    }

    @Override
    public int hashCode() {
        // Example: an empty list (hash 1) with all three flags false gives 1, 31, 961, then 29791.
        int result = myEvents != null ? myEvents.hashCode() : 0;
        result = 31 * result + (hasMore ? 1 : 0);
        result = 31 * result + (isError ? 1 : 0);
        result = 31 * result + (isLoading ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MyEventResult{" +
                "myEvents=" + myEvents +
                ", hasMore=" + hasMore +
                ", isError=" + isError +
                ", isLoading=" + isLoading +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as list, hasMore, isError, isLoading, one byte per flag with 1 for true; the
        // Parcel constructor reads in that order.
        dest.writeTypedList(this.myEvents);
        dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isError ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
    }

    public UpcomingEventResult(Parcel in) {
        // Always a fresh ArrayList, so a result rebuilt from a Parcel never has a null list;
        // nonzero bytes below read back as true.
        this.myEvents = new ArrayList<MyEvent>();
        in.readTypedList(this.myEvents, MyEvent.CREATOR);
        this.hasMore = in.readByte() != 0;
        this.isError = in.readByte() != 0;
        this.isLoading = in.readByte() != 0;
    }

    /**
     * Used by the Android framework to rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<UpcomingEventResult> CREATOR = new Creator<UpcomingEventResult>() {
        @Override
        public UpcomingEventResult createFromParcel(Parcel source) {
            return new UpcomingEventResult(source);
        }

        @Override
        public UpcomingEventResult[] newArray(int size) {
            return new UpcomingEventResult[size];
        }
    };
}
