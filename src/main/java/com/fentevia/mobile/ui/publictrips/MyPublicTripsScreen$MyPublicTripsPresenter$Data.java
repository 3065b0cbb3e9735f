/*
 * Parcelable state for the public trips list: the base class's paging data over PublicTrip items,
 * plus a forceRefresh flag and a pending trip change. writeToParcel and the Parcel constructor
 * must stay mirrored, each handling the base fields first and the flag byte after them.
 */
package com.fentevia.mobile.ui.publictrips;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.PublicTrip;
import com.fentevia.mobile.ui.BasePaginatingListPresenter$Data;

import java.util.ArrayList;
import java.util.List;

public class MyPublicTripsScreen$MyPublicTripsPresenter$Data extends BasePaginatingListPresenter$Data<PublicTrip> {
    /**
     * Pending change reported by another screen, consumed and cleared by the presenter's
     * applyPendingChange; writeToParcel does not write it.
     */
    public MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange change;
    public static final Parcelable.Creator<MyPublicTripsScreen$MyPublicTripsPresenter$Data> CREATOR = new Parcelable.Creator<MyPublicTripsScreen$MyPublicTripsPresenter$Data>() {
        @Override
        public MyPublicTripsScreen$MyPublicTripsPresenter$Data createFromParcel(Parcel source) {
            return new MyPublicTripsScreen$MyPublicTripsPresenter$Data(source);
        }

        @Override
        public MyPublicTripsScreen$MyPublicTripsPresenter$Data[] newArray(int size) {
            return new MyPublicTripsScreen$MyPublicTripsPresenter$Data[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Stores the boolean as one byte, 1 for true and 0 for false, after everything the base
        // class wrote.
        dest.writeByte((byte) (this.forceRefresh ? 1 : 0));
    }

    @Override
    protected List<PublicTrip> readItems(Parcel source) {
        List<PublicTrip> publicTrips = new ArrayList<PublicTrip>();
        // Fills a new list using PublicTrip.CREATOR, so each element comes back as a PublicTrip.
        source.readTypedList(publicTrips, PublicTrip.CREATOR);
        return publicTrips;
    }

    public MyPublicTripsScreen$MyPublicTripsPresenter$Data() {
    }

    public MyPublicTripsScreen$MyPublicTripsPresenter$Data(Parcel source) {
        super(source);
        // Any non-zero byte reads as true; this read must follow super(source) to line up with
        // writeToParcel.
        this.forceRefresh = source.readByte() != 0;
    }
}
