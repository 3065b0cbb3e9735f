/*
 * Reads android:foreground in the constructor and passes it to setForegroundDrawable, which makes
 * this view the drawable's callback. verifyDrawable and drawableStateChanged keep that drawable
 * redrawing and matching the view's pressed or focused state, and onDraw paints it over the image
 * across the whole view.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that draws a drawable (android:foreground) over its image, on every platform
 * version.
 */
public class ForegroundImageView extends AppCompatImageView {
  private Drawable foregroundDrawable;

  public ForegroundImageView(Context context) {
    this(context, null);
  }

  public ForegroundImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.foreground });
    setForegroundDrawable(a.getDrawable(0));
    a.recycle();
  }

  public void setForegroundDrawable(Drawable drawable) {
    // Setting the same drawable again would redo the callback setup and the layout for no change.
    if (foregroundDrawable == drawable) return;
    if (foregroundDrawable != null) {
      // Detaching the old drawable stops it from invalidating or scheduling frames on this view
      // after it is replaced.
      foregroundDrawable.setCallback(null);
      unscheduleDrawable(foregroundDrawable);
    }
    foregroundDrawable = drawable;
    if (drawable != null) {
      drawable.setCallback(this);
      // Copies the current state so a new drawable shows, for example, pressed at once instead of
      // waiting for the next state change.
      if (drawable.isStateful()) drawable.setState(getDrawableState());
    }
    requestLayout();
    invalidate();
  }

  @Override protected boolean verifyDrawable(Drawable who) {
    // Without this check the view ignores invalidations and animation frames from the foreground
    // drawable.
    return super.verifyDrawable(who) || who == foregroundDrawable;
  }

  @Override protected void drawableStateChanged() {
    super.drawableStateChanged();
    if (foregroundDrawable != null && foregroundDrawable.isStateful()) {
      foregroundDrawable.setState(getDrawableState());
    }
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (foregroundDrawable != null) foregroundDrawable.setBounds(0, 0, w, h);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (foregroundDrawable != null) {
      // Bounds are set on every draw, so the drawable covers the whole view even when it was set
      // after the last size change.
      foregroundDrawable.setBounds(0, 0, getWidth(), getHeight());
      foregroundDrawable.draw(canvas);
    }
  }
}
