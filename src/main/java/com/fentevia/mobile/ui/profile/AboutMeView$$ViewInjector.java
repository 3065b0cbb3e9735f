/*
 * Binds the fields of AboutMeView to the views of its inflated layout, and clears them again.
 * inject looks up each field's view by its resource id in source through the ButterKnife Finder
 * and assigns it to target. reset sets the same 25 fields back to null, so the view hierarchy is
 * no longer referenced. ButterKnife.inject(this) in AboutMeView.onFinishInflate leads here, so
 * every field is set before setUser reads it.
 */
package com.fentevia.mobile.ui.profile;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.fentevia.mobile.android.R;

public class AboutMeView$$ViewInjector {
  /**
   * Every lookup is required: when source holds no view with that id, findRequiredView throws, and
   * the quoted description names the field in the message. Fields declared as View take the result
   * as it is. Fields declared as TextView are cast, so a layout that puts another widget under
   * such an id fails with a ClassCastException while binding, not later in setUser. When called
   * through ButterKnife.inject(this), source is the AboutMeView itself.
   */
  public static void inject(Finder finder, final com.fentevia.mobile.ui.profile.AboutMeView target, Object source) {
    target.aboutMeTitle = finder.findRequiredView(source, R.id.about_myself_title, "field 'aboutMeTitle'");
    target.aboutMeText = (TextView) finder.findRequiredView(source, R.id.about_myself, "field 'aboutMeText'");
    target.currentMissionSeparator = finder.findRequiredView(source, R.id.current_mission_separator, "field 'currentMissionSeparator'");
    target.currentMissionTitle = finder.findRequiredView(source, R.id.current_mission_title, "field 'currentMissionTitle'");
    target.currentMissionText = (TextView) finder.findRequiredView(source, R.id.current_mission, "field 'currentMissionText'");
    target.interestsSeparator = finder.findRequiredView(source, R.id.interests_separator, "field 'interestsSeparator'");
    target.interestsTitle = finder.findRequiredView(source, R.id.interests_title, "field 'interestsTitle'");
    target.interestsText = (TextView) finder.findRequiredView(source, R.id.interests, "field 'interestsText'");
    target.mediaSeparator = finder.findRequiredView(source, R.id.media_separator, "field 'mediaSeparator'");
    target.mediaTitle = (TextView) finder.findRequiredView(source, R.id.media_title, "field 'mediaTitle'");
    target.mediaText = (TextView) finder.findRequiredView(source, R.id.media, "field 'mediaText'");
    target.toOfferSeparator = finder.findRequiredView(source, R.id.to_offer_separator, "field 'toOfferSeparator'");
    target.toOfferTitle = (TextView) finder.findRequiredView(source, R.id.to_offer_title, "field 'toOfferTitle'");
    target.toOfferText = (TextView) finder.findRequiredView(source, R.id.to_offer, "field 'toOfferText'");
    target.fluentLanguagesText = (TextView) finder.findRequiredView(source, R.id.fluent_languages, "field 'fluentLanguagestText'");
    target.learningLanguagesText = (TextView) finder.findRequiredView(source, R.id.learning_languages, "field 'learningLanguagestText'");
    target.countriesIHaveVisitedSeparator = finder.findRequiredView(source, R.id.countries_i_have_visited_separator, "field 'countriesIHaveVisitedSeparator'");
    target.countriesIHaveVisitedTitle = (TextView) finder.findRequiredView(source, R.id.countries_i_have_visited_title, "field 'countriesIHaveVisitedTitle'");
    target.countriesIHaveVisitedText = (TextView) finder.findRequiredView(source, R.id.countries_i_have_visited, "field 'countriesIHaveVisitedText'");
    target.otherDetailsSeparator = finder.findRequiredView(source, R.id.other_details_separator, "field 'otherDetailsSeparator'");
    target.otherDetailsTitle = (TextView) finder.findRequiredView(source, R.id.other_details_title, "field 'otherDetailsTitle'");
    target.otherDetailsText = (TextView) finder.findRequiredView(source, R.id.other_details, "field 'otherDetailsText'");
    target.memberSinceText = (TextView) finder.findRequiredView(source, R.id.member_since_text, "field 'memberSinceText'");
    target.isVerifiedText = (TextView) finder.findRequiredView(source, R.id.is_verified_text, "field 'isVerifiedText'");
    target.socialFriendCount = (TextView) finder.findRequiredView(source, R.id.social_friend_count_text, "field 'socialFriendCount'");
  }

  /**
   * Nulls, one for one, all 25 fields that inject assigned. setUser reads these fields without any
   * null check, so it must not be called again until inject has run.
   */
  public static void reset(com.fentevia.mobile.ui.profile.AboutMeView target) {
    target.aboutMeTitle = null;
    target.aboutMeText = null;
    target.currentMissionSeparator = null;
    target.currentMissionTitle = null;
    target.currentMissionText = null;
    target.interestsSeparator = null;
    target.interestsTitle = null;
    target.interestsText = null;
    target.mediaSeparator = null;
    target.mediaTitle = null;
    target.mediaText = null;
    target.toOfferSeparator = null;
    target.toOfferTitle = null;
    target.toOfferText = null;
    target.fluentLanguagesText = null;
    target.learningLanguagesText = null;
    target.countriesIHaveVisitedSeparator = null;
    target.countriesIHaveVisitedTitle = null;
    target.countriesIHaveVisitedText = null;
    target.otherDetailsSeparator = null;
    target.otherDetailsTitle = null;
    target.otherDetailsText = null;
    target.memberSinceText = null;
    target.isVerifiedText = null;
    target.socialFriendCount = null;
  }
}
