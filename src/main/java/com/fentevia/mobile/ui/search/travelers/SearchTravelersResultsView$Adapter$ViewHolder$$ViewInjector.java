/*
 * Finds each of the nine child views in a search result row by id and stores it in the matching
 * SearchTravelersResultsView$Adapter$ViewHolder field, and reset sets all nine back to null.
 * Several ids differ from their field names: home fills homeText, text fills descriptionText and
 * avatar fills photoView.
 */
package com.fentevia.mobile.ui.search.travelers;

import android.view.View;

import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;

public class SearchTravelersResultsView$Adapter$ViewHolder$$ViewInjector<T extends com.fentevia.mobile.ui.search.travelers.SearchTravelersResultsView$Adapter$ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a row layout that lacks any of these ids fails here and not later
   * during binding.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'photoView'");
    target.photoView = finder.castView(view, R.id.avatar, "field 'photoView'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.user_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.verified_icon, "field 'verifiedIcon'");
    target.verifiedIcon = finder.castView(view, R.id.verified_icon, "field 'verifiedIcon'");
    view = finder.findRequiredView(source, R.id.home, "field 'homeText'");
    target.homeText = finder.castView(view, R.id.home, "field 'homeText'");
    view = finder.findRequiredView(source, R.id.references, "field 'referencesText'");
    target.referencesText = finder.castView(view, R.id.references, "field 'referencesText'");
    view = finder.findRequiredView(source, R.id.speaks, "field 'speaksText'");
    target.speaksText = finder.castView(view, R.id.speaks, "field 'speaksText'");
    view = finder.findRequiredView(source, R.id.dates, "field 'datesText'");
    target.datesText = finder.castView(view, R.id.dates, "field 'datesText'");
    view = finder.findRequiredView(source, R.id.visiting, "field 'visitingText'");
    target.visitingText = finder.castView(view, R.id.visiting, "field 'visitingText'");
    // The generic id text backs descriptionText.
    view = finder.findRequiredView(source, R.id.text, "field 'descriptionText'");
    target.descriptionText = finder.castView(view, R.id.text, "field 'descriptionText'");
  }

  /**
   * Clears the same nine fields that inject sets, so a new view field has to be added in both
   * methods.
   */
  @Override public void reset(T target) {
    target.photoView = null;
    target.nameText = null;
    target.verifiedIcon = null;
    target.homeText = null;
    target.referencesText = null;
    target.speaksText = null;
    target.datesText = null;
    target.visitingText = null;
    target.descriptionText = null;
  }
}
