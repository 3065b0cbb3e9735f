/*
 * Holds, in final fields, the nearby-events list state and lets it travel through an Android
 * Parcel: the events, paging, error, loading and location-permission flags, and a count. Equality
 * and hashing cover all six fields. The Parcel constructor reads back exactly the field sequence
 * that writeToParcel writes.
 */
package com.fentevia.mobile.ui.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.SearchEvent;

import java.util.ArrayList;
import java.util.List;

public class NearbyEventResult implements Parcelable {
    final public List<SearchEvent> searchEvents;
    final public boolean hasMore;
    final public boolean isError;
    final public int resultCount;
    final public boolean hasNotLocationPermission;
    final public boolean isLoading;

    /**
     * The parameter order puts hasNotLocationPermission before isError, which differs from the
     * order the fields are parcelled, so keep positional arguments straight when calling it.
     */
    public NearbyEventResult(List<SearchEvent> searchEvents, boolean hasMore, boolean hasNotLocationPermission, boolean isError,
                             boolean isLoading, int resultCount) {
        this.searchEvents = searchEvents;
        this.hasMore = hasMore;
        this.hasNotLocationPermission = hasNotLocationPermission;
        this.isError = isError;
        this.isLoading = isLoading;
        this.resultCount = resultCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NearbyEventResult that = (NearbyEventResult) o;

        if (resultCount != that.resultCount) return false;
        if (hasMore != that.hasMore) return false;
        if (isError != that.isError) return false;
        if (hasNotLocationPermission != that.hasNotLocationPermission) return false;
        if (isLoading != that.isLoading) return false;
        return searchEvents != null ? searchEvents.equals(that.searchEvents) : that.searchEvents == null;
    }

    /**
     * Example: an empty list (hash 1), hasMore true, the other flags false and resultCount 3 give
     * 1, 32, 992, 30752, 953312, then 31*953312+3 = 29552675.
     */
    @Override
    public int hashCode() {
        int result = searchEvents != null ? searchEvents.hashCode() : 0;
        result = 31 * result + (hasMore ? 1 : 0);
        result = 31 * result + (isError ? 1 : 0);
        result = 31 * result + (hasNotLocationPermission ? 1 : 0);
        result = 31 * result + (isLoading ? 1 : 0);
        result = 31 * result + resultCount;
        return result;
    }

    @Override
    public String toString() {
        return "SearchEventResult{" +
                "searchEvents=" + searchEvents +
                ", hasMore=" + hasMore +
                ", isError=" + isError +
                ", hasNotLocationPermission=" + hasNotLocationPermission +
                ", isLoading=" + isLoading +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is list, hasMore, isError, hasNotLocationPermission, isLoading, resultCount;
        // the Parcel constructor must read in this same order or values land in the wrong fields.
        dest.writeTypedList(this.searchEvents);
        // Each flag takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.hasMore ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isError ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasNotLocationPermission ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoading ? (byte) 1 : (byte) 0);
        dest.writeInt(this.resultCount);
    }

    public NearbyEventResult(Parcel in) {
        // The list is always a new ArrayList filled from the parcel, so a result rebuilt from a
        // Parcel never holds a null list.
        this.searchEvents = new ArrayList<SearchEvent>();
        in.readTypedList(this.searchEvents, SearchEvent.CREATOR);
        // Any nonzero byte reads back as true.
        this.hasMore = in.readByte() != 0;
        this.isError = in.readByte() != 0;
        this.hasNotLocationPermission = in.readByte() != 0;
        this.isLoading = in.readByte() != 0;
        this.resultCount = in.readInt();
    }

    /**
     * Lets the Android framework rebuild instances, and arrays of them, from a Parcel through the
     * Parcel constructor.
     */
    public static final Creator<NearbyEventResult> CREATOR = new Creator<NearbyEventResult>() {
        @Override
        public NearbyEventResult createFromParcel(Parcel source) {
            return new NearbyEventResult(source);
        }

        @Override
        public NearbyEventResult[] newArray(int size) {
            return new NearbyEventResult[size];
        }
    };
}
