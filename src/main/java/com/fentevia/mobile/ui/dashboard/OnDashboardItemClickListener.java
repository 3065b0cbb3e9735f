package com.fentevia.mobile.ui.dashboard;

/**
 * Dashboard callbacks; also inherits the generic onRowClicked.
 */
public interface OnDashboardItemClickListener extends OnRowClickedListener {

    void onDashboardEventClicked(DashboardEvent searchEvent);

    void onExploreItemClicked(ExploreItemView.ExploreItem item);

    void onMoreClicked();

    void onSearchQuerySubmitted(String query);

    void onCreateEventClicked();
}
