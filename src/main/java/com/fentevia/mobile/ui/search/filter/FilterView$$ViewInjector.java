/*
 * Binds the child views of an inflated FilterView layout to its fields and wires click listeners
 * to its handler methods. inject looks up each id in source through the finder, casts the view to
 * the field's type and stores it on target. reset nulls the same sixteen fields. The layout must
 * contain every id looked up here, because each lookup is a required one.
 */
package com.fentevia.mobile.ui.search.filter;

import android.view.View;

import butterknife.ButterKnife;

import com.fentevia.mobile.android.R;

public class FilterView$$ViewInjector {
  /**
   * The finder decides how source is searched; the last argument of each findRequiredView names
   * what the view is required for, so a missing id can be reported against that field or method.
   */
  public static void inject(ButterKnife.Finder finder, final com.fentevia.mobile.ui.search.filter.FilterView target, Object source) {
    target.keywordsText = (android.widget.EditText) finder.findRequiredView(source, R.id.keywords_text, "field 'keywordsText'");
    target.maxGuestsText = (android.widget.TextView) finder.findRequiredView(source, R.id.max_guests, "field 'maxGuestsText'");
    target.ageRangeText = (android.widget.TextView) finder.findRequiredView(source, R.id.age_range_text, "field 'ageRangeText'");
    target.genderText = (android.widget.TextView) finder.findRequiredView(source, R.id.gender_text, "field 'genderText'");
    target.languagesText = (android.widget.TextView) finder.findRequiredView(source, R.id.languages_text, "field 'languagesText'");
    // view is reused for the ids that need both a field and a click listener, or only a listener.
    View view;
    view = finder.findRequiredView(source, R.id.status_hosts, "field 'statusHostsText' and method 'onStatusHostsClicked'");
    target.statusHostsText = (android.widget.TextView) view;
    // The anonymous listener captures the final target, so a click calls back into that FilterView
    // instance for as long as the view keeps this listener.
    view.setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(android.view.View view) {
      target.onStatusHostsClicked();
    } });
    view = finder.findRequiredView(source, R.id.status_everyone, "field 'statusEveryoneText' and method 'onStatusEveryoneClicked'");
    target.statusEveryoneText = (android.widget.TextView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(android.view.View view) {
      target.onStatusEveryoneClicked();
    } });
    target.hostNonSmokerSwitch = (android.widget.CompoundButton) finder.findRequiredView(source, R.id.host_non_smoker_switch, "field 'hostNonSmokerSwitch'");
    target.allowsSmokingSwitch = (android.widget.CompoundButton) finder.findRequiredView(source, R.id.smoking_allowed_switch, "field 'allowsSmokingSwitch'");
    target.allowsPetsSwitch = (android.widget.CompoundButton) finder.findRequiredView(source, R.id.pets_allowed_switch, "field 'allowsPetsSwitch'");
    target.hostHasNoPetsSwitch = (android.widget.CompoundButton) finder.findRequiredView(source, R.id.host_has_no_pets_switch, "field 'hostHasNoPetsSwitch'");
    target.hostHasChildrenSwitch = (android.widget.CompoundButton) finder.findRequiredView(source, R.id.host_has_children_switch, "field 'hostHasChildrenSwitch'");
    target.allowsChildrenSwitch = (android.widget.CompoundButton) finder.findRequiredView(source, R.id.allows_children_switch, "field 'allowsChildrenSwitch'");
    target.verifiedMemberSwitch = (android.widget.CompoundButton) finder.findRequiredView(source, R.id.verified_member_switch, "field 'verifiedMemberSwitch'");
    target.ambassadorSwitch = (android.widget.CompoundButton) finder.findRequiredView(source, R.id.ambassador_switch, "field 'ambassadorSwitch'");
    target.filtersText = (android.widget.TextView) finder.findRequiredView(source, R.id.filters_text, "field 'filtersText'");
    // These layout ids get only a listener and no field, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.language_layout, "method 'onLanguagesClicked'");
    view.setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(android.view.View view) {
      target.onLanguagesClicked();
    } });
    view = finder.findRequiredView(source, R.id.gender_layout, "method 'onGendersClicked'");
    view.setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(android.view.View view) {
      target.onGendersClicked();
    } });
    view = finder.findRequiredView(source, R.id.age_range_layout, "method 'onAgeRangeClicked'");
    view.setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(android.view.View view) {
      target.onAgeRangeClicked();
    } });
    view = finder.findRequiredView(source, R.id.number_of_guests, "method 'onNumberOfGuestsClicked'");
    view.setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(android.view.View view) {
      target.onNumberOfGuestsClicked();
    } });
    view = finder.findRequiredView(source, R.id.reset_button, "method 'onResetClicked'");
    view.setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(android.view.View view) {
      target.onResetClicked();
    } });
  }

  /**
   * Clears the sixteen field references set by inject; the click listeners set on the views are
   * left in place and still point at target.
   */
  public static void reset(com.fentevia.mobile.ui.search.filter.FilterView target) {
    target.keywordsText = null;
    target.maxGuestsText = null;
    target.ageRangeText = null;
    target.genderText = null;
    target.languagesText = null;
    target.statusHostsText = null;
    target.statusEveryoneText = null;
    target.hostNonSmokerSwitch = null;
    target.allowsSmokingSwitch = null;
    target.allowsPetsSwitch = null;
    target.hostHasNoPetsSwitch = null;
    target.hostHasChildrenSwitch = null;
    target.allowsChildrenSwitch = null;
    target.verifiedMemberSwitch = null;
    target.ambassadorSwitch = null;
    target.filtersText = null;
  }
}
