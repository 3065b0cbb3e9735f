/*
 * A paging list of traveler search results. The constructor gets its Thumbor, Picasso and
 * presenter from Mortar. When inflation finishes, it binds listView and connects the list, the
 * adapter and the presenter through setUpRecycler. Changes in scroll state pause or resume image
 * loading for the list's tag, and the empty state comes from the presenter.
 */
package com.fentevia.mobile.ui.search.travelers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.fentevia.api.cs.model.SearchTraveler;
import com.fentevia.mobile.ui.BasePaginatingView;
import com.fentevia.mobile.ui.PicassoScrollUtil;
import com.fentevia.mobile.ui.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.BaseLoadingContentView$EmptyContent;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import javax.inject.Inject;

import mortar.Mortar;

public class SearchTravelersResultsView extends BasePaginatingView<SearchTraveler> {

    @Inject Thumbor thumbor;
    @Inject Picasso picasso;
    @Inject SearchTravelersScreen$SearchTravelersResultsPresenter presenter;
    ResponsiveRecyclerView listView;

    public SearchTravelersResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection happens in the constructor, so picasso, thumbor and presenter are already set
        // when onFinishInflate uses them.
        Mortar.inject(context, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This has to run before setUpRecycler, because listView is null until then.
        ButterKnife.inject(this);
        // The tag string has to match the one in onListScrollStateChanged, or the scroll handling
        // would affect other requests instead of this list's avatars.
        final SearchTravelersResultsView$Adapter adapter = new SearchTravelersResultsView$Adapter(getContext(), picasso,
                "SearchTravelersScreen.ContentPresenter.List", thumbor);
        setUpRecycler(listView, adapter, presenter);
    }

    @Override
    protected void onListScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        super.onListScrollStateChanged(recyclerView, scrollState);
        // Adjusts the Picasso requests for this list's tag as scrolling starts and stops.
        PicassoScrollUtil.applyScrollState(scrollState, picasso, "SearchTravelersScreen.ContentPresenter.List");
    }

    @Override
    protected BaseLoadingContentView$EmptyContent getEmptyContent() {
        return presenter.getEmptyContent();
    }
}
