/*
 * Callbacks for dashboard taps on explore items, feedback, hangouts and event sharing, on top of
 * typed row clicks.
 */
package com.fentevia.mobile.ui.dashboard;

public interface OnDashboardItemClickListener extends OnRowClickedListener {

    void onExploreItemClicked(ExploreItemView.ExploreItem item);

    void onSendFeedbackClicked();

    void onLetsHangoutClicked();

    void onHangoutClicked(String hangoutId);

    void onShareEventClicked(DashboardEvent event);
}
