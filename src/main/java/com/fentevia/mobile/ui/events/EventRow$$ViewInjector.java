/*
 * Binds EventRow's six view fields to their child views by resource id through a ButterKnife
 * Finder, and clears them again in reset. inject must run before EventRow.setItem reads those
 * fields.
 */
package com.fentevia.mobile.ui.events;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.fentevia.mobile.android.R;
import com.fentevia.mobile.ui.view.PicassoImageView;

public class EventRow$$ViewInjector {
  /**
   * source is whatever the Finder searches for child views. findRequiredView fails with the given
   * field description when an id is missing, so no field is ever left null here.
   */
  public static void inject(Finder finder, final com.fentevia.mobile.ui.events.EventRow target, Object source) {
    target.titleText = (TextView) finder.findRequiredView(source, R.id.title, "field 'titleText'");
    target.canceledText = (TextView) finder.findRequiredView(source, R.id.canceled, "field 'canceledText'");
    target.timeText = (TextView) finder.findRequiredView(source, R.id.time, "field 'timeText'");
    target.photo = (PicassoImageView) finder.findRequiredView(source, R.id.photo, "field 'photo'");
    // featuredBanner is declared as a plain View, so it needs no cast.
    target.featuredBanner = finder.findRequiredView(source, R.id.featured_banner, "field 'featuredBanner'");
    target.participantsView = (LinearLayout) finder.findRequiredView(source, R.id.participantsView, "field 'participantsView'");
  }

  /**
   * Drops every reference inject set, so the row no longer holds its child views.
   */
  public static void reset(com.fentevia.mobile.ui.events.EventRow target) {
    target.titleText = null;
    target.canceledText = null;
    target.timeText = null;
    target.photo = null;
    target.featuredBanner = null;
    target.participantsView = null;
  }
}
