/*
 * Base RecyclerView adapter backed by a public items list, where each change edits the list and
 * then sends the matching fine-grained notification. The list starts as an immutable empty list,
 * so insertItem and addItems replace it with a new ArrayList before the first add. setItems copies
 * the given list and falls back to the empty list on null.
 */
package com.fentevia.mobile.ui.util;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
  public List<T> items = Collections.emptyList();

  public final void insertItem(int position, T item) {
    if (items.size() == 0) {
      items = new ArrayList<>(1);
      items.add(item);
    } else {
      items.add(position, item);
    }

    notifyItemInserted(position);
  }

  public void addItems(int positionStart, List<T> itemsToAdd) {
    int oldStart = items.size();
    int addedCount = itemsToAdd.size();

    int newStart = oldStart;

    // A negative positionStart appends: with 10 items and 3 added at -1, the notification covers
    // positions 10 to 12.
    if (items.size() == 0) {
      items = new ArrayList<>(itemsToAdd);
    } else if (positionStart >= 0) {
      items.addAll(positionStart, itemsToAdd);
      newStart = positionStart;
    } else {
      items.addAll(itemsToAdd);
    }

    notifyItemRangeInserted(newStart, addedCount);
  }

  public final void removeItem(int adapterPosition) {
    items.remove(adapterPosition);
    notifyItemRemoved(adapterPosition);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public long getItemId(int position) {
    return position;
  }

  public void accept(Object items) {
    setItems((List<T>) items);
  }

  public void setItems(List<T> items) {
    if (items == null) {
      this.items = Collections.emptyList();
    } else {
      this.items = new ArrayList<>(items);
    }

    notifyDataSetChanged();
  }
}
