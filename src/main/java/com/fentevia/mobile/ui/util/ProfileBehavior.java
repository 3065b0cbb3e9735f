/*
 * CoordinatorLayout behavior that hides the view with id message_panel when the attached view's
 * nested scroll consumes a positive vertical distance, and shows it again when the distance is
 * negative. layoutDependsOn makes that panel a dependency so onNestedScroll can find it through
 * getDependencies. onStartNestedScroll accepts every vertical nested scroll so those callbacks
 * arrive. setEnabled turns the reaction off without removing the behavior.
 */
package com.fentevia.mobile.ui.util;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.fentevia.mobile.R;

import java.util.List;

@Keep
public class ProfileBehavior extends CoordinatorLayout.Behavior<View> {
  /**
   * True while the hide animation runs, so repeated scroll events do not start it again.
   */
  boolean isAnimatingOut = false;
  private boolean enabled = true;

  public ProfileBehavior() {

  }

  public ProfileBehavior(Context context, AttributeSet attrs) {

  }

  @Override public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    return dependency.getId() == R.id.message_panel;
  }

  @Override public void onNestedScroll(CoordinatorLayout coordinatorLayout, final View generalLayoutAppBar,
      View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    super.onNestedScroll(coordinatorLayout, generalLayoutAppBar, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

    if (!enabled) {
      return;
    }

    // Only a visible panel is animated out, and only when no hide animation is running.
    if (dyConsumed > 0 && !isAnimatingOut) {
      List<View> dependencies = coordinatorLayout.getDependencies(generalLayoutAppBar);
      for (View view : dependencies) {
        if (view.getId() == R.id.message_panel && view.getVisibility() == View.VISIBLE) {
          AnimUtils.animateOut(new AnimUtils.CancelableAnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
              cancelled = false;
              isAnimatingOut = true;
            }

            @Override public void onAnimationEnd(Animator animation) {
              // cancelled is inherited from AnimUtils.CancelableAnimatorListener; after a cancel,
              // onAnimationCancel has already cleared the flag, so the end that follows leaves it
              // alone.
              if (!cancelled) {
                isAnimatingOut = false;
              }
            }

            @Override public void onAnimationCancel(Animator animation) {
              cancelled = true;
              isAnimatingOut = false;
            }
          }, view);
        }
      }
    } else if (dyConsumed < 0) {
      List<View> dependencies = coordinatorLayout.getDependencies(generalLayoutAppBar);
      for (View view : dependencies) {
        // Only a panel that is not visible is animated in, so a scroll back does not restart it.
        if (view.getId() == R.id.message_panel && view.getVisibility() != View.VISIBLE) {
          AnimUtils.animateIn(view);
        }
      }
    }
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
      View directTargetChild, View target, int nestedScrollAxes, int type) {
    return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL) || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target,
        nestedScrollAxes, type);
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
