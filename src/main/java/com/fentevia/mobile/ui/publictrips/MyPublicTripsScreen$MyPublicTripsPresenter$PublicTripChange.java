/*
 * Immutable pair of a trip and what happened to it, delivered as the screen result and applied to
 * the loaded list.
 */
package com.fentevia.mobile.ui.publictrips;

import com.fentevia.api.cs.model.PublicTrip;

public class MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange {
    /**
     * For EDIT and DELETE the trip is found in the list with equals, so it must compare equal to
     * the loaded copy.
     */
    public final PublicTrip trip;
    public final MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange$ChangeType changeType;

    public MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange(PublicTrip trip,
                            MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange$ChangeType changeType) {
        this.trip = trip;
        this.changeType = changeType;
    }
}
