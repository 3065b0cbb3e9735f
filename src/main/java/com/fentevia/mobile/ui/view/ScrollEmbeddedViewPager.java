/*
 * A ViewPager whose height follows its pages. onMeasure finds pages by a tag equal to their
 * position. It sizes to the current page when the scroll state is 0 or 2, and to the taller of the
 * current page and secondaryPage in any other state. Those two fields are written by
 * ScrollEmbeddedViewPager$1 from page-change events, and every height passes through
 * measureChildHeight.
 */
package com.fentevia.mobile.ui.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScrollEmbeddedViewPager extends HackyViewPager {
   private int bottomPadding;
   private int minHeight;
   private int pageTopOffset;
   ViewPager.OnPageChangeListener pageChangeListener;
   int scrollState;
   int secondaryPage;

   protected ScrollEmbeddedViewPager() {
      super(null);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      if (this.getChildCount() != 0) {
         int height;
         // While dragging, the pager takes the taller of the current and the neighbouring page
         if (this.scrollState != 0 && this.scrollState != 2) {
            // Pages must be tagged with their adapter position; a missing tag on the current item
            // leaves currentView null, and the measure call then throws.
            View currentView = this.findViewWithTag(this.getCurrentItem());
            View secondaryView = this.findViewWithTag(this.secondaryPage);
            currentView.measure(widthMeasureSpec, heightMeasureSpec);
            if (secondaryView != null) {
               secondaryView.measure(widthMeasureSpec, heightMeasureSpec);
            }

            height = this.measureChildHeight(heightMeasureSpec, currentView);
            int secondaryHeight;
            if (secondaryView != null) {
               secondaryHeight = this.measureChildHeight(heightMeasureSpec, secondaryView);
            } else {
               secondaryHeight = height;
            }

            if (secondaryHeight >= height) {
               height = secondaryHeight;
            } else {
               // A shorter neighbour is shifted down rather than shrinking the pager. For example,
               // pageTopOffset 100, bottomPadding 20, secondaryHeight 50 and getTop 30 give 120 -
               // 80 = 40, so it moves 40 px down; an offset of zero or less leaves it in place.
               int offset = this.pageTopOffset + this.bottomPadding - (secondaryHeight + this.getTop());
               if (offset > 0) {
                  secondaryView.setTranslationY((float)offset);
               }
            }
         } else {
            View currentView = this.findViewWithTag(this.getCurrentItem());
            currentView.measure(widthMeasureSpec, heightMeasureSpec);
            // This clears any shift left over from a drag, since the page that was secondary may
            // now be the current one.
            currentView.setTranslationY(0.0F);
            height = this.measureChildHeight(heightMeasureSpec, currentView);
         }

         this.setMeasuredDimension(this.getMeasuredWidth(), height);
      }
   }

   /**
    * MeasureSpec.EXACTLY keeps the spec size; MeasureSpec.AT_MOST caps the child height, so 600
    * in a 400 spec gives 400. Never below minHeight.
    */
   private int measureChildHeight(int heightMeasureSpec, View view) {
      int mode = MeasureSpec.getMode(heightMeasureSpec);
      int size = MeasureSpec.getSize(heightMeasureSpec);
      if (mode != MeasureSpec.EXACTLY) {
         int measuredHeight;
         if (view != null) {
            measuredHeight = view.getMeasuredHeight();
         } else {
            measuredHeight = 0;
         }

         if (mode == MeasureSpec.AT_MOST) {
            size = Math.min(measuredHeight, size);
         } else {
            size = measuredHeight;
         }
      }

      return Math.max(size, this.minHeight);
   }
}
