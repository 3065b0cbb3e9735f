/*
 * Click handler for the neutral tab label that moves the references pager to page 1.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.view.View;

class ReferencesView$3 implements View.OnClickListener {
   final ReferencesView view;

   ReferencesView$3(ReferencesView view) {
      this.view = view;
   }

   @Override
   public void onClick(View v) {
      this.view.viewPager.setCurrentItem(1);
   }
}
