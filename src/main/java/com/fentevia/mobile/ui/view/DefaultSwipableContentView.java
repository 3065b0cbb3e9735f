/*
 * Concrete swipable content view that delegates to an optional public listener. A refresh gesture
 * reports onLoadingStarted, and loading, empty-view and overlay events reach the listener after
 * the base handling. The empty layout and empty content also come from the listener when one is
 * set. Without a listener, each hook falls back to the base class or does nothing, and
 * customSwipeRefreshLayout, when set, replaces the content container as the layout that carries
 * the refresh state.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class DefaultSwipableContentView extends BaseSwipableContentView {
   public SwipeRefreshLayout customSwipeRefreshLayout;
   public DefaultSwipableContentView$Listener listener;

   public DefaultSwipableContentView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public void onRefresh() {
      // The view starts no loading by itself; without a listener, a pull only shows the
      // SwipeRefreshLayout spinner.
      if (this.listener != null) {
         this.listener.onLoadingStarted();
      }

   }

   @Override
   protected final void onEmptyViewHidden() {
      super.onEmptyViewHidden();
      if (this.listener != null) {
         this.listener.onEmptyViewHidden();
      }

   }

   @Override
   public void onLoadingFinished() {
      super.onLoadingFinished();
      if (this.listener != null) {
         this.listener.onLoadingFinished();
      }

   }

   @Override
   public BaseLoadingContentView$EmptyContent getEmptyContent() {
      BaseLoadingContentView$EmptyContent content;
      if (this.listener == null) {
         content = super.getEmptyContent();
      } else {
         content = this.listener.provideEmptyContent();
      }

      return content;
   }

   @Override
   protected SwipeRefreshLayout getSwipeRefreshLayout() {
      SwipeRefreshLayout layout;
      // Set customSwipeRefreshLayout before content loads, because onContentLoaded configures
      // whatever this method returns at that moment.
      if (this.customSwipeRefreshLayout == null) {
         layout = super.getSwipeRefreshLayout();
      } else {
         layout = this.customSwipeRefreshLayout;
      }

      return layout;
   }

   @Override
   protected int getEmptyRes() {
      int layoutRes;
      if (this.listener == null) {
         layoutRes = super.getEmptyRes();
      } else {
         layoutRes = this.listener.getEmptyLayoutRes();
      }

      return layoutRes;
   }

   @Override
   protected final void onLoadingOverlayRemoved() {
      if (this.listener != null) {
         this.listener.onLoadingOverlayRemoved();
      }

   }

   @Override
   protected final void onLayoutContent(FrameLayout layout, FrameLayout.LayoutParams params) {
      if (this.listener != null) {
         this.listener.onLayoutContent(layout, params);
      }

   }
}
