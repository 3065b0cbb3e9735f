/*
 * Relays each page-change event to the pager's optional pageChangeListener, then updates the
 * pager's scrollState and secondaryPage. While dragging, it records which neighbour page is coming
 * into view and requests a layout so onMeasure can size for both pages. When the state returns to
 * 0 (idle), secondaryPage is reset to the current item.
 */
package com.fentevia.mobile.ui.view;

import androidx.viewpager.widget.ViewPager;

class ScrollEmbeddedViewPager$1 implements ViewPager.OnPageChangeListener {
   ScrollEmbeddedViewPager pager;

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      if (this.pager.pageChangeListener != null) {
         this.pager.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      // State 1 is dragging. With current item 3, dragging back reports position 2, so
      // secondaryPage becomes 2; dragging forward reports 3, giving 4 if the adapter has at least
      // 5 pages. The inequality checks avoid a relayout on every scroll frame.
      if (this.pager.scrollState == 1) {
         if (position < this.pager.getCurrentItem() && this.pager.secondaryPage != position) {
            this.pager.secondaryPage = position;
            this.pager.requestLayout();
         } else if (this.pager.getCurrentItem() == position && this.pager.secondaryPage != position + 1 && position + 1 < this.pager.getAdapter().getCount()) {
            this.pager.secondaryPage = position + 1;
            this.pager.requestLayout();
         }
      }

   }

   @Override
   public final void onPageSelected(int position) {
      if (this.pager.pageChangeListener != null) {
         this.pager.pageChangeListener.onPageSelected(position);
      }

   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      if (this.pager.pageChangeListener != null) {
         this.pager.pageChangeListener.onPageScrollStateChanged(state);
      }

      this.pager.scrollState = state;
      if (state == 0) {
         this.pager.secondaryPage = this.pager.getCurrentItem();
         this.pager.requestLayout();
      }

   }
}
