/*
 * Page-change listener for the references pager. It keeps the bold tab in step with the pager's
 * movement and tells the screen presenter which experience page was selected.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.support.v4.view.ViewPager;

class ReferencesView$1 implements ViewPager.OnPageChangeListener {
   final ReferencesView view;

   ReferencesView$1(ReferencesView view) {
      this.view = view;
   }

   // While scrolling, highlight the tab of the page that covers most of the pager.
   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // Example: at position 0 an offset of 0.7 bolds tab 1, while an offset of exactly 0.5 keeps
      // tab 0 because the test is strictly greater.
      boolean offset = positionOffset > 0.5F;
      this.view.updateTabFonts(offset?position + 1:position);
   }

   @Override
   public void onPageSelected(int position) {
      // The page index doubles as the experience index, so page 0, 1 or 2 sets the experience for
      // positive, neutral or negative.
      this.view.presenter.setExperience(position);
      this.view.updateTabFonts(position);
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }
}
