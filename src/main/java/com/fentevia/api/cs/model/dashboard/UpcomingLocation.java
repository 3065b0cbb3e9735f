/*
 * A title with a list of travel items; equals, hashCode and toString cover both fields, and a
 * Parcel carries the title string followed by the typed item list.
 */
package com.fentevia.api.cs.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UpcomingLocation implements Parcelable {
    private String title;
    private List<UpcomingTravelItem> items;

    public UpcomingLocation() {
    }

    public List<UpcomingTravelItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpcomingLocation that = (UpcomingLocation) o;

        if (items != null ? !items.equals(that.items) : that.items != null) {
            return false;
        }
        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        // Starting from 0 gives 31 × hash(title) + hash(items), which is 0 when both are null.
        int result = 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (items != null ? items.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpcomingLocation{" +
                "title='" + title + '\'' +
                ", items=" + items +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel constructor reads title and then items, in this order.
        out.writeString(title);
        out.writeTypedList(items);
    }

    public UpcomingLocation(Parcel in) {
        title = in.readString();
        // items is set to an empty list before readTypedList fills it. A list written as null
        // therefore reads back as empty, not null, so items is never null after unparceling.
        items = new ArrayList<>();
        in.readTypedList(items, UpcomingTravelItem.CREATOR);
    }

    /**
     * Android finds this static CREATOR field by name to rebuild UpcomingLocation objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<UpcomingLocation> CREATOR =
            new Parcelable.Creator<UpcomingLocation>() {
        @Override
        public UpcomingLocation createFromParcel(Parcel source) {
            return new UpcomingLocation(source);
        }

        @Override
        public UpcomingLocation[] newArray(int size) {
            return new UpcomingLocation[size];
        }
    };
}
