/*
 * Shows one event as a scrolling list: a header row with the event's details, followed by its
 * comments, fetched page by page. The constructor injects dependencies through Mortar and creates
 * a LoadMoreHelper that calls back into load; onFinishInflate then binds the child views and
 * builds the toolbar, refresh handling, scroll manager and Adapter. This order matters, because
 * the attach code and the adapter observer use binding, adapter and scrollManager.
 * onAttachedToWindow subscribes to the helper's subjects and resumes from the presenter's cached
 * data, and onDetachedFromWindow undoes it. The saved state keeps the comments, the paging cursor
 * and whether the app bar was expanded.
 */
package com.fentevia.mobile.ui.events.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.model.EventComment;
import com.fentevia.api.cs.model.EventDetails;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ItemEventCommentBinding;
import com.fentevia.mobile.databinding.ScreenEventDetailsBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.ui.events.EventParticipantRow;
import com.fentevia.mobile.ui.events.create.EditEventScreen;
import com.fentevia.mobile.ui.flag.FlagScreen;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.util.DividerItemDecoration;
import com.fentevia.mobile.ui.util.HackyTextView;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.util.UiUtils;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.DateView;
import com.fentevia.mobile.ui.view.DefaultSwipeableContentView;
import com.fentevia.mobile.ui.view.EventPhotoView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.util.Consumable;
import com.fentevia.mobile.util.DefensiveURLSpan;
import com.fentevia.mobile.util.PlatformUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Serves as the loader for its own LoadMoreHelper: the helper calls load with the current
 * SearchParams and cursor each time a page is needed.
 */
public class EventDetailsView extends CoordinatorLayout
    implements Toolbar.OnMenuItemClickListener,
    LoadMoreHelper.DoLoadMore<EventDetailsView.SearchParams, Response<List<EventComment>>> {
  /**
   * The zero shared by three checks: the parcel byte that means false, the show-as-action value
   * given to the share item, and the app-bar offset compared in onSaveInstanceState.
   */
  public static final int defaultValue = 0;

  /**
   * Filled by Mortar.inject in the constructor; in the layout editor injection is skipped, so
   * these stay null there.
   */
  public CsAccount account;
  public Thumbor thumbor;
  public Picasso picasso;
  public EventDetailsScreen.Presenter presenter;
  public String eventId;
  public FenteviaServiceAPI serviceApi;
  public Retrofit retrofit;
  public Consumable<Boolean> shouldRefresh;
  public FlowPath flowPath;

  public final ConfirmerPopup confirmerPopup;
  public final LoadMoreHelper loadMoreHelper;
  /**
   * Holds the subscriptions made in onAttachedToWindow. They are cleared on detach, so a later
   * reattach does not subscribe twice.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Every change notification funnels into onChanged(). An empty adapter means nothing is rendered yet, so
   * the loading state is shown.
   */
  public final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
    @Override public void onChanged() {
      if (adapter.getItemCount() == 0) {
        binding.swipeableContent.showLoading();
      } else {
        if (!binding.swipeableContent.isContentShown()) {
          binding.swipeableContent.showContent();
        }
        // Paging resumes only once content exists and the helper reports more pages; this undoes
        // the disable made in onLoadMore.
        scrollManager.setLoadMoreEnabled(loadMoreHelper.canLoadMore());
      }
    }

    // An inserted page goes through the same empty-or-content check as a full change.
    @Override public void onItemRangeInserted(int positionStart, int itemCount) {
      onChanged();
    }

    @Override public void onItemRangeChanged(int positionStart, int itemCount) {
      onChanged();
    }
  };
  public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      // Pauses or resumes Picasso work for the tag that the adapter gives its avatar loads, and
      // that onDetachedFromWindow cancels.
      PicassoScrollUtil.pauseOrResumeTag(newState, picasso, "EventDetailsView");
    }
  };
  public final PaginatingScrollManager.Listener loadMoreListener =
      new PaginatingScrollManager.Listener() {
        @Override public void onLoadMore() {
          // Turned off before the request so that further scrolling cannot start a second page
          // load; the adapter observer turns it back on when items arrive.
          scrollManager.setLoadMoreEnabled(false);
          loadMoreHelper.loadMore();
        }

        @Override public void onTopChanged(boolean top) {
        }
      };

  /**
   * Picks the endpoint from the params flag. For example, after a state restore the params carry
   * refresh = true, so the next page comes from refreshEventComments with the saved cursor; both
   * calls pass through the Retrofit transformer.
   */
  @Override public Observable<Response<List<EventComment>>> load(EventDetailsView.SearchParams params,
      String cursor) {
    return params.refresh
        ? serviceApi.refreshEventComments(eventId, cursor).compose(RetrofitUtils.transformer(retrofit))
        : serviceApi.getEventComments(eventId, cursor).compose(RetrofitUtils.transformer(retrofit));
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The presenter receives this view again on every attach, in addition to the call made at the
    // end of onFinishInflate.
    presenter.takeView(this);

    // State events drive the adapter's load-more footer; each items event appends one page,
    // flagged with whether the helper has more.
    disposables.add(loadMoreHelper.stateSubject.subscribe(
        event -> adapter.onLoadMoreStateChanged((LoadMoreHelper.StateChangeEvent) event),
        RxUtils.errorConsumer()));
    disposables.add(loadMoreHelper.itemsSubject.subscribe(event -> adapter.addPage(
        (List<Object>) ((LoadMoreHelper.ItemsChangeEvent) event).value, loadMoreHelper.hasMore()),
        RxUtils.errorConsumer()));

    EventDetailsView view = presenter.view;
    EventDetailsScreen.Presenter.Data data = presenter.data;
    // With no cached event, a load starts only if none is running, and otherwise the spinner
    // simply stays on. With a cached event, it is drawn at once with preserveList true, so the
    // comment pager keeps its cursor, and it is reloaded when data.count is set.
    if (data.event == null) {
      if (RxUtils.isInactive(presenter.loadSubscription)) {
        presenter.loadEvent(data.eventId, false);
      } else {
        presenter.setLoading(true);
      }
    } else {
      if (RxUtils.isActive(presenter.loadSubscription)) {
        presenter.setLoading(true);
      }
      view.showDetails(data.event, data.loaded, null, true);
      if (data.count != null) {
        presenter.loadEvent(data.eventId, false);
      }
    }

    // Consume the pending refresh request so it only triggers once
    if (shouldRefresh.hasValue()) {
      Object refresh = shouldRefresh.value;
      shouldRefresh.value = null;
      // The value is read as a Boolean. A false request is still consumed, but it starts no
      // reload.
      if ((Boolean) refresh) {
        presenter.setLoading(true);
        presenter.loadEvent(presenter.data.eventId, true);
      }
    }
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
    // clear() rather than dispose(), so the same container accepts new subscriptions after the
    // next attach.
    disposables.clear();
    picasso.cancelTag("EventDetailsView");
  }

  public Popup<ConfirmerPopup.Confirmation, Boolean> getConfirmerPopup() {
    return confirmerPopup;
  }

  /**
   * Parcelable wrapper for the one refresh flag. It is written as byte 1 or 0 and read back as
   * true for any byte other than 0.
   */
  public static class SearchParams implements Parcelable {
    public static final Creator<SearchParams> CREATOR = new Creator<SearchParams>() {
      @Override public SearchParams createFromParcel(Parcel source) {
        return new SearchParams(source);
      }

      @Override public SearchParams[] newArray(int size) {
        return new SearchParams[size];
      }
    };
    public final boolean refresh;

    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public SearchParams(Boolean refresh) {
      this.refresh = refresh;
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeByte(this.refresh ? (byte) 1 : (byte) 0);
    }

    public SearchParams(Parcel in) {
      this.refresh = in.readByte() != defaultValue;
    }
  }

  /**
   * Writes and reads its fields in the same order: superState, query, appBarExpanded, comments.
   * Changing one side alone misreads the parcel.
   */
  public static class SavedState extends BaseSavedState {
    public static final Creator<EventDetailsView.SavedState> CREATOR =
        new Creator<EventDetailsView.SavedState>() {
          @Override public EventDetailsView.SavedState createFromParcel(Parcel in) {
            return new EventDetailsView.SavedState(in);
          }

          @Override public EventDetailsView.SavedState[] newArray(int size) {
            return new EventDetailsView.SavedState[size];
          }
        };
    public final Parcelable superState;
    public List comments;
    public String query;
    public Boolean appBarExpanded = false;

    public SavedState(CoordinatorLayout.SavedState superState) {
      // Hands the base class EMPTY_STATE and keeps the real CoordinatorLayout state in its own
      // field, which onRestoreInstanceState passes up separately.
      super(BaseSavedState.EMPTY_STATE);
      this.superState = superState;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeParcelable(superState, flags);
      parcel.writeString(query);
      parcel.writeValue(appBarExpanded);
      parcel.writeList(comments);
    }

    public SavedState(Parcel in) {
      super(in);
      superState = in.readParcelable(CoordinatorLayout.SavedState.class.getClassLoader());
      query = in.readString();
      appBarExpanded = (Boolean) in.readValue(Boolean.class.getClassLoader());
      comments = new ArrayList<>();
      // The list is created first because readList fills an existing list instead of returning
      // one.
      in.readList(comments, EventComment.class.getClassLoader());
    }
  }

  public Adapter adapter;
  public PaginatingScrollManager scrollManager;
  public ScreenEventDetailsBinding binding;

  /**
   * Requires the injected fields before anything else, since later setup uses them; the paging
   * helper is created here rather than in onFinishInflate.
   */
  public EventDetailsView(Context context, AttributeSet attrs) {
    super(context, attrs);

    if (!isInEditMode()) Mortar.inject(context, this);
    confirmerPopup = new ConfirmerPopup(context);
    loadMoreHelper = new LoadMoreHelper<EventDetailsView.SearchParams, Response<List<EventComment>>, List<EventComment>>(
        this, (io.reactivex.functions.Function<Response<List<EventComment>>, Observable<LoadMoreHelper.ResponseResult<List<EventComment>>>>)
            // The next page of comments comes from the response's Link header; null ends paging.
            response -> Observable.just(new LoadMoreHelper.ResponseResult<>(
                FenteviaApiUtils.getNextPageStr(response), response.body())));
    // The first page starts as a normal load with no cursor.
    loadMoreHelper.setLoadParams(new SearchParams(false), null);
  }

  /**
   * Rebuilds the menu from scratch on each call, so visibility always follows the current event.
   * Edit appears only for a non-canceled event that the current user organizes. Otherwise the
   * share item is tinted. For organizers, share gets 0, which is MenuItem.SHOW_AS_ACTION_NEVER,
   * and moves to the overflow.
   */
  public void updateMenu() {
    binding.toolbar.getMenu().clear();

    binding.toolbar.inflateMenu(R.menu.event_details);
    Menu menu = binding.toolbar.getMenu();

    boolean organized = presenter.data.event != null && !presenter.data.event.isCanceled() && presenter.data.event.isMeOrganizer();
    if (!organized) {
      menu.findItem(R.id.menu_item_edit).setVisible(false);
      PlatformUtils.tintMenuItem(binding.toolbar.getContext(), menu.findItem(R.id.menu_item_share));
    } else {
      menu.findItem(R.id.menu_item_edit).setVisible(true);
      menu.findItem(R.id.menu_item_share)
          .setShowAsAction(defaultValue);
    }
  }

  /**
   * Rebinds the photo header and replaces the adapter items with the details first and then any
   * embedded comments. For example, an event carrying 3 comments gives 4 items, with the header at
   * position 0. When preserveList is false, the pager is reset to a normal load that uses comments
   * as its cursor.
   */
  public void showDetails(EventDetails details, boolean animateHeader, String comments, boolean preserveList) {
    binding.photo.setDateSize(DateView.Companion.getLARGE_SIZE());
    binding.photo.bind(thumbor, picasso, details.getImageUrl(), "EventDetailsScreen", details.getStartTime());

    if (!preserveList) {
      SearchParams params = new SearchParams(false);
      loadMoreHelper.setLoadParams(params, comments);
    }

    adapter.animateHeader = animateHeader;
    // The capacity of 1 is only the initial size; the list grows as comments are added.
    List<Object> objects = new ArrayList<>(1);
    objects.add(details);
    if (details.getComments() != null) {
      objects.addAll(details.getComments());
    }
    adapter.setItems(objects);

    updateMenu();
  }

  /**
   * Each lookup runs only when the previous one succeeded, and missingId is advanced before each
   * check. For example, if the photo view is absent, the exception names R.id.photo. The
   * collapsing layout and content container are checked but not kept in the binding.
   */
  @Override public final void onFinishInflate() {
    super.onFinishInflate();

    // Resolve every required child view; the id of the first missing one is reported
    ScreenEventDetailsBinding viewBinding = null;
    int missingId = R.id.appbar;
    AppBarLayout appbar = ViewBindings.findChildViewById(this, R.id.appbar);
    if (appbar != null) {
      missingId = R.id.collapsing_layout;
      if (ViewBindings.findChildViewById(this, R.id.collapsing_layout) != null) {
        missingId = R.id.comments_view;
        RecyclerView commentsView = ViewBindings.findChildViewById(this, R.id.comments_view);
        if (commentsView != null) {
          missingId = R.id.content_container;
          if (ViewBindings.findChildViewById(this, R.id.content_container) != null) {
            missingId = R.id.photo;
            EventPhotoView photo = ViewBindings.findChildViewById(this, R.id.photo);
            if (photo != null) {
              missingId = R.id.swipe_refresh_container;
              HackySwipeRefreshLayout swipeRefreshContainer =
                  ViewBindings.findChildViewById(this, R.id.swipe_refresh_container);
              if (swipeRefreshContainer != null) {
                missingId = R.id.swipeable_content;
                DefaultSwipeableContentView swipeableContent =
                    ViewBindings.findChildViewById(this, R.id.swipeable_content);
                if (swipeableContent != null) {
                  missingId = R.id.toolbar;
                  Toolbar toolbar = ViewBindings.findChildViewById(this, R.id.toolbar);
                  if (toolbar != null) {
                    viewBinding = new ScreenEventDetailsBinding(appbar, commentsView, photo,
                        swipeRefreshContainer, swipeableContent, toolbar);
                  }
                }
              }
            }
          }
        }
      }
    }
    if (viewBinding == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }
    binding = viewBinding;

    Context toolbarContext = binding.toolbar.getContext();
    Drawable navigationIcon = ContextCompat.getDrawable(toolbarContext,
        com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
    DrawableCompat.setTintList(navigationIcon, ContextCompat.getColorStateList(toolbarContext,
        com.fentevia.ui.theme.R.color.icon_dark_selector));
    binding.toolbar.setNavigationIcon(navigationIcon);
    // Back hands the pending join or leave to the previous screen, as the back key does.
    binding.toolbar.setNavigationOnClickListener(v -> presenter.handlesBackPress());
    binding.toolbar.setOnMenuItemClickListener(this);
    updateMenu();

    DefaultSwipeableContentView swipeableContent = binding.swipeableContent;
    // Pull-to-refresh and retry do the same thing: show loading and reload the event with refresh
    // set.
    swipeableContent.listener = new DefaultSwipeableContentView.DefaultListener() {
      @Override public void onRefresh() {
        presenter.setLoading(true);
        presenter.loadEvent(presenter.data.eventId, true);
      }

      @Override public void onRetry() {
        presenter.setLoading(true);
        presenter.loadEvent(presenter.data.eventId, true);
      }
    };
    // The swipe container is stored in the content view's field and then styled, so the content
    // view controls that same layout.
    UiUtils.styleRefreshLayout(swipeableContent.swipeRefreshLayout = binding.swipeRefreshContainer);

    RecyclerView recyclerView = binding.commentsView;
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    // Created before the adapter and before the observer is registered, because the observer's
    // onChanged uses it.
    scrollManager = new PaginatingScrollManager(recyclerView, loadMoreListener);

    // account.userId is the value that the adapter compares with each comment's author to decide
    // whether that comment offers a delete menu.
    adapter = new Adapter(getContext(), picasso, thumbor, account.userId,
        new Adapter.CommentsListener() {
          @Override public void onLoadMoreClick() {
            loadMoreHelper.loadMore();
          }

          @Override public void onUserClick(EventComment.User user) {
            ProfileScreen.showForUser(getContext(), flowPath, user, null);
          }

          // Shows blocking progress, deletes on the server and delivers the result on the main
          // thread. Both outcomes hide the progress; an error is reported through the presenter,
          // and success removes the comment locally. The observer is kept on the presenter as
          // refreshObserver.
          @Override public void onDeleteComment(EventComment comment) {
            EventDetailsScreen.Presenter presenter = EventDetailsView.this.presenter;
            Timber.d("Deleting comment Event");
            presenter.analytics.logSimpleEvent("event_comment_delete");
            String progressMessage = presenter.application.getString(R.string.event_deleting_comment_progress);
            presenter.mainPresenter.showProgress(progressMessage, false);
            Completable completable =
                presenter.api.deleteEventComment(presenter.data.eventId, comment.getId());
            Completable observedCompletable =
                new CompletableObserveOn(completable, AndroidSchedulers.mainThread());
            CallbackCompletableObserver observer = new CallbackCompletableObserver(
                throwable -> {
                  presenter.mainPresenter.hideProgress();
                  presenter.onError(R.string.event_error_deleting_comment, "deleting comment", throwable);
                }, () -> {
                  // The comment leaves both the loaded event and the list on screen.
                  presenter.mainPresenter.hideProgress();
                  if (presenter.data.event != null && presenter.data.event.getComments() != null) {
                    presenter.data.event.getComments().remove(comment);
                  }
                  // indexOf matches by equals. If the comment is no longer listed, for example
                  // after a refresh replaced the items, index is -1 and nothing is removed.
                  int index = adapter.items.indexOf(comment);
                  if (index >= 0) {
                    adapter.items.remove(index);
                    adapter.notifyItemRemoved(index);
                  }
                });
            observedCompletable.subscribe(observer);
            presenter.refreshObserver = observer;
          }
        });
    adapter.registerAdapterDataObserver(adapterDataObserver);

    recyclerView.setHasFixedSize(true);
    recyclerView.addOnScrollListener(scrollListener);
    recyclerView.addOnScrollListener(scrollManager);
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(
        new DividerItemDecoration(getContext(), 0));

    // Skipped in the layout editor, where the presenter was never injected.
    if (!isInEditMode()) {
      presenter.takeView(this);
    }
  }

  /**
   * Returns true for the three known ids, even when the action is skipped, and false for any other
   * id. Edit checks again the same organizer rule that updateMenu used, because the event may have
   * changed since the menu was built.
   */
  @Override public boolean onMenuItemClick(MenuItem item) {
    binding.toolbar.dismissPopupMenus();
    switch (item.getItemId()) {
      case R.id.menu_item_edit: {
        EventDetailsScreen.Presenter.Data data = presenter.data;
        EventDetails event = data.event;
        if (event != null && !event.isCanceled() && data.event.isMeOrganizer()) {
          presenter.mainPresenter.flowPath.goTo(new EditEventScreen(presenter.data.event));
        }
        return true;
      }
      case R.id.menu_item_report:
        flowPath.goTo(new FlagScreen(FlagScreen.FlagType.EVENT.getValue(), eventId));
        return true;
      case R.id.menu_item_share: {
        EventDetailsScreen.Presenter.Data data = presenter.data;
        if (data.event != null) {
          // A one-entry bundle that records which event was shared; the share image URL is built
          // from the event image through the presenter's Thumbor helper.
          Bundle params = new Bundle(1);
          params.putString("event_id", data.eventId);
          presenter.analytics.logEvent(params, "event_social_share");
          String imageUrl = data.event.getImageUrl();
          Thumbor presenterThumbor = presenter.thumbor;
          String shareImageUrl = presenter.thumborUtils.buildThumborUrl(presenterThumbor, imageUrl);
          presenter.deepLinks.shareEvent(presenter.application, data.event.getShareLink(),
              data.event.getTitle(), data.event.getStartTime(), shareImageUrl,
              shareIntent -> getContext().startActivity((android.content.Intent) shareIntent));
        }
        return true;
      }
      default:
        return false;
    }
  }

  /**
   * Any state that is not our own goes straight to the base class. Otherwise the pager resumes in
   * refresh mode from the saved cursor, the saved comments are shown, and more pages are offered
   * only when that cursor is non-null.
   */
  @Override public final void onRestoreInstanceState(Parcelable state) {
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.superState);

    SearchParams params = new SearchParams(true);
    String query = savedState.query;
    loadMoreHelper.setLoadParams(params, query);

    adapter.setPage(savedState.comments, savedState.query != null);
    // Animates the app bar only if it has already been laid out; otherwise the state is applied
    // without animation.
    binding.appbar.setExpanded(savedState.appBarExpanded, ViewCompat.isLaidOut(binding.appbar));
  }

  @Override public final Parcelable onSaveInstanceState() {
    SavedState state = new SavedState(((CoordinatorLayout.SavedState) super.onSaveInstanceState()));
    state.comments = adapter.items;
    state.query = loadMoreHelper.key;
    // Expanded means the bar's bottom equals its height, that is, its top is at 0. For example,
    // height 600 and bottom 600 give true, while collapsing it by 400 leaves bottom 200 and gives
    // false.
    state.appBarExpanded = binding.appbar.getHeight() - binding.appbar.getBottom() == defaultValue;
    return state;
  }

  /**
   * Lists mixed items under three view types: 0 for a comment, 1 for the base class's footer
   * position, and 2 for the EventDetails header.
   */
  public static class Adapter extends PaginatingAdapter<Object, RecyclerView.ViewHolder> {

    public final Context context;
    public final Picasso picasso;
    public final Thumbor thumbor;
    public final String picassoTag;
    public final String userId;
    public final CommentsListener listener;

    public interface CommentsListener extends PaginatingAdapter.LoadMoreClickListener {
      void onUserClick(EventComment.User user);

      void onDeleteComment(EventComment comment);
    }

    public boolean animateHeader;

    public Adapter(Context context, Picasso picasso, Thumbor thumbor, String userId,
        CommentsListener listener) {
      super(context, R.layout.item_load_more_item, listener);
      this.context = context;
      this.picasso = picasso;
      this.thumbor = thumbor;
      this.picassoTag = "EventDetailsView";
      this.userId = userId;
      this.listener = listener;

      setHasStableIds(true);
    }

    /**
     * Stable ids keep rows matched across updates: a comment uses its id string's hashCode, the
     * single header uses the fixed -3, and the footer falls back to the base class.
     */
    @Override public long getItemId(int position) {
      // 0: comment, 2: event header
      switch (getItemViewType(position)) {
        case 0:
          EventComment comment = (EventComment) getItem(position);
          return comment.getId().hashCode();
        case 2:
          return -3L;
        default:
          return super.getItemId(position);
      }
    }

    /**
     * The header is detected by the item's type before the footer check, so an EventDetails item
     * is type 2 at any position.
     */
    @Override public int getItemViewType(int position) {
      if (getItem(position) instanceof EventDetails) {
        return 2;
      }
      return isFooterPosition(position) ? 1 : 0;
    }

    /**
     * Holders are recycled, so every listener and the more button's visibility are set on each
     * bind, in both branches. Otherwise a reused row could keep another comment's delete menu.
     */
    @Override public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof HeaderViewHolder) {
        EventDetailsHeaderView detailsView =
            (EventDetailsHeaderView) ((HeaderViewHolder) holder).itemView;
        EventDetails details = ((EventDetails) getItem(position));
        detailsView.showDetails(details, animateHeader);
      } else if (holder instanceof CommentViewHolder) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;

        EventComment comment = (EventComment) getItem(position);

        viewHolder.binding.avatar.setThumborSource(picasso, thumbor, comment.getUser()
            .getAvatarUrl(), picassoTag);
        viewHolder.binding.avatar.setOnClickListener(v -> listener.onUserClick(comment.getUser()));
        viewHolder.binding.name.setOnClickListener(v -> listener.onUserClick(comment.getUser()));
        viewHolder.binding.name.setText(comment.getUser()
            .getPublicName());
        viewHolder.binding.text.setText(comment.getText());
        DefensiveURLSpan.wrapUrlSpans(context, viewHolder.binding.text);

        // The server timestamp is parsed and turned into epoch millis before being formatted as a
        // message time.
        long createdAtMillis = CsDateUtils.parseTime(comment.getCreatedAt())
            .toMillis(false);
        String formattedDateTime = CsDateUtils.formatMessageTime(context, createdAtMillis);
        viewHolder.binding.date.setText(formattedDateTime);
        if (userId.equals(comment.getUser()
            .getId())) {
          viewHolder.binding.moreButton.setOnClickListener(v -> {
            // The menu on one's own comment offers deleting it.
            android.widget.PopupMenu menu = new android.widget.PopupMenu(context, v);
            menu.getMenu().add(R.string.action_delete_title);
            menu.setOnMenuItemClickListener(item -> {
              listener.onDeleteComment(comment);
              return true;
            });
            menu.show();
          });
          viewHolder.binding.moreButton.setVisibility(View.VISIBLE);
        } else {
          viewHolder.binding.moreButton.setVisibility(View.GONE);
        }
      }
    }

    /**
     * Type 2 gets the header layout, and every other type gets the comment layout.
     */
    @Override public RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater,
        int viewType, ViewGroup parent) {
      View itemView;
      if (viewType == 2) {
        itemView = inflater.inflate(R.layout.view_event_header, parent, false);
        return new HeaderViewHolder(itemView);
      } else {
        itemView = inflater.inflate(R.layout.item_event_comment, parent, false);
        return new CommentViewHolder(itemView);
      }
    }

    /**
     * Logs the failure and picks the string resource shown for a failed comment page, with
     * event_comments_error_loading as its default.
     */
    @Override public int getErrorMessage(Throwable error) {
      return ThrowableUiKt.logAndGetErrorMessageRes(error, "EventDetailsView",
          R.string.event_comments_error_loading, true, "Error while loading event comments");
    }

    /**
     * bindItemViewHolder casts this holder's itemView to EventDetailsHeaderView, so the header
     * layout's root must be that view.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
      public HeaderViewHolder(View itemView) {
        super(itemView);
      }
    }

    /**
     * Binds the comment row's children with the same first-missing-id check as the screen. The
     * root is cast to EventParticipantRow, so any other root type fails with ClassCastException.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
      public final ItemEventCommentBinding binding;

      public CommentViewHolder(View itemView) {
        super(itemView);
        int missingId = R.id.avatar;
        CircleImageView avatar = ViewBindings.findChildViewById(itemView, R.id.avatar);
        if (avatar != null) {
          missingId = R.id.date;
          TextView date = ViewBindings.findChildViewById(itemView, R.id.date);
          if (date != null) {
            missingId = R.id.more_button;
            ImageButton moreButton = ViewBindings.findChildViewById(itemView, R.id.more_button);
            if (moreButton != null) {
              missingId = R.id.name;
              TextView name = ViewBindings.findChildViewById(itemView, R.id.name);
              if (name != null) {
                missingId = R.id.text;
                HackyTextView text = ViewBindings.findChildViewById(itemView, R.id.text);
                if (text != null) {
                  EventParticipantRow root = (EventParticipantRow) itemView;
                  binding = new ItemEventCommentBinding(avatar, date, moreButton, name, text);
                  // Tints the more button once, when the holder is created, rather than on every
                  // bind.
                  PlatformUtils.tintImageButton(itemView.getContext(), moreButton);
                  return;
                }
              }
            }
          }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
      }
    }
  }
}
