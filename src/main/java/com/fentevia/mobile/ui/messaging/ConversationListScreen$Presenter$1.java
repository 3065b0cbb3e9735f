/*
 * Sync-status observer for the presenter. It copies the in-progress flag into the presenter and
 * the action-bar progress. When a view is bound, it updates the refresh indicator and recomputes
 * the load-more state, on the first run or once a waited-for sync ends. It then reloads the list
 * cursor.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.manager.SyncManager$SyncStatus;

import rx.functions.Action1;

class ConversationListScreen$Presenter$1 implements Action1<SyncManager$SyncStatus> {
      ConversationListScreen$Presenter$1(ConversationListScreen$Presenter presenter) {
        this.presenter = presenter;
      }
  final ConversationListScreen$Presenter presenter;

      @Override public void call(SyncManager$SyncStatus status) {
        presenter.syncing = status.inProgress;
        presenter.getActionBarOwner().setProgressVisible(presenter.syncing);
        ConversationListView view = presenter.getView();
        if (view != null) {
          // A sync that starts without user action leaves the refreshing indicator alone; when any
          // sync ends, the indicator is set to false.
          if (!status.inProgress || status.userInitiated) {
            view.updateRefreshing(presenter.syncing);
          }

          if (presenter.loadMoreState == null) {
            // First run
            presenter.updateLoadMoreState();
          } else if (presenter.loadMoreState == ConversationListScreen$Presenter$LoadMoreRowState.WAIT_FOR_SYNC
              && !presenter.syncing) {
            presenter.updateLoadMoreState();
          }

          presenter.restartLoader2();
        }
      }
    }
