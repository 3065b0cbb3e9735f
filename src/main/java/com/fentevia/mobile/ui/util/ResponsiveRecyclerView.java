/*
 * RecyclerView that picks its own layout manager from the first ResponsiveRecyclerView styleable
 * attribute. A span count above 1 gives a GridLayoutManager with that many spans; any other value
 * gives a vertical LinearLayoutManager. setSpanFullWidthLookup lets a caller mark positions that
 * take a whole row.
 */
package com.fentevia.mobile.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevia.ui.theme.R;

import timber.log.Timber;

/**
 * Sets span count and layout manager according to the ResponsiveRecyclerView styleable.
 */
public class ResponsiveRecyclerView extends RecyclerView {
  public interface SpanFullWidth {
    boolean isFullWidth(int position);
  }

  public final int spanCount;

  public ResponsiveRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ResponsiveRecyclerView, 0, 0);
    // Defaults to 1, a plain list, when the attribute is not set.
    spanCount = attributes.getInt(0, 1);
    attributes.recycle();

    if (spanCount > 1) {
      GridLayoutManager gm = new GridLayoutManager(context, spanCount);
      setLayoutManager(gm);
    } else {
      setLayoutManager(new LinearLayoutManager(context, 1, false));
    }
  }

  public final void setSpanFullWidthLookup(SpanFullWidth spanSizeLookup) {
    final LayoutManager layoutManager = getLayoutManager();
    // Does nothing when the layout is linear, since it has no spans.
    if (layoutManager instanceof GridLayoutManager) {
      GridLayoutManager gm = (GridLayoutManager) layoutManager;
      gm.setSpanSizeLookup(
          new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position) {
              Adapter adapter = getAdapter();
              if (adapter == null) {
                return 1;
              }
              // A full-width position takes all spans, e.g. 3 of 3, and others take 1; an
              // IndexOutOfBoundsException from the lookup is logged and the position gets 1.
              try {
                return spanSizeLookup.isFullWidth(position) ? spanCount : 1;
              } catch (IndexOutOfBoundsException e) {
                Timber.w(e);
                return 1;
              }
            }
          });
    }
  }
}
