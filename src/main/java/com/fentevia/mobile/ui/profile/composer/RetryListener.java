package com.fentevia.mobile.ui.profile.composer;

import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;

/** A tap on the request composer's error view loads the host's availability again. */
public class RetryListener implements DefaultBaseLoadingView.Listener {
  public final CreateRequestView view;

  public RetryListener(CreateRequestView view) {
    this.view = view;
  }

  @Override public void onRetry() {
    view.binding.loadingContent.showLoading();
    view.loadHostAvailability();
  }
}
