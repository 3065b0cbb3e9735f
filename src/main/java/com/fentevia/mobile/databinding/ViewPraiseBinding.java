/*
 * Holds two text views, a praise count and a praise name; the root is the count view's direct
 * parent, recomputed on each call and null while that view is detached.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewPraiseBinding implements ViewBinding {
  public final TextView praiseCount;

  public final TextView praiseName;

  public ViewPraiseBinding(final TextView praiseCount, final TextView praiseName) {
    this.praiseCount = praiseCount;
    this.praiseName = praiseName;
  }

  /** The outermost view of the layout, reached from praiseCount. */
  @Override
  public View getRoot() {
    return (View) praiseCount.getParent();
  }
}
