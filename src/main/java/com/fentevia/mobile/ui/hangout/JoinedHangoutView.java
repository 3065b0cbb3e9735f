/*
 * Shows the user's joined hangouts as a paged grid with pull-to-refresh and a header row placed
 * before the first finished hangout. After injection, onFinishInflate finds the list and refresh
 * views and builds the grid, the adapter and the scroll listeners. onAttachedToWindow subscribes
 * the adapter to LoadMoreHelper's state and item streams, then loads page one when a refresh is
 * pending or the list is empty. loadData fetches page one and gives its next-page cursor to
 * loadMoreHelper, which later calls load with that cursor. The adapter's data observer switches
 * between the empty and content states and re-enables paging, and saved state keeps the items and
 * cursor.
 */
package com.fentevia.mobile.ui.hangout;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.api.cs.FenteviaServiceAPI;
import com.fentevia.api.cs.model.hangout.JoinedHangout;
import com.fentevia.api.cs.model.hangout.JoinedHangoutResults;
import com.fentevia.mobile.Analytics;
import com.fentevia.mobile.data.RxUtils;
import com.fentevia.mobile.databinding.ViewJoinedHangoutsBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.ui.util.AutoFitGridLayoutManager;
import com.fentevia.mobile.ui.util.LoadMoreHelper;
import com.fentevia.mobile.ui.util.PaginatingAdapter;
import com.fentevia.mobile.ui.util.PaginatingScrollManager;
import com.fentevia.mobile.ui.util.PicassoScrollUtil;
import com.fentevia.mobile.ui.util.ThrowableUiKt;
import com.fentevia.mobile.ui.util.UiUtils;
import com.fentevia.mobile.ui.view.BaseLoadingContentView;
import com.fentevia.mobile.ui.view.BaseSwipeableContentView;
import com.fentevia.mobile.ui.view.HackySwipeRefreshLayout;
import com.fentevia.mobile.util.Consumable;
import com.fentevia.ui.theme.R;
import com.google.auto.value.AutoValue;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;


public class JoinedHangoutView extends BaseSwipeableContentView
    implements LoadMoreHelper.DoLoadMore<JoinedHangoutView.RequestParams, JoinedHangoutResults> {

  /**
   * These are filled by the inject adapter's injectMembers. picasso and thumbor must already be
   * set when onFinishInflate passes them to the Adapter.
   */
  public FlowPath flowPath;
  public Picasso picasso;
  public Thumbor thumbor;
  public FenteviaServiceAPI api;
  public Consumable<Boolean> shouldRefresh;
  public Analytics analytics;

  /**
   * adapter, binding and scrollManager stay null until onFinishInflate succeeds.
   * onAttachedToWindow, loadData and the state methods dereference them without checks.
   */
  public Adapter adapter;
  public ViewJoinedHangoutsBinding binding;
  public PaginatingScrollManager scrollManager;
  /**
   * Holds the subscriptions made in onAttachedToWindow and loadData. onDetachedFromWindow clears
   * them so that no callback reaches the adapter after detach, and clear leaves the container
   * usable for the next attach.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final LoadMoreHelper loadMoreHelper;

  public JoinedHangoutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Mortar.inject(context, this);
    // The mapping function pairs each fetched page with its next-page cursor inside a
    // ResponseResult; the cursor is null when the page has no paging info.
    loadMoreHelper = new LoadMoreHelper<>(this,
        (io.reactivex.functions.Function<JoinedHangoutResults, Observable<LoadMoreHelper.ResponseResult<JoinedHangoutResults>>>)
            results -> Observable.just(new LoadMoreHelper.ResponseResult<>(
                results.getPaging() != null ? results.getPaging().getNext() : null, results)));
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Forwards every LoadMoreHelper state change to the adapter's onLoadMoreStateChanged, with
    // RxUtils.createEmptyAction() passed as the error consumer.
    disposables.add(
        loadMoreHelper.stateSubject
            .subscribe(event -> adapter.onLoadMoreStateChanged((LoadMoreHelper.StateChangeEvent) event),
                RxUtils.createEmptyAction()));
    // Later pages arrive here. If the list already holds a header, the page is appended as it is;
    // otherwise addHeaderItems may insert a header before the page's first finished hangout. For
    // example, when page one already showed the header, a page of [A(over), B(over)] appends only
    // A and B.
    disposables.add(
        loadMoreHelper.itemsSubject
            .map(event -> hasHeaderItem(adapter.items)
                ? new ArrayList(
                ((JoinedHangoutResults) ((LoadMoreHelper.ItemsChangeEvent) event).value).getItems())
                : addHeaderItems(
                ((JoinedHangoutResults) ((LoadMoreHelper.ItemsChangeEvent) event).value).getItems()))
            .subscribe(items -> adapter.addPage((List<Object>) items, loadMoreHelper.hasMore()), RxUtils.createEmptyAction()));
    boolean refresh = false;
    if (shouldRefresh.hasValue()) {
      // Consume the pending refresh request
      Object value = shouldRefresh.value;
      // Clearing the value means a later attach won't reload again for the same request. A false
      // value is cleared too, but it forces nothing.
      shouldRefresh.value = null;
      if ((Boolean) value) {
        refresh = true;
      }
    }
    // Loads when a refresh was requested or the list is empty. With items already present and no
    // request (for example after a restore), the list stays as it is. The call shows the loading
    // state, and refresh decides whether the refresh endpoint is used.
    if (refresh || adapter.items.isEmpty()) {
      loadData(true, refresh);
    }
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancels image requests carrying the tag the Adapter hands to its item views, then drops the
    // subscriptions so results that arrive after detach are ignored.
    picasso.cancelTag("JoinedHangoutView");
    disposables.clear();
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // missingId names the view being looked up at each step, so the exception reports the first
    // required child that was not found: content_container, then list_view, then
    // swipe_refresh_container.
    int missingId = com.fentevia.mobile.R.id.content_container;
    if ((FrameLayout) ViewBindings.findChildViewById(this,
        com.fentevia.mobile.R.id.content_container) != null) {
      missingId = com.fentevia.mobile.R.id.list_view;
      RecyclerView listView =
          ViewBindings.findChildViewById(this, com.fentevia.mobile.R.id.list_view);
      if (listView != null) {
        missingId = com.fentevia.mobile.R.id.swipe_refresh_container;
        HackySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(this,
            com.fentevia.mobile.R.id.swipe_refresh_container);
        if (refreshLayout != null) {
          binding = new ViewJoinedHangoutsBinding(listView, refreshLayout);
          UiUtils.styleRefreshLayout(refreshLayout);
          // Built before the adapter exists. Its listener reads scrollManager and loadMoreHelper
          // only once scrolling happens.
          scrollManager = new PaginatingScrollManager(binding.hangoutsList, paginationListener);
          getContext();
          // getDimension returns pixels as a float, and the cast truncates it, so 120.6 becomes
          // 120.
          int itemMinWidth =
              (int) getResources().getDimension(com.fentevia.mobile.R.dimen.grid_item_min_width);
          AutoFitGridLayoutManager gridLayoutManager =
              new AutoFitGridLayoutManager(itemMinWidth);
          binding.hangoutsList.setLayoutManager(gridLayoutManager);
          // Two listeners: one pauses or resumes the tagged Picasso loads by scroll state, and the
          // other drives paging and the refresh toggle.
          binding.hangoutsList.addOnScrollListener(scrollListener);
          binding.hangoutsList.addOnScrollListener(scrollManager);
          binding.hangoutsList.setHasFixedSize(true);

          adapter = new Adapter(getContext(), picasso, thumbor, new JoinedHangoutView$4(this));
          // Registered before the first setPage so that page one moves the view out of the loading
          // state.
          adapter.registerAdapterDataObserver(adapterObserver);
          binding.hangoutsList.setAdapter(adapter);
          // Set after adapter is assigned, because the lookup reads view.adapter on every call.
          gridLayoutManager.setSpanSizeLookup(new JoinedHangoutView$5(this, gridLayoutManager));
          return;
        }
      }
    }
    // Reached only when one of the three lookups returns null.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
  }

  @Override public BaseLoadingContentView.EmptyContent getEmptyContent() {
    return new BaseLoadingContentView.EmptyContent(R.drawable.empty_search,
        getContext().getString(com.fentevia.mobile.R.string.joined_hangouts_empty_title), null, null);
  }

  @Override public SwipeRefreshLayout getSwipeRefreshLayout() {
    // Valid only after onFinishInflate has set binding.
    return binding.refreshLayout;
  }

  @Override public final void onRetry() {
    // Shows the full loading state and forces the refresh endpoint, even when items exist.
    loadData(true, true);
  }

  @Override public final void onRefresh() {
    timber.log.Timber.d("Pull to refresh");
    // Keeps the current content visible (no showLoading) and forces the refresh endpoint.
    loadData(false, true);
  }

  @Override public final void onRestoreInstanceState(Parcelable parcelable) {
    // Only states written by onSaveInstanceState are unpacked; any other Parcelable goes to the
    // parent unchanged.
    if (!(parcelable instanceof ViewState)) {
      super.onRestoreInstanceState(parcelable);
      return;
    }
    ViewState state = (ViewState) parcelable;
    super.onRestoreInstanceState(state.getSuperState());
    RequestParams params =
        new AutoValue_JoinedHangoutView_RequestParams.Builder().forceRefresh(true).build();
    // Restores paging from the saved cursor. setPage is then told more pages exist exactly when a
    // cursor was saved. This needs adapter, so onFinishInflate must have run, and the restored
    // non-empty list skips the reload on the next attach unless a refresh is pending.
    loadMoreHelper.setLoadParams(params, state.query);
    adapter.setPage(state.items, state.query != null);
  }

  @Override public final Parcelable onSaveInstanceState() {
    ViewState state = new ViewState(super.onSaveInstanceState());
    // Stores the adapter's items, header included, and the helper's key as query. HeaderItem
    // implements Parcelable so it can be written with the other items.
    state.items = adapter.items;
    state.query = loadMoreHelper.key;
    return state;
  }

  public final PaginatingScrollManager.Listener paginationListener =
      new PaginatingScrollManager.Listener() {
        @Override public void onTopChanged(boolean isTop) {
          // Pull-to-refresh is enabled only while the list is at the top.
          setRefreshEnabled(isTop);
        }

        @Override public void onLoadMore() {
          // Paging is switched off before the fetch so that repeated scroll events don't start
          // several loads. The adapter observer turns it back on from canLoadMore once the items
          // change.
          scrollManager.setLoadMoreEnabled(false);
          loadMoreHelper.loadMore();
        }
      };

  public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrollStateChanged(RecyclerView view, int scrollState) {
      // Uses the Adapter's tag, so only this list's image loads are paused or resumed.
      PicassoScrollUtil.pauseOrResumeTag(scrollState, picasso, "JoinedHangoutView");
    }
  };

  public final RecyclerView.AdapterDataObserver adapterObserver =
      new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() {
          // Zero items shows the empty state. Otherwise content is shown once, and paging is
          // re-enabled only if the helper can load more. The spinner stops in every case.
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

        // Inserted and changed ranges take the same path, so appended pages also re-enable paging.
        @Override public void onItemRangeInserted(int positionStart, int itemCount) {
          onChanged();
        }

        @Override public void onItemRangeChanged(int positionStart, int itemCount) {
          onChanged();
        }
      };

  public static final int DEFAULT_VALUE3 = 0;

  public final void loadData(boolean forceUiUpdate, boolean forceRefresh) {
    timber.log.Timber.v("JoinedHangouts loadData()");
    // forceRefresh picks the refresh endpoint and also allows a load when items exist. With items
    // present and forceRefresh false, nothing happens. forceUiUpdate decides only whether the
    // loading state is shown.
    if (forceRefresh || adapter.items.isEmpty()) {
      if (forceUiUpdate) showLoading();

      RequestParams params =
          new AutoValue_JoinedHangoutView_RequestParams.Builder().forceRefresh(forceRefresh).build();

      // Page one is requested with a null cursor on an IO thread, and the result is delivered on
      // the main thread because the callbacks touch views.
      Disposable disposable = (params.forceRefresh() ? api.refreshJoinedHangouts(null) : api.getJoinedHangouts(null))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(results -> {
            // The first page replaces the list; paging goes on from its cursor.
            loadMoreHelper.setLoadParams(params,
                results.getPaging() != null ? results.getPaging().getNext() : null);
            // For example, [A, B(over), C(over)] becomes [A, header, B, C]. A page with no
            // finished hangout gets no header.
            adapter.setPage(addHeaderItems(results.getItems()), loadMoreHelper.hasMore());
          }, throwable -> {
            setRefreshing(false);
            // The message resource comes from the adapter's getErrorMessage.
            showError(getContext().getString(adapter.getErrorMessage(throwable)));
          });
      // Disposing on detach stops delivery of a first-page result that is still in flight.
      disposables.add(disposable);
    }
  }

  @Override public Observable<JoinedHangoutResults> load(RequestParams requestParams,
      String cursor) {
    // Pages after the first always use the normal endpoint with the helper's cursor; requestParams
    // is not read.
    return api.getJoinedHangouts(cursor);
  }

  /**
   * Keeps the input order and adds at most one header, just before the first item whose isOver is
   * true. Each element is cast to JoinedHangout, so any other type fails with a
   * ClassCastException.
   */
  public static ArrayList addHeaderItems(List items) {
    boolean historyAdded = false;
    ArrayList result = new ArrayList();
    for (JoinedHangout item : (List<JoinedHangout>) items) {
      if (item.isOver() && !historyAdded) {
        historyAdded = true;
        result.add(new AutoValue_JoinedHangoutView_HeaderItem());
      }
      result.add(item);
    }
    return result;
  }

  /**
   * Lets the item stream check whether the list already shows a header, so later pages don't add
   * another.
   */
  private static boolean hasHeaderItem(List items) {
    for (Object item : items) {
      if (item instanceof HeaderItem) return true;
    }
    return false;
  }

  /**
   * A marker with no properties, so any two instances compare equal under AutoValue's equals.
   */
  @AutoValue
  public abstract static class HeaderItem implements Parcelable {
  }

  /**
   * Holds hangouts and header markers in one list. The view type chosen for a position decides
   * both its item ID and the layout inflated for it.
   */
  public static final class Adapter extends PaginatingAdapter<Object, RecyclerView.ViewHolder>
      implements Consumer {

    public interface ClickListener extends PaginatingAdapter.LoadMoreClickListener {

      void onHangoutClick(JoinedHangout hangout);
    }

    public final String tag;
    public final Picasso picasso;
    public final Thumbor thumbor;
    public final ClickListener clickListener;

    public Adapter(Context context, Picasso picasso, Thumbor thumbor, ClickListener clickListener) {
      super(context, com.fentevia.mobile.R.layout.item_load_more_item, clickListener);
      this.clickListener = clickListener;
      this.picasso = picasso;
      this.thumbor = thumbor;
      // The same string the view uses to cancel and pause Picasso requests; it is handed to each
      // item view as imageTag.
      this.tag = "JoinedHangoutView";
      setHasStableIds(true);
    }

    /**
     * Hangouts use their ID's hashCode. The header gets a fixed value two below NO_ID, which is
     * -1, so the header's ID is -3. Other positions fall back to the parent.
     */
    @Override public long getItemId(int position) {
      switch (getItemViewType(position)) {
        case 3:
        case 5:
          return ((JoinedHangout) getItem(position)).getId().hashCode();
        case 4:
          return RecyclerView.NO_ID - 2;
        default:
          return super.getItemId(position);
      }
    }

    @Override public int getItemViewType(int position) {
      // 1 is the footer, 4 the header, 3 an ongoing hangout and 5 a finished one. Types 3 and 5
      // share a layout.
      if (isFooterPosition(position)) return 1;

      Object item = getItem(position);
      if (item instanceof HeaderItem) {
        return 4;
      } else if (item instanceof JoinedHangout) {
        return ((JoinedHangout) item).isOver() ? 5 : 3;
      }

      throw new IllegalStateException("Unsupported item type: " + item.getClass().getSimpleName());
    }

    @Override public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Header holders have nothing to bind; only hangout rows are filled.
      if (holder instanceof ViewHolder) {
        ((ViewHolder) holder).hangoutView.bindHangout(((JoinedHangout) getItem(position)));
      }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, int viewType,
        ViewGroup parent) {
      switch (viewType) {
        case 3:
        case 5:
          JoinedHangoutItemView hangoutView =
              (JoinedHangoutItemView) inflater.inflate(com.fentevia.mobile.R.layout.item_joined_hangout,
                  parent, false);
          return new ViewHolder(hangoutView);
        case 4:
          View headerView =
              inflater.inflate(com.fentevia.mobile.R.layout.item_joined_hangout_header, parent, false);
          return new HeaderViewHolder(headerView);
        default:
          throw new IllegalStateException("Unsupported view type: " + viewType);
      }
    }

    @Override public int getErrorMessage(Throwable throwable) {
      // Maps the throwable to a string resource and logs it with the given tag and message.
      return ThrowableUiKt.logAndGetErrorMessageRes(throwable, "FriendsListView",
          com.fentevia.mobile.R.string.joined_hangouts_error_loading, true,
          "Error while loading hangouts");
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
      public HeaderViewHolder(View itemView) {
        super(itemView);
      }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
      public static final int DEFAULT_POSITION = 0;
      public final JoinedHangoutItemView hangoutView;

      public ViewHolder(JoinedHangoutItemView itemView) {
        super(itemView);
        this.hangoutView = itemView;
        // Hands the image loaders and the tag to the item view before its first bind.
        hangoutView.thumbor = thumbor;
        hangoutView.picasso = picasso;
        hangoutView.imageTag = tag;
        hangoutView.binding.cardView.setOnClickListener(v -> {
          // The row may have moved since binding, so the position is read at click time.
          int position = getAdapterPosition();
          if (position != RecyclerView.NO_POSITION) {
            clickListener.onHangoutClick((JoinedHangout) getItem(position));
          }
        });
      }
    }
  }

  public static final class UiResult {
    public final String title;
    public final List items;

    public UiResult(String title, ArrayList items) {
      this.title = title;
      this.items = items;
    }
  }

  /**
   * The parent's saved state, plus the paging cursor as query and the list items.
   */
  public static class ViewState extends BaseSavedState {
    public String query;
    public List items;

    public static final Parcelable.Creator<ViewState> CREATOR = new Parcelable.Creator<ViewState>() {
      @Override public ViewState createFromParcel(Parcel in) {
        ViewState state = new ViewState(in);
        // The read order must match writeToParcel: the query string first, then the list.
        state.query = in.readString();
        state.items = in.readArrayList(ViewState.class.getClassLoader());
        return state;
      }

      @Override public ViewState[] newArray(int size) {
        return new ViewState[size];
      }
    };

    public ViewState(Parcelable superState) {
      super(superState);
    }

    public ViewState(Parcel source) {
      super(source);
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeString(query);
      out.writeList(items);
    }
  }

  /**
   * The parameters handed to LoadMoreHelper; forceRefresh is their only value.
   */
  @AutoValue
  public abstract static class RequestParams {
    public abstract boolean forceRefresh();

    @AutoValue.Builder
    public abstract static class Builder {
      abstract Builder forceRefresh(boolean val);

      abstract RequestParams build();
    }
  }
}
