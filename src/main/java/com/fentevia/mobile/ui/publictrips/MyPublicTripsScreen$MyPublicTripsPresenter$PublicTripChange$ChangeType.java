/*
 * Kinds of change another screen can report for a trip in the list; applyPendingChange handles
 * each of them.
 */
package com.fentevia.mobile.ui.publictrips;

public enum MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange$ChangeType {
    INSERT,
    EDIT,
    DELETE
}
