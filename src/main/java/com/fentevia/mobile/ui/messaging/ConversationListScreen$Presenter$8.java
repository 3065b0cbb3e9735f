/*
 * Hands a finished loader cursor to the bound view. For the conversation loader it appends a
 * one-row load-more cursor unless the state is GONE. If that row is the only row, it starts a page
 * load, then shows the result with any saved scroll position and clears that position. Cursors
 * from other loaders are logged and closed.
 */
package com.fentevia.mobile.ui.messaging;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.support.v4.content.Loader;

import timber.log.Timber;

class ConversationListScreen$Presenter$8 implements Runnable {
    ConversationListScreen$Presenter$8(ConversationListScreen$Presenter presenter, Loader loader, Cursor cursor) {
        this.presenter = presenter;
        this.loader = loader;
        this.cursor = cursor;
    }
  final ConversationListScreen$Presenter presenter;
  final Loader loader;
  final Cursor cursor;

    @Override public void run() {
      ConversationListView view = presenter.getView();
      if (view != null) {
        int loaderId = loader.getId();
        if (loaderId == 1) {
          Cursor resultCursor;
          if (presenter.loadMoreState == ConversationListScreen$Presenter$LoadMoreRowState.GONE) {
            resultCursor = cursor;
          } else {
            // The extra row has _id -1 and stores the state's ordinal in STATE, which
            // LoadMoreRowState.fromOrdinal turns back into the state.
            MatrixCursor loadMoreCursor = new MatrixCursor(new String[] { "_id", "STATE" }, 1);
            loadMoreCursor.addRow(new Object[] { -1, presenter.loadMoreState.ordinal() });
            resultCursor = new MergeCursor(new Cursor[] { cursor, loadMoreCursor });
          }

          // Only the load more row is present, load conversations
          if (resultCursor.getCount() == 1
              && presenter.loadMoreState == ConversationListScreen$Presenter$LoadMoreRowState.LOADING) {
            // Example: an empty conversation cursor plus the load-more row gives a count of 1, so
            // in the LOADING state the first page is fetched here.
            presenter.loadConversations();
          }

          view.showConversations(presenter.args.filter, resultCursor, presenter.data.scrollPosition);
          presenter.data.scrollPosition = null;
        } else {
          Timber.i("Query complete, Not Actionable: %s", loaderId);
          cursor.close();
        }
      }
    }
  }
