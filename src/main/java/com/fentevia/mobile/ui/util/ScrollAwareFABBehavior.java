/*
 * Scrolling-view behavior for content under an app bar that also hides the FloatingActionButtons
 * in the same CoordinatorLayout when content scrolls forward, and shows them when it scrolls back.
 * Keeping the superclass dependency keeps normal app bar positioning. Adding FABs as dependencies
 * lets onNestedScroll find them through getDependencies.
 */
package com.fentevia.mobile.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

@Keep
public class ScrollAwareFABBehavior extends AppBarLayout.ScrollingViewBehavior {
  private boolean enabled = true;

  public ScrollAwareFABBehavior() {

  }

  public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {

  }

  @Override public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    boolean layoutDependsOnAppBar = super.layoutDependsOn(parent, child, dependency);
    return layoutDependsOnAppBar || dependency instanceof FloatingActionButton;
  }

  @Override public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child,
      View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    // The superclass call comes first, so app bar handling still runs when the FAB reaction is
    // disabled.
    super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

    if (!enabled) {
      return;
    }

    // A dyConsumed of zero, for example an unconsumed scroll, changes nothing.
    if (dyConsumed > 0) {
      List<View> dependencies = coordinatorLayout.getDependencies(child);
      for (View view : dependencies) {
        if (view instanceof FloatingActionButton) {
          ((FloatingActionButton) view).hide();
        }
      }
    } else if (dyConsumed < 0) {
      List<View> dependencies = coordinatorLayout.getDependencies(child);
      for (View view : dependencies) {
        if (view instanceof FloatingActionButton) {
          ((FloatingActionButton) view).show();
        }
      }
    }
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
      View directTargetChild, View target, int nestedScrollAxes, int type) {
    // Every vertical nested scroll is accepted so onNestedScroll gets called; other axes go to the
    // superclass.
    return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL) || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target,
        nestedScrollAxes, type);
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
