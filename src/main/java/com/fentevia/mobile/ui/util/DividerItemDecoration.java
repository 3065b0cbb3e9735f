/*
 * Draws the theme's listDivider drawable between neighbouring rows of a list laid out by a
 * LinearLayoutManager. getItemOffsets reserves a gap before each item after the first, and
 * onDrawOver paints the divider into that gap, so both must agree on its size. Vertical lists use
 * dividerThickness when it is set, otherwise the drawable's intrinsic height, and indent the left
 * edge by dividerInset; horizontal lists use the intrinsic width. Any other layout manager causes
 * an IllegalStateException.
 */
package com.fentevia.mobile.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.mobile.R;

/**
 * {@link androidx.recyclerview.widget.RecyclerView.ItemDecoration} implementation that can be used
 * as a divider between items in a {@link LinearLayoutManager}.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public final Drawable divider;

    /**
     * -1 means use the drawable's intrinsic height; only the two-argument constructor sets a real
     * value.
     */
    public float dividerThickness = -1;

    /**
     * Left inset of vertical dividers in pixels; it stays 0 unless the two-argument constructor
     * sets it.
     */
    public float dividerInset;

    public DividerItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    /**
     * orientation is not read, because the direction comes from the layout manager at draw time;
     * both dimensions are resolved to pixels from resources.
     */
    public DividerItemDecoration(Context context, int orientation) {
        this(context);
        dividerInset = context.getResources().getDimension(R.dimen.list_item_divider_inset);
        dividerThickness = context.getResources().getDimension(R.dimen.separator_thickness_thin);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With no listDivider in the theme, no space is reserved and nothing is drawn.
        if (divider == null) {
            return;
        }

        // Position 0 gets no gap, and neither does a view with no adapter position (-1).
        if (parent.getChildAdapterPosition(view) < 1) {
            return;
        }

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL) {
                outRect.top = dividerThickness == -1
                        ? divider.getIntrinsicHeight()
                        : (int) dividerThickness;

            } else {
                outRect.left = divider.getIntrinsicWidth();
            }
        } else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDrawOver(canvas, parent, state);
            return;
        }

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            final int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();

            int left = 0;
            int top = 0;
            int right = 0;
            int bottom = 0;
            int size = 0;
            final int childCount = parent.getChildCount();
            if (orientation == LinearLayoutManager.VERTICAL) {
                size = dividerThickness == -1
                        ? divider.getIntrinsicHeight()
                        : (int) dividerThickness;
                // The inset moves only the left edge; the right edge stays at the padding.
                left = (int) (parent.getPaddingStart() + dividerInset);
                right = parent.getWidth() - parent.getPaddingEnd();
            } else {
                size = divider.getIntrinsicWidth();
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
            }

            // Starts at index 1, so the first attached child, which has no reserved gap above it,
            // gets no divider.
            for (int i = 1; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                if (orientation == LinearLayoutManager.VERTICAL) {
                    // Places the divider right above the child's top margin, inside the space
                    // getItemOffsets reserved; e.g. a child at top 200 with margin 0 and size 2
                    // gives a divider from 198 to 200.
                    top = child.getTop() - params.topMargin - size;
                    bottom = top + size;
                } else {
                    left = child.getLeft() - params.leftMargin - size;
                    right = left + size;
                }

                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        } else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }
}
