/*
 * Binds the searchTextView field of a SearchLocationView to the view with id search_src_text under
 * the source view, and unbind clears it. A second unbind throws, because the first one nulls the
 * target reference.
 */
package com.fentevia.mobile.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.fentevia.mobile.android.R;

public class SearchLocationView_ViewBinding implements Unbinder {
  private SearchLocationView target;

  @UiThread
  public SearchLocationView_ViewBinding(SearchLocationView target, View source) {
    this.target = target;

    target.searchTextView = source.findViewById(R.id.search_src_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLocationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextView = null;
  }
}
