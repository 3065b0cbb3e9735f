/*
 * Grid layout manager that works out how many columns of columnWidth fit before each layout pass.
 */
package com.fentevia.mobile.ui.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {

    public final int columnWidth;

    public AutoFitGridLayoutManager(int columnWidth) {
        super(null, 1);
        this.columnWidth = columnWidth;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The span count is the usable width (vertical) or height (horizontal) minus padding,
        // divided by columnWidth, and is at least 1; orientation 1 is VERTICAL. For example,
        // 1000px wide with 20px padding on each side and a columnWidth of 300 gives 960 / 300 = 3.
        int spanCount = Math.max(1, (getOrientation() == 1 ? (getWidth() - getPaddingEnd() - getPaddingStart()) : (getHeight() - getPaddingTop() - getPaddingBottom())) / columnWidth);
        if (spanCount != getSpanCount()) {
            setSpanCount(spanCount);
        }
        super.onLayoutChildren(recycler, state);
    }
}
