/*
 * Measures a scrolling view placed under an AppBarLayout in a CoordinatorLayout so that its height
 * also covers the app bar's total scroll range. For a MATCH_PARENT or WRAP_CONTENT child with an
 * AppBarLayout dependency, it takes the parent's available height, subtracts the app bar's
 * measured height and adds the scroll range. This lets the view fill the screen once the bar has
 * scrolled away. Any other child returns false and gets the default measuring.
 */
package com.fentevia.mobile.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

@Keep
public class HackyScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    public HackyScrollingViewBehavior() {

    }

    public HackyScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int childLpHeight = child.getLayoutParams().height;

        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            final View appBarLayout = findFirstDependency(parent.getDependencies(child));
            if (appBarLayout != null) {
                // When the app bar fits system windows, the child is made to fit them too and a
                // new layout is requested; returning true makes this pass skip measuring.
                if (ViewCompat.getFitsSystemWindows(appBarLayout) && !ViewCompat.getFitsSystemWindows(child)) {
                    child.setFitsSystemWindows(true);
                    if (ViewCompat.getFitsSystemWindows(child)) {
                        // Now let's request layout pass again
                        child.requestLayout();
                        return true;
                    }
                }

                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // An unspecified height spec has size 0, so the parent's current height is used
                // instead.
                if (availableHeight == 0) {
                    availableHeight = parent.getHeight();
                }
                availableHeight = availableHeight - appBarLayout.getMeasuredHeight();


                final int heightMeasureSpec;
                if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                    // e.g. 1800px available, a 300px app bar and a 200px scroll range give 1800 -
                    // 300 + 200 = 1700; MATCH_PARENT measures to exactly that and WRAP_CONTENT to
                    // at most that.
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(availableHeight + getScrollRange(appBarLayout), View.MeasureSpec.EXACTLY);
                } else {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(availableHeight + getScrollRange(appBarLayout), View.MeasureSpec.AT_MOST);
                }

                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
                return true;
            }
        }
        return false;
    }

    public View findFirstDependency(List<View> views) {
        for (int i = 0, z = views.size(); i < z; i++) {
            View view = views.get(i);
            if (view instanceof AppBarLayout) {
                return view;
            }
        }
        return null;
    }

    /**
     * v must be an AppBarLayout, as returned by findFirstDependency.
     */
    public int getScrollRange(View v) {
        return ((AppBarLayout) v).getTotalScrollRange();
    }
}
