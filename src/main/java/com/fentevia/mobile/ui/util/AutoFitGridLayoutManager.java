package com.fentevia.mobile.ui.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid whose span count is recomputed before each layout from the available size divided by
 * columnWidth. columnWidth must be positive.
 */
public class AutoFitGridLayoutManager extends GridLayoutManager {

    public final int columnWidth;

    public AutoFitGridLayoutManager(int columnWidth) {
        super(1);
        this.columnWidth = columnWidth;
    }

    @Override
    public final void s0(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // E.g. a size of 1080 with 16 padding on each side and columnWidth 300 gives 1048 / 300 =
        // 3 spans. Results below 1 are raised to 1.
        int spanCount = Math.max(1, (q == 1 ? (o - getPaddingEnd() - getPaddingStart()) : (p - getPaddingTop() - getPaddingBottom())) / columnWidth);
        if (spanCount != G) {
            H1(spanCount);
        }
        super.s0(recycler, state);
    }
}
