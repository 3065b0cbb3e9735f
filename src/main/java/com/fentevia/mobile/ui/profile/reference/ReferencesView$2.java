/*
 * Click handler for the positive tab label that moves the references pager to page 0.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.view.View;

class ReferencesView$2 implements View.OnClickListener {
   final ReferencesView view;

   ReferencesView$2(ReferencesView view) {
      this.view = view;
   }

   @Override
   public void onClick(View v) {
      this.view.viewPager.setCurrentItem(0);
   }
}
