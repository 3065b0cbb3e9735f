/*
 * A paginating list view of search hosts. The constructor injects the presenter, Picasso and
 * Thumbor through Mortar from the context. onFinishInflate then binds listView, builds the adapter
 * and hands the list, adapter and presenter to setUpRecycler. The same page name string goes to
 * the adapter and to PicassoScrollUtil on scroll changes.
 */
package com.fentevia.mobile.ui.search.hosts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.fentevia.api.cs.model.SearchHost;
import com.fentevia.mobile.ui.BasePaginatingView;
import com.fentevia.mobile.ui.PicassoScrollUtil;
import com.fentevia.mobile.ui.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import javax.inject.Inject;

import mortar.Mortar;

public class SearchHostsResultsView extends BasePaginatingView<SearchHost> {

  @Inject SearchHostsScreen.SearchHostsResultsPresenter presenter2;
  @Inject Picasso picasso;
  @Inject Thumbor thumbor;

  ResponsiveRecyclerView listView;

  public SearchHostsResultsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Mortar.inject(context, this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Must run before setUpRecycler, since listView is null until it does. The injected fields are
    // already set by the constructor.
    ButterKnife.inject(this);

    SearchHostsResultsView$Adapter adapter =
        new SearchHostsResultsView$Adapter(getContext(), picasso,
            "SearchHostsScreen.ContentPresenter.List", thumbor);
    setUpRecycler(listView, adapter, presenter2);
  }

  @Override protected void onListScrollStateChanged(RecyclerView listView, int scrollState) {
    super.onListScrollStateChanged(listView, scrollState);
    PicassoScrollUtil.applyScrollState(scrollState, picasso,
        "SearchHostsScreen.ContentPresenter.List");
  }

  @Override protected BaseLoadingContentView.EmptyContent getEmptyContent() {
    // The empty state comes from the presenter.
    return presenter2.getEmptyContent();
  }
}
