/*
 * Binds the five fields of MyHomeView to their views in the inflated layout, and nulls them again.
 * inject resolves each id in source with findRequiredView, which throws and names the field when
 * the id is absent, and it casts the two text views to TextView. reset clears the same fields so
 * the hierarchy is released.
 */
package com.fentevia.mobile.ui.profile;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.fentevia.mobile.android.R;

public class MyHomeView$$ViewInjector {
  public static void inject(Finder finder, final com.fentevia.mobile.ui.profile.MyHomeView target, Object source) {
    target.whatICanOfferGuestTitle = finder.findRequiredView(source, R.id.what_i_can_offer_title, "field 'whatICanOfferGuestTitle'");
    target.whatICanOfferGuestTextView = (TextView) finder.findRequiredView(source, R.id.what_i_can_offer, "field 'whatICanOfferGuestTextView'");
    target.aboutMyHomeSeparator = finder.findRequiredView(source, R.id.about_my_home_separator, "field 'aboutMyHomeSeparator'");
    target.aboutMyHomeTitle = finder.findRequiredView(source, R.id.about_my_home_title, "field 'aboutMyHomeTitle'");
    target.aboutMyHomeTextView = (TextView) finder.findRequiredView(source, R.id.about_my_home, "field 'aboutMyHomeTextView'");
  }

  public static void reset(com.fentevia.mobile.ui.profile.MyHomeView target) {
    target.whatICanOfferGuestTitle = null;
    target.whatICanOfferGuestTextView = null;
    target.aboutMyHomeSeparator = null;
    target.aboutMyHomeTitle = null;
    target.aboutMyHomeTextView = null;
  }
}
