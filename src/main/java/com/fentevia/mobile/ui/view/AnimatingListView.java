package com.fentevia.mobile.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fentevia.mobile.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * List view whose content changes are animated by a value animator.
 */
public class AnimatingListView extends ListView
    implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
  private long animationDuration;
  private AnimatingListView$AnimatingDrawable animatingDrawable;

  /**
   * Height of each adapter position, including the divider below every row but the last. It is
   * null until measured, and null again after the adapter is invalidated.
   */
  int[] itemHeights;
  private int listHeight;
  private int targetHeight;
  int totalHeight;
  /**
   * Scroll to reapply once the list has shrunk. Reset to 0 after one use.
   */
  int scrollOffset;
  private Drawable backgroundDrawable;
  private boolean drawChildren;

  ValueAnimator animator;
  Interpolator interpolator;
  AnimatingListView$AnimatingListListener listener;

  // start time of animation
  private long startTime;

  private AnimatingListView$AdapterDataSetObserver dataSetObserver;
  private boolean observerRegistered;

  public AnimatingListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public AnimatingListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(context, attrs);
  }

  private void readAttributes(Context context, AttributeSet attributeSet) {
    TypedArray typedArray = context.getTheme()
        .obtainStyledAttributes(attributeSet, R.styleable.AnimatingListView, 0, 0);
    try {
      // Styleable index 0 holds the duration. When the attribute is absent, it falls back to the
      // platform medium animation time.
      animationDuration = typedArray.getInteger(R.styleable.AnimatingListView_alv_animation_duration,
          getResources().getInteger(android.R.integer.config_mediumAnimTime));
    } finally {
      // Recycled in finally, so the TypedArray is released even if reading it throws.
      typedArray.recycle();
    }
    // Create animation
    interpolator = new AccelerateDecelerateInterpolator();
    animator = ValueAnimator.ofFloat(0F, 1F);
    animator.setInterpolator(interpolator);
    animator.setDuration(animationDuration);
    // This view implements both listener interfaces, so the casts pick which overload receives it.
    animator.addListener(this);
    animator.addUpdateListener(this);
    // Register dataset change listener
    dataSetObserver = new AnimatingListView$AdapterDataSetObserver(this);
  }

  /**
   * Only the field changes. getInterpolatedTime reads it, but the animator is not handed the new
   * interpolator here.
   */
  public void setInterpolator(Interpolator interpolator) {
    this.interpolator = interpolator;
  }

  public Interpolator getInterpolator() {
    return interpolator;
  }

  /**
   * The field is stored as well because getInterpolatedTime divides by it.
   */
  public void setAnimationDuration(long animationDuration) {
    this.animationDuration = animationDuration;
    animator.setDuration(animationDuration);
  }

  public long getAnimationDuration() {
    return animationDuration;
  }

  /**
   * Returns the animator that drives the list animation.
   */
  @SuppressWarnings("unused") public ValueAnimator getAnimator() {
    return animator;
  }

  /**
   * Set the listener which gets informed on updated and finished animations.
   *
   * @param listener The listener.
   */
  public void setAnimatingListListener(AnimatingListView$AnimatingListListener listener) {
    this.listener = listener;
  }

  /**
   * The old adapter is unregistered before super.setAdapter, while getAdapter still returns it, so
   * only the current adapter drives remeasuring.
   */
  @Override public void setAdapter(ListAdapter adapter) {
    if (getAdapter() != null && observerRegistered) {
      getAdapter().unregisterDataSetObserver(dataSetObserver);
      observerRegistered = false;
    }

    if (adapter != null) {
      adapter.registerDataSetObserver(dataSetObserver);
      observerRegistered = true;
    }

    super.setAdapter(adapter);
  }

  /**
   * Measure all children and store their heights.
   */
  final void measureChildHeights() {
    ListAdapter adapter = getAdapter();
    totalHeight = 0;

    if (adapter != null) {
      itemHeights = new int[adapter.getCount()];

      // measure child view heights
      for (int i = 0; i < adapter.getCount(); i++) {
        View v = adapter.getView(i, null, this);
        v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0,  MeasureSpec.UNSPECIFIED));
        itemHeights[i] =
            v.getMeasuredHeight() + (i < adapter.getCount() - 1 ? getDividerHeight() : 0);

        // store total height
        totalHeight += itemHeights[i];
      }
    }
  }

  /**
   * Scroll to a specified offset
   *
   * @param offset The offset to scroll to.
   */
  private void scrollToOffset(int offset) {
    int heightSum = 0;
    for (int i = 0; i < itemHeights.length; i++) {
      if (heightSum + itemHeights[i] > offset) {
        setSelectionFromTop(i, heightSum - offset);
        break;
      }
      heightSum += itemHeights[i];
    }
  }

  /**
   * Performs the cleanup after an animation is finished
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN) private void finishAnimation() {
    // Remove animation bitmap from the memory
    if (animatingDrawable != null) {
      animatingDrawable.recycle();
      animatingDrawable = null;
    }

    // Show the list
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      setBackground(backgroundDrawable);
    } else {
      setBackgroundDrawable(backgroundDrawable);
    }

    // Now shrink the list if it is higher than the target height
    if (listHeight > targetHeight) {
      getLayoutParams().height = targetHeight;
      final AnimatingListView view = this;
      // Returning false cancels that frame's draw, so one frame is skipped to apply the scroll.
      // The next pre-draw removes the listener, reports completion and lets drawing proceed.
      getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override public boolean onPreDraw() {
          // We cannot layout the list directly, since the layout is in progress. So keep layouting until it finishes
          if (scrollOffset > 0) {
            scrollToOffset(scrollOffset);
            scrollOffset = 0;
          } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            if (listener != null) {
              listener.onAnimationComplete();
            }
            return true;
          }

          return false;
        }
      });
    } else {
      if (listener != null) {
        listener.onAnimationComplete();
      }
    }

    // Refresh the list
    requestLayout();
  }

  @Override protected void onDraw(Canvas canvas) {
    // Rows are not drawn while animatingDrawable is set unless drawChildren is true.
    if (animatingDrawable == null || drawChildren) {
      super.onDraw(canvas);
    }
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    if (animatingDrawable == null || drawChildren) {
      super.dispatchDraw(canvas);
    }
  }

  /**
   * Get the list view's scroll position. The scroll position is the offset of the first item in pixels.
   *
   * @return The offset.
   */
  private int getListScrollPosition() {
    int scrollPosition = 0;
    if (getChildCount() != 0) {
      // sum the heights of the items above the first visible one
      int i;
      scrollPosition = 0;
      for (i = 0; i < getFirstVisiblePosition(); i++) {
        scrollPosition += itemHeights[i];
      }
      scrollPosition -= getChildAt(0).getTop();
    }
    return scrollPosition;
  }

  //--------- AnimatorListener implementation --------//

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    if (listener != null) {
      float value = (Float) animation.getAnimatedValue();
      listener.onProgress(value);
    }

    // Refresh list
    invalidate();
  }

  @Override public void onAnimationStart(Animator animation) {
    startTime = System.currentTimeMillis();
    backgroundDrawable = getBackground();
  }

  @Override public void onAnimationEnd(Animator animation) {
    finishAnimation();
  }

  @Override public void onAnimationCancel(Animator animation) {
  }

  @Override public void onAnimationRepeat(Animator animation) {
  }

  /**
   * Elapsed wall-clock milliseconds as a fraction of animationDuration, passed through the
   * interpolator. For example, 150 ms into 300 gives getInterpolation(0.5), which is 0.5 for the
   * default interpolator. The fraction is not clamped, so values past 1 reach the interpolator.
   */
  final float getInterpolatedTime() {
    long currentTime = System.currentTimeMillis();
    float timeSinceStart = currentTime - startTime;
    return interpolator.getInterpolation(timeSinceStart / animationDuration);
  }

  /**
   * A view attached again, after a detach, listens to its adapter again.
   */
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (getAdapter() != null && !observerRegistered) {
      getAdapter().registerDataSetObserver(dataSetObserver);
      observerRegistered = true;
    }
  }

  /**
   * Unregistering stops the adapter from keeping this view reachable through the observer.
   */
  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (getAdapter() != null && observerRegistered) {
      getAdapter().unregisterDataSetObserver(dataSetObserver);
      observerRegistered = false;
    }
    if (animatingDrawable != null) {
      animatingDrawable.recycle();
    }
  }
}
