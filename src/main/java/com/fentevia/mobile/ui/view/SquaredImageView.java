/*
 * An image view that replaces its measured height with its measured width after normal measuring,
 * so it always lays out square.
 */
package com.fentevia.mobile.ui.view;

import androidx.appcompat.widget.AppCompatImageView;

public final class SquaredImageView extends AppCompatImageView {

  protected SquaredImageView() {
    super(null, null);
  }

  @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
  }
}
