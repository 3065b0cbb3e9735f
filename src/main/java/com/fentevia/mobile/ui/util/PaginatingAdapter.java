/*
 * Adds paging to a list adapter with a footer. The footer view is inflated from layoutResId, must
 * implement BindableLoadMore, and passes taps to the LoadMoreClickListener. LoadMoreHelper state
 * events go to onLoadMoreStateChanged, which keeps the latest state and error and rebinds the last
 * adapter position while the footer is shown. setPage and addPage set footer visibility from
 * hasMore before replacing or appending items.
 */
package com.fentevia.mobile.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a "load more" footer at the end of the list that can be clicked to load more.
 */
public abstract class PaginatingAdapter<T, VH extends RecyclerView.ViewHolder> extends FooterListAdapter<T, VH> {
  public interface LoadMoreClickListener {
    void onLoadMoreClick();
  }

  public interface BindableLoadMore {
    void bindState(LoadMoreHelper.State state, Integer errorMessage);
  }

  //keep a reference to the latest error and update it when loading state changes
  public Throwable loadMoreError;
  public LoadMoreHelper.State loadMoreState;

  public final LoadMoreClickListener loadMoreClickListener;

  public final int layoutResId;

  public abstract int getErrorMessage(Throwable error);

  public PaginatingAdapter(Context context, int loadMoreResId, LoadMoreClickListener loadMoreClickListener) {
    super(context);
    this.layoutResId = loadMoreResId;
    this.loadMoreClickListener = loadMoreClickListener;
  }

  public final void onLoadMoreStateChanged(LoadMoreHelper.StateChangeEvent event) {
    this.loadMoreState = event.state;
    this.loadMoreError = event.error;
    if (showFooter) {
      notifyItemChanged(getItemCount() - 1);
    }
  }

  @Override public final void setItems(List<T> items) {
    super.setItems(items);
  }

  public void setPage(List<T> items, boolean hasMore) {
    setShowFooter(hasMore);
    setItems(items);
  }

  public final void addPage(List<T> itemsToAdd, boolean hasMore) {
    setShowFooter(hasMore);
    addItems(-1, itemsToAdd);
  }

  @Override public final void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
    BindableLoadMore bindable = ((LoadMoreViewHolder) holder).bindable;
    // Subclasses map the error to a string resource id; with no error, null is passed instead.
    Integer errorStringRes = loadMoreError == null ? null : getErrorMessage(loadMoreError);
    bindable.bindState(loadMoreState, errorStringRes);
  }

  @Override public final LoadMoreViewHolder createFooterViewHolder(LayoutInflater inflater,
      ViewGroup parent) {
    View view = inflater.inflate(layoutResId, parent, false);
    return new LoadMoreViewHolder(view);
  }

  /**
   * Appends at the end and notifies that one position. An empty list is first replaced with a new
   * ArrayList because the initial empty list rejects adds.
   */
  public final void addItem(T item) {
    if (items.size() == 0) {
      items = new ArrayList<>(1);
      items.add(item);
    } else {
      items.add(item);
    }

    notifyItemInserted(items.size() - 1);
  }

  public final class LoadMoreViewHolder extends FooterViewHolder {
    public final BindableLoadMore bindable;

    public LoadMoreViewHolder(View itemView) {
      super(itemView);
      // Throws ClassCastException unless the inflated root view implements BindableLoadMore.
      bindable = ((BindableLoadMore) itemView);
      itemView.setOnClickListener(v -> loadMoreClickListener.onLoadMoreClick());
    }
  }
}
