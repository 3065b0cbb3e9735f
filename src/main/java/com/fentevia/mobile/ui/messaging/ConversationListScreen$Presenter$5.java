/*
 * Failure handler for a load-more request: it ends the subscription, marks the row as ERROR and
 * reports the error, then redraws the list if a view is bound.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.ui.UiUtils;

import rx.functions.Action1;

class ConversationListScreen$Presenter$5 implements Action1<Throwable> {
        ConversationListScreen$Presenter$5(ConversationListScreen$Presenter presenter) {
        this.presenter = presenter;
      }
  final ConversationListScreen$Presenter presenter;

      @Override public void call(Throwable throwable) {
        if (presenter.loadMoreSubscription != null) {
          presenter.loadMoreSubscription.unsubscribe();
        }

        // updateLoadMoreState leaves ERROR untouched, so later sync-status or success callbacks
        // keep the error row until startLoading resets it.
        presenter.loadMoreState = ConversationListScreen$Presenter$LoadMoreRowState.ERROR;

        UiUtils.handleError(ConversationListScreen.class.getSimpleName(), throwable, -1,
            "loading more conversations.");

        ConversationListView view = presenter.getView();
        if (view != null) {
          // Requires 'loadMoreState' to be ERROR otherwise loader will try to load data
          presenter.restartLoader2();
        }
      }
    }
