package com.fentevia.mobile.ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list-backed adapter that splits view creation from binding: subclasses inflate a row in
 * newView and fill it in bindView. Drop-down rows use the same two steps unless overridden.
 */
public abstract class ListAdapter<T> extends BaseAdapter {
  private final Context context;
  private final LayoutInflater inflater;
  private final List<T> items = new ArrayList<>();

  public ListAdapter(Context context) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  public Context getContext() {
    return context;
  }

  public LayoutInflater getLayoutInflater() {
    return inflater;
  }

  /** Replaces every item and redraws the list. */
  public void replaceWith(List<? extends T> newItems) {
    items.clear();
    if (newItems != null) {
      items.addAll(newItems);
    }
    notifyDataSetChanged();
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

  @Override public final View getView(int position, View view, ViewGroup container) {
    if (view == null) {
      view = newView(inflater, position, container);
      if (view == null) {
        throw new IllegalStateException("newView result must not be null.");
      }
    }
    bindView(getItem(position), position, view);
    return view;
  }

  public abstract View newView(LayoutInflater inflater, int position, ViewGroup container);

  public abstract void bindView(T item, int position, View view);

  @Override public final View getDropDownView(int position, View view, ViewGroup container) {
    if (view == null) {
      view = newDropDownView(inflater, position, container);
      if (view == null) {
        throw new IllegalStateException("newDropDownView result must not be null.");
      }
    }
    bindDropDownView(getItem(position), position, view);
    return view;
  }

  public View newDropDownView(LayoutInflater inflater, int position, ViewGroup container) {
    return newView(inflater, position, container);
  }

  public void bindDropDownView(T item, int position, View view) {
    bindView(item, position, view);
  }
}
