/*
 * Success handler for a load-more request: it ends the finished subscription and recomputes the
 * load-more row from the paging flag just stored. It then restarts the loader so the list re-reads
 * conversations saved to the database.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.api.cs.model.Conversation;

import java.util.List;

import rx.functions.Action1;

class ConversationListScreen$Presenter$4 implements Action1<List<Conversation>> {
        ConversationListScreen$Presenter$4(ConversationListScreen$Presenter presenter) {
        this.presenter = presenter;
      }
  final ConversationListScreen$Presenter presenter;

      @Override public void call(List<Conversation> conversations) {
        if (presenter.loadMoreSubscription != null) {
          presenter.loadMoreSubscription.unsubscribe();
        }

        presenter.updateLoadMoreState();

        // Update list from DB
        presenter.restartLoader2();
      }
    }
