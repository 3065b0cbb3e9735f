/*
 * Shows a paged, pull-to-refresh list of friends for the injected user id. The constructor injects
 * the public fields, and onFinishInflate binds the layout, registers with the presenter and wires
 * the scroll manager and adapter. onAttachedToWindow subscribes to the load-more helper and
 * fetches the first page if the adapter is empty. loadFriends fetches that first page and stores
 * its next-page token in the helper; later pages come from the helper through load() and its
 * mapping lambda, and arrive on itemsSubject to be appended. A data observer on the adapter
 * switches between empty and content states and re-arms paging, and detaching drops the presenter
 * link and disposes the subscriptions.
 */
package com.fentevia.mobile.ui.friends;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Friend;
import com.fentevia.api.cs.model.FriendListMeta;
import com.fentevia.api.cs.model.FriendsResponse;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ViewFriendsListBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.search.hosts.SearchMembersScreen;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.BaseSwipeableContentView;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class FriendsListView extends BaseSwipeableContentView
    implements LoadMoreHelper.DoLoadMore<Object, Response<FriendsResponse>> {
  public static final int ZERO = 0;

  public MyFriendsScreen.FriendsListPresenter presenter;
  public Thumbor thumbor;
  public Picasso picasso;
  public FenteviaServiceAPI serviceApi;
  public String userId;
  public PublishSubject<FriendListMeta> metaSubject;
  public Retrofit retrofit;

  /**
   * Holds the helper subscriptions from onAttachedToWindow and each request started by
   * loadFriends. onDetachedFromWindow clears it, which disposes them but leaves the container
   * usable for the next attach.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Built in the constructor with the view's context and exposed through the getters below.
   */
  public final ConfirmerPopup blockPopup;
  public final ConfirmerPopup unfriendPopup;

  public ViewFriendsListBinding binding;

  public PaginatingScrollManager scrollManager;

  public FriendsAdapter adapter;

  public final PaginatingScrollManager.Listener pagingListener = new PaginatingScrollManager.Listener() {
    @Override public void onLoadMore() {
      // Paging is switched off before the request so that further scroll events can't start a
      // second load. handleVisibility in dataObserver turns it back on from canLoadMore once the
      // adapter's items change.
      scrollManager.setLoadMoreEnabled(false);
      loadMoreHelper.loadMore();
    }

    @Override public void onTopChanged(boolean top) {
      // Pull-to-refresh is enabled only while the list is scrolled to the top.
      setRefreshEnabled(top);
    }
  };

  public final FriendsAdapter.Listener adapterListener = new FriendsAdapter.Listener() {
    @Override public void onLoadMoreClick() {
      // Unlike onLoadMore, this leaves the scroll manager's paging flag as it is.
      loadMoreHelper.loadMore();
    }

    @Override public void onProfileClicked(Friend friend) {
      BaseActivityPresenter activityPresenter = presenter.activityPresenter;
      // Passes the friend's deleted flag, id and public name, with null as the last argument.
      ProfileScreen.showOrWarnDeleted(activityPresenter.findActivity(),
          activityPresenter.flowPath, friend.isDeleted(), friend.getId(),
          friend.getPublicName(), null);
    }

    @Override public void onMoreClicked(Friend friend) {
      presenter.confirmBlock(friend);
    }

    @Override public void onRemoveClicked(Friend friend) {
      MyFriendsScreen.FriendsListPresenter listPresenter = presenter;
      // The friend is recorded on the presenter before the presenter's unfriend popup is shown.
      // The popup's message names the friend by public name, its confirm label is the unfriend
      // action, and the confirmation's first value is null.
      listPresenter.selectedFriend = friend;
      PopupPresenter popupPresenter = listPresenter.unfriendPopup;
      Context presenterContext = listPresenter.application;
      String message = presenterContext.getString(R.string.profile_dialog_confirm_user_unfriend,
          friend.getPublicName());
      String confirmLabel = presenterContext.getString(R.string.action_unfriend);
      popupPresenter.show(new ConfirmerPopup.Confirmation(null, message, confirmLabel));
    }
  };

  /**
   * Drives every page after the first: it calls load() with the stored token and maps each
   * response to the next token and that page's friends.
   */
  public final LoadMoreHelper loadMoreHelper =
      new LoadMoreHelper<>(this, response -> {
        // Each further page gives its friends and the token of the page after it.
        FriendsResponse body = ((Response<FriendsResponse>) response).body();
        return Observable.just(new LoadMoreHelper.ResponseResult<>(body.getNextPage(),
            body.getFriends()));
      });

  @Override public Observable load(Object key, String token) {
    // The key is ignored, and the third argument is true only when token is null.
    return serviceApi.getUserFriends(userId, token, null == token)
        .compose(RetrofitUtils.errorTransformer(retrofit));
  }

  @Override public void onEmptyAction() {
    // Navigates through the activity presenter's flow path to the member search screen.
    presenter.activityPresenter.flowPath.goTo(new SearchMembersScreen());
  }

  @Override public void onRetry() {
    // Shows the loading state and retries the first page. Because refresh is false, this does
    // nothing when the adapter already has items.
    loadFriends(true, false);
  }

  /**
   * Only inserts, removals and full changes are observed; range changes and moves don't re-run
   * handleVisibility.
   */
  public final RecyclerView.AdapterDataObserver dataObserver =
      new RecyclerView.AdapterDataObserver() {
        @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
          handleVisibility();
        }

        @Override public void onChanged() {
          handleVisibility();
        }

        @Override public void onItemRangeInserted(int positionStart, int itemCount) {
          handleVisibility();
        }

        private void handleVisibility() {
          // An empty adapter shows the empty state and leaves paging as it is. Otherwise content
          // is shown if it isn't already, and paging is re-enabled only when the helper reports
          // that more can be loaded.
          if (adapter.getItemCount() == 0) {
            showEmpty();
          } else {
            if (!isContentShown()) {
              showContent();
            }
            scrollManager.setLoadMoreEnabled(loadMoreHelper.canLoadMore());
          }

          // This runs in both branches, so a pull-to-refresh spinner stops whenever the adapter
          // reports a change.
          setRefreshing(false);
        }
      };

  public final RecyclerView.OnScrollListener scrollStateListener =
      new RecyclerView.OnScrollListener() {
        @Override public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
          // Passes each new scroll state to PicassoScrollUtil for the "FriendsList" tag, the same
          // tag that onDetachedFromWindow cancels.
          PicassoScrollUtil.pauseOrResumeTag(newState, picasso, "FriendsList");
        }
      };

  public FriendsListView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection runs in the constructor, which Android calls during inflation before
    // onFinishInflate, so presenter, picasso and thumbor are already set when onFinishInflate uses
    // them.
    Mortar.inject(context, this);
    blockPopup = new ConfirmerPopup(context);
    unfriendPopup = new ConfirmerPopup(context);
  }

  @Override public BaseLoadingContentView.EmptyContent getEmptyContent() {
    // The empty state is a search image, the no-friends message, null for the third value and the
    // find-members button label.
    return new BaseLoadingContentView.EmptyContent(com.fentevia.ui.theme.R.drawable.empty_search,
        getContext().getString(R.string.my_friends_empty_message), null,
        getContext().getString(R.string.my_friends_find_members_button));
  }

  @Override public SwipeRefreshLayout getSwipeRefreshLayout() {
    // Valid only after onFinishInflate has created the binding.
    return binding.refreshLayout;
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();

    // Look up the layout's views one by one and fail on the first missing one.
    int missingId = R.id.content_container;
    // missingId always holds the id being looked up next, so the exception below names the first
    // absent view. content_container is only checked for, never kept in the binding.
    if ((FrameLayout) ViewBindings.findChildViewById(this, R.id.content_container) != null) {
      missingId = R.id.paging_list_view;
      ResponsiveRecyclerView friendsList =
          ViewBindings.findChildViewById(this, R.id.paging_list_view);
      if (friendsList != null) {
        missingId = R.id.swipe_refresh_container;
        HackySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(this,
            R.id.swipe_refresh_container);
        if (refreshLayout != null) {
          binding = new ViewFriendsListBinding(friendsList, refreshLayout);
          presenter.takeView(this);

          scrollManager = new PaginatingScrollManager(binding.friendsList, pagingListener);
          binding.friendsList.addOnScrollListener(scrollStateListener);
          // The scroll manager is itself a scroll listener, which lets it fire pagingListener's
          // onLoadMore and onTopChanged from scroll events.
          binding.friendsList.addOnScrollListener(scrollManager);
          binding.friendsList.setHasFixedSize(true);

          adapter = new FriendsAdapter(getContext(), adapterListener, picasso, thumbor);
          adapter.registerAdapterDataObserver(dataObserver);
          binding.friendsList.setAdapter(adapter);
          return;
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    // Any state that is not a ViewState goes to the superclass unchanged.
    if (!(state instanceof ViewState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    ViewState savedState = (ViewState) state;
    super.onRestoreInstanceState(savedState.getSuperState());

    // The saved string goes back to the helper as its second load parameter with a null key, and
    // whether it is non-null tells the adapter if more pages follow. FriendsPagerAdapter restores
    // hierarchy state before addView, so a restored view already has items when onAttachedToWindow
    // checks and makes no new first-page request.
    loadMoreHelper.setLoadParams(null, savedState.query);
    adapter.setPage(savedState.items, savedState.query != null);
  }

  @Override public Parcelable onSaveInstanceState() {
    ViewState ss = new ViewState(super.onSaveInstanceState());
    // Items are written with Parcel.writeList, so each one must be a value that Parcel can write.
    ss.items = adapter.items;
    ss.query = loadMoreHelper.key;
    return ss;
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // These subscriptions are made on every attach and disposed on detach, so re-attaching doesn't
    // double them; errors go to the empty action.
    disposables.add(
        loadMoreHelper.stateSubject.subscribe(
            event -> adapter.onLoadMoreStateChanged((LoadMoreHelper.StateChangeEvent) event),
            RxUtils.createEmptyAction())
    );
    disposables.add(
        loadMoreHelper.itemsSubject.subscribe(event -> {
          LoadMoreHelper.ItemsChangeEvent page = (LoadMoreHelper.ItemsChangeEvent) event;
          adapter.addPage((List) page.value, page.key != null);
        }, RxUtils.createEmptyAction())
    );

    if (adapter.items.isEmpty()) {
      // With retry true the first fetch shows the loading state.
      loadFriends(true, false);
    }
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // Drops the presenter link, cancels image requests under the list's tag, and disposes any
    // loadFriends request still in flight.
    presenter.dropView(this);
    picasso.cancelTag("FriendsList");
    disposables.clear();
  }

  @Override public void onRefresh() {
    Timber.d("Pull to refresh");
    // Passing refresh as true skips the non-empty guard in loadFriends and calls
    // refreshUserFriends instead of getUserFriends.
    loadFriends(false, true);
  }

  public void removeFriend(Friend removedFriend) {
    // A linear scan that compares ids without regard to case. Null items are skipped, and only the
    // first match is removed.
    for (int i = 0; i < adapter.getItemCount(); i++) {
      //noinspection unchecked
      Friend friend = (Friend) adapter.getItem(i);
      if (friend != null && friend.getId().equalsIgnoreCase(removedFriend.getId())) {
        adapter.removeItem(i);
        return;
      }
    }
  }

  public ConfirmerPopup getBlockPopup() {
    return blockPopup;
  }

  public ConfirmerPopup getUnfriendPopup() {
    return unfriendPopup;
  }

  public void loadFriends(boolean retry, final boolean refresh) {
    Timber.v("Friends loadFriends()");
    // For example, onRetry with 20 friends shown calls loadFriends(true, false), which returns
    // here without showing the loader. onRefresh passes refresh as true and always fetches.
    if (!refresh && !adapter.items.isEmpty()) {
      return;
    }

    // Only the retry path shows the full loading state; a refresh keeps the list and its spinner.
    if (retry) {
      showLoading();
    }

    Observable<Response<FriendsResponse>> observable;
    if (refresh) {
      // Both calls ask for page 1 with true as the third argument; only the refresh path goes to
      // refreshUserFriends.
      observable = serviceApi.refreshUserFriends(userId, 1, true)
          .compose(RetrofitUtils.errorTransformer(retrofit));
    } else {
      observable = serviceApi.getUserFriends(userId, 1, true)
          .compose(RetrofitUtils.errorTransformer(retrofit));
    }

    Disposable subscription = observable
        .map(response -> new RequestResult(response.body().getNextPage(), response.body()))
        .flatMap(RxUtils.wrapConsumer((RequestResult result) -> {
          // A response without a list of friends can't be shown
          if (result.response.getFriends() == null) {
            throw new IllegalStateException();
          }
        }))
        .flatMap(RxUtils.wrapConsumer((RequestResult result) -> {
          // The counts go to the tabs' titles.
          if (result.response.getMeta() != null) {
            // The meta is published before observeOn, so it arrives on whatever thread the request
            // emits on.
            metaSubject.onNext(result.response.getMeta());
          }
        }))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          // The token lets later load() calls continue after this first page.
          loadMoreHelper.setLoadParams(null, result.token);
          // The page replaces the adapter's items with a copy of the list, and a null token marks
          // it as the last page. For example, nextPage "p2" gives setLoadParams(null, "p2") and a
          // more-pages flag of true.
          adapter.setPage(new ArrayList<>(result.response.getFriends()), result.token != null);
        }, throwable -> {
          // A failed refresh keeps the rows already shown.
          if (refresh && adapter.getItemCount() > 0) {
            showContent();
          } else {
            showError(getContext().getString(adapter.getErrorMessage(throwable)));
          }
          if (refresh) {
            // Only the refresh path stops the spinner here.
            setRefreshing(false);
          }
        });

    disposables.add(subscription);
  }

  /**
   * Carries the next-page token alongside the full response through the loadFriends chain.
   */
  public static class RequestResult {
    public final String token;
    public final FriendsResponse response;

    public RequestResult(String token, FriendsResponse response) {
      this.token = token;
      this.response = response;
    }
  }

  /**
   * Saves the adapter's items and the helper's key after the superclass state.
   */
  public static class ViewState extends View.BaseSavedState {
    public static final Parcelable.Creator<ViewState> CREATOR =
        new Parcelable.Creator<ViewState>() {
          public ViewState createFromParcel(Parcel in) {
            ViewState state = new ViewState(in);
            // Reads follow the write order in writeToParcel, query and then items, both after the
            // superclass state; changing one order requires changing the other.
            state.query = in.readString();
            // Items are read with this class's loader so that Parcelable items from the app can be
            // recreated.
            state.items = in.readArrayList(ViewState.class.getClassLoader());
            return state;
          }

          public ViewState[] newArray(int size) {
            return new ViewState[size];
          }
        };
    public List items;
    public String query;

    public ViewState(Parcel source) {
      super(source);
    }

    public ViewState(Parcelable superState) {
      super(superState);
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeString(query);
      out.writeList(items);
    }
  }
}
