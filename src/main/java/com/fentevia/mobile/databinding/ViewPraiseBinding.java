package com.fentevia.mobile.databinding;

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
}
