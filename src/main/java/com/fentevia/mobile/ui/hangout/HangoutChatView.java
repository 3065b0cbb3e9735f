/*
 * Shows one hangout's chat and its pending join requests, and lets the user send messages and edit
 * the title and meeting location from the toolbar. onFinishInflate binds the child views and wires
 * their listeners. onAttachedToWindow subscribes to LoadMoreHelper and to HangoutManager relays,
 * then loads the hangout. Send, edit and update results arrive on those relays and call
 * loadHangout(true), whose showHangout rebuilds the comment list, the request queue, the input
 * state and the toolbar. The view sets HangoutManager.activeHangoutId while it is attached and the
 * activity is resumed, and clears it on pause or detach. Saved state keeps the comments, paging
 * key, hangout, requests and edit mode, and a restore older than a minute marks the next attach
 * for a forced refresh.
 */
package com.fentevia.mobile.ui.hangout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.content.Intent;
import androidx.core.app.ShareCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.hangout.Hangout;
import com.fentevia.api.cs.model.hangout.HangoutComment;
import com.fentevia.api.cs.model.hangout.HangoutCommentsResponse;
import com.fentevia.api.cs.model.hangout.HangoutRequest;
import com.fentevia.api.cs.model.hangout.NewHangoutCommentRequest;
import com.fentevia.api.cs.model.places.Prediction;
import com.fentevia.api.util.Result;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.R;
import com.fentevia.mobile.dagger.internal.ArrayQueue;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ScreenHangoutChatBinding;
import com.fentevia.mobile.databinding.ViewHangoutChatRequestBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.KeyboardOwner;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.ShouldRefresh;
import com.fentevia.mobile.ui.events.participants.EventParticipantsScreen;
import com.fentevia.mobile.ui.flag.FlagScreen;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.VerticalSpaceItemDecoration;
import com.fentevia.mobile.ui.view.ConfirmerPopup;
import com.fentevia.mobile.ui.view.DefaultBaseLoadingView;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocation;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationAdapter;
import com.fentevia.mobile.ui.view.places.AutoCompleteLocationTextView;
import com.fentevia.mobile.util.Consumable;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.TextChangeWatcher;
import com.google.android.material.appbar.AppBarLayout;
import com.google.auto.value.AutoValue;
import com.squareup.picasso.Picasso;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Handles its own toolbar menu clicks, load-more requests and loading-view retries: the
 * constructor passes this to LoadMoreHelper, and onFinishInflate registers it on the toolbar and
 * on swipeableContent.
 */
public class HangoutChatView extends CoordinatorLayout //
    implements Toolbar.OnMenuItemClickListener,
    LoadMoreHelper.DoLoadMore<Object, HangoutCommentsResponse>, DefaultBaseLoadingView.Listener {

  /**
   * Tracks whether the request view is slid open below the requests header. toggleRequestHeader
   * flips it, and it starts as COLLAPSED.
   */
  private enum RequestHeaderState {
    COLLAPSED,
    EXPANDED,
  }

  /**
   * These fields are filled by Mortar.inject in the constructor. In the layout editor, injection
   * is skipped and they stay null.
   */
  @Inject @HangoutId String hangoutId;
  @Inject ActivityOwner activityOwner;
  @Inject FlowPath flow;
  @Inject FenteviaServiceAPI serviceApi;
  @Inject CsAccount account;
  @Inject Picasso picasso;
  @Inject MainActivityBlueprint.Presenter mainPresenter;
  @Inject HangoutManager hangoutManager;
  @Inject Analytics analytics;
  @Inject @ShouldRefresh Consumable<Boolean> shouldRefresh;
  @Inject KeyboardOwner keyboardOwner;
  @Inject DeepLinks deepLinks;

  /**
   * Stays null until onFinishInflate has found every required child, so any method that reads it
   * must run after that.
   */
  private ScreenHangoutChatBinding binding;
  private HangoutChatAdapter adapter;
  private LoadMoreHelper loadMoreHelper;
  private PaginatingScrollManager scrollManager;

  /**
   * Pending join requests. The head, read with peek, is the one shown in the request view and the
   * one that accept, decline and the avatar click act on.
   */
  private ArrayQueue<HangoutRequest> requests = new ArrayQueue<>();
  private ConfirmerPopup confirmerPopup;
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Kept apart from the composite so onAttachedToWindow subscribes to hangoutUpdatesRelay only
   * when the earlier subscription is not active. It is also added to disposables, so detaching
   * clears it.
   */
  private Disposable updateDisposable;
  private MenuItem saveMenuItem;
  private RequestHeaderState headerState = RequestHeaderState.COLLAPSED;
  /**
   * Animation duration for sliding the request view, read from a resource in onFinishInflate.
   */
  private int animTime;

  // Set while the input views are being updated so the message text watcher ignores those changes
  boolean updatingViews = false;

  /**
   * Set when a hangout load, a send or an edit starts, and cleared by showHangout or showError.
   * The pagination listener skips load-more while it is set.
   */
  private boolean loading;
  private Hangout hangout;
  /**
   * While true, bindHangout leaves the toolbar title and the text fields alone so a reload does
   * not overwrite what the user is typing.
   */
  private boolean editing = false;
  private PopupPresenter popupPresenter;

  /**
   * Latest location predictions, in the same order as the items given to locationAdapter, so a
   * dropdown position indexes this list directly. It is set to null when the location text becomes
   * empty.
   */
  private List<Prediction> predictionList;
  /**
   * The prediction the user picked from the dropdown. On save it supplies the new location and is
   * compared with the current address.
   */
  private Prediction selectedPrediction;
  /**
   * Changes made while the field fills in a chosen suggestion are skipped, so picking a suggestion
   * does not start a new search. A non-empty query is pushed to requestSubject, and its results
   * come back on predictionsRelay.
   */
  private final TextChangeWatcher locationWatcher = new TextChangeWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (!binding.editLocationText.isPerformingCompletion()) {
        String query = s.toString();
        if (TextUtils.isEmpty(query)) {
          predictionList = null;
        } else {
          hangoutManager.requestSubject.accept(query);
        }
      }
    }
  };
  private AutoCompleteLocationAdapter locationAdapter =
      new AutoCompleteLocationAdapter(getContext());

  /**
   * Pauses or resumes Picasso requests tagged HangoutChatView to match the scroll state;
   * onDetachedFromWindow cancels the same tag.
   */
  private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      PicassoScrollUtil.pauseOrResumeTag(newState, picasso, "HangoutChatView");
    }
  };

  /**
   * Turns load-more off before asking for the next page, so further scroll callbacks cannot start
   * overlapping requests. The stateSubject subscription and dataObserver turn it back on.
   */
  private final PaginatingScrollManager.Listener paginationListener =
      new PaginatingScrollManager.Listener() {
        @Override public void onLoadMore() {
          if (loading) return;

          scrollManager.setLoadMoreEnabled(false);
          loadMoreHelper.loadMore();
        }

        @Override public void onTopChanged(boolean scrolledToTop) {
        }
      };

  /**
   * A message click opens the author's profile, or shows a snackbar if the author's account is
   * deleted. The adapter's load-more row fetches the next page directly.
   */
  private final HangoutChatAdapter.Listener adapterListener = new HangoutChatAdapter.Listener() {
    @Override public void onMessageClicked(HangoutComment comment) {
      if (comment.getAuthor().isDeleted()) {
        AlertNotifier.createSnackbar(HangoutChatView.this, R.string.user_no_longer_member);
        return;
      }

      flow.goTo(new ProfileScreen(comment.getAuthor().getId(), comment.getAuthor().getDisplayName(),
          null, false));
    }

    @Override public void onLoadMoreClick() {
      loadMoreHelper.loadMore();
    }
  };

  private final RecyclerView.AdapterDataObserver dataObserver =
      new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() {
          // While the list is empty the load-more setting is left alone. Otherwise it follows
          // whether the helper has another page. The range callbacks below only rerun this check.
          if (adapter.getItemCount() != 0) {
            scrollManager.setLoadMoreEnabled(loadMoreHelper.canLoadMore());
          }
        }

        @Override public void onItemRangeInserted(int positionStart, int itemCount) {
          onChanged();
        }

        @Override public void onItemRangeChanged(int positionStart, int itemCount) {
          onChanged();
        }
      };

  /**
   * Keeps HangoutManager.activeHangoutId in step with whether the activity is in the foreground
   * while this view is attached.
   */
  private final ActivityOwner.ActivityLifecycleCallbacks lifecycleCallbacks =
      new ActivityOwner.DefaultActivityLifecycleCallbacks() {
        @Override public void onResume() {
          hangoutManager.activeHangoutId = hangoutId;
        }

        @Override public void onActivityPaused(Activity activity) {
          hangoutManager.activeHangoutId = null;
        }
      };

  /**
   * Injection is skipped in the layout editor. The helper and the leave-confirmation presenter are
   * created here because onFinishInflate and onAttachedToWindow both use them.
   */
  public HangoutChatView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      Mortar.inject(getContext(), this);
    }
    // Wraps each comments page in a ResponseResult whose key is the page's paging next value, so
    // the following load continues from there.
    loadMoreHelper = new LoadMoreHelper<>(this,
        (io.reactivex.functions.Function<HangoutCommentsResponse, Observable<LoadMoreHelper.ResponseResult<HangoutCommentsResponse>>>)
            response -> Observable.just(new LoadMoreHelper.ResponseResult<>(response.getPaging().getNext(), response)));
    confirmerPopup = new ConfirmerPopup(context);
    popupPresenter =
        new PopupPresenter<ConfirmerPopup.Confirmation, Boolean>() {
          @Override public void onPopupResult(Boolean value) {
            // A null or false answer does nothing. On true, the view shows progress, calls leave
            // on the server, clears the manager cache, removes the hangout on the main thread and
            // emits a success result. An error becomes a failure result instead, and progress is
            // hidden either way. leaveResultRelay receives the result, and the subscription made
            // in onAttachedToWindow navigates back for any result.
            if (value != null && value) {
              HangoutManager manager = hangoutManager;
              String id = hangoutId;
              manager.api.leaveHangout(id, "")
                  .doOnSubscribe(disposable -> manager.progressRelay.accept(Boolean.TRUE))
                  .andThen(Completable.fromRunnable(manager::clearCache))
                  .observeOn(AndroidSchedulers.mainThread())
                  .andThen(Completable.fromRunnable(() -> manager.removeHangout(id)))
                  .toSingleDefault(Result.success(Boolean.TRUE))
                  .onErrorReturn(throwable -> Result.failure(throwable))
                  .doAfterTerminate(() -> manager.progressRelay.accept(Boolean.FALSE))
                  .subscribe(manager.leaveResultRelay, RxUtils.createEmptyAction());
            }
          }
        };
  }

  /**
   * Deletes from original, through its iterator, every comment whose id also appears in
   * newComments, and leaves newComments unchanged. original must support Iterator.remove. Example:
   * newComments with ids a and b, and original [b, c], leaves original as [c].
   */
  static void removeDuplicateComments(List<HangoutComment> newComments,
      List<HangoutComment> original) {
    HashSet helperSet = new HashSet<>(newComments.size());

    for (HangoutComment comment : newComments) {
      helperSet.add(comment.getId());
    }

    for (Iterator<HangoutComment> iterator = original.iterator(); iterator.hasNext(); ) {
      HangoutComment comment = iterator.next();
      if (helperSet.contains(comment.getId())) {
        iterator.remove();
      }
    }
  }

  /**
   * Logs the response, then sends an ACCEPT update for the request at the head of the queue. The
   * buttons can only be reached when the queue is non-empty, because updateRequestHeader hides the
   * request view otherwise.
   */
  private void acceptRequest() {
    Bundle dataHangoutRequest = new Bundle(2);
    dataHangoutRequest.putString("state", "accept");
    dataHangoutRequest.putString("type", "hangout");
    analytics.logEvent(dataHangoutRequest, "hangouts_respond_request");
    hangoutManager.updateHangoutRequest(
        HangoutRequest.create(requests.peek().getId(), HangoutRequest.Status.ACCEPT), hangoutId,
        false);
  }

  /**
   * Same as acceptRequest, but with the DECLINE status and a decline analytics state.
   */
  private void declineRequest() {
    Bundle dataHangoutRequest = new Bundle(2);
    dataHangoutRequest.putString("state", "decline");
    dataHangoutRequest.putString("type", "hangout");
    analytics.logEvent(dataHangoutRequest, "hangouts_respond_request");
    hangoutManager.updateHangoutRequest(
        HangoutRequest.create(requests.peek().getId(), HangoutRequest.Status.DECLINE), hangoutId,
        false);
  }

  /**
   * Uses refreshHangout when forceRefresh is true and getHangout otherwise. The call runs on the
   * io scheduler and is observed on the main thread. Resetting the helper first drops the old
   * paging key until showHangout sets a new one.
   */
  private void loadHangout(boolean forceRefresh) {
    loading = true;
    loadMoreHelper.reset();
    RequestParams
        .builder()
        .forceRefresh(forceRefresh)
        .build();

    Disposable disposable =
        (forceRefresh ? serviceApi.refreshHangout(hangoutId) : serviceApi.getHangout(hangoutId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showHangout, this::showError);
    disposables.add(disposable);
  }

  /**
   * Existing comments stay in the list; only the loading indicator is replaced by the content.
   */
  private void showError(Throwable e) {
    loading = false;
    binding.swipeableContent.showContent();
  }

  // Shows all hangout details
  private void showHangout(Hangout newHangout) {
    // The hangout must be stored before updateInputState and updateMenuVisibility run, because
    // both read it to decide whether it is over.
    hangout = newHangout;
    loading = false;
    // The queue is rebuilt from scratch, so a hangout with no requests, or a null requests object,
    // leaves it empty and hides the header.
    requests.clear();
    if (newHangout.getRequests() != null && newHangout.getRequests().getCount() > 0) {
      requests.addAll(newHangout.getRequests().getItems());
    }

    binding.swipeableContent.showContent();

    // The embedded comments page supplies the first paging key. The adapter is told that more
    // pages exist exactly when that key is non-null.
    String nextPageKey = newHangout.getComments().getPaging().getNext();
    loadMoreHelper.setLoadParams(null, nextPageKey);
    adapter.setPage(newHangout.getComments().getItems(),
        newHangout.getComments().getPaging().getNext() != null);

    updateInputState(true);
    bindHangout(newHangout);
    updateRequestHeader();
  }

  // Appends older comments that are not shown yet
  private void onLoadMoreItems(HangoutCommentsResponse response) {
    // The response items are copied so the removal below does not change the response's own list.
    List<HangoutComment> olderComments = new ArrayList<>(response.getItems());
    removeDuplicateComments(adapter.items, olderComments);
    List<HangoutComment> comments = new ArrayList<>(adapter.items);
    // Older comments are appended after the current ones. Example: adapter items [c5, c4, c3] and
    // response [c3, c2] give [c5, c4, c3, c2].
    comments.addAll(olderComments);
    adapter.setPage(comments, loadMoreHelper.canLoadMore());
  }

  /**
   * Callback for LoadMoreHelper. params is ignored, and the page is fetched using the key the
   * helper passes in as lastComment.
   */
  @Override public Observable load(Object params, String lastComment) {
    return serviceApi.getHangoutCommentsBefore(hangoutId, lastComment);
  }

  /**
   * Called by the loading view's retry. It shows the spinner and reloads with a forced refresh.
   */
  @Override public void onRetry() {
    binding.swipeableContent.showLoading();
    loadHangout(true);
  }

  private void sendComment() {
    // loading is cleared again only when the reload triggered by sendResultRelay reaches
    // showHangout or showError.
    loading = true;
    loadMoreHelper.reset();
    // Position 0 is the newest comment, and its id is sent with the new message. When the list is
    // empty, an empty id is used instead.
    HangoutComment latestComment =
        (adapter.getItemCount() == 0) ? null : (HangoutComment) adapter.getItem(0);
    HangoutManager manager = hangoutManager;
    String text = binding.messageField.getText().toString();
    // The field is cleared before the request goes out, so the typed text is gone even if the send
    // fails.
    binding.messageField.setText("");
    manager.analytics.logSimpleEvent("hangouts_message_send");
    NewHangoutCommentRequest request = new NewHangoutCommentRequest(text);
    String latestCommentId = latestComment == null ? "" : latestComment.getId();
    // Stored in manager.sendDisposable and not in this view's composite, so detaching does not
    // cancel a send in progress. The send button is disabled on subscribe and re-enabled after the
    // request ends. The result goes to sendResultRelay, which reloads the whole hangout.
    manager.sendDisposable = manager.api.sendHangoutComment(hangoutId, latestCommentId, request)
        .doOnSubscribe(disposable -> manager.disableInputRelay.accept(Boolean.TRUE))
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> manager.enableInputRelay.accept(Boolean.TRUE))
        .map(response -> Result.success(response))
        .onErrorReturn(throwable -> Result.failure(throwable))
        .subscribe(manager.sendResultRelay, RxUtils.createEmptyAction());
  }

  // Edit and leave are only offered while the hangout is not over
  private void updateMenuVisibility() {
    // In edit mode the menu holds only Save, so the edit and leave items are absent and are not
    // touched.
    if (!editing) {
      MenuItem edit = binding.toolbar.getMenu().findItem(R.id.action_edit);
      MenuItem leave = binding.toolbar.getMenu().findItem(R.id.action_leave);
      // A missing hangout counts as over. A null isOver counts as not over.
      if (hangout == null || hangout.isOver() != null && hangout.isOver()) {
        edit.setVisible(false);
        leave.setVisible(false);
      } else {
        edit.setVisible(true);
        leave.setVisible(true);
      }
    }
  }

  private void bindHangout(Hangout hangout) {
    if (hangout == null) {
      binding.editLocationText.setVisibility(View.GONE);
    } else {
      // A null isOver counts as not over. The location field is hidden only for a hangout that is
      // over and has no location.
      boolean hangoutOver = (hangout.isOver() == null) ? false : hangout.isOver();

      binding.editLocationText.setVisibility(
          (hangout.getHasLocation() || !hangoutOver) ? View.VISIBLE : View.GONE);

      // If the hangout ends while the user is editing, edit mode is closed. In any other edit-mode
      // case nothing is rebound, so the typed text is kept.
      if (hangoutOver && editing) {
        setEditMode(false);
      } else if (!editing) {
        binding.toolbar.setTitle(hangout.getInputTitle());
        // The watcher is detached while the text is set here, so filling in the stored address
        // does not start a prediction search.
        binding.editLocationText.removeTextChangedListener(locationWatcher);
        if (hangout.getAddress() != null) {
          binding.editLocationText.setText(hangout.getAddress().getDescription());
        } else {
          binding.editLocationText.setText(null);
        }

        binding.editTitleText.setText(hangout.getInputTitle());
        updateMenuVisibility();
        binding.editLocationText.addTextChangedListener(locationWatcher);
      }
    }
  }

  /**
   * The menu is cleared and rebuilt on every call. Leaving edit mode through the clear icon does
   * not restore the fields; the next bindHangout rewrites them.
   */
  private void setEditMode(boolean isEditing) {
    editing = isEditing;
    binding.toolbar.getMenu().clear();
    if (editing) {
      binding.toolbar.setTitle(null);

      binding.toolbar.setNavigationIcon(com.fentevia.ui.theme.R.drawable.ic_clear_24dp);

      binding.toolbar.setNavigationOnClickListener(v -> setEditMode(false));

      saveMenuItem = binding.toolbar.getMenu().add(Menu.NONE, R.id.action_save, Menu.NONE,
          R.string.action_save);
      saveMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

      binding.editTitleText.setVisibility(View.VISIBLE);

      // Reads the theme's standard edit-text background so the location field looks editable. The
      // TypedArray must be recycled once it has been read.
      TypedArray attributes = binding.toolbar.getContext().getTheme()
          .obtainStyledAttributes(new int[] {android.R.attr.editTextBackground});
      Drawable editTextBackground = attributes.getDrawable(0);
      attributes.recycle();
      binding.editLocationText.setBackground(editTextBackground);
      binding.editLocationText.setFocusableInTouchMode(true);
      binding.editLocationText.setFocusable(true);
    } else {
      binding.toolbar.setNavigationIcon(com.fentevia.ui.theme.R.drawable.ic_arrow_back_24dp);
      binding.toolbar.setNavigationOnClickListener(v -> flow.goBack());
      binding.toolbar.inflateMenu(R.menu.hangout_chat);
      if (hangout != null) {
        binding.toolbar.setTitle(hangout.getInputTitle());
      }
      updateMenuVisibility();
      PlatformUtils.tintMenuItem(getContext(), binding.toolbar.getMenu().findItem(R.id.action_edit));
      PlatformUtils.tintMenuItem(getContext(), binding.toolbar.getMenu().findItem(R.id.invite_friends));

      binding.editTitleText.setVisibility(View.GONE);

      Drawable editTextBackground =
          getContext().getResources().getDrawable(
              com.fentevia.ui.theme.R.drawable.bg_white_alpha_clickable_round_selector,
              getContext().getTheme());
      binding.editLocationText.setBackground(editTextBackground);
      // Outside edit mode the location field cannot take focus, and a tap on it only hides the
      // keyboard.
      binding.editLocationText.setFocusable(false);
      binding.editLocationText.setOnClickListener(v -> keyboardOwner.hideKeyboard());
    }
  }

  // Shows or hides the progress dialog
  public void setProgressVisible(Boolean editMode, int title) {
    // The first argument is unboxed here, so it must not be null. title is only read when showing
    // progress.
    if (editMode) {
      mainPresenter.showProgress(getContext().getString(title), false);
    } else {
      mainPresenter.hideProgress();
    }
  }

  // Slides the request view in or out below the requests header
  private void toggleRequestHeader() {
    // Collapsed case: offset works out to headerHeight - y, so the view's top lands at the
    // header's height; for example, header 40 and y = -100 give offset 140 and a new y of 40.
    // Expanded case: offset is -(|viewHeight - headerHeight| + y); for example, view 200, header
    // 40 and y = 40 give -200, a new y of -160, and a bottom edge at 40.
    float offset = 0.0F;
    ChatRequestView requestView = binding.requestView.chatRequestView;
    switch (headerState) {
      case EXPANDED: {
        float hiddenHeight =
            Math.abs(requestView.getHeight() - binding.requestsHeader.getHeight());
        float y = requestView.getY();
        offset = -(y < 0.0F ? hiddenHeight - Math.abs(y) : hiddenHeight + y);
        binding.btnShowRequest.setImageResource(
            com.ms.square.android.expandabletextview.R.drawable.ic_expand_large_holo_light);
        headerState = RequestHeaderState.COLLAPSED;
        break;
      }
      case COLLAPSED: {
        float headerHeight = binding.requestsHeader.getHeight();
        float y = requestView.getY();
        offset = y < 0.0F ? Math.abs(y) + headerHeight : headerHeight - y;
        binding.btnShowRequest.setImageResource(
            com.ms.square.android.expandabletextview.R.drawable.ic_collapse_large_holo_light);
        headerState = RequestHeaderState.EXPANDED;
        break;
      }
      default:
        break;
    }
    // yBy moves the view relative to where it is now, which is why both cases above work from the
    // current y.
    ViewCompat.animate(requestView).setDuration(animTime).yBy(offset).start();
  }

  private void updateRequestHeader() {
    // The header and the request view are shown or hidden together, based only on whether the
    // queue is empty.
    binding.requestsHeader.setVisibility(requests.isEmpty() ? View.GONE : View.VISIBLE);
    binding.requestView.chatRequestView.setVisibility(requests.isEmpty() ? View.GONE : View.VISIBLE);
    if (!requests.isEmpty()) {
      ChatRequestView requestView = binding.requestView.chatRequestView;
      HangoutRequest request = requests.peek();
      requestView.binding.messageText.setText(requestView.getResources().getString(
          R.string.hangout_chat_request_message, request.getAuthor().getPublicName(),
          request.getAuthor().getPublicAddress().getDescription()));
      requestView.binding.avatar.setThumborSource(requestView.picasso, requestView.thumbor,
          request.getAuthor().getAvatarUrl(), "ChatRequestView");
      // The plural title takes the queue size both to pick the form and as its argument; for
      // example, 3 pending requests pass 3 twice.
      binding.requestsHeaderText.setText(getResources().getQuantityString(
          R.plurals.hangout_chat_requests_title, requests.size(), requests.size()));
    }
  }

  void updateInputState(boolean enabled) {
    // The flag stays set for the whole update because setText below would otherwise re-enter this
    // method through the message watcher.
    updatingViews = true;
    boolean hangoutOver;
    // A missing hangout or a null isOver counts as not over.
    if (hangout != null && hangout.isOver() != null) {
      hangoutOver = hangout.isOver();
    } else {
      hangoutOver = false;
    }
    binding.messageField.setEnabled(!hangoutOver && enabled);
    // Send is enabled only when the hangout is not over, input is enabled, and the field holds
    // text.
    binding.btnSend.setEnabled(
        !hangoutOver && enabled && !TextUtils.isEmpty(binding.messageField.getText()));
    if (hangoutOver) {
      binding.messageField.setHint(
          getContext().getString(R.string.hangout_chat_error_hangout_ended));
    } else {
      // An empty list shows the first-message hint; otherwise the regular hint is shown.
      binding.messageField.setHint(adapter.getItemCount() == 0
          ? R.string.hangout_chat_send_text_first_hint
          : R.string.hangout_chat_send_text_hint);
    }
    binding.messageField.setEnabled(!hangoutOver && enabled);
    if (hangoutOver) {
      binding.messageField.setText("");
    }
    binding.requestView.chatRequestView.setEnabled(!hangoutOver && enabled);
    updatingViews = false;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // loading is reset because any load started before a detach was disposed and will not clear
    // it.
    loading = false;

    // Any helper state change re-evaluates whether scrolling may trigger another page.
    disposables.add(loadMoreHelper.stateSubject.subscribe(
        state -> scrollManager.setLoadMoreEnabled(loadMoreHelper.canLoadMore()),
        RxUtils.createEmptyAction()));
    // Each page from the helper is merged into the list by onLoadMoreItems.
    disposables.add(loadMoreHelper.itemsSubject.subscribe(
        event -> onLoadMoreItems((HangoutCommentsResponse) ((LoadMoreHelper.ItemsChangeEvent) event).value),
        RxUtils.createEmptyAction()));
    disposables.add(hangoutManager.predictionsRelay.subscribe(predictions -> {
      // Location Prediction listener
      predictionList = (List<Prediction>) predictions;
      List<AutoCompleteLocation> locations = new ArrayList<>();
      // Locations are built in prediction order so that dropdown positions match predictionList
      // indexes.
      for (Prediction prediction : predictionList) locations.add(AutoCompleteLocation.fromPrediction(prediction));
      locationAdapter.replaceWith(locations);
      if (binding.editLocationText.hasFocus()) binding.editLocationText.showDropDown();
    }, RxUtils.createEmptyAction()));
    disposables.add(hangoutManager.disableInputRelay.subscribe(aVoid -> binding.btnSend.setEnabled(false),
        RxUtils.createEmptyAction()));
    disposables.add(hangoutManager.enableInputRelay.subscribe(aVoid -> binding.btnSend.setEnabled(true),
        RxUtils.createEmptyAction()));
    // Only non-empty messages from the manager are shown, as snackbars.
    disposables.add(hangoutManager.messageRelay
        .filter(message -> !TextUtils.isEmpty((CharSequence) message))
        .subscribe(message -> AlertNotifier.showSnackbarText(this, (String) message),
            RxUtils.createEmptyAction()));
    disposables.add(hangoutManager.leaveResultRelay
        .subscribe(result -> flow.goBack(), RxUtils.createEmptyAction()));
    // After a send, the hangout is reloaded with a forced refresh so the new comment and the
    // paging key come from the server.
    disposables.add(hangoutManager.sendResultRelay
        .subscribe(result -> loadHangout(true), RxUtils.createEmptyAction()));

    // Shows whatever requests are already queued, for example after a restore, before any load
    // finishes.
    updateRequestHeader();

    boolean refresh = false;
    if (shouldRefresh.hasValue()) {
      Boolean value = (Boolean) shouldRefresh.value;
      // The value is consumed by setting it to null, so one true triggers a single refresh.
      shouldRefresh.value = null;
      if (value) {
        refresh = true;
      }
    }
    // Only call without a loading screen if it has values & the proper flags set.
    if (!refresh && adapter.getItemCount() != 0) {
      // When there is no refresh and items are already present, the spinner appears only if the
      // list is empty. For example, a state restored more than a minute after saving reloads with
      // refresh while keeping the old comments visible.
      binding.swipeableContent.showContent();
    } else {
      if (adapter.getItemCount() == 0) {
        binding.swipeableContent.showLoading();
      }
      loadHangout(refresh);
    }

    // Subscribes to hangout updates only when no earlier subscription is still active, so every
    // update causes just one reload.
    if (!RxUtils.isActive(updateDisposable)) {
      updateDisposable = hangoutManager.hangoutUpdatesRelay
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(s -> loadHangout(true), RxUtils.createEmptyAction());
      disposables.add(updateDisposable);
    }

    activityOwner.registerLifecycleCallbacks(lifecycleCallbacks);
    // Set right away because the activity may already be resumed, in which case the onResume
    // callback will not fire until the next resume.
    hangoutManager.activeHangoutId = activityOwner.resumed ? hangoutId : null;

    disposables.add(hangoutManager.editResultRelay
        .subscribe(result -> loadHangout(true), RxUtils.createEmptyAction()));

    // An error on the progress stream hides the progress dialog.
    disposables.add(hangoutManager.progressRelay
        .subscribe(
            visible -> setProgressVisible((Boolean) visible, R.string.hangouts_edit_meeting_point),
            error -> setProgressVisible(false, R.string.hangouts_edit_meeting_point)));
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Undoes onAttachedToWindow. clear() disposes the subscriptions but keeps the composite usable
    // for the next attach, and dropView pairs with takeView in onFinishInflate.
    activityOwner.unregisterLifecycleCallbacks(lifecycleCallbacks);
    picasso.cancelTag("HangoutChatView");
    disposables.clear();
    hangoutManager.activeHangoutId = null;
    popupPresenter.dropView(confirmerPopup);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // id is updated before each lookup so that, if a child is missing, the exception names that
    // child's resource. break bound skips the throw once every view has been found.
    int id = R.id.appbar;
    bound:
    {
      missingId:
      {
        // The app bar is only checked for presence; it is not passed into the binding.
        AppBarLayout appbar = ViewBindings.findChildViewById(this, id);
        if (appbar == null) break missingId;
        id = R.id.btn_send;
        ImageButton btnSend = ViewBindings.findChildViewById(this, id);
        if (btnSend == null) break missingId;
        id = R.id.btn_show_request;
        ImageView btnShowRequest = ViewBindings.findChildViewById(this, id);
        if (btnShowRequest == null) break missingId;
        id = R.id.chat_list;
        RecyclerView chatList = ViewBindings.findChildViewById(this, id);
        if (chatList == null) break missingId;
        id = R.id.content_container;
        LinearLayout contentContainer = ViewBindings.findChildViewById(this, id);
        if (contentContainer == null) break missingId;
        id = R.id.edit_location_text;
        AutoCompleteLocationTextView editLocationText = ViewBindings.findChildViewById(this, id);
        if (editLocationText == null) break missingId;
        id = R.id.edit_title_text;
        EditText editTitleText = ViewBindings.findChildViewById(this, id);
        if (editTitleText == null) break missingId;
        id = R.id.message_field;
        EditText messageField = ViewBindings.findChildViewById(this, id);
        if (messageField == null) break missingId;
        id = R.id.request_view;
        View requestView = ViewBindings.findChildViewById(this, id);
        if (requestView == null) break missingId;
        // The included request layout gets its own nested binding, which the code reaches as
        // binding.requestView.
        ViewHangoutChatRequestBinding requestViewBinding = ViewHangoutChatRequestBinding.bind(requestView);
        id = R.id.requests_header;
        LinearLayout requestsHeader = ViewBindings.findChildViewById(this, id);
        if (requestsHeader == null) break missingId;
        id = R.id.requests_header_text;
        TextView requestsHeaderText = ViewBindings.findChildViewById(this, id);
        if (requestsHeaderText == null) break missingId;
        id = R.id.swipeable_content;
        DefaultBaseLoadingView swipeableContent = ViewBindings.findChildViewById(this, id);
        if (swipeableContent == null) break missingId;
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(this, id);
        if (toolbar == null) break missingId;
        binding = new ScreenHangoutChatBinding(btnSend, btnShowRequest, chatList, editLocationText,
            editTitleText, messageField, requestViewBinding, requestsHeader, requestsHeaderText,
            swipeableContent, toolbar);
        break bound;
      }
      throw new NullPointerException(
          "Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }
    animTime = getResources().getInteger(com.fentevia.ui.theme.R.integer.middle_anim_time);

    binding.toolbar.setTitle(R.string.hangout_chat_title_start);
    binding.toolbar.setOnMenuItemClickListener(this);
    // Installs the navigation icon, menu and field states for the current editing value, which is
    // false until a restore changes it.
    setEditMode(editing);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
    // With a reversed layout, adapter position 0, the newest comment, is drawn at the bottom, and
    // appended older comments stack above it.
    layoutManager.setReverseLayout(true);
    binding.chatList.setLayoutManager(layoutManager);
    binding.chatList.setHasFixedSize(true);
    scrollManager = new PaginatingScrollManager(binding.chatList, paginationListener);
    binding.chatList.addOnScrollListener(scrollListener);
    binding.chatList.addOnScrollListener(scrollManager);

    PlatformUtils.tintImageButton(getContext(), binding.btnSend);
    binding.btnSend.setOnClickListener(v -> sendComment());

    // The adapter receives the signed-in user's id along with the context and the listener.
    adapter = new HangoutChatAdapter(getContext(), adapterListener, account.userId);
    adapter.registerAdapterDataObserver(dataObserver);
    binding.chatList.setAdapter(adapter);
    binding.chatList.addItemDecoration(
        new VerticalSpaceItemDecoration((int) getResources().getDimension(R.dimen.widget_gap)));

    ChatRequestView chatRequestView = binding.requestView.chatRequestView;
    chatRequestView.binding.declineButton.setOnClickListener(v -> declineRequest());
    chatRequestView.binding.acceptButton.setOnClickListener(v -> acceptRequest());
    // Opens the profile of the author of the request at the head of the queue, or shows a snackbar
    // if that account is deleted.
    chatRequestView.binding.avatar.setOnClickListener(v -> {
      HangoutRequest request = requests.peek();
      if (request.getAuthor().isDeleted()) {
        AlertNotifier.createSnackbar(this, R.string.user_no_longer_member);
        return;
      }
      flow.goTo(new ProfileScreen(request.getAuthor().getId(), request.getAuthor().getPublicName(),
          null, false));
    });
    binding.btnShowRequest.setOnClickListener(v -> toggleRequestHeader());
    binding.requestsHeader.setOnClickListener(v -> toggleRequestHeader());

    binding.messageField.addTextChangedListener(new HangoutChatView$7(this));

    binding.swipeableContent.listener = this;

    // Pairs with dropView in onDetachedFromWindow, so the leave confirmation can be shown while
    // the view is inflated.
    popupPresenter.takeView(confirmerPopup);
    Drawable mapIcon = PlatformUtils.tintDrawable(PlatformUtils.getDrawable(getContext(),
        com.fentevia.ui.theme.R.drawable.ic_location_on_black_24dp),
        PlatformUtils.getThemeColor(getContext(), androidx.appcompat.R.attr.colorControlNormal));
    binding.editLocationText.setCompoundDrawablesRelativeWithIntrinsicBounds(mapIcon, null, null, null);

    locationAdapter = new AutoCompleteLocationAdapter(getContext());

    // The clicked position indexes predictionList, which relies on the adapter items being built
    // from it in order.
    binding.editLocationText.setOnItemClickListener(
        (parent, view, position, itemId) -> selectedPrediction = predictionList.get(position));
    binding.editLocationText.setOnFocusChangeListener((view, hasFocus) -> {
      // Opens the dropdown on focus only when earlier predictions exist.
      if (predictionList != null && !predictionList.isEmpty() && hasFocus) {
        binding.editLocationText.setAdapter(locationAdapter);
        binding.editLocationText.showDropDown();
      }
    });
    binding.editLocationText.addTextChangedListener(locationWatcher);
    binding.editLocationText.setAdapter(locationAdapter);
  }

  @Override public boolean onMenuItemClick(MenuItem clicked) {
    // Invite, unknown items, and participants before the hangout has loaded return false. Every
    // other handled item returns true.
    binding.toolbar.dismissPopupMenus();
    switch (clicked.getItemId()) {
      case R.id.invite_friends:
        Bundle dataInvite = new Bundle(1);
        dataInvite.putString("location", "hangout_chat");
        analytics.logEvent(dataInvite, "invite_friends");
        // The share intent produced by deepLinks is started from this view's context.
        deepLinks.shareInvite(R.string.explore_hangout_invite_text, getContext(),
            shareIntent -> getContext().startActivity((Intent) shareIntent), account.userId);
        return false;
      case R.id.action_edit:
        analytics.logSimpleEvent("hangout_edit");
        setEditMode(true);
        return true;
      case R.id.action_participants:
        if (hangout == null) {
          return false;
        }

        analytics.logSimpleEvent("hangouts_participants_page");
        flow.goTo(new EventParticipantsScreen(hangoutId, true, true, hangout.getParticipantCount()));
        return true;
      case R.id.action_leave:
        analytics.logSimpleEvent("hangouts_leave");
        popupPresenter.show(
            new ConfirmerPopup.Confirmation(null,
                getContext().getString(R.string.hangout_chat_dialog_leave_hangout),
                getContext().getString(R.string.action_leave)));
        return true;
      case R.id.action_report:
        flow.goTo(new FlagScreen(FlagScreen.FlagType.EVENT.getValue(), hangoutId));
        return true;
      case R.id.action_save:
        analytics.logSimpleEvent("hangout_edit_save");
        // Edit mode is closed before validation, so an empty title shows the snackbar with the
        // toolbar already back in normal mode.
        setEditMode(false);

        if (binding.editTitleText.getText() == null ||
            binding.editTitleText.getText().toString().isEmpty()) {
          AlertNotifier.createPositionedSnackbar(
              this, R.string.hangout_chat_invalid_title, false, -1.0F);
          return true;
        }
        // With an unchanged title, the request is skipped only when a prediction is selected and
        // its name equals the current address description. With no selection it is still sent.
        if (binding.editTitleText.getText().toString().equals(hangout.getInputTitle())) {
          if (selectedPrediction == null || hangout.getAddress() == null ||
              !selectedPrediction.getName().equals(hangout.getAddress().getDescription())) {
          } else {
            keyboardOwner.hideKeyboard();
            return true;
          }
        } else {
          analytics.logSimpleEvent("hangouts_edit_title");
        }
        setProgressVisible(true, R.string.hangouts_edit_meeting_point);
        loading = true;
        loadMoreHelper.reset();

        HangoutManager manager = hangoutManager;
        // The location is the selected prediction's mapbox value, or null when nothing was picked,
        // and the title comes from the edit field.
        Hangout editedHangout = Hangout.create(
            selectedPrediction != null ? selectedPrediction.getMapbox() : null,
            binding.editTitleText.getText().toString());
        // The progress relay drives setProgressVisible through the subscription made in
        // onAttachedToWindow. The result goes to editResultRelay, which reloads the hangout with a
        // forced refresh.
        manager.editDisposable = manager.api.editHangout(hangoutId, editedHangout)
            .doOnSubscribe(disposable -> manager.progressRelay.accept(Boolean.TRUE))
            .map(updated -> Result.success(updated))
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate(() -> manager.progressRelay.accept(Boolean.FALSE))
            .onErrorReturn(throwable -> Result.failure(throwable))
            .subscribe(manager.editResultRelay, RxUtils.createEmptyAction());
        return true;

      default:
        return false;
    }
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    // Any other state type goes straight to the parent class.
    if (!(state instanceof ViewState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    ViewState ss = (ViewState) state;
    super.onRestoreInstanceState(ss.coordinatorState);
    hangout = ss.hangout;
    editing = ss.editing;

    // Restores the paging key and the comment page together, and marks more pages available when
    // the key is non-null.
    loadMoreHelper.setLoadParams(null, ss.nextPage);
    adapter.setPage(ss.comments, ss.nextPage != null);
    requests = new ArrayQueue<>(ss.requests);

    // Edit mode is applied before bindHangout, so bindHangout sees the restored editing flag and
    // keeps the field contents when it is true.
    setEditMode(editing);
    bindHangout(hangout);

    long aMinute = DateUtils.MINUTE_IN_MILLIS;
    // For example, a state saved 90 seconds ago gives 90000 > 60000, so the next attach reloads
    // with a forced refresh.
    if (System.currentTimeMillis() - ss.savedAt > aMinute) {
      shouldRefresh.value = true;
    }
  }

  @Override protected Parcelable onSaveInstanceState() {
    ViewState ss = new ViewState((CoordinatorLayout.SavedState) super.onSaveInstanceState());
    // The comments, paging key, hangout, queued requests, time of saving and edit mode are stored
    // alongside the CoordinatorLayout state.
    ss.comments = adapter.items;
    ss.nextPage = loadMoreHelper.key;
    ss.hangout = hangout;
    ss.requests = Arrays.asList(requests.toArray(new HangoutRequest[requests.size()]));
    ss.savedAt = System.currentTimeMillis();
    ss.editing = editing;
    return ss;
  }

  /**
   * Fields must be written and read in the same order: coordinator state, next page, hangout,
   * comments, requests, savedAt, editing.
   */
  static class ViewState extends BaseSavedState {
    final Parcelable coordinatorState;
    String nextPage;
    Hangout hangout;
    List<HangoutComment> comments;
    List<HangoutRequest> requests;
    boolean editing;
    long savedAt;

    ViewState(CoordinatorLayout.SavedState coordinatorState) {
      // The parent class is given EMPTY_STATE because the CoordinatorLayout state is kept in its
      // own field.
      super(EMPTY_STATE);
      this.coordinatorState = coordinatorState;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeParcelable(coordinatorState, flags);
      dest.writeString(nextPage);
      dest.writeParcelable(hangout, flags);
      dest.writeList(comments);
      dest.writeList(requests);
      dest.writeLong(savedAt);
      // editing is written as a boxed Boolean with writeValue and read back with readValue, then
      // unboxed.
      dest.writeValue(editing);
    }

    @SuppressWarnings("unchecked") ViewState(Parcel parcel) {
      super(parcel);
      coordinatorState = parcel.readParcelable(CoordinatorLayout.SavedState.class.getClassLoader());
      nextPage = parcel.readString();
      hangout = parcel.readParcelable(Hangout.class.getClassLoader());
      comments = new ArrayList<>();
      parcel.readList(comments, HangoutComment.class.getClassLoader());
      requests = new ArrayList<>();
      parcel.readList(requests, HangoutRequest.class.getClassLoader());
      savedAt = parcel.readLong();
      editing = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ViewState> CREATOR =
        new Parcelable.Creator<ViewState>() {
          @Override public ViewState createFromParcel(Parcel parcel) {
            return new ViewState(parcel);
          }

          @Override public ViewState[] newArray(int size) {
            return new ViewState[size];
          }
        };
  }

  /**
   * Immutable value holding a single forceRefresh flag, created through its nested Builder.
   */
  @AutoValue
  abstract static class RequestParams {

    abstract boolean forceRefresh();

    static Builder builder() {
      return new AutoValue_HangoutChatView_RequestParams.Builder();
    }

    @AutoValue.Builder
    abstract static class Builder {
      abstract Builder forceRefresh(boolean forceRefresh);

      abstract RequestParams build();
    }
  }
}
