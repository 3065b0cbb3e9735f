/*
 * Click handler for the negative tab label that moves the references pager to page 2.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.view.View;

class ReferencesView$4 implements View.OnClickListener {
   final ReferencesView view;

   ReferencesView$4(ReferencesView view) {
      this.view = view;
   }

   @Override
   public void onClick(View v) {
      this.view.viewPager.setCurrentItem(2);
   }
}
