/*
 * Keeps AnimatingListView's cached item heights in step with its adapter: a change remeasures
 * every item, and an invalidation drops the cache.
 */
package com.fentevia.mobile.ui.view;

import android.database.DataSetObserver;

class AnimatingListView$AdapterDataSetObserver extends DataSetObserver {
  final AnimatingListView listView;

  AnimatingListView$AdapterDataSetObserver(AnimatingListView view) {
    super();
    listView = view;
  }

  public void onChanged() {
    super.onChanged();
    listView.measureChildHeights();
  }

  public void onInvalidated() {
    super.onInvalidated();
    listView.totalHeight = 0;
    listView.itemHeights = null;
  }
}
