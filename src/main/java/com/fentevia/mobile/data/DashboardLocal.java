/*
 * Immutable, parcelable snapshot of a dashboard together with a notifications switch, a map of
 * post-trip notification states, a hangouts list and a pending flag. Values are built through
 * create, which rejects a null dashboard or map. findPendingPostTripFeedback then reads the
 * dashboard's feedbacks against that map.
 */
package com.fentevia.mobile.data;

import android.os.Parcelable;

import com.fentevia.api.cs.model.dashboard.Dashboard;
import com.fentevia.api.cs.model.posttrip.PostTripFeedback;
import com.fentevia.mobile.util.Preconditions;
import com.google.auto.value.AutoValue;

import java.util.List;
import java.util.Map;

@AutoValue
public abstract class DashboardLocal implements Parcelable {

  public abstract Dashboard getDashboard();

  public abstract boolean isNotificationsEnabled();

  /**
   * Raw map from a post-trip feedback id to its PostTripNotification, as
   * findPendingPostTripFeedback casts it.
   */
  public abstract Map getNotifications();

  public abstract List getHangouts();

  public abstract boolean isPostTripPending();

  public static DashboardLocal create(Dashboard dashboard, boolean notificationsEnabled,
      Map postTripNotifications, List hangouts, boolean postTripPending) {
    // Only the dashboard and the notifications map are checked; hangouts may be null.
    Preconditions.checkNotNullWithMessage(dashboard, "Dashboard is null");
    Preconditions.checkNotNullWithMessage(postTripNotifications, "notifications is null");
    return new AutoValue_DashboardLocal(dashboard, notificationsEnabled, postTripNotifications,
        hangouts, postTripPending);
  }

  /**
   * Builds the value again through create, so a copy read back from JSON gets create's checks.
   */
  public final DashboardLocal normalize() {
    return create(getDashboard(), isNotificationsEnabled(), getNotifications(), getHangouts(),
        isPostTripPending());
  }

  /**
   * Returns the first feedback, in dashboard order, whose notification is not yet sent and which
   * has no experience; null when none matches or the list is empty.
   */
  public final PostTripFeedback findPendingPostTripFeedback() {
    for (PostTripFeedback feedback : getDashboard().getPostTripFeedbacks()) {
      // The lookup key is the feedback id, so the map must hold an entry for every feedback that
      // is checked.
      PostTripNotification notification = (PostTripNotification) getNotifications().get(feedback.getId());
      if (!notification.sent && !feedback.hasExperience()) return feedback;
    }
    return null;
  }
}
