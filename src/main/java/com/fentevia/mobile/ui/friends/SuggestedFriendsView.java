/*
 * Shows a paged list of suggested friends with pull-to-refresh, loading and error states. The
 * constructor injects dependencies through Mortar and builds a LoadMoreHelper. onFinishInflate
 * binds the list, creates the adapter and scroll listeners, and hands the view to the presenter;
 * it must run before onAttachedToWindow, which reads the adapter and scroll manager. loadFriends
 * fetches the first page and seeds the helper with the next-page key, and later pages come through
 * load and arrive on the helper's items subject. Subscriptions share one CompositeDisposable that
 * is cleared on detach, and ViewState carries the shown friends and next-page key across saves.
 */
package com.fentevia.mobile.ui.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Friend;
import com.fentevia.api.cs.model.SuggestedFriendsResponse;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ViewSuggestedFriendsListBinding;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.base.BaseActivity;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.ResponsiveRecyclerView;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.BaseSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class SuggestedFriendsView extends BaseSwipeableContentView
    implements LoadMoreHelper.DoLoadMore<Object, Response<SuggestedFriendsResponse>> {

  @Inject public CsAccount account;
  @Inject public Thumbor thumbor;
  @Inject public Picasso picasso;
  @Inject public FenteviaServiceAPI api;
  @Inject public Retrofit retrofit;

  @Inject public MyFriendsScreen.SuggestedFriendsPresenter friendsPresenter;
  @Inject public PublishSubject friendListMetaSubject;
  @Inject public MainActivityBlueprint.Presenter mainPresenter;
  @Inject public ActivityOwner activityOwner;
  @Inject public Analytics analytics;
  @Inject public DeepLinks deepLinks;
  @Inject @Named("user_id") public String userId;

  public SuggestedFriendsAdapter adapter;
  /**
   * Given this view as its page loader (see load). Its state and items subjects are subscribed in
   * onAttachedToWindow.
   */
  public final LoadMoreHelper loadMoreHelper;
  public PaginatingScrollManager scrollManager;
  public final CompositeDisposable disposables = new CompositeDisposable();

  public ViewSuggestedFriendsListBinding binding;

  public static final int INITIAL_OFFSET = 0;

  public SuggestedFriendsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Mortar.inject(context, this);
    // Each further page gives its people and the key of the page after it.
    loadMoreHelper = new LoadMoreHelper<>(this, response -> {
      // The body's next-page value becomes the helper's key for the following request.
      SuggestedFriendsResponse body = ((Response<SuggestedFriendsResponse>) response).body();
      return Observable.just(new LoadMoreHelper.ResponseResult<>(body.getNextPage(),
          body.getSuggestedFacebookFriends()));
    });
  }

  @Override public SwipeRefreshLayout getSwipeRefreshLayout() {
    return binding.swipeRefreshContainer;
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    // Bind the child views, failing with the missing view's name
    int id = R.id.content_container;
    // id always holds the view currently being looked up, so a failure names that view. For
    // example, if the content container and the list are found but the swipe container isn't, the
    // exception names swipe_refresh_container. The content container is only checked and is not
    // kept in the binding.
    if ((FrameLayout) ViewBindings.findChildViewById(this, R.id.content_container) != null) {
      id = R.id.paging_list_view;
      ResponsiveRecyclerView listView = ViewBindings.findChildViewById(this, R.id.paging_list_view);
      if (listView != null) {
        id = R.id.swipe_refresh_container;
        HackySwipeRefreshLayout swipeRefreshLayout =
            ViewBindings.findChildViewById(this, R.id.swipe_refresh_container);
        if (swipeRefreshLayout != null) {
          binding = new ViewSuggestedFriendsListBinding(listView, swipeRefreshLayout);
          // The presenter takes the view once the binding exists. onDetachedFromWindow drops it
          // again.
          friendsPresenter.takeView(this);

          scrollManager = new PaginatingScrollManager(binding.pagingListView, paginatingScollCallbacks);
          // Two scroll listeners run side by side. One pauses or resumes image requests by tag;
          // the scroll manager asks for more pages and reports reaching the top.
          binding.pagingListView.addOnScrollListener(scrollListener);
          binding.pagingListView.addOnScrollListener(scrollManager);
          binding.pagingListView.setHasFixedSize(true);

          adapter =
              new SuggestedFriendsAdapter(getContext(), adapterListener, picasso, thumbor);
          // Registered before the adapter is set on the list, so every later data change passes
          // through adapterObserver.
          adapter.registerAdapterDataObserver(adapterObserver);
          binding.pagingListView.setAdapter(adapter);
          return;
        }
      }
    }
    // Reached when any of the three lookups returns null.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Every change of load state decides again whether scrolling may trigger another page.
    disposables.add(loadMoreHelper.stateSubject
        .subscribe(loadState -> scrollManager.setLoadMoreEnabled(loadMoreHelper.canLoadMore()),
            RxUtils.createEmptyAction()));

    disposables.add(loadMoreHelper.itemsSubject
        .subscribe(event -> {
          LoadMoreHelper.ItemsChangeEvent page = (LoadMoreHelper.ItemsChangeEvent) event;
          // Later pages are appended. The second argument is true only when the event carries a
          // non-null key.
          adapter.addPage(new ArrayList<>((List<Friend>) page.value), page.key != null);
        }, RxUtils.createEmptyAction()));

    // Skips the request when the adapter already holds items, such as ones put back by
    // onRestoreInstanceState.
    if (adapter.items.isEmpty()) {
      loadFriends(true, false);
    }
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancels image requests under the same tag that the scroll listener pauses and resumes.
    picasso.cancelTag(SuggestedFriendsView.class.getSimpleName());
    friendsPresenter.dropView(this);
    // clear, unlike dispose, leaves the container usable, so the next attach can add fresh
    // subscriptions.
    disposables.clear();
  }

  @Override public void onRetry() {
    loadFriends(true, false);
  }

  @Override public BaseLoadingContentView.EmptyContent getEmptyContent() {
    return new BaseLoadingContentView.EmptyContent(com.fentevia.ui.theme.R.drawable.empty_search,
        getContext().getString(R.string.my_friends_suggested_friends_empty_title), null, null);
  }

  /**
   * Loads the first page of suggested friends unless the adapter already has data.
   *
   * @param showLoading Show the loading view while the request runs.
   * @param force Always load new data from the refresh endpoint.
   */
  public void loadFriends(boolean showLoading, final boolean force) {
    Timber.v("SuggestedFriendsRequest loadFriends()");
    // With force false and items already shown, the call does nothing.
    if (force || adapter.items.isEmpty()) {
      if (showLoading) {
        showLoading();
      }

      Observable<Response<SuggestedFriendsResponse>> suggestedFriendsObservable;
      // Both endpoints ask for page 1 with the same flag; only the forced path uses the refresh
      // endpoint.
      if (force) {
        suggestedFriendsObservable = api.refreshSuggestedFriends(userId, 1, true)
            .compose(RetrofitUtils.errorTransformer(retrofit));
      } else {
        suggestedFriendsObservable = api.getSuggestedFriends(userId, 1, true)
            .compose(RetrofitUtils.errorTransformer(retrofit));
      }

      disposables.add(suggestedFriendsObservable
          .map(response -> new RequestResult(response.body().getNextPage(), response.body()))
          .flatMap(RxUtils.wrapConsumer((RequestResult result) -> {
            // A response without a list of friends can't be shown
            if (result.response.getSuggestedFacebookFriends() == null) {
              throw new IllegalStateException();
            }
          }))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(result -> {
            // Resets the helper to the first page's next key so scroll paging continues after page
            // 1. After a refresh, this replaces any key left over from pages loaded before.
            loadMoreHelper.setLoadParams(null, result.requestId);
            // The flag is true only when the response gave a next-page value.
            adapter.setPage(new ArrayList<>(result.response.getSuggestedFacebookFriends()), result.requestId != null);
          }, throwable -> {
            // A failed pull-to-refresh with items on screen keeps them visible; otherwise the
            // error view shows the adapter's message for the throwable. For example, a refresh
            // that fails while 20 friends are shown calls showContent, but a first load that fails
            // with 0 items shows the error.
            if (force && adapter.getItemCount() > 0) {
              showContent();
            } else {
              showError(getContext().getString(adapter.getErrorMessage(throwable)));
            }

            // Only the forced path clears the refresh indicator here. On success, the adapter
            // observer clears it.
            if (force) {
              setRefreshing(false);
            }
          }));
    }
  }

  @Override public void onRefresh() {
    Timber.d("Pull to refresh");
    // Keeps the current content on screen instead of the loading view, and forces the refresh
    // endpoint.
    loadFriends(false, true);
  }

  // Callbacks

  // RecyclerView

  public final RecyclerView.OnScrollListener scrollListener
      = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // Image requests under this class's tag are paused or resumed according to the new scroll
      // state.
      PicassoScrollUtil.pauseOrResumeTag(newState, picasso,
          SuggestedFriendsView.class.getSimpleName());
    }
  };

  public final SuggestedFriendsAdapter.Listener adapterListener
      = new SuggestedFriendsAdapter.Listener() {
    @Override public void onInviteFriend(Friend item) {
      // The friend is stored on the presenter before the request prompt opens. The event is logged
      // through the presenter's own analytics, not this view's.
      friendsPresenter.selectedFriend = item;
      friendsPresenter.analytics.logSimpleEvent("friend_request");
      friendsPresenter.showFriendRequest(item.getPublicName());
    }

    @Override public void onFriendSelected(Friend item) {
      // Opens the profile through the presenter's activity and flow path, passing the deleted flag
      // together with the friend's id and public name.
      ProfileScreen.showOrWarnDeleted(friendsPresenter.activityPresenter.getActivity(),
          friendsPresenter.activityPresenter.flowPath, item.isDeleted(),
          item.getId(), item.getPublicName(), null);
    }

    @Override public void onInviteAllClicked() {
      // The bundle holds one entry, the location, logged under the invite_friends event.
      Bundle bundle = new Bundle(1);
      bundle.putString("location", "suggested_friend");
      analytics.logEvent(bundle, "invite_friends");
      BaseActivity activity = activityOwner.getActivity();
      // The invite carries the account's user id, and the intent it produces is started from the
      // owner's current activity.
      deepLinks.shareInvite(R.string.friends_app_invite_message, activity,
              intent -> activity.startActivity((Intent) intent),
              account.userId);
    }

    @Override public void onLoadMoreClick() {
      loadMoreHelper.loadMore();
    }
  };

  public final PaginatingScrollManager.Listener paginatingScollCallbacks
      = new PaginatingScrollManager.Listener() {
    @Override public void onLoadMore() {
      // Disabled first so further scroll callbacks can't start a second request. The state
      // subscription in onAttachedToWindow enables it again from canLoadMore.
      scrollManager.setLoadMoreEnabled(false);
      loadMoreHelper.loadMore();
    }

    @Override public void onTopChanged(boolean atTop) {
      // Pull-to-refresh is allowed only while the list is scrolled to the top.
      setRefreshEnabled(atTop);
    }
  };

  public final RecyclerView.AdapterDataObserver adapterObserver
      = new RecyclerView.AdapterDataObserver() {
    // Inserts and removals both defer to onChanged.
    @Override public void onItemRangeInserted(int positionStart, int itemCount) {
      onChanged();
    }

    @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
      onChanged();
    }

    @Override public void onChanged() {
      // Any data change leaves the loading or error view. With zero items the load-more setting is
      // left as it was, and the refresh indicator is stopped in every case.
      showContent();
      if (adapter.getItemCount() != 0) {
        scrollManager.setLoadMoreEnabled(loadMoreHelper.canLoadMore());
      }
      setRefreshing(false);
    }
  };

  @Override public Observable<Response<SuggestedFriendsResponse>> load(Object loadKey, String next) {
    // Called for later pages, with next as the page key; the last argument is true only when that
    // key is null. loadKey is ignored.
    return api.getSuggestedFriends(userId, next, next == null).compose(RetrofitUtils.errorTransformer(retrofit));
  }

  // Save the current paging state

  @Override public void onRestoreInstanceState(Parcelable state) {
    // State of any other type goes to the superclass untouched.
    if (!(state instanceof ViewState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    ViewState viewState = (ViewState) state;
    super.onRestoreInstanceState(viewState.getSuperState());

    final String page = viewState.query;
    // Restores the saved next-page key and items without a request. A null key gives setPage
    // false.
    loadMoreHelper.setLoadParams(null, page);
    adapter.setPage(new ArrayList<>(viewState.friends), viewState.query != null);
  }

  @Override public Parcelable onSaveInstanceState() {
    // Only Friend entries of the adapter are saved; items of any other type are left out and won't
    // come back on restore.
    ViewState viewState = new ViewState(super.onSaveInstanceState());

    ArrayList<Friend> items = new ArrayList<>();
    for (Object item : adapter.items) {
      if (item instanceof Friend) {
        items.add((Friend) item);
      }
    }
    viewState.friends = items;
    // The helper's current key, so paging resumes from the same page after a restore.
    viewState.query = loadMoreHelper.key;
    return viewState;
  }

  /**
   * Pairs a response body with its next-page value, held in requestId.
   */
  public static class RequestResult {
    public final String requestId;
    public final SuggestedFriendsResponse response;

    public RequestResult(String requestId, SuggestedFriendsResponse response) {
      this.requestId = requestId;
      this.response = response;
    }
  }

  // Parcelable

  public static class ViewState extends BaseSavedState {
    /** For loadMore */
    public String query;
    /**
     * Written with writeList, so each Friend must be a type that a Parcel can write as a value.
     */
    public ArrayList<Friend> friends;

    public ViewState(Parcel in) {
      super(in);
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      // Fields are written query first, then friends. createFromParcel reads them in that same
      // order, and the two must stay in step.
      out.writeString(query);
      out.writeList(friends);
    }

    public ViewState(Parcelable superState) {
      super(superState);
    }

    public static final Parcelable.Creator<ViewState> CREATOR
        = new Parcelable.Creator<ViewState>() {
      @Override public ViewState createFromParcel(Parcel o) {
        ViewState viewState = new ViewState(o);
        viewState.query = o.readString();
        // The ViewState class loader is used to rebuild the Friend entries of the list.
        viewState.friends = o.readArrayList(ViewState.class.getClassLoader());
        return viewState;
      }

      @Override public ViewState[] newArray(int size) {
        return new ViewState[size];
      }
    };
  }
}
