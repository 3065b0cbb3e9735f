/*
 * Binds ReferencesView's pager, underline indicator, three tab labels and leave-reference label
 * from the view hierarchy with ButterKnife, and wires the leave-reference click to
 * onLeaveReferenceClicked. reset nulls every bound field.
 */
package com.fentevia.mobile.ui.profile.reference;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.fentevia.mobile.android.R;
import com.viewpagerindicator.UnderlinePageIndicator;

public class ReferencesView$$ViewInjector<T extends ReferencesView> implements Injector<T> {
   @Override
   public void inject(Finder finder, T target, Object source) {
      View view;
      // Each findRequiredView throws with the given field description when the id is missing, and
      // castView fails the same way when the view is of the wrong class.
      view = (View) finder.findRequiredView(source, R.id.references_pager, "field 'viewPager'");
      target.viewPager = (ViewPager) finder.castView(view, R.id.references_pager, "field 'viewPager'");
      view = (View) finder.findRequiredView(source, R.id.references_indicator, "field 'indicator'");
      target.indicator = (UnderlinePageIndicator) finder.castView(view, R.id.references_indicator, "field 'indicator'");
      view = (View) finder.findRequiredView(source, R.id.references_positive, "field 'positiveText'");
      target.positiveText = (TextView) finder.castView(view, R.id.references_positive, "field 'positiveText'");
      view = (View) finder.findRequiredView(source, R.id.references_neutral, "field 'neutralText'");
      target.neutralText = (TextView) finder.castView(view, R.id.references_neutral,
              "field 'neutralText'");
      view = (View) finder.findRequiredView(source, R.id.references_negative, "field 'negativeText'");
      target.negativeText = (TextView) finder.castView(view, R.id.references_negative,
              "field 'negativeText'");
      // The description names both the field and the click method because this one view serves
      // both.
      view = (View) finder.findRequiredView(source, R.id.leave_reference,
              "field 'leaveReference' and method 'onLeaveReferenceClicked'");
      target.leaveReference = (TextView) finder.castView(view, R.id.leave_reference,
              "field 'leaveReference'");
      // The listener goes on the view that was just found, which is the same object stored in
      // leaveReference.
      view.setOnClickListener(new ReferencesView$$ViewInjector$1(this, target));
   }

   public void reset(T target) {
      target.viewPager = null;
      target.indicator = null;
      target.positiveText = null;
      target.neutralText = null;
      target.negativeText = null;
      target.leaveReference = null;
   }
}
