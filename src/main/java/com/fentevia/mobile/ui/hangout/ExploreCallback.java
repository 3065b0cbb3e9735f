package com.fentevia.mobile.ui.hangout;

import android.Manifest;
import android.app.Activity;

import com.fentevia.api.cs.model.Location;
import com.fentevia.api.cs.model.hangout.SearchHangout;
import com.fentevia.api.cs.model.hangout.SearchHangoutResults;
import com.fentevia.api.util.Result;
import com.fentevia.mobile.R;
import com.fentevia.mobile.manager.CsAccount;
import com.fentevia.mobile.manager.HangoutManager;
import com.fentevia.mobile.ui.util.AlertNotifier;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.util.PlatformUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The reactions of {@link ExploreHangoutsView} to its streams: the paging state and further pages
 * of {@link LoadMoreHelper}, the search pipeline fed by searchRelay, the account and the hangout
 * request results of {@link HangoutManager}.
 */
public final class ExploreCallback {

  private final ExploreHangoutsView view;

  /** The search radius of the last answer; rows farther away are listed as out of range. */
  private volatile Integer lastRadius;

  public ExploreCallback(ExploreHangoutsView view) {
    this.view = view;
  }

  /** A search may only run with location permission and an enabled hangout status. */
  private boolean canSearch() {
    return PlatformUtils.hasPermission(view.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        && view.csAccount.isHangoutStatusEnabled();
  }

  /** The footer follows the paging state, and load-more is only offered while idle. */
  public void onStateChanged(LoadMoreHelper.StateChangeEvent event) {
    view.loadingInProgress = event.state == LoadMoreHelper.State.LOADING;
    view.adapter.onLoadMoreStateChanged(event);
    if (event.state != LoadMoreHelper.State.LOADING && view.scrollManager != null) {
      view.scrollManager.setLoadMoreEnabled(view.loadMoreHelper.canLoadMore());
    }
  }

  /** A further page arrived: its hangouts become rows. */
  public Observable<List<Object>> onItemsReceived(LoadMoreHelper.ItemsChangeEvent event) {
    final SearchHangoutResults results = (SearchHangoutResults) event.value;
    return Observable.just(new ArrayList<Object>(results.getItems()));
  }

  /** The rows of a further page go after the present ones. */
  public void onItemsUpdated(List<Object> items) {
    view.adapter.addPage(items, view.loadMoreHelper.hasMore());
  }

  /**
   * The user changed: with hangouts switched off the empty view is shown; switched on with
   * nothing listed yet, a search starts.
   */
  public void onUserInfoChanged(CsAccount account) {
    if (!account.isHangoutStatusEnabled()) {
      view.showEmpty();
    } else if (view.adapter.getItemCount() == ExploreHangoutsView.NONE && canSearch()
        && !view.loadingInProgress) {
      view.showLoading();
      view.requestSearch(/*forceRefresh=*/false);
    }
  }

  /** A request was answered: a failed one is reported, a successful one reloads the list. */
  public void onHangoutUpdated(Object value) {
    if (!(value instanceof HangoutManager.HangoutResult)) return;
    final HangoutManager.HangoutResult result = (HangoutManager.HangoutResult) value;
    if (result.isSuccess()) {
      if (canSearch()) {
        view.requestSearch(/*forceRefresh=*/true);
      }
    } else {
      onHangoutUpdateFailed(result.error);
    }
  }

  /** A suspended account may not search: paging stops and the empty view is shown. */
  public void onAccountSuspended(Object suspended) {
    view.loadMoreHelper.reset();
    view.showEmpty();
  }

  /** A new search replaces the paging of the previous one. */
  public void onSearchUpdated(ExploreHangoutsView.SearchParams params) {
    view.loadingInProgress = true;
    view.loadMoreHelper.reset();
  }

  /**
   * Finds the user and asks for the hangouts around; any failure, location included, comes back
   * as a failed Result so the pipeline goes on.
   */
  public Observable<Result<ExploreHangoutsView.UiResult>> onRequestSearch(
      ExploreHangoutsView.SearchParams params) {
    final HangoutManager manager = view.hangoutManager;
    return manager.requestLocation()
        .toObservable()
        .flatMap(found -> {
          final Location location = Location.create(found.getLatitude(), found.getLongitude());
          final Observable<SearchHangoutResults> search = params.forceRefresh()
              ? view.api.refreshSearchHangout(location.getLat(), location.getLng(), null)
              : view.api.searchHangout(location.getLat(), location.getLng(), null);
          return search
              .doOnSubscribe(disposable -> manager.onSearchStarted())
              .doAfterTerminate(manager::onSearchFinished)
              .map(results -> {
                lastRadius = results.getRadius();
                final String nextKey =
                    results.getPaging() != null ? results.getPaging().getNext() : null;
                return Result.success(new ExploreHangoutsView.UiResult(Activity.RESULT_OK,
                    location, nextKey, new ArrayList<Object>(results.getItems())));
              });
        })
        .onErrorReturn(Result::failure);
  }

  public void onSearchFinished(Result<ExploreHangoutsView.UiResult> result) {
    view.loadingInProgress = false;
    view.binding.refreshLayout.setRefreshing(false);
  }

  /**
   * The answer becomes the first page: the status editor row, the hangouts in range (or an empty
   * row), then a header and the hangouts out of range.
   */
  public void onSearchSuccess(Result<ExploreHangoutsView.UiResult> result) {
    final ExploreHangoutsView.UiResult uiResult = result.data;
    view.location = uiResult.location;
    final Integer radius = lastRadius;
    view.adapter.maxDistance = radius != null ? radius : Integer.MAX_VALUE;
    final int maxDistance = view.adapter.maxDistance;

    final List<Object> inRange = new ArrayList<>();
    final List<Object> outOfRange = new ArrayList<>();
    for (Object item : uiResult.items) {
      final SearchHangout hangout = (SearchHangout) item;
      final boolean far = hangout.getType() != SearchHangout.Type.USER_REQUEST
          && hangout.getDistance() != null && hangout.getDistance() > maxDistance;
      (far ? outOfRange : inRange).add(hangout);
    }
    final List<Object> rows = new ArrayList<>();
    final String title = view.csAccount.getUser() != null
        && view.csAccount.getUser().getHangoutStatus() != null
        ? view.csAccount.getUser().getHangoutStatus().getTitle() : null;
    rows.add(new AutoValue_ExploreHangoutsView_StatusEditorItem(title));
    if (inRange.isEmpty()) {
      rows.add(new AutoValue_ExploreHangoutsView_EmptyItem());
    } else {
      rows.addAll(inRange);
    }
    if (!outOfRange.isEmpty()) {
      rows.add(new AutoValue_ExploreHangoutsView_HeaderItem());
      rows.addAll(outOfRange);
    }

    final ExploreHangoutsView.SearchParams params =
        new AutoValue_ExploreHangoutsView_SearchParams.Builder()
            .location(uiResult.location)
            .forceRefresh(true)
            .build();
    view.loadMoreHelper.setLoadParams(params, uiResult.query);
    view.adapter.setPage(rows, uiResult.query != null);
    view.showContent();
  }

  /** A hangout call failed: its message is shown, unless there is none to show. */
  public void onHangoutUpdateFailed(Object error) {
    if (!(error instanceof Throwable)) return;
    final int messageRes = ThrowableUiKt.logAndGetErrorMessageRes((Throwable) error,
        ExploreHangoutsView.TAG, R.string.explore_hangout_error_loading, false,
        "updating a hangout");
    if (messageRes != -1) {
      AlertNotifier.createSnackbar(view, messageRes).show();
    }
  }

  /** A request or status change is done: the list is loaded again to show it. */
  public void onHangoutUpdateCompleted(Object completed) {
    if (canSearch()) {
      view.requestSearch(/*forceRefresh=*/true);
    }
  }
}
