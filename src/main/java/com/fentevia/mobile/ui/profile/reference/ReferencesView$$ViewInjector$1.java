/*
 * Click handler that the view injector places on the leave-reference view. Each accepted click
 * calls ReferencesView.onLeaveReferenceClicked, and ButterKnife's DebouncingOnClickListener drops
 * clicks that arrive right after the previous one.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReferencesView$$ViewInjector$1 extends DebouncingOnClickListener {
   final ReferencesView$$ViewInjector injector;
   final ReferencesView view;

   ReferencesView$$ViewInjector$1(ReferencesView$$ViewInjector injector, ReferencesView view) {
      this.injector = injector;
      this.view = view;
   }

   @Override
   public void doClick(View p1) {
      this.view.onLeaveReferenceClicked();
   }
}
