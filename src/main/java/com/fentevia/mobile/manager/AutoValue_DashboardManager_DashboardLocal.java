/*
 * Makes a dashboard snapshot parcelable: writeToParcel writes the dashboard, the dirty flag, the
 * unread-count map, the sequence list and the refreshed flag in one fixed order, and CREATOR reads
 * them back in that order to build a new instance through the parent constructor.
 */
package com.fentevia.mobile.manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.dashboard.Dashboard;

import java.util.List;
import java.util.Map;

final class AutoValue_DashboardManager_DashboardLocal extends $AutoValue_DashboardManager_DashboardLocal {

  public static final Parcelable.Creator<AutoValue_DashboardManager_DashboardLocal> CREATOR =
      new Parcelable.Creator<AutoValue_DashboardManager_DashboardLocal>() {
        @Override
        public AutoValue_DashboardManager_DashboardLocal createFromParcel(Parcel in) {
          // Values are read in exactly the order writeToParcel writes them, so changing one side
          // alone shifts every later field; booleans come back as ints, and only 1 reads as true.
          return new AutoValue_DashboardManager_DashboardLocal(
              (Dashboard) in.readParcelable(DashboardManager.DashboardLocal.class.getClassLoader()),
              in.readInt() == 1,
              in.readHashMap(DashboardManager.DashboardLocal.class.getClassLoader()),
              in.readArrayList(DashboardManager.DashboardLocal.class.getClassLoader()),
              in.readInt() == 1
          );
        }

        @Override
        public AutoValue_DashboardManager_DashboardLocal[] newArray(int size) {
          return new AutoValue_DashboardManager_DashboardLocal[size];
        }
      };

  public AutoValue_DashboardManager_DashboardLocal(Dashboard dashboard, boolean dirty, Map itemUnreadCounts, List sequence, boolean hasRefreshed) {
    super(dashboard, dirty, itemUnreadCounts, sequence, hasRefreshed);
  }

  @Override
  public int describeContents() {
    // 0 reports that the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(dashboard, flags);
    // true goes out as 1 and false as 0, matching the == 1 checks in createFromParcel.
    dest.writeInt(dirty ? 1 : 0);
    dest.writeMap(itemUnreadCounts);
    dest.writeList(sequence);
    dest.writeInt(hasRefreshed ? 1 : 0);
  }
}
