/*
 * Carries a search request's query, location and radius across a Parcel. Each nullable field is
 * written as an int marker, 0 when a value follows and 1 for null, and the creator reads the
 * markers and values back in the same fixed order.
 */
package com.fentevia.mobile.ui.search;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RequestContext extends $AutoValue_RequestContext {
    public static final Parcelable.Creator<AutoValue_RequestContext> CREATOR = new Parcelable.Creator<AutoValue_RequestContext>() {
        @Override
        public AutoValue_RequestContext createFromParcel(Parcel in) {
            // Reads must follow the write order of query, location and radius, each checking
            // its marker first.
            return new AutoValue_RequestContext(in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public AutoValue_RequestContext[] newArray(int size) {
            return new AutoValue_RequestContext[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For query "cafe", no location and radius 5, the parcel holds 0, "cafe", 1, 0, 5.
        if (this.query == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString((String) this.query);
        }
        if (this.location == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString((String) this.location);
        }
        if (this.radius == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(((Integer) this.radius).intValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Arguments go to the superclass in the order the creator reads them: query, location, then
     * radius.
     */
    public AutoValue_RequestContext(String title, String address, Integer travelFund) {
        super(title, address, travelFund);
    }
}
