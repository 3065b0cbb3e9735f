/*
 * Holds hosting data: confirmed visits, unavailable dates as strings, and a status from
 * BaseUser.Status. Equality and hashing depend on confirmedVisits alone, so two instances that
 * differ only in status or dates are equal. Parceling writes the status ordinal (-1 for null),
 * then the visits as a typed list, then the date strings. The Parcel constructor reads them back
 * in that same order.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.dashboard.UserVisit;

import java.util.List;

public class Hosting implements Parcelable {

    private List<UserVisit> confirmedVisits;
    private List<String> unavailableDates;
    private BaseUser.Status status;

    public Hosting() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Hosting hosting = (Hosting) o;

        if (confirmedVisits != null ? !confirmedVisits.equals(hosting.confirmedVisits) : hosting.confirmedVisits != null)
            return false;

        return true;
    }

    public List<UserVisit> getConfirmedVisits() {
        return confirmedVisits;
    }

    public BaseUser.Status getStatus() {
        return status;
    }

    public List<String> getUnavailableDates() {
        return unavailableDates;
    }

    @Override
    public int hashCode() {
        return confirmedVisits != null ? confirmedVisits.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The output shows the visits and the dates but not the status.
        return "Hosting{confirmedGuests=" + confirmedVisits + "unavailableDates" + unavailableDates + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeTypedList(this.confirmedVisits);
        dest.writeStringList(this.unavailableDates);
    }

    public Hosting(Parcel in) {
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : BaseUser.Status.values()[tmpStatus];
        // Visits are rebuilt with UserVisit.CREATOR, so the list must have been written with
        // writeTypedList, which stores no class name for each element.
        this.confirmedVisits = in.createTypedArrayList(UserVisit.CREATOR);
        this.unavailableDates = in.createStringArrayList();
    }

    public static final Parcelable.Creator<Hosting> CREATOR = new Parcelable.Creator<Hosting>() {
        @Override
        public Hosting createFromParcel(Parcel source) {return new Hosting(source);}

        @Override
        public Hosting[] newArray(int size) {return new Hosting[size];}
    };
}
