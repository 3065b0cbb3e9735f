/*
 * Screen view listing references. It stays idle until setPresenter supplies the presenter, which
 * builds the adapter, runs the base list setup, requests the current page and attaches the view.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fentevia.api.cs.model.Reference;
import com.fentevia.mobile.ui.BasePaginatingListAdapter;
import com.fentevia.mobile.ui.BasePaginatingListPresenter;
import com.fentevia.mobile.ui.BasePaginatingListView;
import com.fentevia.mobile.ui.PagingListView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import javax.inject.Inject;

public class ReferenceRatingView
    extends BasePaginatingListView<Reference, PagingListView> {
  @Inject Picasso picasso;
  @Inject Thumbor thumbor;
  private ReferenceRatingPresenter presenter;
  private ReferenceRatingView$ReferencesAdapter adapter;

  public ReferenceRatingView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Left empty so the base list setup runs only from setPresenter, once an adapter exists.
   */
  @Override protected void initListView() {

  }

  @Override protected BasePaginatingListAdapter getListAdapter() {
    return adapter;
  }

  @Override protected BasePaginatingListPresenter getPresenter() {
    return presenter;
  }

  /**
   * Order matters: the adapter is built before super.initListView so getListAdapter returns it
   * instead of null, and picasso and thumbor must already be injected.
   */
  public void setPresenter(ReferenceRatingPresenter presenter) {
    this.presenter = presenter;
    adapter = new ReferenceRatingView$ReferencesAdapter(presenter, getContext(), picasso, thumbor);
    super.initListView();
    presenter.getCurrentPage();
    presenter.takeView(this);
    getListView().setDivider(null);
  }

  /**
   * Retry goes through forceLoadMore instead of loadIfNeeded, so a new load is forced.
   */
  @Override public void onRetry(View view) {
    presenter.forceLoadMore();
  }
}
