/*
 * Shows the loading, error and empty states of the hosting screen's guest area. It is driven by
 * the shared HostingScreen.Presenter, which Mortar injects when the view is inflated. An error
 * retries by showing the loading state and forcing a refresh, and the empty state points the user
 * to traveler search.
 */
package com.fentevia.mobile.ui.hosting;

import android.content.Context;
import android.util.AttributeSet;

import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.search.travelers.SearchTravelersScreen;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.ui.theme.R;

public class GuestLoadingContentView extends BaseLoadingContentView {

    public HostingScreen.Presenter presenter;

    @Override
    public final void onLoadingShown() {
        presenter.activityPresenter.flowPath.goTo(new SearchTravelersScreen());
    }

    @Override
    public final void onErrorShown() {
        showLoading();
        // Passing true forces the request even when the network manager reports no connection.
        presenter.loadHosting(true);
    }

    @Override
    public BaseLoadingContentView.EmptyContent getEmptyContent() {
        return new BaseLoadingContentView.EmptyContent(R.drawable.empty_inbox,
                getContext().getString(com.fentevia.mobile.R.string.hosting_empty_no_guests), null,
                getContext().getString(com.fentevia.mobile.R.string.hosting_empty_search_travelers));
    }

    protected GuestLoadingContentView() {
        super(null, null);
    }

    public GuestLoadingContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In edit mode, as in layout previews, no injection happens, so presenter stays null
        // there.
        if (!isInEditMode()) Mortar.inject(context, this);
    }
}
