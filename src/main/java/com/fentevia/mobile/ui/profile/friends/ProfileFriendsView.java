/*
 * Shows one user's friends as a paged list. The constructor injects the service, image and
 * presenter fields and creates a LoadMoreHelper that uses this view as its loader. onFinishInflate
 * builds the binding, toolbar, adapter and scroll manager and registers with the presenter, so it
 * must run before attach, save or restore. On attach, loadFriends fetches the first page when the
 * list is empty, and later pages come through load, triggered by scrolling or the adapter's
 * load-more control, and are appended from the helper's items stream. The list and next-page
 * cursor survive in ViewState.
 */
package com.fentevia.mobile.ui.profile.friends;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Friend;
import com.fentevia.api.cs.model.FriendsResponse;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ScreenProfileFriendsBinding;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.base.BaseActivityPresenter;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.auto.value.AutoValue;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * The view is the helper's loader: the helper calls load with the current cursor and turns each
 * response into a page through toPageResult.
 */
public class ProfileFriendsView extends CoordinatorLayout
    implements LoadMoreHelper.DoLoadMore<ProfileFriendsView.SearchParams,
    Response<FriendsResponse>> {
  public static final int INITIAL_OFFSET = 0;

  public ProfileFriendsScreen.Presenter presenter;
  public Picasso picasso;
  public FenteviaServiceAPI serviceApi;
  public Thumbor thumbor;
  public Retrofit retrofit;

  public FriendsAdapter adapter;
  public ScreenProfileFriendsBinding binding;
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final LoadMoreHelper loadMoreHelper;
  public PaginatingScrollManager scrollManager;

  public ProfileFriendsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Fills presenter, picasso, serviceApi, thumbor and retrofit, which onFinishInflate and
    // loadFriends read later.
    Mortar.inject(context, this);
    loadMoreHelper = new LoadMoreHelper<>(this,
        response -> toPageResult((Response<FriendsResponse>) response));
    // Starts with a null cursor, which loadFriends and onRestoreInstanceState replace.
    loadMoreHelper.setLoadParams(new AutoValue_ProfileFriendsView_SearchParams(), null);
  }
  /**
   * Keeps the loading view and paging in step with the adapter, and both insertions and removals
   * fall through to onChanged.
   */
  public final RecyclerView.AdapterDataObserver dataObserver =
      new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
          onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
          onChanged();
        }

        @Override
        public void onChanged() {
          // An empty adapter shows the empty state. Otherwise content is shown once, and scroll
          // paging is turned back on only if the helper can load more, undoing the disable in
          // onLoadMore.
          if (adapter.getItemCount() == 0) {
            binding.loadingView.showEmpty();
          } else {
            if (!binding.loadingView.isContentShown()) {
              binding.loadingView.showContent();
            }
            scrollManager.setLoadMoreEnabled(loadMoreHelper.canLoadMore());
          }
        }
      };

  public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // Pauses or resumes image loads under the tag that onDetachedFromWindow cancels, so the two
      // strings must match.
      PicassoScrollUtil.pauseOrResumeTag(newState, picasso, "ProfileFriendsView");
    }
  };

  public final PaginatingScrollManager.Listener paginationListener =
      new PaginatingScrollManager.Listener() {
        @Override
        public void onTopChanged(boolean atTop) {

        }

        @Override
        public void onLoadMore() {
          // Paging is switched off before the request so that further scroll events cannot start a
          // second load, and the data observer switches it back on when the items are inserted.
          scrollManager.setLoadMoreEnabled(false);
          loadMoreHelper.loadMore();
        }
      };

  public final FriendsAdapter.Listener adapterListener = new FriendsAdapter.Listener() {
    @Override public void onLoadMoreClick() {
      // The adapter's own load-more control asks the helper directly, without going through the
      // scroll manager.
      loadMoreHelper.loadMore();
    }

    @Override public void onFriendClick(Friend friend) {
      // The activity and flow path come from the activity presenter, and the search context comes
      // from the screen presenter.
      ProfileFriendsScreen.Presenter screenPresenter = ProfileFriendsView.this.presenter;
      BaseActivityPresenter activityPresenter = screenPresenter.activityPresenter;
      ProfileScreen.showOrWarnDeleted(activityPresenter.getActivity(), activityPresenter.flowPath,
          friend.isDeleted(), friend.getId(), friend.getPublicName(), screenPresenter.searchContext);
    }
  };

  public final void loadFriends() {
    Timber.v("Friends loadFriends()");
    // Runs only while the adapter is empty, so a list that already holds friends, such as restored
    // ones, is not fetched again.
    if (adapter.items.isEmpty()) {
      binding.loadingView.showLoading();
      // The first page is asked for with 1 as the second argument, while later pages go through
      // load with a cursor string.
      Disposable subscribe = serviceApi.getUserFriends(presenter.userId, 1, false)
          .compose(RetrofitUtils.responseTransformer(retrofit))
          .flatMap(this::toPageResult)
          // The helper continues from the first page's cursor.
          .flatMap(RxUtils.wrapConsumer(page -> loadMoreHelper.setLoadParams(
              new AutoValue_ProfileFriendsView_SearchParams(), page.key)))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(page -> adapter.setPage(friendsOf(page.value), page.key != null),
              error -> binding.loadingView.showError(
                  getContext().getString(adapter.getErrorMessage(error))));
      // Held so that onDetachedFromWindow can cancel the request.
      disposables.add(subscribe);
    }
  }

  @Override
  public final Observable<Response<FriendsResponse>> load(
      SearchParams params, String key) {
    // params has no properties and is not read, so only the cursor key chooses the page.
    return serviceApi
        .getUserFriends(presenter.userId, key, false)
        .compose(RetrofitUtils.responseTransformer(retrofit));
  }

  /** A page of friends with the page after it, read from the body's nextPage; null ends paging. */
  public final Observable<LoadMoreHelper.ResponseResult<FriendsResponse>> toPageResult(
      Response<FriendsResponse> response) {
    // For example, a body whose nextPage is null gives a null key, which setPage and addPage then
    // receive as false.
    return Observable.just(new LoadMoreHelper.ResponseResult<>(
        response.body().getNextPage(), response.body()));
  }

  /** A response without a friends list counts as an empty page. */
  public static List<Friend> friendsOf(FriendsResponse response) {
    return response.getFriends() == null ? new ArrayList<>() : response.getFriends();
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Both subscriptions go into disposables, which detach clears, so each attach subscribes
    // afresh.
    disposables.add(loadMoreHelper.stateSubject
        .subscribe(
            event -> adapter.onLoadMoreStateChanged((LoadMoreHelper.StateChangeEvent) event),
            RxUtils.createEmptyAction()));
    // Each further page is added below the friends already shown.
    disposables.add(loadMoreHelper.itemsSubject.subscribe(
        event -> {
          LoadMoreHelper.ItemsChangeEvent<FriendsResponse> page =
              (LoadMoreHelper.ItemsChangeEvent<FriendsResponse>) event;
          adapter.addPage(friendsOf(page.value), page.key != null);
        },
        RxUtils.createEmptyAction()));
    loadFriends();
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // clear rather than dispose leaves the composite usable for the next attach.
    disposables.clear();
    picasso.cancelTag("ProfileFriendsView");
    // Pairs with takeView in onFinishInflate.
    presenter.dropView(this);
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    // missingId always names the next view to look up, so the exception names the first one
    // absent. For example, if the app bar and list are found but swipeable_content is not, it
    // reports swipeable_content.
    int missingId = R.id.appbar;
    // The app bar is only checked for presence and is not kept in the binding.
    AppBarLayout appbar = ViewBindings.findChildViewById(this, R.id.appbar);
    if (appbar != null) {
      missingId = R.id.content_container;
      RecyclerView list = ViewBindings.findChildViewById(this, R.id.content_container);
      if (list != null) {
        missingId = R.id.swipeable_content;
        DefaultBaseLoadingView loadingView =
            ViewBindings.findChildViewById(this, R.id.swipeable_content);
        if (loadingView != null) {
          missingId = R.id.toolbar;
          Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
          if (toolbar != null) {
            binding = new ScreenProfileFriendsBinding(list, loadingView, toolbar);
            // An empty name (a deep link gives only the id) selects the title without a name argument.
            if (TextUtils.isEmpty(presenter.userPublicName)) {
              binding.toolbar.setTitle(getResources().getString(R.string.profile_friends_title_single));
            } else {
              binding.toolbar.setTitle(getResources().getString(R.string.profile_friends_title, presenter.userPublicName));
            }
            binding.toolbar.setNavigationIcon(
                com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
            binding.toolbar.setNavigationOnClickListener(v -> presenter.activityPresenter.flowPath.goBack());
            // Registers with the presenter only once the binding and toolbar exist.
            presenter.takeView(this);
            // Retry loads the first page again.
            binding.loadingView.listener = this::loadFriends;
            // Init view and adapter
            scrollManager = new PaginatingScrollManager(binding.list, paginationListener);
            binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.list.addOnScrollListener(scrollListener);
            binding.list.addOnScrollListener(scrollManager);
            binding.list.setHasFixedSize(true);
            // Set data
            adapter = new FriendsAdapter(getContext(), adapterListener, picasso, thumbor);
            adapter.registerAdapterDataObserver(dataObserver);
            binding.list.setAdapter(adapter);
            return;
          }
        }
      }
    }
    // Reached when any of the four lookups above returns null.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
  }

  @Override public final Parcelable onSaveInstanceState() {
    ViewState state = new ViewState((CoordinatorLayout.SavedState) super.onSaveInstanceState());
    // The next-page cursor is stored in the field named query, and friends holds a reference to
    // the adapter's own list.
    state.friends = adapter.items;
    state.query = loadMoreHelper.key;
    return state;
  }

  @Override public final void onRestoreInstanceState(Parcelable state) {
    // State that is not a ViewState goes straight to the superclass.
    if (!(state instanceof ViewState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    ViewState savedState = (ViewState) state;
    super.onRestoreInstanceState(savedState.parentState);
    // Restoring the cursor lets the next loadMore continue after the restored pages, while a null
    // cursor tells setPage there is nothing more.
    loadMoreHelper.setLoadParams(new AutoValue_ProfileFriendsView_SearchParams(), savedState.query);
    adapter.setPage(savedState.friends, savedState.query != null);
  }

  /**
   * Has no properties, and a new instance is passed each time the helper's params are set.
   */
  @AutoValue public static abstract class SearchParams implements Parcelable {

    @AutoValue.Builder
    public static abstract class Builder {
    }
  }

  public static class RequestResult {
    public final String cursor;
    public final FriendsResponse response;

    public RequestResult(String cursor, FriendsResponse response) {
      this.cursor = cursor;
      this.response = response;
    }
  }

  public static class ViewState extends View.BaseSavedState {
    public final Parcelable parentState;
    public String query;
    public List<Friend> friends;

    public ViewState(CoordinatorLayout.SavedState parentState) {
      // The base state is empty because the CoordinatorLayout state travels in parentState.
      super(EMPTY_STATE);
      this.parentState = parentState;
    }

    /**
     * Written in the order parent state, cursor, friends, which the Parcel constructor must read
     * back in the same order.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeParcelable(parentState, flags);
      out.writeString(query);
      // Each Friend must be a type that Parcel.writeList can write.
      out.writeList(friends);
    }

    public ViewState(Parcel in) {
      super(in);
      parentState = in.readParcelable(CoordinatorLayout.SavedState.class.getClassLoader());
      query = in.readString();
      friends = new ArrayList<>();
      // Friend's class loader lets each item be rebuilt from the parcel.
      in.readList(friends, Friend.class.getClassLoader());
    }

    /**
     * The platform uses this to rebuild ViewState from a parcel.
     */
    public static final Parcelable.Creator<ViewState> CREATOR = new Parcelable.Creator<ViewState>() {
      public ViewState createFromParcel(Parcel in) {
        return new ViewState(in);
      }

      public ViewState[] newArray(int size) {
        return new ViewState[size];
      }
    };
  }
}
