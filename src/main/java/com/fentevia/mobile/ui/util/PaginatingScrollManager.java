/*
 * Watches RecyclerView scrolling to report when the list reaches or leaves its top and when the
 * user is near enough to the end to load the next page. Each onScrolled runs updateScrollState.
 * setLoadMoreEnabled also posts one run, so a list that already fits on screen can ask for more
 * without being scrolled. Layout managers other than the linear and grid kinds throw
 * IllegalStateException.
 */
package com.fentevia.mobile.ui.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PaginatingScrollManager extends RecyclerView.OnScrollListener {
  public interface Listener {
    void onLoadMore();

    void onTopChanged(boolean atTop);
  }

  public final RecyclerView recyclerView;
  public final Listener listener;

  /**
   * Starts true, so onTopChanged fires only when the list leaves the top.
   */
  public boolean atTop = true;
  public boolean loadMoreEnabled;
  public boolean wasEmpty; // when set, an empty list also triggers onLoadMore

  public PaginatingScrollManager(RecyclerView recyclerView, Listener listener) {
    this.recyclerView = recyclerView;
    if (listener == null) throw new IllegalArgumentException("listener is required");
    this.listener = listener;
    this.wasEmpty = false;
  }

  public final void updateScrollState(RecyclerView view) {
    final boolean wasAtTop = atTop;
    atTop = isAtTop(view);

    if (wasAtTop != atTop) {
      listener.onTopChanged(atTop);
    }

    if (!loadMoreEnabled) {
      return;
    }

    int count = view.getAdapter().getItemCount();

    // An empty adapter requests a page only when wasEmpty is set; otherwise no call is made.
    if (count == 0 && wasEmpty) {
      listener.onLoadMore();
      return;
    }

    if (count == 0) {
      return;
    }

    int last;
    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
      last = linearLayoutManager.findLastVisibleItemPosition();
    } else if (layoutManager instanceof GridLayoutManager) {
      final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
      last = gridLayoutManager.findFirstVisibleItemPosition();
    } else {
      throw new IllegalStateException("Unsupported layout manager");
    }

    if (last == RecyclerView.NO_POSITION) {
      return;
    }

    // A threshold of three items: with 20 items, last visible position 16 gives 19, below 20, so
    // nothing happens; at 17 it reaches 20 and onLoadMore fires. It fires again on every later
    // scroll past that point, so the listener must ignore repeats, as LoadMoreHelper.loadMore does
    // while LOADING.
    last = last + 3;
    if (last < count) {
      return;
    }

    listener.onLoadMore();
  }

  private boolean isAtTop(RecyclerView view) {
    // True only when item 0 is the first visible item and its view's top is at or below the
    // RecyclerView's top; with no children it stays false.
    boolean atTop = false;

    final int childCount = view.getChildCount();
    if (childCount != 0) {
      final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

      if (layoutManager instanceof LinearLayoutManager) {
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        final int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition == 0 &&
            linearLayoutManager.findViewByPosition(firstVisibleItemPosition).getTop() >= 0) {
          atTop = true;
        }
      } else if (layoutManager instanceof GridLayoutManager) {
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        final int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition == 0 &&
            gridLayoutManager.findViewByPosition(firstVisibleItemPosition).getTop() >= 0) {
          atTop = true;
        }
      } else {
        throw new IllegalStateException("Unsupported layout manager");
      }
    }
    return atTop;
  }

  public final void setLoadMoreEnabled(boolean loadMoreEnabled) {
    this.loadMoreEnabled = loadMoreEnabled;
    if (loadMoreEnabled) recyclerView.post(() -> updateScrollState(recyclerView));
  }

  @Override public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    updateScrollState(recyclerView);
  }
}
