package com.fentevia.mobile.ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A BaseAdapter that splits getView into making a row (newView, only when there is none to
 * recycle) and filling it (bindView); drop-down rows do the same and default to the plain rows.
 */
public abstract class BindableAdapter<T> extends BaseAdapter {
  private final Context context;
  private final LayoutInflater inflater;

  public BindableAdapter(Context context) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  public Context getContext() {
    return context;
  }

  public LayoutInflater getLayoutInflater() {
    return inflater;
  }

  @Override public abstract T getItem(int position);

  @Override public View getView(int position, View view, ViewGroup container) {
    if (view == null) {
      view = newView(inflater, position, container);
      if (view == null) {
        throw new IllegalStateException("newView result must not be null.");
      }
    }
    bindView(getItem(position), position, view);
    return view;
  }

  /** Makes a new row; it is filled by bindView. */
  public abstract View newView(LayoutInflater inflater, int position, ViewGroup container);

  /** Fills a new or recycled row with the item. */
  public abstract void bindView(T item, int position, View view);

  @Override public View getDropDownView(int position, View view, ViewGroup container) {
    if (view == null) {
      view = newDropDownView(inflater, position, container);
      if (view == null) {
        throw new IllegalStateException("newDropDownView result must not be null.");
      }
    }
    bindDropDownView(getItem(position), position, view);
    return view;
  }

  /** Makes a new drop-down row; the plain row unless overridden. */
  public View newDropDownView(LayoutInflater inflater, int position, ViewGroup container) {
    return newView(inflater, position, container);
  }

  /** Fills a drop-down row; as bindView unless overridden. */
  public void bindDropDownView(T item, int position, View view) {
    bindView(item, position, view);
  }
}
