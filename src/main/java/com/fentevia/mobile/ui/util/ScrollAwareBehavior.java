/*
 * Hides a CoordinatorLayout child with an animation when vertical nested scrolling consumes
 * positive distance, and animates it back in when scrolling consumes negative distance while it is
 * not visible. The animating flag is set by the hide animation's listener, which blocks a second
 * hide from starting while one is running. setEnabled switches these reactions off without
 * stopping nested scroll tracking.
 */
package com.fentevia.mobile.ui.util;

import android.animation.Animator;
import android.content.Context;
import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

@Keep
public class ScrollAwareBehavior extends CoordinatorLayout.Behavior<View> {
  private boolean enabled = true;
  /**
   * Written only from the hide animation's listener callbacks; true from animation start until it
   * ends normally or is cancelled.
   */
  boolean animating = false;

  public ScrollAwareBehavior(Context context, AttributeSet attrs) {
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                                     View directTargetChild,
                                     View target, int nestedScrollAxes) {
    // Accepts the scroll only when the axes are exactly vertical; anything else, such as vertical
    // combined with horizontal, is left to the base class.
    return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL)
        || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target,
        nestedScrollAxes);
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                             View target, int dxConsumed, int dyConsumed,
                             int dxUnconsumed, int dyUnconsumed) {
    super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
        dyUnconsumed);
    if (enabled) {
      if (dyConsumed > 0 && !animating && child.getVisibility() == View.VISIBLE) {
        AnimUtils.animateOut(new AnimUtils.CancelableAnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            animating = true;
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // After a cancel, onAnimationCancel has already cleared the flag, so here it is
            // cleared only for a run that was not cancelled.
            if (!cancelled) {
              animating = false;
            }
          }

          @Override
          public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            animating = false;
          }
        }, child);
      } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
        AnimUtils.animateIn(child);
      }
    }
  }
}
