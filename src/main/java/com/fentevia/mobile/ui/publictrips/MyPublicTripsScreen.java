/*
 * Flow screen for the user's public trips that owns the list's Data, can be written to and rebuilt
 * from a Parcel, and opens its own Mortar scope with a module bound to itself. Results from other
 * screens are stored in data.change, which the presenter applies on its next onCreate.
 */
package com.fentevia.mobile.ui.publictrips;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.base.ScreenResultListener;
import com.fentevia.mobile.util.PersistentScreen;

import flow.Layout;

import mortar.Blueprint;

@Layout(R.layout.screen_my_public_trips)
public class MyPublicTripsScreen extends PersistentScreen
        implements ScreenResultListener<MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange>,
        Blueprint {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<MyPublicTripsScreen>() {
        @Override
        public MyPublicTripsScreen createFromParcel(Parcel source) {
            return new MyPublicTripsScreen(source);
        }

        @Override
        public MyPublicTripsScreen[] newArray(int size) {
            return new MyPublicTripsScreen[size];
        }
    };
    /**
     * Shared with the presenter through MyPublicTripsScreen$DaggerModule.
     */
    final MyPublicTripsScreen$MyPublicTripsPresenter$Data data;

    public MyPublicTripsScreen() {
        data = new MyPublicTripsScreen$MyPublicTripsPresenter$Data();
    }

    MyPublicTripsScreen(Parcel source) {
        super(source);
        // Read after super(source), mirroring writeToParcel, which writes the base fields before
        // data.
        data = source.readParcelable(MyPublicTripsScreen$MyPublicTripsPresenter$Data.class.getClassLoader());
    }

    @Override
    public String getMortarScopeName() {
        // Uses the class name, so every instance of this screen has the same scope name.
        return getClass().getName();
    }

    @Override
    public Object getDaggerModule() {
        // A new module per call, wrapping this screen so the presenter receives this screen's
        // data.
        return new MyPublicTripsScreen$DaggerModule(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, in the order the Parcel constructor reads them back.
        dest.writeParcelable(data, flags);
    }

    @Override
    public void onScreenResult(MyPublicTripsScreen$MyPublicTripsPresenter$PublicTripChange result) {
        // Only stores the result; the list is not changed until the presenter runs
        // applyPendingChange, and a second result arriving before that replaces the first.
        data.change = result;
    }
}
