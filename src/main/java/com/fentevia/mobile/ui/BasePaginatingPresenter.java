/*
 * Drives a paged list screen: it keeps the loaded items, the next page number and the list
 * position in a Parcelable Data, fetches pages through the subclass's fetchPage, parses them with
 * parseItems and shows them on a view of type V. Entry points such as reload, refresh, onRefresh
 * and onScrollEnd all go through loadPage, which tracks the request in flight with the loading
 * flag and the Rx subscription. The next page number is read from the page query parameter of the
 * next-page URL, and a null next page marks the end of the list. Load progress is shown as the
 * action bar owner's indeterminate progress.
 */
package com.fentevia.mobile.ui;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.FenteviaApiUtils;
import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.util.RetrofitUtils;
import com.fentevia.mobile.CsApp;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.ui.base.BaseViewPresenter;
import com.fentevia.mobile.ui.util.ListPosition;
import com.fentevia.mobile.util.AndroidSchedulers;
import com.fentevia.mobile.util.CollectionUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.client.Response;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Subclasses supply fetching, parsing, the screen name and an error title; the paging logic itself
 * lives here.
 */
public abstract class BasePaginatingPresenter<T, V extends BasePaginatingView> extends BaseViewPresenter {
  private final FenteviaServiceAPI serviceApi;
  final Tracker tracker;
  final Data data;
  private final Gson gson;
  final String screenName;
  /**
   * True from the start of a loadPage request until finishLoading runs, and blocks a non-reset
   * load from starting while it is set.
   */
  private boolean loading;
  /**
   * The current page request, unsubscribed on a reset, in g_, and after each result or error.
   */
  Subscription subscription;
  /**
   * Set when a load fails and cleared on success or retry; while it is non-null, onScrollEnd loads
   * nothing.
   */
  String errorMessage;
  /**
   * Set by onRefresh, so a second onRefresh is ignored until finishLoading clears it.
   */
  boolean refreshing;

  public BasePaginatingPresenter(CsApp app, MainActivityBlueprint.Presenter mainActivityPresenter,
      Tracker tracker, FenteviaServiceAPI serviceApi, Gson gson, ActionBarOwner actionBarOwner,
      Data data, String screenName) {
    super(app, mainActivityPresenter, actionBarOwner);
    this.tracker = tracker;
    this.serviceApi = serviceApi;
    this.gson = gson;

    this.data = data;
    this.screenName = screenName;
  }

  /**
   * Data starts with nextPage 1, so a fresh screen reports more pages until a response arrives
   * with no next URL.
   */
  public boolean hasMore() {
    return data.nextPage != null;
  }

  protected FenteviaServiceAPI getServiceApi() {
    return serviceApi;
  }

  /**
   * Cancels any page request still in flight after super.g_ has run.
   */
  @Override protected void g_() {
    super.g_();
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }

  @Override protected void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);
    updateView();
  }

  /**
   * Items take priority. With no items, loading beats the error state, which beats the empty
   * state, and nothing is shown before the first load has completed.
   */
  protected void updateView() {
    V view = (V) L();
    if (view != null) {
      if (!CollectionUtils.isEmpty(data.items)) {
        showData();
        if (loading) setRefreshing(true);
      } else {
        if (loading) {
          view.showLoading();
        } else if (errorMessage != null) {
          view.showErrorState(errorMessage);
        } else if (data.loaded) {
          view.showEmpty();
        }
      }

      if (refreshing) view.setRefreshing(true);
    }
  }

  @TargetApi(11) @Override public void c(Object view) {
    rememberListPosition((V) view);
  }

  /**
   * Saves the view's position into data so the next showItems can restore it, then calls super.c.
   */
  @TargetApi(11) public void rememberListPosition(V view) {
    data.listPosition = view.getListPosition();
    super.c(view);
  }

  protected void reloadIfNeeded() {
    V view = (V) L();
    if (view != null && needsInitialLoad()) reload();
  }

  /**
   * True only before anything has happened: no items, no request running, no error and no
   * completed load.
   */
  protected boolean needsInitialLoad() {
    return CollectionUtils.isEmpty(data.items) && !loading && errorMessage == null && !data.loaded;
  }

  protected void showData() {
    V view = (V) L();
    if (view != null) {
      view.showContent();
      // The position is passed once and then cleared, so later showItems calls do not jump back to
      // it.
      view.showItems(data.items, data.nextPage != null, data.listPosition);
      data.listPosition = null;
    }
  }

  /**
   * Subscribes with no handlers, so the page fetched here is not stored in data.
   */
  protected void loadFirstPage() {
    fetchPage(true, 1).subscribe();
  }

  public void onItemSelected(T item) {
  }

  @Override protected void b(Bundle outState) {
    super.b(outState);
    // Copies the view's current list position into data after super.b has run.
    V view = (V) L();
    if (view != null) {
      data.listPosition = view.getListPosition();
    }
  }

  /**
   * Passes reset and clearItems, so the list is emptied and the loading state is shown.
   */
  public void reload() {
    loadPage(true, true);
  }

  protected void refresh() {
    data.forceRefresh = true;
    loadPage(true, true);
  }

  /**
   * Despite the name, this passes reset true, so it reloads from page 1 while the current items
   * stay visible.
   */
  protected void loadNextPage() {
    loadPage(true, false);
  }

  protected void forceLoadNextPage() {
    data.forceRefresh = true;
    loadPage(true, false);
  }

  /**
   * This is the only path with reset false, which appends the following page.
   */
  protected void loadNextPageSilently() {
    loadPage(false, false);
  }

  /**
   * @param reset start again from the first page
   * @param clearItems drop the shown items before loading instead of keeping them visible
   */
  protected void loadPage(final boolean reset, boolean clearItems) {
    // A non-reset load is skipped while a request is running or when no page is left; a reset
    // always goes ahead.
    if (!reset && (loading || data.nextPage == null)) return;
    // Existing items stay visible while the action bar shows progress; otherwise the list is
    // emptied and the loading state is shown.
    if (!clearItems && !CollectionUtils.isEmpty(data.items)) {
      setRefreshing(true);
    } else {
      data.items.clear();
      V view = (V) L();
      if (view != null) {
        view.showLoading();
        view.setAdapterData(data.items);
      }
    }

    // A reset cancels the running request and clears nextPage, so the fetch below starts at page
    // 1.
    if (reset) {
      if (subscription != null) {
        subscription.unsubscribe();
      }
      data.nextPage = null;
    } else if (loading || data.nextPage == null) {
      return;
    }

    loading = true;

    // Example: after a reset nextPage is null, so page is 1; once page 1 has returned a next URL
    // with page=2, page is 2.
    final int page = data.nextPage == null ? 1 : data.nextPage;
    final long startTime = System.nanoTime();
    subscription =
        fetchPage(data.forceRefresh || page > 1, page).map(new Func1<Response, LoadMoreResult<T>>() {
          @Override public LoadMoreResult<T> call(Response response) {
            // Runs on the fetch's thread. A missing URL or page parameter leaves nextPage null,
            // which ends paging; a non-numeric parameter throws in map and reaches the error
            // handler.
            List<T> items = parseItems(response, page);
            onItemsLoaded(items);
            Integer nextPage = null;
            String nextPageUrl = getNextPageUrl(response, page);
            if (nextPageUrl != null) {
              String pageParameter = Uri.parse(nextPageUrl).getQueryParameter("page");
              if (pageParameter != null) nextPage = Integer.parseInt(pageParameter);
            }

            return new LoadMoreResult<T>(RetrofitUtils.isFromCache(response), items, nextPage);
          }
        }).doOnNext(new Action1<LoadMoreResult<T>>() {
          @Override public void call(LoadMoreResult<T> loadMoreResult) {
            onPageLoaded(loadMoreResult.items);
          }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<LoadMoreResult<T>>() {
          // Runs on the main thread. A reset replaces the items and sends position (0, 0); an
          // appended page keeps the current position by sending null.
          @Override public void call(LoadMoreResult<T> loadMoreResult) {
            data.forceRefresh = false;
            data.loaded = true;
            if (reset) {
              data.items.clear();
              data.listPosition = new ListPosition(0, 0);
            } else {
              data.listPosition = null;
            }
            data.items.addAll(loadMoreResult.items);
            errorMessage = null;
            finishLoading();
            if (RxUtils.isSubscribed(subscription)) subscription.unsubscribe();
            data.nextPage = loadMoreResult.nextPage;
            V view = (V) L();
            if (view != null) {
              view.showItems(data.items, data.nextPage != null, data.listPosition);
              data.listPosition = null;

              // Load time runs from just before the fetch until delivery on the main thread, and
              // is sent to the tracker only when a view is attached.
              long endTime = System.nanoTime();
              long timeInMillis = TimeUnit.NANOSECONDS.toMillis(endTime - startTime);
              tracker.a(new HitBuilders.TimingBuilder().b("ScreenLoad")
                  .a(screenName + ".Load")
                  .a(timeInMillis)
                  .c(loadMoreResult.fromCache ? "FromCache" : "FromNetwork")
                  .b(true)
                  .a());
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            if (RxUtils.isSubscribed(subscription)) {
              subscription.unsubscribe();
            }
            int messageId = UiUtils.getErrorMessageRes(BasePaginatingPresenter.class.getSimpleName(),
                throwable, getErrorTitleResId(), getScreenName(), true);
            // A resource id of -1 leaves errorMessage null, so onScrollEnd goes on loading and
            // updateView shows no error state.
            errorMessage = messageId == -1 ? null : getString(messageId);
            V view = (V) L();
            if (view != null) {
              view.showError(errorMessage, refreshing);
            }
            finishLoading();
          }
        });
  }

  /**
   * Runs after both success and error: it clears the refresh spinner, stops the action-bar
   * progress if a load was running, and then clears loading.
   */
  private void finishLoading() {
    if (refreshing) {
      refreshing = false;
      V view = (V) L();
      if (view != null) {
        view.setRefreshing(false);
      }
    }

    if (loading) {
      setRefreshing(false);
    }

    loading = false;
  }

  /**
   * By default the next-page URL is read from the response headers; subclasses can override this
   * to derive it another way.
   */
  protected String getNextPageUrl(Response response, int page) {
    return FenteviaApiUtils.getNextPageUrl(response.getHeaders());
  }

  protected void onItemsLoaded(List<T> items) {
  }

  protected abstract void onPageLoaded(List<T> items);

  public abstract int getErrorTitleResId();

  protected abstract List<T> parseItems(Response response, int page);

  public abstract String getScreenName();

  public abstract Observable<Response> fetchPage(boolean forceRefresh, Integer page);

  public boolean isLoading() {
    return loading;
  }

  /**
   * Write and read orders must match: nextPage, items, listPosition, forceRefresh, loaded.
   */
  public abstract static class Data<T extends Parcelable> implements Parcelable {
    /**
     * Null means there are no more pages.
     */
    public Integer nextPage = 1;
    public final List<T> items;
    public boolean forceRefresh = false;
    public boolean loaded = false;
    public ListPosition listPosition;

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(this.nextPage);
      dest.writeTypedList(items);
      dest.writeParcelable(this.listPosition, 0);
      dest.writeByte(forceRefresh ? (byte) 1 : (byte) 0);
      dest.writeByte(loaded ? (byte) 1 : (byte) 0);
    }

    public Data() {
      this.items = new ArrayList<>();
    }

    protected Data(Parcel in) {
      this.nextPage = (Integer) in.readValue(Integer.class.getClassLoader());
      // Subclasses must read back the typed list written by writeToParcel.
      this.items = readItems(in);

      this.listPosition = in.readParcelable(ListPosition.class.getClassLoader());
      this.forceRefresh = in.readByte() != 0;
      this.loaded = in.readByte() != 0;
    }

    protected abstract List<T> readItems(Parcel in);
  }

  /**
   * Ignored while a refresh is running. Otherwise it forces a reload from page 1 and keeps the
   * current items visible, because loadNextPage passes reset true and clearItems false.
   */
  public void onRefresh() {
    if (!refreshing) {
      data.forceRefresh = true;
      refreshing = true;
      loadNextPage();
    }
  }

  /**
   * Appends the following page, but does nothing after an error until retryAfterError clears it.
   */
  public void onScrollEnd() {
    if (errorMessage == null) loadNextPageSilently();
  }

  public void retryAfterError() {
    errorMessage = null;
    refresh();
  }

  public void loadNextPageAtEnd() {
    loadNextPageSilently();
  }

  /**
   * Maps onto the action bar's indeterminate progress, which acts only when the value changes.
   */
  public void setRefreshing(boolean refreshing) {
    getActionBarOwner().setProgressIndeterminate(refreshing);
  }

  /**
   * Carries one parsed page from the background map step to the main-thread subscriber.
   */
  static final class LoadMoreResult<T> {
    public final boolean fromCache;
    public final List<T> items;
    public final Integer nextPage;

    LoadMoreResult(boolean fromCache, List<T> items, Integer nextPage) {
      this.fromCache = fromCache;
      this.items = items;
      this.nextPage = nextPage;
    }
  }

  public Gson getGson() {
    return gson;
  }
}
