/*
 * Runs the conversation list for one filter. On the first load it subscribes to sync status and
 * results, and it reads conversations from the local database through a cursor loader. When the
 * list nears its end it pages more from the server, tracking a load-more row shown as the last
 * list row. Loader results reach a Runnable through onLoadFinished and deliverCursor, and that
 * Runnable merges in the row. Page requests run as an Observable whose handlers update the row
 * state and restart the loader, and leaving the scope cancels the request and the sync
 * subscriptions.
 */
package com.fentevia.mobile.ui.messaging;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.widget.AbsListView;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.SearchFilter;
import com.fentevia.api.cs.model.SearchFilter$CouchStatus;
import com.fentevia.api.cs.model.SearchFilter$Factory;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.AccountUtils;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.data.sql.schema.Conversation;
import com.fentevia.mobile.manager.ConversationPagingManager;
import com.fentevia.mobile.manager.NetworkManager;
import com.fentevia.mobile.manager.NotificationController;
import com.fentevia.mobile.manager.SyncManager;
import com.fentevia.mobile.ui.ActionBarOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint$Presenter;
import com.fentevia.mobile.ui.base.BaseActivity;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.profile.ProfileFlow$ProfileScreen;
import com.fentevia.mobile.ui.search.hosts.SearchHostsScreen;
import com.google.gson.Gson;

import flow.Backstack;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.qbusict.cupboard.Cupboard;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class ConversationListScreen$Presenter extends BaseViewPresenter<ConversationListView>
  implements LoaderManager.LoaderCallbacks<Cursor>, AbsListView.OnScrollListener {
  /**
   * Loader id passed to restartLoader; the delivery Runnable shows results only from loader 1 and
   * closes all others.
   */
  private final int loaderId = 1;
  private final NotificationController notificationController;
  private final SyncManager syncManager;
  private final NetworkManager networkManager;
  private Subscription syncStatusSubscription;
  private Subscription syncResultSubscription;
  /**
   * Copy of SyncManager's in-progress flag, written by the sync-status observer; while it is true,
   * refresh and scroll-triggered paging are blocked.
   */
  boolean syncing;
  private long refreshId;
  final ConversationListScreen$Presenter$Args args;
  final ConversationListScreen$Presenter$Data data;
  final Cupboard cupboard;
  final Gson gson;
  final ConversationPagingManager conversationPagingManager;
  final FenteviaServiceAPI serviceApi;
  /**
   * The current page request, kept so a second request is not started while one is active and so
   * leaving the scope can cancel it.
   */
  Subscription loadMoreSubscription;
  /**
   * Null until the first sync-status callback computes it; NO_CONNECTION and ERROR stay until
   * startLoading replaces them.
   */
  ConversationListScreen$Presenter$LoadMoreRowState loadMoreState = null;
  private boolean initialized = false;

  @Inject
  public ConversationListScreen$Presenter(CsApp csApp, SyncManager syncManager,
                                          MainActivityBlueprint$Presenter mainPresenter,
                                          NotificationController notificationController,
                                          Cupboard cupboard,
                                          NetworkManager networkManager,
                                          ConversationPagingManager conversationPagingManager,
                                          FenteviaServiceAPI serviceApi, Gson gson,
                                          ActionBarOwner actionBarOwner,
                                          ConversationListScreen$Presenter$Args args,
                                          ConversationListScreen$Presenter$Data data) {
    super(csApp, mainPresenter, actionBarOwner);
    this.syncManager = syncManager;
    this.notificationController = notificationController;
    this.args = args;
    this.cupboard = cupboard;
    this.networkManager = networkManager;
    this.conversationPagingManager = conversationPagingManager;
    this.serviceApi = serviceApi;
    this.gson = gson;
    this.data = data;
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    ConversationListView view = getView();
    if (view != null) {
      // The first load with a view subscribes to the sync streams, and the status callback then
      // restarts the loader itself; later loads only restart the loader to refill the view.
      if (!initialized) {
        initialized = true;
        syncStatusSubscription =
          syncManager.observeSyncStatus()
            .a(AndroidSchedulers.mainThread())
            .subscribe(new ConversationListScreen$Presenter$1(this));

        syncResultSubscription =
          syncManager.observeSyncResults()
            .a(AndroidSchedulers.mainThread())
            .subscribe(new ConversationListScreen$Presenter$2(this),
              new ConversationListScreen$Presenter$3(this));
      } else {
        restartLoader2();
      }
    }
  }

  private int titleResId() {
    switch (args.filter) {
      case GUESTS:
        return R.string.title_guests;
      case REQUESTS:
        return R.string.title_requests;
      default:
        return R.string.title_messages;
    }
  }

  /**
   * Recomputes the row state unless it is NO_CONNECTION or ERROR. Initial sync done with more
   * pages gives LOADING, and done without more pages gives GONE. Initial sync not done gives
   * WAIT_FOR_SYNC while syncing, and HARD_ERROR otherwise. Example: initial sync done and hasMore
   * false gives GONE, so no row is appended.
   */
  final void updateLoadMoreState() {
    if (loadMoreState != ConversationListScreen$Presenter$LoadMoreRowState.NO_CONNECTION
      && loadMoreState != ConversationListScreen$Presenter$LoadMoreRowState.ERROR) {
      // This flag reflects whether the initial sync has finished, not network connectivity.
      boolean connected = AccountUtils.isInitialSyncDone(getContext());
      boolean hasMore = conversationPagingManager.hasMore(args.filter);
      loadMoreState = (connected && hasMore)
        ? ConversationListScreen$Presenter$LoadMoreRowState.LOADING
        : (connected) ? ConversationListScreen$Presenter$LoadMoreRowState.GONE
        : (syncing) ? ConversationListScreen$Presenter$LoadMoreRowState.WAIT_FOR_SYNC
        : ConversationListScreen$Presenter$LoadMoreRowState.HARD_ERROR;
    }
  }

  @Override public void bindView(ConversationListView view) {
    // The position is read from the outgoing view, if any, before the incoming one is cleared, so
    // the next cursor delivery can restore it.
    ConversationListView oldView = getView();
    // The old view's position is captured only when the view actually changes, so rebinding the
    // same view keeps the stored position.
    if (oldView != null && oldView != view) {
      data.scrollPosition = oldView.getListPosition();
    }
    view.clearConversations();
    super.bindView(view);
  }

  @Override public void updateTitle() {
    getActionBarOwner().setTitle(getString(titleResId()));
  }

  public void openConversation(Conversation conversation) {
    getFlow().a(new ConversationScreen(conversation.conversationId, conversation.getWithUser()));
  }

  /**
   * Called when the list nears its end. Without network it shows the no-connection row; otherwise
   * it fetches only while the row is LOADING, so GONE, ERROR, HARD_ERROR and WAIT_FOR_SYNC fetch
   * nothing.
   */
  public void checkConnectionAndLoad() {
    if (!networkManager.isConnected()) {
      loadMoreState = ConversationListScreen$Presenter$LoadMoreRowState.NO_CONNECTION;
      restartLoader2();
    } else if (loadMoreState == ConversationListScreen$Presenter$LoadMoreRowState.LOADING) {
      loadConversations();
    }
  }

  /**
   * Forces LOADING, which is how a sticky NO_CONNECTION or ERROR state is left, then reloads the
   * list and requests the page.
   */
  public void startLoading() {
    loadMoreState = ConversationListScreen$Presenter$LoadMoreRowState.LOADING;
    restartLoader2();
    loadConversations();
  }

  final void loadConversations() {
    // No new request starts while RxUtils reports the previous one as still subscribed, so
    // repeated scroll events do not stack requests.
    if (!RxUtils.isSubscribed(loadMoreSubscription)) {
      loadMoreSubscription =
        Observable.create(new ConversationListScreen$Presenter$6(this))
          .b(Schedulers.b())
          .a(AndroidSchedulers.mainThread())
          .subscribe(new ConversationListScreen$Presenter$4(this),
            new ConversationListScreen$Presenter$5(this));
    }
  }

  /**
   * The database-to-account copy runs only when saveOnly is false, which is the onActivityStopped
   * path.
   */
  private void saveLastSeen(boolean saveOnly) {
    if (!saveOnly) {
      Observable.create(new ConversationListScreen$Presenter$7(this))
        .b(Schedulers.b())
        .e();
    }
  }

  public void refresh() {
    if (!networkManager.isConnected()) {
      // Without network only an alert is shown, and a sync already under way is not requested
      // again.
      getView().showAlert(R.string.error_connection_no_internet);
    } else if (!syncing) {
      String scopeName = "UIReFresh";
      // The id is the string's hashCode plus the current time in milliseconds, added as a long.
      refreshId = scopeName.hashCode() + System.currentTimeMillis();
      syncManager.requestSync(refreshId, true, true, null);
    }
  }

  public void restartLoader2() {
    BaseActivity activity = getActivity();
    if (activity != null) {
      // restartLoader discards any earlier query for this id and runs it again; with no activity
      // attached nothing happens.
      activity.getSupportLoaderManager().restartLoader(loaderId, null, this);
    }
  }

  /**
   * For GUESTS it builds a profile screen for the current user; otherwise it stores a search
   * filter whose couch status matches the list and passes a host search screen to the flow.
   */
  public void openFilterScreen() {
    if (args.filter == ConversationListFilter.GUESTS) {
      getFlow().a(Backstack.a(
        new ProfileFlow$ProfileScreen(AccountUtils.getUserId(getContext()),
          AccountUtils.getUserName(getContext()), true)));
    } else {
      SearchFilter instance = SearchFilter$Factory.getInstance(getContext(), gson);
      // REQUESTS combines the YES and MAYBE status values with a bitwise OR; all other filters use
      // EVERYONE.
      instance.setCouchStatus(args.filter == ConversationListFilter.REQUESTS
        ? SearchFilter$CouchStatus.YES.getValue() | SearchFilter$CouchStatus.MAYBE.getValue()
        : SearchFilter$CouchStatus.EVERYONE.getValue());
      SearchFilter$Factory.save(instance, getContext(), gson);

      getFlow().a(Backstack.a(new SearchHostsScreen()));
    }
  }

  /**
   * Ignores both parameters and builds a conversations loader for this presenter's filter; the
   * parameter named args shadows the field, hence this.args.
   */
  @Override public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
    return new ConversationListAdapter$ConversationsCursorLoader(getContext(), cupboard, this.args.filter);
  }

  @Override public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
    deliverCursor(loader, cursor);
  }

  /**
   * On the main thread the delivery Runnable runs at once; from any other thread it is posted to
   * the view, and it is dropped when no view is bound.
   */
  public void deliverCursor(Loader<Cursor> loader, Cursor cursor) {
    Runnable runnable = new ConversationListScreen$Presenter$8(this, loader, cursor);

    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      runnable.run();
    } else {
      ConversationListView view = getView();
      if (view != null) {
        view.post(runnable);
      }
    }
  }

  @Override public void onLoaderReset(Loader<Cursor> loader) {
    ConversationListView cv = getView();
    if (cv != null) {
      cv.clearConversations();
    }
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                       int totalItemCount) {
    // Near-end check: with first 10, 9 visible and 20 total, 10 + 9 = 19 >= 19, so paging is
    // attempted; nothing is attempted while a sync runs.
    if (!syncing && firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
      checkConnectionAndLoad();
    }
  }

  @Override public void onActivityStarted(BaseActivity activity) {
    saveLastSeen(true);
  }

  /**
   * Passing false makes saveLastSeen store the last seen message id when the activity stops.
   */
  @Override public void onActivityStopped(BaseActivity activity) {
    saveLastSeen(false);
  }

  @Override protected void onExitScope() {
    super.onExitScope();

    // Reset the flag to initial value, when presenter is destroyed.
    initialized = false;

    // If the end user leaves the screen, while the task is running then cancel the running task
    if (loadMoreSubscription != null) {
      loadMoreSubscription.unsubscribe();
      loadMoreSubscription = null;
    }

    // Because initialized is now false, the next onLoad subscribes to both sync streams again.
    if (syncStatusSubscription != null) {
      syncStatusSubscription.unsubscribe();
    }
    if (syncResultSubscription != null) {
      syncResultSubscription.unsubscribe();
    }
  }
}
