/*
 * Sync-result observer: when a view is bound and the sync reported failure, it shows the
 * refreshing-error alert. It ignores successful results and any result that arrives with no view
 * bound.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.manager.SyncManager$SyncResult;

import rx.functions.Action1;

class ConversationListScreen$Presenter$2 implements Action1<SyncManager$SyncResult> {
        ConversationListScreen$Presenter$2(ConversationListScreen$Presenter presenter) {
        this.presenter = presenter;
      }
  final ConversationListScreen$Presenter presenter;

      @Override public void call(SyncManager$SyncResult syncResult) {
        ConversationListView view = presenter.getView();
        if (view != null && !syncResult.isSuccess()) {
          view.showAlert(R.string.screen_conversations_list_refreshing_error);
        }
      }
    }
