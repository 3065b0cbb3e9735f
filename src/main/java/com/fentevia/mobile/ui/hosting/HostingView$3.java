/*
 * Routes the swipeable content's retry and pull-to-refresh actions to a forced reload with
 * presenter.loadHosting(true). Retry shows the full loading state, while refresh shows the refresh
 * spinner; HostingView turns the spinner off when new data arrives.
 */
package com.fentevia.mobile.ui.hosting;

import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;

import timber.log.Timber;

class HostingView$3 extends DefaultSwipeableContentView.DefaultListener {
  final HostingView host;

  HostingView$3(final HostingView host) {
    this.host = host;
  }

  @Override
  public void onRetry() {
    this.host.binding.swipeableContent.showLoading();
    this.host.presenter.loadHosting(true);
  }

  public void onRefresh() {
    Timber.d("Pull to refresh");
    this.host.binding.swipeableContent.setRefreshing(true);
    this.host.presenter.loadHosting(true);
  }
}
