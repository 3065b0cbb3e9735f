/*
 * Concrete DashboardLocal value that can also travel through Android Parcels. writeToParcel writes
 * the dashboard, the verify-restore flag, the preferences map, the hangouts list and the review
 * flag, and CREATOR reads them back in that same order.
 */
package com.fentevia.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.dashboard.Dashboard;

import java.util.List;
import java.util.Map;

final class AutoValue_DashboardLocal extends $AutoValue_DashboardLocal {
    public AutoValue_DashboardLocal(
            Dashboard dashboard,
            boolean needs_verify_restore,
            Map preferences,
            List hangouts,
            boolean shouldReviewHangouts2) {
        super(dashboard, needs_verify_restore, preferences, hangouts, shouldReviewHangouts2);
    }

    public static final Parcelable.Creator<AutoValue_DashboardLocal> CREATOR
            = new Parcelable.Creator<AutoValue_DashboardLocal>() {
        @Override
        public AutoValue_DashboardLocal createFromParcel(Parcel in) {
            // Reads must follow the order of writeToParcel exactly; the DashboardLocal class
            // loader resolves the nested Parcelable, map and list values.
            return new AutoValue_DashboardLocal(
                    (Dashboard) in.readParcelable(DashboardLocal.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readHashMap(DashboardLocal.class.getClassLoader()),
                    in.readArrayList(DashboardLocal.class.getClassLoader()),
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_DashboardLocal[] newArray(int size) {
            return new AutoValue_DashboardLocal[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(dashboard, flags);
        // Booleans travel as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(needsVerifyRestore ? 1 : 0);
        dest.writeMap(preferences);
        dest.writeList(hangouts);
        dest.writeInt(shouldReviewHangouts ? 1 : 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
