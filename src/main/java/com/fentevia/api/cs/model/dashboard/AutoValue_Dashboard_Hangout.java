/*
 * Parcelable form of the dashboard hangout section, holding usersAround and myHangouts;
 * writeToParcel fixes the field order that the creator reads back.
 */
package com.fentevia.api.cs.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.hangout.JoinedHangout;

import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_Dashboard_Hangout extends $AutoValue_Dashboard_Hangout {

    AutoValue_Dashboard_Hangout(
            @Nullable Dashboard.UsersAround usersAround,
            @Nullable List<JoinedHangout> myHangouts) {
        super(usersAround, myHangouts);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Neither nullable field needs a marker, because writeParcelable and writeList record null
        // themselves and the matching reads return null.
        dest.writeParcelable(usersAround(), flags);
        dest.writeList(myHangouts());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_Dashboard_Hangout> CREATOR = new AutoValue_Dashboard_Hangout$1();
}
