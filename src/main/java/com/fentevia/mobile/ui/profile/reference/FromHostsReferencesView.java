/*
 * Lists references from hosts with pull to refresh, handing the list, the refresh layout and the
 * fromHosts presenter to BaseReferenceView through the overridden getters. Members are injected in
 * the constructor, and the child views are bound once inflation finishes.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ViewFromHostsReferencesBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;

public class FromHostsReferencesView extends BaseReferenceView {
  public ViewFromHostsReferencesBinding binding;
  public ReferencesPresenter presenter;

  public FromHostsReferencesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Mortar.inject(context, this);
  }

  @Override
  public ResponsiveRecyclerView getPagingListView() {
    return binding.referencesList;
  }

  @Override
  public SwipeRefreshLayout getSwipeRefreshLayout() {
    return binding.refreshLayout;
  }

  @Override
  public final void onFinishInflate() {
    // The lookups run in order and i tracks the current id, so a null result falls through to the
    // throw naming the first missing view; content_container is checked but not kept.
    View rootView = this;
    int i = R.id.content_container;
    FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, i);
    if (contentContainer != null) {
      i = R.id.paging_list_view;
      ResponsiveRecyclerView referencesList = ViewBindings.findChildViewById(rootView, i);
      if (referencesList != null) {
        i = R.id.swipe_refresh_container;
        HackySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, i);
        if (refreshLayout != null) {
          this.binding = new ViewFromHostsReferencesBinding(referencesList, refreshLayout);
          // Binding is assigned before the superclass step runs, so the getters already return
          // views if that step uses them.
          super.onFinishInflate();
          return;
        }
      }
    }
    String name = getResources().getResourceName(i);
    NullPointerException nullPointerException =
        new NullPointerException("Missing required view with ID: " + name);
    throw nullPointerException;
  }

  @Override
  public ReferencesPresenter getPresenter() {
    return presenter;
  }
}
