/*
 * Shows a grid of nearby hangouts, user statuses and incoming hangout requests found by a location
 * search, with pull-to-refresh and paging. A search starts by pushing SearchParams into
 * searchRelay. onAttachedToWindow routes each value through ExploreCallback handlers, and
 * LoadMoreHelper fetches further pages through load() and publishes items and state that the view
 * subscribes to. The Adapter picks a row type from each item's class and, for a SearchHangout,
 * from its type and its distance compared with maxDistance. Saved state keeps items, location, max
 * distance, page token and save time, so a restored list can be shown at once or refreshed when
 * stale. Every subscription is held in disposables and cleared on detach.
 */
package com.fentevia.mobile.ui.hangout;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.Location;
import com.fentevia.api.cs.model.hangout.HangoutRequest;
import com.fentevia.api.cs.model.hangout.SearchHangout;
import com.fentevia.api.cs.model.hangout.SearchHangoutResults;
import com.fentevia.api.util.Result;
import com.fentevia.api.util.Results;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.DelayableHandler;
import com.fentevia.mobile.R;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ItemExploreHangoutStatusEditorBinding;
import com.fentevia.mobile.databinding.ViewExploreHangoutsBinding;
import com.fentevia.mobile.flow.Flow;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.ActivityOwner;
import com.fentevia.mobile.ui.DeepLinks;
import com.fentevia.mobile.ui.MainActivityBlueprint;
import com.fentevia.mobile.ui.events.participants.EventParticipantsScreen;
import com.fentevia.mobile.ui.profile.ProfileScreen;
import com.fentevia.mobile.ui.util.AutoFitGridLayoutManager;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.RemoteConfigManager;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.util.UiUtils;
import com.fentevia.mobile.ui.view.BaseSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.ui.view.ParticipantsOverlayView;
import com.fentevia.mobile.util.PlatformUtils;
import com.fentevia.mobile.util.UnitLocale;
import com.google.auto.value.AutoValue;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Passes itself to LoadMoreHelper as the DoLoadMore, so the helper calls back into load() for each
 * page.
 */
public class ExploreHangoutsView extends BaseSwipeableContentView implements
  LoadMoreHelper.DoLoadMore<ExploreHangoutsView.SearchParams, SearchHangoutResults> {

  /**
   * Item count that adapterObserver treats as an empty list.
   */
  public static final int NONE = 0;
  /**
   * Serves as the Picasso tag for every image this list loads, so scrolling can pause and resume
   * those requests and detaching can cancel them; it is also the log tag for adapter errors.
   */
  static final String TAG = "ExploreHangoutsView";

  /**
   * Filled by the injection adapter when Mortar.inject runs in the constructor; in edit mode
   * injection is skipped and these stay null.
   */
  @Inject public Analytics analytics;
  @Inject public CsAccount csAccount;
  @Inject public MainActivityBlueprint.Presenter mainPresenter;
  @Inject public Picasso picasso;
  @Inject public Thumbor thumbor;
  @Inject public RemoteConfigManager remoteConfig;
  @Inject public FlowPath flow;
  @Inject public FenteviaServiceAPI api;
  @Inject public ActivityOwner activityOwner;
  @Inject public HangoutManager hangoutManager;
  @Inject public HangoutsScreen.Presenter screenPresenter;
  @Inject public DeepLinks deepLinks;
  @Inject public DelayableHandler delayableHandler;

  /**
   * A PublishRelay keeps no values, so SearchParams pushed while no pipeline is subscribed, before
   * attach or after detach, are dropped.
   */
  public final PublishRelay<SearchParams> searchRelay = PublishRelay.create();
  /**
   * Created in onFinishInflate, so it is null until inflation finishes.
   */
  public PaginatingScrollManager scrollManager;
  public Adapter adapter;
  /**
   * load() reads its latitude and longitude, so it must be non-null before any page is requested;
   * onRestoreInstanceState sets it from saved state.
   */
  public Location location;
  /**
   * Set by onRestoreInstanceState when the saved results are stale; onAttachedToWindow reads it
   * and resets it to false before starting a search.
   */
  public boolean shouldRefresh;
  /**
   * While true, scroll-triggered paging is ignored; attaching resets it to false.
   */
  public boolean loadingInProgress;

  /**
   * Read once in the constructor from the theme's bottom-sheet modal elevation dimension.
   */
  public final float elevation;

  /**
   * The mapping turns each page into a ResponseResult whose key is the next page token, or null
   * when the response has no paging block. For example, a page whose paging next is "p2" yields
   * key "p2", and a page with no paging yields key null. The helper keeps that key, and
   * onSaveInstanceState stores it as pageToken.
   */
  public final LoadMoreHelper<SearchParams, SearchHangoutResults, SearchHangoutResults> loadMoreHelper =
    new LoadMoreHelper<>(this, (io.reactivex.functions.Function<SearchHangoutResults, Observable<LoadMoreHelper.ResponseResult<SearchHangoutResults>>>)
      results -> Observable.just(new LoadMoreHelper.ResponseResult<>(
      results.getPaging() != null ? results.getPaging().getNext() : null, results)));

  /**
   * clear() disposes the current subscriptions but leaves the container usable, so the next attach
   * can add new subscriptions to it.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  public ViewExploreHangoutsBinding binding;
  /**
   * While attached, keeps hangoutManager.appInForeground in step with the activity's resume and
   * pause. On resume it also cancels notification 10004, as attach does when the activity is
   * already resumed.
   */
  public final ActivityOwner.ActivityLifecycleCallbacks lifecycleCallbacks =
    new ActivityOwner.DefaultActivityLifecycleCallbacks() {
      @Override public void onResume() {
        hangoutManager.appInForeground = true;
        hangoutManager.notificationController.notificationManager.cancel(10004);
      }

      @Override public void onActivityPaused(Activity activity) {
        hangoutManager.appInForeground = false;
      }
    };

  public final PaginatingScrollManager.Listener paginationListener =
    new PaginatingScrollManager.Listener() {
      // Paging is switched off before loadMore so further scrolling can't fire duplicate requests;
      // adapterObserver switches it back on according to canLoadMore once the data changes.
      @Override public void onLoadMore() {
        if (loadingInProgress) return;
        scrollManager.setLoadMoreEnabled(false);
        loadMoreHelper.loadMore();
      }

      // Pull-to-refresh is allowed only while the list is at its top, so a downward swipe in the
      // middle of the list scrolls instead of refreshing.
      @Override public void onTopChanged(boolean top) {
        setRefreshEnabled(top);
      }
    };

  /**
   * When the adapter reports a change, an empty list hides everything. Otherwise the content is
   * shown if hangout status is enabled, and paging is re-enabled only if the helper can load more.
   * The refresh spinner is stopped in either case.
   */
  public final RecyclerView.AdapterDataObserver adapterObserver =
    new RecyclerView.AdapterDataObserver() {
      @Override public void onChanged() {
        if (adapter.getItemCount() == NONE) {
          hideAll();
        } else {
          if (!isContentShown() && csAccount.isHangoutStatusEnabled()) {
            showContent();
          }
          scrollManager.setLoadMoreEnabled(loadMoreHelper.canLoadMore());
        }
        binding.refreshLayout.setRefreshing(false);
      }

      // Range changes and removals go through the same path as a full change, so emptiness and
      // paging are checked again after each one.
      @Override public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
      }

      @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
      }
    };

  /**
   * Sends each scroll-state change to PicassoScrollUtil together with TAG, so image loading for
   * this list can follow the scroll state.
   */
  public final RecyclerView.OnScrollListener scrollListener =
    new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        PicassoScrollUtil.pauseOrResumeTag(newState, picasso, TAG);
      }
    };

  /**
   * Holds the handlers that the Rx chains in onAttachedToWindow call; it is given this view so it
   * can act on it.
   */
  public final ExploreCallback viewCallbacks = new ExploreCallback(this);

  /**
   * logAndGetErrorMessageRes logs the failure and returns a string resource; a return of -1 means
   * there is nothing to show, so the error view appears only for other values.
   */
  public final Consumer<Result<UiResult>> searchErrorConsumer = new Consumer<Result<UiResult>>() {
    @Override public void accept(Result<UiResult> result) {
      final int messageRes = ThrowableUiKt.logAndGetErrorMessageRes(result.error, getClass().getSimpleName(),
        R.string.explore_hangout_error_loading, false, "Error while searching hangout");
      if (messageRes != -1) {
        showError(getContext().getString(messageRes));
      }
    }
  };

  /**
   * Injection has to happen before anything reads an injected field. The elevation lookup uses
   * only resources, so it works in edit mode as well.
   */
  public ExploreHangoutsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      Mortar.inject(context, this);
    }
    elevation =
      getResources().getDimension(com.fentevia.ui.theme.R.dimen.cs_design_bottom_sheet_modal_elevation);
  }

  private ExploreHangoutsView.Data getData() {
    final Adapter adapter = this.adapter;
    final Integer maxDistance = adapter.maxDistance;

    final LoadMoreHelper<SearchParams, SearchHangoutResults, SearchHangoutResults> loadMoreHelper = this.loadMoreHelper;
    final String token = loadMoreHelper.key;
    final List items = adapter.items;

    return new AutoValue_ExploreHangoutsView_Data(maxDistance, token, items);
  }

  /**
   * params is not read. The coordinates come from the location field, and key selects which page
   * the API returns.
   */
  @Override public Observable<SearchHangoutResults> load(SearchParams params, String key) {
    return api.searchHangout(location.getLat(), location.getLng(), key);
  }

  /**
   * Switches to the loading view and asks hangoutManager to refresh the user's status, passing
   * true.
   */
  @Override public void onErrorShown() {
    showLoading();
    hangoutManager.refreshUserStatus(true);
  }

  /**
   * Retrying needs both coarse-location permission and hangout status enabled; without either the
   * empty view is shown. When both hold, the retry forces a refresh.
   */
  @Override public void onRetry() {
    Timber.d("Explore Hangout Error View Retry selected");
    if (PlatformUtils.hasPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
      && csAccount.isHangoutStatusEnabled()) {
      showLoading();
      requestSearch(/*forceRefresh=*/true);
    } else {
      showEmpty();
    }
  }

  /**
   * binding is assigned in onFinishInflate, so this returns a usable layout only after inflation.
   */
  @Override public SwipeRefreshLayout getSwipeRefreshLayout() {
    return binding.refreshLayout;
  }

  /**
   * The search subscriptions are made before the initial requestSearch below, because searchRelay
   * drops values pushed while nothing is subscribed.
   */
  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    loadingInProgress = false;
    // Load-state changes from the paging helper go to onStateChanged.
    disposables.add(loadMoreHelper.stateSubject
      .subscribe(viewCallbacks::onStateChanged, RxUtils.createEmptyAction()));

    // Each batch of paged items goes through onItemsReceived, and whatever that returns is handed
    // to onItemsUpdated.
    disposables.add(loadMoreHelper.itemsSubject
      .flatMap(viewCallbacks::onItemsReceived)
      .subscribe(viewCallbacks::onItemsUpdated, RxUtils.createEmptyAction()));

    // Account changes are moved to the main thread before the handler runs, since it works on
    // views.
    disposables.add(csAccount.userChanges
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(viewCallbacks::onUserInfoChanged, RxUtils.createEmptyAction()));

    disposables.add(hangoutManager.resultRelay
      .subscribe(viewCallbacks::onHangoutUpdated, RxUtils.createEmptyAction()));

    // Account-suspension events from the app are likewise delivered on the main thread.
    disposables.add(mainPresenter.getApp().listenAccountSuspended().observeOn(AndroidSchedulers.mainThread())
      .subscribe(viewCallbacks::onAccountSuspended, RxUtils.createEmptyAction()));

    // Each SearchParams first passes through onSearchUpdated. onRequestSearch then turns it into
    // Result values, which move to the main thread and pass through onSearchFinished. share() lets
    // the success and failure subscribers below use one upstream subscription, so each search runs
    // once rather than once per subscriber.
    final Observable<Result<UiResult>> searchResults = searchRelay //
      .flatMap(RxUtils.wrapConsumer(viewCallbacks::onSearchUpdated)) //
      .flatMap(viewCallbacks::onRequestSearch) //
      .observeOn(AndroidSchedulers.mainThread()) //
      .flatMap(RxUtils.wrapConsumer(viewCallbacks::onSearchFinished)) //
      .share();

    // Successful results go to onSearchSuccess and failures to searchErrorConsumer; both read the
    // same shared stream.
    disposables.add(searchResults.filter(Results.SUCCESS)
      .subscribe(viewCallbacks::onSearchSuccess, RxUtils.createEmptyAction()));

    disposables.add(searchResults.filter(Results.FAILURE)
      .subscribe(searchErrorConsumer, RxUtils.createEmptyAction()));

    // Picks the first screen. Without permission or with status disabled, the empty view is shown.
    // With both, a search runs if the restored state is stale or maxDistance is still null,
    // meaning nothing was loaded. For example, fresh restored state with maxDistance 5000 shows
    // the restored content with no request.
    final boolean isEnabled = csAccount.isHangoutStatusEnabled();
    final boolean hasPermission =
      PlatformUtils.hasPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
    if (hasPermission && isEnabled) {
      if (shouldRefresh || adapter.maxDistance == null) {
        shouldRefresh = false;
        showLoading();
        requestSearch(/*forceRefresh=*/false);
      } else {
        showContent();
      }
    } else {
      showEmpty();
    }

    // Registered on each attach and unregistered on detach, so the callbacks run only while the
    // view is on screen.
    activityOwner.registerLifecycleCallbacks(lifecycleCallbacks);

    // Failures are moved to the main thread here, while resultRelay and completionRelay are
    // subscribed on whatever thread they emit on.
    disposables.add(hangoutManager.failureRelay
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(viewCallbacks::onHangoutUpdateFailed, RxUtils.createEmptyAction()));

    // Seeded from the activity's current state so the flag is right before any lifecycle callback
    // arrives.
    hangoutManager.appInForeground = activityOwner.resumed;
    if (hangoutManager.appInForeground) {
      hangoutManager.notificationController.notificationManager.cancel(10004);
    }

    disposables.add(hangoutManager.completionRelay
      .subscribe(viewCallbacks::onHangoutUpdateCompleted, RxUtils.createEmptyAction()));
  }

  /**
   * Undoes attach: the callbacks are removed, every subscription is cleared, the app is marked as
   * not in the foreground, and this list's pending image requests are cancelled.
   */
  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    activityOwner.unregisterLifecycleCallbacks(lifecycleCallbacks);
    disposables.clear();
    hangoutManager.appInForeground = false;
    picasso.cancelTag(TAG);
  }

  /**
   * Layout the base view uses for the empty state.
   */
  @Override public int getEmptyRes() {
    return R.layout.view_empty_explore_hangout;
  }

  /**
   * Looks up the three required children in order. missingId always holds the first one not yet
   * found, so the exception names the view that is absent. For example, if content_container
   * exists but paging_list_view does not, the message names paging_list_view.
   */
  @Override public void onFinishInflate() {
    super.onFinishInflate();

    int missingId = R.id.content_container;
    if (ViewBindings.findChildViewById(this, R.id.content_container) != null) {
      missingId = R.id.paging_list_view;
      final RecyclerView hangoutsList = ViewBindings.findChildViewById(this, R.id.paging_list_view);
      if (hangoutsList != null) {
        missingId = R.id.swipe_refresh_container;
        final HackySwipeRefreshLayout refreshLayout =
          ViewBindings.findChildViewById(this, R.id.swipe_refresh_container);
        if (refreshLayout != null) {
          binding = new ViewExploreHangoutsBinding(hangoutsList, refreshLayout);

          UiUtils.styleRefreshLayout(refreshLayout);

          // Added below as a scroll listener; it calls paginationListener when the list nears its
          // end or its top state changes.
          scrollManager = new PaginatingScrollManager(binding.hangoutsList, paginationListener);

          final int minWidth = (int) getResources().getDimension(R.dimen.grid_item_min_width);
          final AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(minWidth);

          // Both scroll listeners are attached: one drives image pausing and the other drives
          // paging.
          binding.hangoutsList.setLayoutManager(layoutManager);
          binding.hangoutsList.setHasFixedSize(true);
          binding.hangoutsList.addOnScrollListener(scrollListener);
          binding.hangoutsList.addOnScrollListener(scrollManager);

          // The click listener turns row actions into analytics events, hangout requests and
          // navigation.
          adapter = new Adapter(getContext(), picasso, thumbor, remoteConfig, new Adapter.ClickListener() {
            // The analytics type is "person" for a user status and "hangout" otherwise. Only
            // HANGOUT and USER_STATUS map to a request type; any other type throws. The PENDING
            // request carries only the type and the target id.
            @Override public void onJoinRequested(SearchHangout hangout) {
              final Bundle bundle = new Bundle(1);
              bundle.putString("type", hangout.getType() == SearchHangout.Type.USER_STATUS ? "person" : "hangout");
              analytics.logEvent(bundle, "hangouts_request_send");
              final HangoutRequest.Type type;
              switch (hangout.getType()) {
                case HANGOUT:
                  type = HangoutRequest.Type.HANGOUT;
                  break;
                case USER_STATUS:
                  type = HangoutRequest.Type.USER_STATUS;
                  break;
                default:
                  throw new IllegalStateException("Unsupported type: " + hangout.getType());
              }
              final HangoutManager manager = hangoutManager;
              final String id = hangout.getId();
              final HangoutRequest request =
                new HangoutRequest(null, HangoutRequest.Status.PENDING, null, type, id, null, null);
              // onRequestStarted runs on subscribe; the response is checked and passed to
              // onRequestCreated, then onRequestFinished runs once the stream ends. onErrorReturn
              // turns an error into an error HangoutResult, so resultRelay always receives a value
              // and never a terminal error.
              final Observable observable = manager.api.createHangoutRequest(request)
                .doOnSubscribe(disposable -> manager.onRequestStarted())
                .flatMap(RxUtils.wrapConsumer(HangoutManager::checkResponse))
                .flatMap(RxUtils.wrapConsumer(manager::onRequestCreated))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(manager::onRequestFinished)
                .map(response -> HangoutManager.HangoutResult.success(request))
                .onErrorReturn(throwable -> HangoutManager.HangoutResult.error(request, throwable));
              // The result lands in resultRelay, which this view subscribes to through
              // onHangoutUpdated while attached.
              manager.requestDisposable = observable.subscribe(manager.resultRelay, RxUtils.createEmptyAction());
            }

            // The share intent built by deepLinks is started from this view's context, and it
            // carries the current user's id.
            @Override public void onInviteFriends() {
              final Bundle bundle = new Bundle(1);
              bundle.putString("location", "no_hangouts");
              analytics.logEvent(bundle, "invite_friends");
              deepLinks.shareInvite(R.string.explore_hangout_invite_text, getContext(),
                shareIntent -> getContext().startActivity((Intent) shareIntent), csAccount.userId);
            }

            // A HANGOUT opens its participants screen with its participant count; every other type
            // opens the profile of the hangout's user.
            @Override public void onHangoutOpened(SearchHangout hangout) {
              if (hangout.getType() == SearchHangout.Type.HANGOUT) {
                final FlowPath flow = ExploreHangoutsView.this.flow;
                flow.goTo(new EventParticipantsScreen(hangout.getId(), true, true, hangout.getParticipantsCount()));
              } else {
                flow.goTo(new ProfileScreen(hangout.getUser().getId(), null, null, true));
              }
            }

            // Accept and decline log the same event name, told apart by the "state" value, and
            // build the request from the hangout id alone.
            @Override public void onAcceptRequest(SearchHangout hangout) {
              final Bundle bundle = new Bundle(2);
              bundle.putString("state", "accept");
              bundle.putString("type", "person");
              analytics.logEvent(bundle, "hangouts_respond_request");
              hangoutManager.respondToRequest(
                HangoutRequest.create(hangout.getId(), HangoutRequest.Status.ACCEPT), null, true);
            }

            @Override public void onDeclineRequest(SearchHangout hangout) {
              final Bundle bundle = new Bundle(2);
              bundle.putString("state", "decline");
              bundle.putString("type", "person");
              analytics.logEvent(bundle, "hangouts_respond_request");
              hangoutManager.respondToRequest(
                HangoutRequest.create(hangout.getId(), HangoutRequest.Status.DECLINE), null, true);
            }

            // Logs the status-select event, then asks the hangouts screen presenter to show the
            // status picker.
            @Override public void onStatusSelected() {
              final Bundle bundle = new Bundle(1);
              bundle.putString("location", "available_now_page");
              analytics.logEvent(bundle, "hangouts_status_select");
              screenPresenter.showHangoutStatus();
            }

            // The footer button calls loadMore directly, without the loadingInProgress check used
            // on the scroll path.
            @Override public void onLoadMoreClick() {
              loadMoreHelper.loadMore();
            }
          });
          // Registered before the adapter is set on the list, so the first data change already
          // updates the visible state and paging.
          adapter.registerAdapterDataObserver(adapterObserver);
          // Footer, empty and header rows take the full row width, and every other row takes one
          // column. With 3 columns, a header spans 3 and each hangout spans 1. A position outside
          // the items during a layout change is logged and given one column instead of crashing.
          layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
              try {
                if (adapter.isFooterPosition(position)) {
                  return layoutManager.getSpanCount();
                }
                final Object item = adapter.getItem(position);
                if (item instanceof ExploreHangoutsView.EmptyItem || item instanceof ExploreHangoutsView.HeaderItem) {
                  return layoutManager.getSpanCount();
                }
                return 1;
              } catch (IndexOutOfBoundsException ex) {
                Timber.w(ex);
                return 1;
              }
            }
          });
          binding.hangoutsList.setAdapter(adapter);
          // Reaching this return means all three children were found; every other path falls
          // through to the exception.
          return;
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
  }

  /**
   * Like onRetry, refreshing needs permission and enabled status. It shows the spinner directly
   * instead of the loading view, so the current list stays visible.
   */
  @Override public void onRefresh() {
    Timber.d("Explore Hangout Swipe to refresh selected");
    if (PlatformUtils.hasPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
      && csAccount.isHangoutStatusEnabled()) {
      binding.refreshLayout.setRefreshing(true);
      requestSearch(/*forceRefresh=*/true);
    } else {
      showEmpty();
    }
  }

  /**
   * State from another source goes straight to the superclass. A ViewState restores location, max
   * distance and items, and the list has more pages when pageToken is non-null.
   */
  @Override public void onRestoreInstanceState(Parcelable state) {
    if (!(state instanceof ExploreHangoutsView.ViewState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    final ExploreHangoutsView.ViewState ss = (ExploreHangoutsView.ViewState) state;
    super.onRestoreInstanceState(ss.getSuperState());

    location = ss.location;
    adapter.maxDistance = ss.maxDistance;
    adapter.setPage(ss.items, ss.pageToken != null);

    final SearchParams params = new AutoValue_ExploreHangoutsView_SearchParams.Builder()
      .location(location)
      .forceRefresh(true)
      .build();
    // The helper gets the restored location and page token, so the next loadMore continues from
    // the saved page. For example, state restored 200000 ms after saving exceeds 180000 ms, so
    // shouldRefresh is set.
    loadMoreHelper.setLoadParams(params, ss.pageToken);

    // Saved results older than three minutes are reloaded on attach.
    shouldRefresh =
      (System.currentTimeMillis() - ss.savedAtMillis) > 180000L;
  }

  /**
   * Items go into the parcel through writeList, so every element must be a type a Parcel can
   * write; HeaderItem, EmptyItem and StatusEditorItem implement Parcelable for this.
   */
  @Override public Parcelable onSaveInstanceState() {
    Timber.d("Hangouts explore - saving items: %s", adapter.getItemCount());

    final ExploreHangoutsView.ViewState ss = new ExploreHangoutsView.ViewState(super.onSaveInstanceState());

    ss.items = adapter.items;
    ss.maxDistance = adapter.maxDistance;
    ss.location = location;
    // The save time is recorded here so that restore can judge staleness.
    ss.pageToken = loadMoreHelper.key;
    ss.savedAtMillis = System.currentTimeMillis();

    return ss;
  }

  /**
   * Only forceRefresh is set, so location stays null in these params; if no pipeline is
   * subscribed, the push is dropped.
   */
  public void requestSearch(boolean forceRefresh) {
    final SearchParams params = new AutoValue_ExploreHangoutsView_SearchParams.Builder()
      .forceRefresh(forceRefresh)
      .build();
    searchRelay.accept(params);
  }

  /**
   * Positions are removed in the order given, and each removal shifts later items down. For
   * example, with [A, B, C] and positions [0, 1], A is removed and then C, because B moved to
   * index 0.
   */
  public void removeItems(ArrayList<Integer> positions) {
    for (Integer position : positions) {
      adapter.removeItem(position);
    }
    final List items = adapter.items;
    if (items.size() == 0) {
      // An emptied list is rebuilt as a status editor row followed by an empty row, titled with
      // the user's current hangout status.
      adapter.addItem(new AutoValue_ExploreHangoutsView_StatusEditorItem(
        csAccount.getUser().getHangoutStatus().getTitle()));
      adapter.addItem(new AutoValue_ExploreHangoutsView_EmptyItem());
    }
    // If a header is now first, an empty row goes in front of it and a status editor row goes in
    // front of that. If the status editor sits directly before the header, the empty row goes between
    // them.
    if (items.size() > 0 && items.get(0) instanceof HeaderItem) {
      // Both inserts go to index 0, so inserting the empty row and then the editor leaves [editor,
      // empty, header, ...].
      adapter.insertItem(0, new AutoValue_ExploreHangoutsView_EmptyItem());
      adapter.insertItem(0, new AutoValue_ExploreHangoutsView_StatusEditorItem(
        csAccount.getUser().getHangoutStatus().getTitle()));
    } else if (items.size() > 1 && items.get(0) instanceof StatusEditorItem && items.get(1) instanceof HeaderItem) {
      adapter.insertItem(1, new AutoValue_ExploreHangoutsView_EmptyItem());
    }
  }

  /**
   * Parcelable snapshot of the adapter's max distance, the helper's page token and the adapter
   * items.
   */
  @AutoValue
  public abstract static class Data implements Parcelable {
    public abstract Integer maxDistance();

    public abstract String pageToken();

    public abstract List items();
  }

  /**
   * The footer row comes from PaginatingAdapter, using the load-more layout passed to its
   * constructor; every other row type is decided here.
   */
  public static class Adapter extends PaginatingAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Row-type ids only need to be distinct from one another.
     */
    static final int FOOTER_VIEW_TYPE = 1;
    static final int EMPTY_TYPE = 3;
    static final int SEARCH_REQUEST_TYPE = 4;
    static final int SEARCH_HANGOUT_TYPE = 5;
    static final int HEADER_TYPE = 6;
    static final int SEARCH_OUT_OF_RANGE_TYPE = 7;
    static final int SEARCH_STATUS_TYPE = 9;

    public final ClickListener clickListener;
    public final Picasso picasso;
    public final Thumbor thumbor;
    public final String tag;
    public final RemoteConfigManager remoteConfig;

    /**
     * Unboxed to int when row types are chosen and when rows are bound, so it must be non-null
     * before any SearchHangout row is laid out; attach treats null as "nothing loaded yet".
     */
    public Integer maxDistance;

    public Adapter(Context context, Picasso picasso, Thumbor thumbor, RemoteConfigManager remoteConfig,
      ClickListener clickListener) {
      super(context, R.layout.item_load_more_item, clickListener);
      this.clickListener = clickListener;
      this.picasso = picasso;
      this.thumbor = thumbor;
      this.tag = ExploreHangoutsView.TAG;
      this.remoteConfig = remoteConfig;
      // Stable ids let the list keep a row's view across data changes, so getItemId must give each
      // item the same id every time.
      setHasStableIds(true);
    }

    /**
     * Hangout rows hash their type name joined with their id, for example "HANGOUT" and "42" give
     * "HANGOUT42".hashCode(), so the same id under two types gets two ids. Header and empty rows
     * use the fixed ids -3 and -4, and the footer and status editor use the superclass's id.
     */
    @Override public long getItemId(int position) {
      int viewType = getItemViewType(position);
      switch (viewType) {
        case SEARCH_HANGOUT_TYPE:
        case SEARCH_REQUEST_TYPE:
        case SEARCH_OUT_OF_RANGE_TYPE:
          final SearchHangout hangout = (SearchHangout) getItem(position);
          return (hangout.getType().name() + hangout.getId()).hashCode();
        case HEADER_TYPE:
          return -3;
        case EMPTY_TYPE:
          return -4;
        default:
          return super.getItemId(position);
      }
    }

    /**
     * The range check comes before the type switch. Any non-request hangout farther away than
     * maxDistance becomes an out-of-range row, whatever its type. With maxDistance 5000, a HANGOUT
     * at 6200 gives type 7 and a USER_REQUEST at 6200 gives type 4. An unknown item class throws.
     */
    @Override public int getItemViewType(int position) {
      if (isFooterPosition(position)) return FOOTER_VIEW_TYPE;
      final Object object = getItem(position);
      if (object instanceof SearchHangout) {
        final SearchHangout hangout = (SearchHangout) object;
        final int maxDistance = this.maxDistance;
        final boolean isOutOfRange =
          hangout.getType() != SearchHangout.Type.USER_REQUEST && hangout.getDistance() > maxDistance;
        if (isOutOfRange) {
          return SEARCH_OUT_OF_RANGE_TYPE;
        }
        switch (hangout.getType()) {
          case HANGOUT:
          case USER_STATUS:
            return SEARCH_HANGOUT_TYPE;
          case USER_REQUEST:
            return SEARCH_REQUEST_TYPE;
          default:
            throw new IllegalStateException("Unsupported type: " + hangout.getType());
        }
      } else if (object instanceof HeaderItem) {
        return HEADER_TYPE;
      } else if (object instanceof EmptyItem) {
        return EMPTY_TYPE;
      } else if (object instanceof StatusEditorItem) {
        return SEARCH_STATUS_TYPE;
      }
      throw new IllegalStateException("Unsupported item type: " + object.getClass().getSimpleName());
    }

    /**
     * Each supported row type inflates its own layout; an unknown type throws.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, int viewType,
      ViewGroup parent) {
      switch (viewType) {
        case SEARCH_HANGOUT_TYPE:
          return new HangoutViewHolder((ExploreHangoutItemView) inflater.inflate(R.layout.item_explore_hangout,
            parent, false));
        case SEARCH_REQUEST_TYPE:
          return new RequestViewHolder((ExploreRequestItemView) inflater.inflate(R.layout.item_explore_request,
            parent, false));
        case SEARCH_STATUS_TYPE:
          return new StatusEditorViewHolder(inflater.inflate(R.layout.item_explore_hangout_status_editor,
            parent, false));
        case EMPTY_TYPE:
          return new EmptyViewHolder(inflater.inflate(R.layout.item_explore_hangout_empty, parent, false));
        case HEADER_TYPE:
          return new HeaderViewHolder(inflater.inflate(R.layout.item_explore_hangout_header, parent, false));
        case SEARCH_OUT_OF_RANGE_TYPE:
          return new ExploreHangoutsView.Adapter.HangoutOutOfRangeViewHolder(
            (ExploreHangoutOutOfRangeItemView) inflater.inflate(R.layout.item_explore_hangout_out_of_range, parent,
              false));
        default:
          throw new IllegalStateException("Unsupported view type: " + viewType);
      }
    }

    /**
     * Dispatches on the item's class and then on the holder's class; header and empty rows have
     * nothing to bind.
     */
    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      final Object item = getItem(position);
      if (item instanceof SearchHangout) {
        final SearchHangout hangout = (SearchHangout) item;
        if (holder instanceof HangoutViewHolder) {
          final HangoutViewHolder hangoutHolder = (ExploreHangoutsView.Adapter.HangoutViewHolder) holder;
          final int maxDistance = this.maxDistance;
          final ExploreHangoutItemView hangoutView = hangoutHolder.hangoutView;
          final Context context = hangoutView.getContext();
          // Holders are reused between user-status and group hangouts, so each branch sets every
          // image's visibility and clears the images it hides; otherwise an earlier item's picture
          // could stay visible.
          final boolean isUserStatus = hangout.getType() == SearchHangout.Type.USER_STATUS;
          final SearchHangout.Participant user;
          if (isUserStatus) {
            user = hangout.getUser();
            hangoutView.binding.imageFull.setThumborSource(hangoutView.picasso, hangoutView.thumbor, user.getAvatarUrl(),
              hangoutView.imageTag);
            hangoutView.binding.imageFull.setVisibility(View.VISIBLE);
            hangoutView.binding.imageHalf1.setImageDrawable(null);
            hangoutView.binding.imageHalf2.setImageDrawable(null);
            hangoutView.binding.imageHalf1.setVisibility(View.GONE);
            hangoutView.binding.imageHalf2.setVisibility(View.GONE);
            hangoutView.binding.from.setVisibility(View.VISIBLE);
            hangoutView.binding.from.setText(hangoutView.getResources()
              .getString(R.string.explore_hangout_item_invite_from, user.getPublicAddress().getDescription()));
            hangoutView.binding.participantsOverlay.overlayView.setVisibility(View.GONE);
          } else {
            // A group hangout shows participants 0 and 1 in the two half images. The overlay then
            // shows participants 2, 3 and 4 in whichever avatar slots it made visible.
            user = hangout.getTopParticipants().get(0);
            hangoutView.binding.imageFull.setImageDrawable(null);
            hangoutView.binding.imageFull.setVisibility(View.GONE);
            hangoutView.binding.imageHalf1.setThumborSource(hangoutView.picasso, hangoutView.thumbor,
              user.getAvatarUrl(), hangoutView.imageTag);
            final SearchHangout.Participant participant = hangout.getTopParticipants().get(1);
            final ParticipantsOverlayView overlay = hangoutView.binding.participantsOverlay.overlayView;
            final List<SearchHangout.Participant> topParticipants = hangout.getTopParticipants();
            final int participantsCount = hangout.getParticipantsCount();
            if (topParticipants != null) {
              overlay.updateParticipantViews(topParticipants.size(), participantsCount);
              if (overlay.binding.firstAvatar.getVisibility() == View.VISIBLE) {
                overlay.binding.firstAvatar.setThumborSource(hangoutView.picasso, hangoutView.thumbor,
                  topParticipants.get(2).getAvatarUrl(), hangoutView.imageTag);
              }
              if (overlay.binding.secondAvatar.getVisibility() == View.VISIBLE) {
                overlay.binding.secondAvatar.setThumborSource(hangoutView.picasso, hangoutView.thumbor,
                  topParticipants.get(3).getAvatarUrl(), hangoutView.imageTag);
              }
              // The third avatar appears only with exactly five top participants, and it then
              // hides the more-participants label. For example, with 5 top participants, avatars
              // 2, 3 and 4 are all loaded.
              overlay.binding.thirdAvatar.setVisibility(topParticipants.size() == 5 ? View.VISIBLE : View.GONE);
              if (overlay.binding.thirdAvatar.getVisibility() == View.VISIBLE) {
                overlay.binding.moreParticipantsLabel.setVisibility(View.INVISIBLE);
                overlay.binding.thirdAvatar.setThumborSource(hangoutView.picasso, hangoutView.thumbor,
                  topParticipants.get(4).getAvatarUrl(), hangoutView.imageTag);
              }
            }
            hangoutView.binding.imageHalf2.setThumborSource(hangoutView.picasso, hangoutView.thumbor,
              participant.getAvatarUrl(), hangoutView.imageTag);
            hangoutView.binding.imageHalf1.setVisibility(View.VISIBLE);
            hangoutView.binding.imageHalf2.setVisibility(View.VISIBLE);
            hangoutView.binding.from.setVisibility(View.INVISIBLE);
            hangoutView.binding.participantsOverlay.overlayView.setVisibility(View.VISIBLE);
          }
          hangoutView.binding.title.setText(hangout.getTitle());
          // A user status shows the user's name, and a two-person hangout shows both names through
          // one format string; any other count clears the text.
          if (isUserStatus) {
            hangoutView.binding.others.setText(user.getDisplayName());
          } else if (hangout.getParticipantsCount() == 2) {
            final SearchHangout.Participant participant = hangout.getTopParticipants().get(1);
            hangoutView.binding.others.setText(context.getString(R.string.explore_hangout_item_name_and_name,
              user.getDisplayName(), participant.getDisplayName()));
          } else {
            hangoutView.binding.others.setText("");
          }
          // The green verified badge is drawn at the text's end only for verified user statuses,
          // and is cleared otherwise because holders are reused.
          if (isUserStatus && user.isVerified()) {
            hangoutView.binding.others.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
              PlatformUtils.getTintedDrawable(hangoutView.getContext(),
                com.fentevia.ui.theme.R.drawable.ic_verified_14dp, com.fentevia.ui.theme.R.color.cs_green),
              null);
          } else {
            hangoutView.binding.others.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
          }
          // The same distance goes through UnitLocale.convertDistance, then into the imperial or
          // metric string, depending on the current locale.
          final NumberFormat numberFormat = hangoutView.distanceFormat;
          if (UnitLocale.forCurrentLocale() == UnitLocale.IMPERIAL) {
            hangoutView.binding.distance.setText(hangoutView.getContext()
              .getString(R.string.explore_hangout_item_distance_meter_imperial,
                numberFormat.format(UnitLocale.convertDistance(hangout.getDistance()))));
          } else {
            hangoutView.binding.distance.setText(hangoutView.getContext()
              .getString(R.string.explore_hangout_item_distance_meter,
                numberFormat.format(UnitLocale.convertDistance(hangout.getDistance()))));
          }
          // While the hangout is within maxDistance, the button shows the remote-config label and
          // stays enabled.
          if (maxDistance >= hangout.getDistance()) {
            hangoutView.binding.button.setText(hangoutView.requestButtonText);
            hangoutView.binding.button.setEnabled(true);
          } else {
            hangoutView.binding.button.setEnabled(false);
            hangoutView.binding.button.setText(R.string.explore_hangout_item_out_of_range_button);
          }
          hangoutView.binding.profile.setImageDrawable(PlatformUtils.getDrawable(hangoutView.getContext(),
            isUserStatus ? com.fentevia.ui.theme.R.drawable.ic_person_black_24dp
              : com.fentevia.ui.theme.R.drawable.ic_people_black_24dp));
        } else if (holder instanceof RequestViewHolder) {
          final RequestViewHolder requestHolder = (ExploreHangoutsView.Adapter.RequestViewHolder) holder;
          final ExploreRequestItemView requestView = requestHolder.requestView;
          final SearchHangout.Participant user = hangout.getUser();
          // Request rows always show a single avatar, the requesting user's, loaded with the
          // adapter's own tag.
          requestView.binding.imageFull.setThumborSource(picasso, thumbor, user.getAvatarUrl(), tag);
          requestView.binding.others.setText(user.getDisplayName());
          if (user.isVerified()) {
            requestView.binding.others.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
              PlatformUtils.getTintedDrawable(requestView.getContext(),
                com.fentevia.ui.theme.R.drawable.ic_verified_14dp, com.fentevia.ui.theme.R.color.cs_green),
              null);
          } else {
            requestView.binding.others.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
          }
          requestView.binding.from.setText(requestView.getResources()
            .getString(R.string.explore_hangout_item_invite_from, user.getPublicAddress().getDescription()));
          requestView.binding.title.setText(hangout.getTitle());
          final NumberFormat numberFormat = requestView.distanceFormat;
          if (UnitLocale.forCurrentLocale() == UnitLocale.IMPERIAL) {
            requestView.binding.distance.setText(requestView.getContext()
              .getString(R.string.explore_hangout_item_distance_meter_imperial,
                numberFormat.format(UnitLocale.convertDistance(hangout.getDistance()))));
          } else {
            requestView.binding.distance.setText(requestView.getContext()
              .getString(R.string.explore_hangout_item_distance_meter,
                numberFormat.format(UnitLocale.convertDistance(hangout.getDistance()))));
          }
          // Click handlers are set on every bind but call the listener assigned once in the holder
          // constructor, so they reach the item at the holder's current position.
          requestView.binding.profile.setOnClickListener(v -> requestView.listener.onProfileClick());
          requestView.binding.actionAccept.setOnClickListener(v -> requestView.listener.onAccept());
          requestView.binding.actionDismiss.setOnClickListener(v -> requestView.listener.onDismiss());
        } else if (holder instanceof HangoutOutOfRangeViewHolder) {
          final HangoutOutOfRangeViewHolder outOfRangeHolder =
            (ExploreHangoutsView.Adapter.HangoutOutOfRangeViewHolder) holder;
          final ExploreHangoutOutOfRangeItemView outOfRangeView = outOfRangeHolder.outOfRangeView;
          final Context context = outOfRangeView.getContext();
          // A user status counts as one person, whatever its participant count.
          final int participantsCount =
            hangout.getType() == SearchHangout.Type.USER_STATUS ? 1 : hangout.getParticipantsCount();
          final SearchHangout.Participant user;
          if (participantsCount == 1) {
            user = hangout.getUser();
            outOfRangeView.binding.imageFull.setThumborSource(picasso, thumbor, user.getAvatarUrl(), tag);
            outOfRangeView.binding.imageFull.setVisibility(View.VISIBLE);
            outOfRangeView.binding.imageHalf1.setImageDrawable(null);
            outOfRangeView.binding.imageHalf2.setImageDrawable(null);
            outOfRangeView.binding.imageHalf1.setVisibility(View.GONE);
            outOfRangeView.binding.imageHalf2.setVisibility(View.GONE);
          } else {
            user = hangout.getTopParticipants().get(0);
            outOfRangeView.binding.imageFull.setImageDrawable(null);
            outOfRangeView.binding.imageFull.setVisibility(View.GONE);
            outOfRangeView.binding.imageHalf1.setThumborSource(picasso, thumbor, user.getAvatarUrl(), tag);
            final SearchHangout.Participant participant = hangout.getTopParticipants().get(1);
            outOfRangeView.binding.imageHalf2.setThumborSource(picasso, thumbor, participant.getAvatarUrl(),
              tag);
            outOfRangeView.binding.imageHalf1.setVisibility(View.VISIBLE);
            outOfRangeView.binding.imageHalf2.setVisibility(View.VISIBLE);
          }
          outOfRangeView.binding.title.setText(hangout.getTitle());
          if (participantsCount == 1) {
            outOfRangeView.binding.others.setText(user.getDisplayName());
          } else if (participantsCount == 2) {
            final SearchHangout.Participant participant = hangout.getTopParticipants().get(1);
            outOfRangeView.binding.others.setText(context.getString(R.string.explore_hangout_item_name_and_name,
              user.getDisplayName(), participant.getDisplayName()));
          } else {
            final Resources resources = context.getResources();
            // With more than two people, the two pictured are not counted. For example, 5
            // participants show the plural text for 3 others.
            final int others = participantsCount - 2;
            outOfRangeView.binding.others.setText(
              resources.getQuantityString(R.plurals.explore_hangout_item_plus_other, others, others));
          }
          final NumberFormat numberFormat = outOfRangeView.distanceFormat;
          if (UnitLocale.forCurrentLocale() == UnitLocale.IMPERIAL) {
            outOfRangeView.binding.distance.setText(outOfRangeView.getContext()
              .getString(R.string.explore_hangout_item_distance_meter_imperial,
                numberFormat.format(UnitLocale.convertDistance(hangout.getDistance()))));
          } else {
            outOfRangeView.binding.distance.setText(outOfRangeView.getContext()
              .getString(R.string.explore_hangout_item_distance_meter,
                numberFormat.format(UnitLocale.convertDistance(hangout.getDistance()))));
          }
          outOfRangeView.binding.profile.setImageDrawable(PlatformUtils.getDrawable(outOfRangeView.getContext(),
            participantsCount == 1 ? com.fentevia.ui.theme.R.drawable.ic_person_black_24dp
              : com.fentevia.ui.theme.R.drawable.ic_people_black_24dp));
          // The click lambda reads listener when tapped, not when set, so the listener assigned
          // just below is the one that runs.
          outOfRangeView.binding.profile.setOnClickListener(v -> outOfRangeView.listener.onItemClick());
          outOfRangeView.listener = new ExploreHangoutOutOfRangeItemView.ClickListener() {
            @Override public void onItemClick() {
              final int position = outOfRangeHolder.getAdapterPosition();
              if (position == RecyclerView.NO_POSITION) return;

              final SearchHangout item = (SearchHangout) getItem(position);
              clickListener.onHangoutOpened(item);
            }
          };
        }
      } else if (item instanceof StatusEditorItem) {
        final StatusEditorItem statusItem = (StatusEditorItem) item;
        if (holder instanceof StatusEditorViewHolder) {
          final StatusEditorViewHolder statusViewHolder = (ExploreHangoutsView.Adapter.StatusEditorViewHolder) holder;
          final ItemExploreHangoutStatusEditorBinding statusBinding =
            statusViewHolder.statusBinding;

          final Resources resources = statusBinding.status.getResources();

          // A null title falls back to the default action string. The last actionType.length()
          // characters of the formatted text are underlined, which assumes the format ends with
          // the action. For example, a 30-character text with a 10-character action underlines
          // positions 20 to 30.
          final String actionType = statusItem.title() == null
            ? resources.getString(R.string.explore_hangout_empty_default_action)
            : statusItem.title();

          final String fullText =
            resources.getString(R.string.hangout_status_available_wants_to, actionType);

          final SpannableString spannable = new SpannableString(fullText);
          final UnderlineSpan underlineSpan = new UnderlineSpan();
          final int spanStart = spannable.length() - actionType.length();
          final int spanEnd = spannable.length();
          final int flags = 0;
          spannable.setSpan(underlineSpan, spanStart, spanEnd, flags);

          statusBinding.status.setText(spannable);
        }
      }
    }

    /**
     * Error text for failed page loads, logged under TAG.
     */
    @Override public int getErrorMessage(Throwable throwable) {
      return ThrowableUiKt.logAndGetErrorMessageRes(throwable, TAG, R.string.explore_hangout_error_loading,
        true, "Error while loading search hangout");
    }

    /**
     * The invite button is required; its absence throws, naming the missing id. Tapping it calls
     * onInviteFriends.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
      public EmptyViewHolder(View itemView) {
        super(itemView);

        final Button inviteButton = ViewBindings.findChildViewById(itemView, R.id.invite_friends_button);
        if (inviteButton == null) {
          final String resourceName = itemView.getResources().getResourceName(R.id.invite_friends_button);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        inviteButton.setOnClickListener(v -> {
          clickListener.onInviteFriends();
        });
      }
    }

    /**
     * Passes Picasso, Thumbor and the tag into the item view because binding reads them from the
     * view. The remote-config key "android_hangout_cta" picks the button label: "v1", "v2", or the
     * default for any other value.
     */
    public final class HangoutViewHolder extends RecyclerView.ViewHolder {
      public final ExploreHangoutItemView hangoutView;

      public HangoutViewHolder(ExploreHangoutItemView itemView) {
        super(itemView);
        this.hangoutView = itemView;

        final Thumbor thumbor = ExploreHangoutsView.Adapter.this.thumbor;

        @StringRes final int cta;
        switch (remoteConfig.getConfig().getString("android_hangout_cta")) {
          case "v1":
            cta = R.string.explore_hangout_item_request_join_button;
            break;
          case "v2":
            cta = R.string.explore_hangout_item_request_ask_to_join_button;
            break;
          default:
            cta = R.string.explore_hangout_item_request_button;
        }

        itemView.thumbor = thumbor;
        itemView.picasso = ExploreHangoutsView.Adapter.this.picasso;
        itemView.imageTag = ExploreHangoutsView.Adapter.this.tag;
        itemView.requestButtonText = cta;

        final ExploreHangoutItemView.ClickListener listener =
          new ExploreHangoutItemView.ClickListener() {
            @Override public void onItemClick() {
              // getAdapterPosition returns NO_POSITION while the holder is detached from the data
              // or awaiting layout, so the guard keeps getItem from being called with -1.
              final int position = getAdapterPosition();
              if (position == RecyclerView.NO_POSITION) return;
              final SearchHangout item = (SearchHangout) getItem(position);
              clickListener.onHangoutOpened(item);
            }

            @Override public void onProfileClick() {
              final int position = getAdapterPosition();
              if (position == RecyclerView.NO_POSITION) return;
              final SearchHangout item = (SearchHangout) getItem(position);
              clickListener.onJoinRequested(item);
            }
          };

        // The button sends a join request, and the profile area opens the hangout.
        itemView.binding.button.setOnClickListener(v -> listener.onProfileClick());
        itemView.binding.profile.setOnClickListener(v -> listener.onItemClick());
      }
    }

    public final class StatusEditorViewHolder extends RecyclerView.ViewHolder {
      public final ItemExploreHangoutStatusEditorBinding statusBinding;

      /**
       * The whole row is clickable and opens the status picker; the status text view is required.
       */
      public StatusEditorViewHolder(View itemView) {
        super(itemView);
        final LinearLayout statusView = (LinearLayout) itemView;
        final TextView statusText = ViewBindings.findChildViewById(itemView, R.id.status_text);
        if (statusText == null) {
          final String resourceName = itemView.getResources().getResourceName(R.id.status_text);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        statusBinding = new ItemExploreHangoutStatusEditorBinding(statusView, statusText);
        statusView.setOnClickListener(v -> {
          clickListener.onStatusSelected();
        });
      }
    }

    /**
     * Header rows show static layout only.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
      public HeaderViewHolder(View itemView) {
        super(itemView);
      }
    }

    /**
     * The listener is assigned once here. The profile tap opens the request's hangout, and accept
     * and dismiss send the matching response.
     */
    public final class RequestViewHolder extends RecyclerView.ViewHolder {

      public final ExploreRequestItemView requestView;

      public RequestViewHolder(ExploreRequestItemView itemView) {
        super(itemView);

        this.requestView = itemView;
        itemView.listener = new ExploreRequestItemView.ClickListener() {
          @Override public void onProfileClick() {
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            final SearchHangout item = (SearchHangout) getItem(position);
            clickListener.onHangoutOpened(item);
          }

          @Override public void onAccept() {
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            final SearchHangout item = (SearchHangout) getItem(position);
            clickListener.onAcceptRequest(item);
          }

          @Override public void onDismiss() {
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            final SearchHangout item = (SearchHangout) getItem(position);
            clickListener.onDeclineRequest(item);
          }
        };
      }
    }

    /**
     * The click listener for this row is set during binding, not here.
     */
    public final class HangoutOutOfRangeViewHolder extends RecyclerView.ViewHolder {

      public final ExploreHangoutOutOfRangeItemView outOfRangeView;

      public HangoutOutOfRangeViewHolder(ExploreHangoutOutOfRangeItemView itemView) {
        super(itemView);

        this.outOfRangeView = itemView;
      }
    }

    /**
     * Extends the load-more listener, which is where onLoadMoreClick comes from.
     */
    public interface ClickListener extends PaginatingAdapter.LoadMoreClickListener {
      void onJoinRequested(SearchHangout item);

      void onInviteFriends();

      void onHangoutOpened(SearchHangout item);

      void onAcceptRequest(SearchHangout item);

      void onDeclineRequest(SearchHangout item);

      void onStatusSelected();
    }
  }

  /**
   * Marker row with no fields, made Parcelable so it can travel in saved state with the other
   * items.
   */
  @AutoValue
  public abstract static class HeaderItem implements Parcelable {
  }

  @AutoValue
  public abstract static class EmptyItem implements Parcelable {
  }

  /**
   * writeToParcel and CREATOR must read and write the fields in the same order: maxDistance,
   * location, pageToken, items, savedAtMillis.
   */
  public static class ViewState extends BaseSavedState {
    public Integer maxDistance;
    public Location location;
    public String pageToken;
    public List items;
    public Long savedAtMillis;

    public ViewState(Parcelable superState) {
      super(superState);
    }

    public ViewState(Parcel in) {
      super(in);
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      // writeValue accepts a null Integer, so a maxDistance of null survives saving.
      out.writeValue(maxDistance);
      out.writeParcelable(location, flags);
      out.writeString(pageToken);
      out.writeList(items);
      // writeLong unboxes savedAtMillis, so it has to be set before writing; onSaveInstanceState
      // sets it.
      out.writeLong(savedAtMillis);
    }

    /**
     * Reads the fields back in write order, using this class's loader so the item types can be
     * found.
     */
    public static final Creator<ViewState> CREATOR = new Creator<ViewState>() {
      @Override public ViewState createFromParcel(Parcel source) {
        ViewState state = new ViewState(source);
        final ClassLoader classLoader = ViewState.class.getClassLoader();
        state.maxDistance = (Integer) source.readValue(classLoader);
        state.location = source.readParcelable(classLoader);
        state.pageToken = source.readString();
        state.items = source.readArrayList(classLoader);
        state.savedAtMillis = source.readLong();
        return state;
      }

      @Override public ViewState[] newArray(int size) {
        return new ViewState[size];
      }
    };
  }

  /**
   * location may be null, as in requestSearch; onRestoreInstanceState fills it from saved state.
   */
  @AutoValue
  public abstract static class SearchParams {
    @Nullable public abstract Location location();

    public abstract boolean forceRefresh();

    /**
     * forceRefresh is primitive, so build() fails when it is not set; location is nullable and can
     * be left out.
     */
    @AutoValue.Builder
    public abstract static class Builder {
      public abstract Builder location(Location location);

      public abstract Builder forceRefresh(boolean forceRefresh);

      public abstract ExploreHangoutsView.SearchParams build();
    }
  }

  /**
   * The value carried inside Result through the search pipeline to onSearchSuccess or
   * searchErrorConsumer.
   */
  public static class UiResult {

    public final int resultCode;
    public final Location location;
    public final String query;
    public final List items;

    public UiResult(int resultCode, Location location, String query, ArrayList items) {
      this.resultCode = resultCode;
      this.location = location;
      this.query = query;
      this.items = items;
    }
  }

  /**
   * A null title makes the row show the default action text.
   */
  @AutoValue
  public abstract static class StatusEditorItem implements Parcelable {
    @Nullable public abstract String title();
  }
}
