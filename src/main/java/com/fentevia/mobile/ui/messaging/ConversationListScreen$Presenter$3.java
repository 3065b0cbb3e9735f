/*
 * Error handler for the sync-result stream: it logs the throwable and, if a view is bound, shows
 * the same refreshing-error alert that failed results get. Once it runs, that stream sends nothing
 * more.
 */
package com.fentevia.mobile.ui.messaging;

import com.fentevia.mobile.android.R;

import rx.functions.Action1;

import timber.log.Timber;

class ConversationListScreen$Presenter$3 implements Action1<Throwable> {
        ConversationListScreen$Presenter$3(ConversationListScreen$Presenter presenter) {
        this.presenter = presenter;
      }
  final ConversationListScreen$Presenter presenter;

      @Override public void call(Throwable throwable) {
        Timber.e(throwable, "Unexpected error while performing sync from user refresh action");
        ConversationListView view = presenter.getView();
        if (view != null) {
          view.showAlert(R.string.screen_conversations_list_refreshing_error);
        }
      }
    }
