/*
 * Wraps the member's own Visit as an upcoming travel item. In a parcel the base writes the class
 * name and writeFields adds the Visit. UpcomingTravelItem.CREATOR then resolves this class's
 * CREATOR by that name to read the Visit back.
 */
package com.fentevia.api.cs.model.dashboard;

import android.os.Parcel;

import com.fentevia.api.cs.model.Visit;

/**
 * The user's own public trip to an upcoming travel location. Its JSON type label is "visit" and
 * the trip itself comes under "visit".
 */
public class UpcomingVisit extends UpcomingTravelItem {
    private Visit visit;

    public UpcomingVisit() {
    }

    public Visit getVisit() {
        return visit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpcomingVisit that = (UpcomingVisit) o;
        // Two items are equal when both hold equal visits or both hold none.
        return visit != null ? visit.equals(that.visit) : that.visit == null;
    }

    @Override
    public int hashCode() {
        return visit != null ? visit.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UpcomingVisit{" +
                "visit=" + visit +
                '}';
    }

    @Override
    protected void writeFields(Parcel dest, int flags) {
        dest.writeParcelable(visit, flags);
    }

    /**
     * Only the Visit follows the class name, so this constructor reads exactly one parcelable.
     */
    public UpcomingVisit(Parcel in) {
        visit = in.readParcelable(Visit.class.getClassLoader());
    }

    /**
     * UpcomingTravelItem.CREATOR reaches this field by reflection, through its name, so the name
     * and the public modifier must not change.
     */
    public static final Creator<UpcomingVisit> CREATOR = new Creator<UpcomingVisit>() {
        @Override
        public UpcomingVisit createFromParcel(Parcel source) {
            return new UpcomingVisit(source);
        }

        @Override
        public UpcomingVisit[] newArray(int size) {
            return new UpcomingVisit[size];
        }
    };
}
