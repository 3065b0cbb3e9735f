/*
 * Adds pull-to-refresh on top of BaseLoadingContentView. The content container itself is used as a
 * SwipeRefreshLayout, and the empty view may hold one under swipe_refresh_container. When content
 * loads or the empty view appears, the matching layout gets this view as its refresh listener and
 * is styled through UiUtils. setRefreshing posts the spinner state to whichever of the two is
 * showing, and the swipeEnabled attribute decides whether the empty view's layout can be pulled or
 * driven at all.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.util.UiUtils;

public abstract class BaseSwipableContentView extends BaseLoadingContentView implements SwipeRefreshLayout.OnRefreshListener{
   private final boolean swipeEnabled;

   public BaseSwipableContentView(Context context, AttributeSet attrs) {
      super(context, attrs);
      boolean enabled = false;
      if (attrs != null) {
         // Index 0 is the first attribute of the BaseSwipableContentView styleable. Without
         // attributes, or when that attribute is unset, swiping on the empty view stays off.
         TypedArray array = this.getContext().obtainStyledAttributes(attrs, com.fentevia.mobile.R.styleable.BaseSwipableContentView);
         enabled = array.getBoolean(0, false);
         array.recycle();
      }

      this.swipeEnabled = enabled;
   }

   private boolean hasEmptySwipeRefresh() {
      boolean hasLayout;
      if (this.getEmptyContainer() != null && this.getEmptyContainer().findViewById(R.id.swipe_refresh_container) instanceof SwipeRefreshLayout) {
         hasLayout = true;
      } else {
         hasLayout = false;
      }

      return hasLayout;
   }

   @Override
   public final void onContentLoaded() {
      super.onContentLoaded();
      // The content container must be in the layout by the time loading finishes, otherwise this
      // throws IllegalStateException.
      if (this.getContentContainer() == null) {
         throw new IllegalStateException("No Content found. Need to add it in lyout");
      } else {
         SwipeRefreshLayout layout = this.getSwipeRefreshLayout();
         if (layout != null) {
            this.configureRefreshLayout(layout, false);
         }

      }
   }

   protected SwipeRefreshLayout getSwipeRefreshLayout() {
      // Because of this cast, the content container must be a SwipeRefreshLayout unless a subclass
      // overrides this method.
      return (SwipeRefreshLayout)this.getContentContainer();
   }

   @Override
   public final void onEmptyShown() {
      super.onEmptyShown();
      if (this.hasEmptySwipeRefresh()) {
         this.configureRefreshLayout((SwipeRefreshLayout)this.getEmptyContainer().findViewById(R.id.swipe_refresh_container), true);
      }

   }

   private void configureRefreshLayout(SwipeRefreshLayout layout, boolean isEmptyView) {
      layout.setOnRefreshListener(this);
      if (isEmptyView) {
         // Only the empty view's layout follows swipeEnabled; the content layout keeps its own
         // enabled state, which setRefreshEnabled changes.
         layout.setEnabled(this.swipeEnabled);
      }

      UiUtils.setupSwipeRefresh(layout);
   }

   public final void setRefreshing(final boolean refreshing) {
      // Content takes priority when it is shown. Otherwise the empty view is used only when
      // swiping there is enabled, and if neither case applies the call does nothing. The change is
      // posted to the container rather than applied at once.
      if (this.isContentShown() && this.getSwipeRefreshLayout() != null) {
         this.getContentContainer().post(new Runnable() {
            public void run() {
               BaseSwipableContentView.this.setContentRefreshing(refreshing);
            }
         });
      } else if (this.swipeEnabled && this.hasEmptySwipeRefresh()) {
         this.getEmptyContainer().post(new Runnable() {
            public void run() {
               BaseSwipableContentView.this.setEmptyRefreshing(refreshing);
            }
         });
      }

   }

   private void setContentRefreshing(boolean refreshing) {
      SwipeRefreshLayout layout = this.getSwipeRefreshLayout();
      if (layout != null) {
         layout.setRefreshing(refreshing);
      }

   }

   private void setEmptyRefreshing(boolean refreshing) {
      SwipeRefreshLayout layout = (SwipeRefreshLayout)this.getEmptyContainer().findViewById(R.id.swipe_refresh_container);
      layout.setRefreshing(refreshing);
   }

   public final void setRefreshEnabled(boolean enabled) {
      SwipeRefreshLayout layout = this.getSwipeRefreshLayout();
      if (layout != null) {
         layout.setEnabled(enabled);
      }

   }

   @Override
   protected int getEmptyRes() {
      return R.layout.view_empty_swipable;
   }
}
