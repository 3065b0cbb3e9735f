package com.fentevia.mobile.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * A drawable that draws a bitmap of the list, moved according to the animation progress.
 */
public class AnimatingListView$AnimatingDrawable extends Drawable {
  private Bitmap bitmap;
  private int startTop;
  private int endTop;
  private int startOffset;
  private int endOffset;
  AnimatingListView listView;

  /**
   * Remove the bitmap from memory.
   */
  void recycle() {
    if (bitmap != null) {
      bitmap.recycle();
      bitmap = null;
    }
  }

  @Override public void draw(Canvas canvas) {
    // Get interpolated time, to calculate top and offset
    float time;
    // Versions below HONEYCOMB need a custom interpolation, versions above use the integrated one
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      time = listView.getInterpolatedTime();
    } else {
      time = (Float) listView.animator.getAnimatedValue();
    }

    // Animate list item
    int top = (int) (startTop + ((float) endTop - startTop) * time);
    int offset = (int) (startOffset + time * ((float) endOffset - startOffset));

    // Don't draw beyond the list's height
    int y2 = bitmap.getHeight();
    if (bitmap.getHeight() > listView.getHeight()) {
      y2 = listView.getHeight();
    }

    Rect src = new Rect(0, top, bitmap.getWidth(), y2);
    Rect dst = new Rect(0, offset, bitmap.getWidth(), offset + src.height());
    canvas.drawBitmap(bitmap, src, dst, null);
  }

  @Override public void setAlpha(int alpha) {
  }

  @Override public void setColorFilter(ColorFilter cf) {
  }

  /**
   * Reported opaque. Alpha and color filters are ignored.
   */
  @Override public int getOpacity() {
    return PixelFormat.OPAQUE;
  }
}
