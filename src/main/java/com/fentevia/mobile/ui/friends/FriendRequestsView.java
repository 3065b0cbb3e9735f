/*
 * Shows the pending friend requests for the injected user id in a paged, pull-to-refresh list, and
 * passes accept, decline and profile taps to the injected presenter. onFinishInflate builds the
 * binding, adapter and scroll manager and registers the view with the presenter.
 * onAttachedToWindow subscribes the adapter to the LoadMoreHelper's state and item streams and
 * starts the first load when the list is empty. loadRequests fetches the first page or a refresh,
 * while later pages arrive through load() with the cursor the LoadMoreHelper stores. Each new
 * request count is kept in friendListMeta and pushed to friendListSubject, and the rows, cursor
 * and meta are saved and restored through ViewState.
 */
package com.fentevia.mobile.ui.friends;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Friend;
import com.fentevia.api.cs.model.FriendListMeta;
import com.fentevia.api.cs.model.PendingRequestsResponse;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ViewPendingRequestsListBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.search.hosts.SearchMembersScreen;
import com.fentevia.mobile.ui.util.DividerItemDecoration;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.BaseSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.ui.theme.R;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class FriendRequestsView extends BaseSwipeableContentView
    implements LoadMoreHelper.DoLoadMore<Object, Response<PendingRequestsResponse>> {

  public static final int INITIAL_PAGE = 0;

  public ViewPendingRequestsListBinding binding;
  public final LoadMoreHelper loadMoreHelper;
  public FriendRequestsAdapter adapter;
  public final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Pauses or resumes image loads tagged "PendingRequestsView" as the scroll state changes.
   * onDetachedFromWindow cancels the same tag, so both strings must stay equal.
   */
  public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
      PicassoScrollUtil.pauseOrResumeTag(newState, picasso, "PendingRequestsView");
    }
  };
  public final FriendRequestsAdapter.Listener adapterListener =
      new FriendRequestsAdapter.Listener() {
        @Override public void onItemClick(final Friend user) {
          // Opening a profile needs the activity and flow path held by the presenter's activity
          // presenter. A deleted user gets a warning instead of the profile.
          BaseActivityPresenter activityPresenter = presenter.activityPresenter;
          ProfileScreen.showOrWarnDeleted(activityPresenter.getActivity(), activityPresenter.flowPath, user.isDeleted(),
              user.getId(), user.getPublicName(), null);
        }

        @Override public void onDecline(final Friend user) {
          analytics.logSimpleEvent("ignore_friend_request");

          presenter.rejectRequest(user);
        }

        @Override public void onAccept(final Friend user) {
          analytics.logSimpleEvent("accept_friend_request");

          presenter.acceptRequest(user);
        }

        @Override public void onLoadMoreClick() {
          loadMoreHelper.loadMore();
        }
      };

  //
  // Paginating
  //
  public final PaginatingScrollManager.Listener paginatingListener =
      new PaginatingScrollManager.Listener() {
        // Further triggers are switched off while a page loads and are turned back on in
        // onItemsChanged, which keeps a fast scroll from asking for the same page twice.
        @Override public void onLoadMore() {
          scrollManager.setLoadMoreEnabled(false);
          loadMoreHelper.loadMore();
        }

        // Pull-to-refresh is allowed only while the list is scrolled to its top.
        @Override public void onTopChanged(boolean isOnTop) {
          setRefreshEnabled(isOnTop);
        }
      };
  public final RecyclerView.AdapterDataObserver adapterObserver =
      new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() {
          onItemsChanged();
        }

        @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
          onItemsChanged();
        }

        @Override public void onItemRangeInserted(int positionStart, int itemCount) {
          onItemsChanged();
        }

        // With no rows the empty state is shown. Otherwise content is shown and paging follows
        // canLoadMore. In either case the refresh spinner is stopped.
        private void onItemsChanged() {
          if (adapter.getItemCount() == 0) {
            showEmpty();
          } else {
            if (!isContentShown()) {
              showContent();
            }
            scrollManager.setLoadMoreEnabled(loadMoreHelper.canLoadMore());
          }
          setRefreshing(false);
        }
      };
  public PaginatingScrollManager scrollManager;

  /**
   * Pairs the next-page cursor with the whole response body, so the subscriber can set the cursor
   * and the rows together. A null cursor means there is no further page.
   */
  public static class RequestResult {
    public final String cursor;
    public final PendingRequestsResponse response;

    public RequestResult(String cursor, PendingRequestsResponse response) {
      this.cursor = cursor;
      this.response = response;
    }
  }

  @Inject public FenteviaServiceAPI api;
  @Inject public Picasso picasso;
  @Inject public Thumbor thumbor;
  @Inject public Retrofit retrofit;
  @Inject @Named("user_id") public String userId;
  @Inject public MyFriendsScreen.PendingRequestsPresenter presenter;
  @Inject public PublishSubject<FriendListMeta> friendListSubject;
  @Inject public Analytics analytics;

  /**
   * Starts as zero counts until a response carries meta.
   */
  public FriendListMeta friendListMeta =
      new FriendListMeta(0, 0, 0);

  public FriendRequestsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Fills the @Inject fields before anything in the view can use them.
    Mortar.inject(context, this);
    // Each further page gives its items and the cursor of the page after it.
    loadMoreHelper = new LoadMoreHelper<>(this, response -> {
      PendingRequestsResponse body = ((Response<PendingRequestsResponse>) response).body();
      return Observable.just(new LoadMoreHelper.ResponseResult<>(body.getNextPage(),
          body.getPendingRequests()));
    });
  }

  /**
   * Called by the LoadMoreHelper for each later page, with the cursor it stored. The last argument
   * is true only when no cursor is given.
   */
  @Override public Observable<Response<PendingRequestsResponse>> load(Object key, String cursor) {
    return api.getPendingRequests(userId, cursor, cursor == null)
        .compose(RetrofitUtils.<PendingRequestsResponse>responseTransformer(retrofit));
  }

  @Override public void onEmptyAction() {
    presenter.activityPresenter.flowPath.goTo(new SearchMembersScreen());
  }

  @Override public void onRetry() {
    // Behaves like a first load with the loading state shown. It does nothing if rows are already
    // in the adapter.
    loadRequests(true, false);
  }

  @Override public BaseLoadingContentView.EmptyContent getEmptyContent() {
    return new EmptyContent(R.drawable.empty_search,
        getContext().getString(
            com.fentevia.mobile.R.string.my_friends_pending_requests_empty_message), null,
        getContext().getString(com.fentevia.mobile.R.string.my_friends_find_members_button));
  }

  @Override public SwipeRefreshLayout getSwipeRefreshLayout() {
    return binding.swipeRefreshContainer;
  }

  /**
   * Runs only for a pull-to-refresh or when the adapter has no rows. For example,
   * onAttachedToWindow with restored rows makes no request. Reads adapter.items, so
   * onFinishInflate must have run first.
   */
  public void loadRequests(boolean showLoading, final boolean pullToRefresh) {
    Timber.v("PendingRequests loadRequests()");
    if (pullToRefresh || adapter.items.isEmpty()) {
      if (showLoading) {
        showLoading();
      }
      Observable<Response<PendingRequestsResponse>> request;
      if (pullToRefresh) {
        request =
            api.refreshPendingFriendsRequests(userId, 1, true)
                .compose(RetrofitUtils.<PendingRequestsResponse>responseTransformer(retrofit));
      } else {
        request =
            api.getPendingRequests(userId, INITIAL_PAGE + 1, true)
                .compose(RetrofitUtils.<PendingRequestsResponse>responseTransformer(retrofit));
      }

      Disposable disposable = request
          .map(response -> new RequestResult(response.body().getNextPage(), response.body()))
          .flatMap(RxUtils.wrapConsumer((RequestResult result) -> {
            // A response without a list of requests can't be shown
            if (result.response.getPendingRequests() == null) {
              throw new IllegalStateException();
            }
          }))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(result -> {
            // The cursor lets later load() calls continue after this first page.
            loadMoreHelper.setLoadParams(null, result.cursor);
            // The load-more row is offered only when a cursor came back; for example, a null
            // cursor means the list ends here.
            adapter.setPage(new ArrayList<>(result.response.getPendingRequests()),
                result.cursor != null);
            // The meta is replaced and broadcast only when the response carries one, so the last
            // known counts stay otherwise.
            if (result.response.getMeta() != null) {
              friendListMeta = result.response.getMeta();
              friendListSubject.onNext(friendListMeta);
            }
          }, throwable -> {
            // A failed pull-to-refresh keeps the rows already shown.
            if (pullToRefresh && adapter.getItemCount() > 0) {
              showContent();
            } else {
              showError(getContext().getString(adapter.getErrorMessage(throwable)));
            }
            // The failure branch stops the refresh spinner itself.
            if (pullToRefresh) {
              setRefreshing(false);
            }
          });
      // Kept so onDetachedFromWindow can dispose it along with the stream subscriptions.
      disposables.add(disposable);
    }
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Forwards loading and error changes of the load-more footer to the adapter.
    Disposable disposable = loadMoreHelper.stateSubject
        .subscribe(event -> adapter.onLoadMoreStateChanged((LoadMoreHelper.StateChangeEvent) event),
            RxUtils.errorConsumer());
    disposables.add(disposable);
    disposable = loadMoreHelper //
        .itemsSubject
        .subscribe(event -> {
          LoadMoreHelper.ItemsChangeEvent page = (LoadMoreHelper.ItemsChangeEvent) event;
          // Appends each further page and keeps the load-more row only while the page has a next
          // key.
          adapter.addPage((List<Friend>) page.value, page.key != null);
        }, RxUtils.errorConsumer());
    disposables.add(disposable);
    if (adapter.items.isEmpty()) {
      loadRequests(true, false);
    }
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    picasso.cancelTag("PendingRequestsView");
    presenter.dropView(this);
    // Clearing drops every subscription, so a later attach subscribes afresh in
    // onAttachedToWindow.
    disposables.clear();
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    // Id of the view checked last, reported if it is missing
    int missingId = com.fentevia.mobile.R.id.content_container;
    // Each required child is looked up in turn, and missingId advances before each lookup. If
    // content_container exists but paging_list_view does not, the exception names
    // paging_list_view. The content container is checked but not kept.
    if ((FrameLayout) ViewBindings.findChildViewById(this,
        com.fentevia.mobile.R.id.content_container) != null) {
      missingId = com.fentevia.mobile.R.id.paging_list_view;
      ResponsiveRecyclerView pagingListView = ViewBindings.findChildViewById(
          this, com.fentevia.mobile.R.id.paging_list_view);
      if (pagingListView != null) {
        missingId = com.fentevia.mobile.R.id.swipe_refresh_container;
        HackySwipeRefreshLayout swipeRefreshContainer =
            ViewBindings.findChildViewById(this,
                com.fentevia.mobile.R.id.swipe_refresh_container);
        if (swipeRefreshContainer != null) {
          binding = new ViewPendingRequestsListBinding(pagingListView, swipeRefreshContainer);
          // The view registers with the presenter only once the binding exists.
          presenter.takeView(this);
          scrollManager = new PaginatingScrollManager(binding.pagingListView, paginatingListener);
          binding.pagingListView.addOnScrollListener(scrollListener);
          binding.pagingListView.addOnScrollListener(scrollManager);
          binding.pagingListView.setHasFixedSize(true);
          binding.pagingListView.addItemDecoration(new DividerItemDecoration(getContext(), 0));
          adapter = new FriendRequestsAdapter(getContext(), adapterListener, picasso, thumbor);
          // The observer is registered before the adapter is attached, so onItemsChanged sees the
          // first data change.
          adapter.registerAdapterDataObserver(adapterObserver);
          binding.pagingListView.setAdapter(adapter);
          return;
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public void onRefresh() {
    Timber.d("Pull to refresh");
    // No loading state is shown, because the swipe layout already shows its own indicator.
    loadRequests(false, true);
  }

  @Override public void onRestoreInstanceState(final Parcelable state) {
    // State that is not a ViewState goes to the superclass unchanged.
    if (!(state instanceof ViewState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    ViewState viewState = (ViewState) state;
    super.onRestoreInstanceState(viewState.getSuperState());
    friendListMeta = viewState.friendListMeta;
    loadMoreHelper.setLoadParams(null, viewState.loadMoreCursor);
    // A null saved cursor restores the rows without a load-more row.
    adapter.setPage(viewState.items, viewState.loadMoreCursor != null);
  }

  @Override public Parcelable onSaveInstanceState() {
    ViewState out = new ViewState(super.onSaveInstanceState());
    out.items = adapter.items;
    out.loadMoreCursor = loadMoreHelper.key;
    out.friendListMeta = friendListMeta;
    return out;
  }

  /**
   * Removes only the first row whose id matches, ignoring case, so "AbC" matches "abc". The
   * pending count drops by one whether or not a row was found, for example (5, 3, 2) becomes (5,
   * 2, 2).
   */
  public void removeRequest(final Friend toRemove) {
    FriendRequestsAdapter adapter = this.adapter;
    for (int i = 0; i < adapter.getItemCount(); i++) {
      Friend item = adapter.getItem(i);
      if (item != null && item.getId().equalsIgnoreCase(toRemove.getId())) {
        adapter.removeItem(i);
        break;
      }
    }
    friendListMeta = new FriendListMeta(friendListMeta.getFriendsCount(),
        friendListMeta.getPendingRequestCount() - 1,
        friendListMeta.getSuggestedFacebookFriendCount());
    friendListSubject.onNext(friendListMeta);
  }

  public static class ViewState extends BaseSavedState {
    public List items;
    public String loadMoreCursor;
    public FriendListMeta friendListMeta;

    public ViewState(Parcel source) {
      super(source);
    }

    public ViewState(Parcelable superState) {
      super(superState);
    }

    /**
     * Fields are written as cursor, items and meta, and createFromParcel reads them back in the
     * same order; changing one without the other breaks restore.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeString(loadMoreCursor);
      dest.writeList(items);
      dest.writeParcelable(friendListMeta, flags);
    }

    public static final Parcelable.Creator<ViewState> CREATOR =
        new Parcelable.Creator<ViewState>() {
          @Override public ViewState createFromParcel(Parcel source) {
            ViewState state = new ViewState(source);
            state.loadMoreCursor = source.readString();
            state.items = source.readArrayList(ViewState.class.getClassLoader());
            state.friendListMeta = source.readParcelable(FriendListMeta.class.getClassLoader());
            return state;
          }

          @Override public ViewState[] newArray(int size) {
            return new ViewState[size];
          }
        };
  }
}
