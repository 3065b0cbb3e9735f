/*
 * Shows the inbox conversation list with pull-to-refresh and hands user actions to the injected
 * presenter. The constructor fills the injected fields, and onFinishInflate binds the child views,
 * builds the adapter and registers with the presenter; onDetachedFromWindow unregisters it. The
 * presenter then pushes data through showConversations, which chooses between a first-load
 * spinner, an empty view inflated on demand and the adapter's rows, and may restore a scroll
 * position. Refresh gestures, row clicks, scrolling and the empty view's button all call back into
 * the presenter.
 */
package com.fentevia.mobile.ui.messaging;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.AlertNotifier$AlertType;
import com.fentevia.mobile.ui.util.ListScrollPosition;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import javax.inject.Inject;

import mortar.Mortar;

import nl.qbusict.cupboard.Cupboard;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class ConversationListView extends PullToRefreshLayout
  implements OnRefreshListener {
  ListView listView;
  ViewStub progressStub;
  ViewStub emptyViewStub;
  @Inject Thumbor thumbor;
  @Inject Picasso picasso;
  @Inject Cupboard cupboard;
  @Inject ConversationListScreen$Presenter presenter;
  ConversationListAdapter adapter;
  private View emptyView;
  private View progressView;

  public ConversationListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // This must happen in the constructor, because onFinishInflate reads presenter, thumbor,
    // picasso and cupboard.
    Mortar.inject(context, this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Fills listView and the stubs first, because everything below dereferences listView.
    ButterKnife.inject(this);

    // Set up pull to refresh on the list and the empty view
    ActionBarPullToRefresh.from(presenter.getActivity())
      .theseChildrenArePullable(new int[]{R.id.list, android.R.id.empty})
      .listener(this)
      .setup(this);

    // The adapter is created before takeView below, so any call the presenter makes from takeView
    // into showConversations or clearConversations finds an adapter.
    adapter = new ConversationListAdapter(getContext(), thumbor, picasso, cupboard, presenter, -1);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.showMessages(adapter.getUserInfo(position));
      }
    });
    // The presenter itself receives the list's scroll events.
    listView.setOnScrollListener(presenter);
    presenter.takeView(this);
  }

  public void showConversations(ConversationListFilter filter, final Cursor cursor,
    ListScrollPosition listPosition) {
    // Moves the cursor to its first row so the getInt reads below see column 0 as the row id and
    // column 1 as the load-more state. On an empty cursor, the count check stops those reads
    // first.
    cursor.moveToFirst();
    // If the cursor only contains one item which has the id -1 and the status LOADING or WAIT_FOR_SYNC
    // it's the load more spinner. Therefore we don't show the empty view.
    if (progressView == null
      && cursor.getCount() == 1
      && cursor.getInt(0) == -1
      && (cursor.getInt(1) == ConversationListScreen$Presenter$LoadMoreRowState.LOADING.ordinal()
      || cursor.getInt(1) == ConversationListScreen$Presenter$LoadMoreRowState.WAIT_FOR_SYNC.ordinal())) {
      // Example: the first cursor holding only the row (-1, LOADING) inflates the spinner and
      // leaves the adapter untouched. A later cursor with that same row finds progressView set and
      // falls to the else branch, which hides the spinner and hands the row to the adapter.
      progressView = progressStub.inflate();
    } else {
      if (progressView != null) {
        progressView.setVisibility(GONE);
      }
      if (cursor.getCount() == 0) {
        // A ViewStub can be inflated only once, so the empty view is built on the first empty
        // cursor, and later empty cursors just make it visible again.
        if (emptyView == null) {
          showEmptyView(filter);
        } else {
          emptyView.setVisibility(VISIBLE);
        }
      } else {
        if (emptyView != null) {
          emptyView.setVisibility(GONE);
        }
        adapter.updateCursor(filter, cursor);
        // A null position leaves the list's current scroll as it is; otherwise pos and offset
        // restore the row and its pixel distance from the top.
        if (listPosition != null) {
          if (listPosition.atTop) {
            // atTop selects position 0, the first row of the list.
            listView.setSelection(0);
          } else {
            listView.setSelectionFromTop(listPosition.pos, listPosition.offset);
          }
        }
      }
    }
  }

  public void clearConversations() {
    adapter.clear();
  }

  private void showEmptyView(ConversationListFilter filter) {
    emptyView = emptyViewStub.inflate();
    TextView title = (TextView) ButterKnife.findById(emptyView, R.id.empty_title);
    TextView message = (TextView) ButterKnife.findById(emptyView, R.id.empty_message);
    Button button = (Button) ButterKnife.findById(emptyView, R.id.empty_button);
    // The empty view's button always sends the user to the filter screen, whatever the filter.
    button.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        presenter.openFilterScreen();
      }
    });
    // A filter value not listed here keeps whatever text the inflated layout already has.
    switch (filter) {
      case REQUESTS:
        title.setText(R.string.inbox_empty_requests_title);
        message.setText(R.string.inbox_empty_requests_message);
        button.setText(R.string.inbox_empty_requests_button);
        break;
      case GUESTS:
        title.setText(R.string.inbox_empty_guests_title);
        message.setText(R.string.inbox_empty_guests_message);
        button.setText(R.string.inbox_empty_guests_button);
        break;
      case MESSAGES:
        title.setText(R.string.inbox_empty_messages_title);
        message.setText(R.string.inbox_empty_messages_message);
        button.setText(R.string.inbox_empty_messages_button);
        break;
    }
  }

  public void updateRefreshing(boolean isRefreshing) {
    if (isRefreshing) {
      setRefreshing(true);
    } else {
      // A false value ends the refresh animation rather than setting refreshing to false.
      setRefreshComplete();
    }
  }

  public ListScrollPosition getListPosition() {
    return ListScrollPosition.create(listView);
  }

  /**
   * Called when the user pulls on the list or the empty view, the two children made pullable in
   * onFinishInflate.
   */
  @Override public void onRefreshStarted(View view) {
    presenter.refresh();
  }

  public void showAlert(int stringId) {
    // Uses the presenter's activity to host the alert, with this view passed along.
    AlertNotifier.showAlert(presenter.getActivity(), this, stringId, AlertNotifier$AlertType.ALERT);
  }
}
