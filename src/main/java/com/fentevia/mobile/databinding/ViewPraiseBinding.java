package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewPraiseBinding implements ViewBinding {
  public final TextView praiseText;

  public final TextView praiseCountText;

  /**
   * Both are TextViews: praise text first, count second; a swap compiles.
   */
  public ViewPraiseBinding(final TextView praiseText, final TextView praiseCountText) {
    this.praiseText = praiseText;
    this.praiseCountText = praiseCountText;
  }

  /** The outermost view of the layout, reached from praiseText. */
  @Override
  public View getRoot() {
    return (View) praiseText.getParent();
  }
}
