package com.fentevia.mobile.data;

import com.fentevia.api.cs.model.dashboard.Dashboard;

import java.util.List;
import java.util.Map;

/**
 * The layer between the value class and the Parcelable AutoValue_DashboardLocal; it only passes the
 * properties on.
 */
abstract class $AutoValue_DashboardLocal extends $$AutoValue_DashboardLocal {
    $AutoValue_DashboardLocal(Dashboard dashboard, boolean notificationsEnabled, Map notifications,
            List hangouts, boolean postTripPending) {
        super(dashboard, notificationsEnabled, notifications, hangouts, postTripPending);
    }
}
