/*
 * Flow screen for one public trip, with layout screen_public_trip and its own Mortar scope named
 * after the class. It holds the trip that its Dagger module hands to the presenter, and replaces
 * that trip when a PublicTripChange result arrives. It writes the trip to a Parcel after the
 * superclass's state and reads it back in the same order.
 */
package com.fentevia.mobile.ui.publictrips.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.PublicTrip;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.base.ScreenResultListener;
import com.fentevia.mobile.ui.publictrips.MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange;
import com.fentevia.mobile.util.PersistentScreen;

import flow.Layout;

import mortar.Blueprint;

@Layout(R.layout.screen_public_trip) public class PublicTripScreen extends PersistentScreen
    implements ScreenResultListener<MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange>, Blueprint {
  PublicTrip trip;

  public static final Parcelable.Creator CREATOR = new PublicTripScreen$1();

  public PublicTripScreen(PublicTrip trip) {
    this.trip = trip;
  }

  @Override public String getMortarScopeName() {
    return getClass().getName();
  }

  @Override public Object getDaggerModule() {
    return new PublicTripScreen$DaggerModule(this);
  }

  @Override public void onScreenResult(MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange publicTripChange) {
    // Only the trip is taken from the result; the change type is not checked, so any change type
    // replaces the stored trip.
    trip = publicTripChange.trip;
  }

  public PublicTripScreen(Parcel parcel) {
    super(parcel);
    trip = (PublicTrip) parcel.readParcelable(PublicTripScreen.class.getClassLoader());
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
    parcel.writeParcelable(trip, flags);
  }
}
