/*
 * Loading view whose content and empty states can both be pulled to refresh, with this view as the
 * refresh listener. The content container itself must be a SwipeRefreshLayout, while the empty
 * layout is searched for swipe_refresh_container. Each one is wired and styled every time its
 * state is shown. The swipeEnabled attribute is false unless set in XML, and it gates refreshing
 * only in the empty state; the content layout's enabled state is set through setRefreshEnabled.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentevia.mobile.ui.util.UiUtils;
import com.fentevia.ui.theme.R;

public abstract class BaseSwipeableContentView extends BaseLoadingContentView
    implements SwipeRefreshLayout.OnRefreshListener {

  public static final int DEFAULT_VALUE2 = 0;

  public final boolean swipeEnabled;

  public BaseSwipeableContentView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // get the attributes specified in attrs.xml using tag
    if (attrs == null) {
      swipeEnabled = DEFAULT_VALUE2 != 0;
    } else {
      final TypedArray a =
          getContext().obtainStyledAttributes(attrs, R.styleable.BaseSwipeableContentView);
      // Index 0 is the first attribute of the BaseSwipeableContentView styleable; with
      // DEFAULT_VALUE2 at 0, the fallback is false.
      swipeEnabled = a.getBoolean(0, DEFAULT_VALUE2 != 0);
      a.recycle();
    }
  }

  @Override
  public int getEmptyRes() {
    return com.fentevia.mobile.R.layout.view_empty_swipeable;
  }

  public SwipeRefreshLayout getSwipeRefreshLayout() {
    // Precondition: the content container must be a SwipeRefreshLayout, or this cast throws.
    return (SwipeRefreshLayout) getContentContainer();
  }

  @Override
  public final void showContent() {
    super.showContent();
    if (getContentContainer() == null) {
      throw new IllegalStateException("No Content found. Need to add it in lyout");
    }

    SwipeRefreshLayout swipeLayout = getSwipeRefreshLayout();
    if (swipeLayout != null) {
      swipeLayout.setOnRefreshListener(this);
      UiUtils.styleRefreshLayout(swipeLayout);
    }
  }

  @Override
  public final void showEmpty() {
    super.showEmpty();
    if (getEmptyContainer() != null &&
        getEmptyContainer().findViewById(com.fentevia.mobile.R.id.swipe_refresh_container)
            instanceof SwipeRefreshLayout) {
      SwipeRefreshLayout swipeLayout =
          (SwipeRefreshLayout) getEmptyContainer()
              .findViewById(com.fentevia.mobile.R.id.swipe_refresh_container);
      swipeLayout.setOnRefreshListener(this);
      swipeLayout.setEnabled(swipeEnabled);
      UiUtils.styleRefreshLayout(swipeLayout);
    }
  }

  /**
   * Posting delays the change until the container's queued work has run. The content layout is
   * tried first; the empty layout is used only when swipe is enabled and it holds a
   * SwipeRefreshLayout. If neither case applies, the call does nothing.
   */
  public final void setRefreshing(final boolean refreshing) {
    if (isContentShown() && getSwipeRefreshLayout() != null) {
      getContentContainer().post(new Runnable() {
        @Override
        public final void run() {
          SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
          swipeRefreshLayout.setRefreshing(refreshing);
          swipeRefreshLayout.requestLayout();
        }
      });
    } else if (swipeEnabled && getEmptyContainer() != null &&
        getEmptyContainer().findViewById(com.fentevia.mobile.R.id.swipe_refresh_container)
            instanceof SwipeRefreshLayout) {
      getEmptyContainer().post(new Runnable() {
        @Override
        public final void run() {
          SwipeRefreshLayout swipeRefreshLayout =
              (SwipeRefreshLayout) getEmptyContainer()
                  .findViewById(com.fentevia.mobile.R.id.swipe_refresh_container);
          swipeRefreshLayout.setRefreshing(refreshing);
          swipeRefreshLayout.requestLayout();
        }
      });
    }
  }

  public final void setRefreshEnabled(boolean mHasLoadedAll) {
    SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setEnabled(mHasLoadedAll);
    }
  }
}
