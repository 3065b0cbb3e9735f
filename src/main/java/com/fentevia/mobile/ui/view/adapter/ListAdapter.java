package com.fentevia.mobile.ui.view.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A BindableAdapter over a list of items, which replaceWith swaps as a whole.
 */
public abstract class ListAdapter<T> extends BindableAdapter<T> {
  private List<T> items = Collections.emptyList();

  public ListAdapter(Context context) {
    super(context);
  }

  /** Shows a copy of the given items (none for null) and redraws the rows. */
  public void replaceWith(List<T> items) {
    this.items = items == null ? Collections.<T>emptyList() : new ArrayList<>(items);
    notifyDataSetChanged();
  }

  public List<T> getItems() {
    return items;
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override public T getItem(int position) {
    return items.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }
}
