/*
 * Renders a user's profile details into a fixed set of inflated sections: free-text about-me
 * fields, fluent and learning languages, visited countries, a children/pets/smoking summary, the
 * member-since line, verification and a linked social account. setUser is the only public method
 * besides the constructors. It reads the User and its AboutMe and turns lists and flags into
 * display strings through joinCountries, setLanguageList and describeAboutMe. It then hands each
 * string to setTextOrHide, which shows a section's text, separator and title together or hides
 * them all. Fields are bound in onFinishInflate, so setUser works only after inflation.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentevia.api.cs.model.AboutMe;
import com.fentevia.api.cs.model.Country;
import com.fentevia.api.cs.model.HasCodeName;
import com.fentevia.api.cs.model.Language;
import com.fentevia.api.cs.model.User;
import com.fentevia.mobile.android.R;
import com.fentevia.mobile.data.CsDateUtils;
import com.fentevia.mobile.util.CollectionUtil;
import com.fentevia.mobile.util.Preconditions;

import java.util.List;

public class AboutMeView extends LinearLayout {

  /**
   * These views are bound by ButterKnife from the layout. Each section's separator and title are
   * shown or hidden together with its text view, so the three stay in step.
   */
  View aboutMeTitle;
  TextView aboutMeText;
  View currentMissionSeparator;
  View currentMissionTitle;
  TextView currentMissionText;
  View interestsSeparator;
  View interestsTitle;
  TextView interestsText;
  View mediaSeparator;
  TextView mediaTitle;
  TextView mediaText;
  View toOfferSeparator;
  TextView toOfferTitle;
  TextView toOfferText;
  TextView fluentLanguagesText;
  TextView learningLanguagesText;
  View countriesIHaveVisitedSeparator;
  TextView countriesIHaveVisitedTitle;
  TextView countriesIHaveVisitedText;
  View otherDetailsSeparator;
  TextView otherDetailsTitle;
  TextView otherDetailsText;
  TextView memberSinceText;
  TextView isVerifiedText;
  TextView socialFriendCount;

  public AboutMeView(Context context) {
    super(context);
  }

  public AboutMeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * ButterKnife.inject comes after super.onFinishInflate so the child views already exist when
   * they are looked up. Until it runs, every field is null.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.inject(this);
  }

  /**
   * user must be non-null. aboutMe may be null; then every AboutMe-derived string is null and
   * those sections, other details included, are hidden. Each call sets every section's visibility
   * afresh, so the view can be rebound to another user.
   */
  public void setUser(User user) {
    final AboutMe aboutMe = user.getAboutMe();
    final String description = aboutMe == null ? null : aboutMe.getDescription();
    final String currentMission = aboutMe == null ? null : aboutMe.getCurrentMission();
    final String interests = aboutMe == null ? null : aboutMe.getInterests();
    final String toOffer = aboutMe == null ? null : aboutMe.getToOffer();
    final String media = aboutMe == null ? null : aboutMe.getMedia();
    final List<Country> countriesIHaveVisited = aboutMe == null ? null : aboutMe.getCountriesVisited();

    // The about-me section has no separator, so only its text and title are toggled. The text view
    // always comes first because setTextOrHide writes into relatedViews[0].
    setTextOrHide(description, aboutMeText, aboutMeTitle);
    setTextOrHide(currentMission, currentMissionText, currentMissionSeparator, currentMissionTitle);
    setTextOrHide(interests, interestsText, interestsSeparator, interestsTitle);
    setTextOrHide(media, mediaText, mediaSeparator, mediaTitle);
    setTextOrHide(toOffer, toOfferText, toOfferSeparator, toOfferTitle);
    // A missing languages object hides both lines; otherwise setLanguageList decides each line on
    // its own.
    if (user.getLanguages() != null) {
      setLanguageList(fluentLanguagesText, user.getLanguages().getFluent(),
          R.string.profile_languages_level_fluent_title);
      setLanguageList(learningLanguagesText, user.getLanguages().getLearning(),
          R.string.profile_languages_level_learning_title);
    } else {
      fluentLanguagesText.setVisibility(View.GONE);
      learningLanguagesText.setVisibility(View.GONE);
    }
    // A null list gives null and an empty list gives an empty string; both hide the countries
    // section.
    setTextOrHide(joinCountries(countriesIHaveVisited),
        countriesIHaveVisitedText, countriesIHaveVisitedSeparator, countriesIHaveVisitedTitle);
    // describeAboutMe returns three paragraphs whenever aboutMe is non-null, so this section is
    // hidden only when aboutMe itself is null.
    setTextOrHide(describeAboutMe(aboutMe), otherDetailsText, otherDetailsSeparator,
        otherDetailsTitle);
    // The month-and-year pattern is applied to the converted time, and the result is inserted into
    // the profile_member_since format string.
    final String memberSince = CsDateUtils.toTime(user.getMemberSince()).format("%b %Y");
    memberSinceText.setText(getContext().getString(R.string.profile_member_since, memberSince));

    // The view is made visible first because an earlier setUser may have hidden it. When both
    // accounts are linked, Facebook wins. A Facebook count of zero or less shows the plain linked
    // text, while the Google count is shown even when it is zero.
    socialFriendCount.setVisibility(VISIBLE);
    if (user.isFacebookLinked()) {
      if (user.getFacebookFriendCount() > 0) {
        socialFriendCount.setText(getContext()
            .getString(R.string.profile_facebook_friend_count, user.getFacebookFriendCount()));
      } else {
        socialFriendCount.setText(getContext().getString(R.string.profile_facebook_friend_linked));
      }
    } else if (user.isGoogleLinked()) {
      socialFriendCount.setText(
          getContext().getString(R.string.profile_google_circles_count, user.getGoogleFriendCount()));
    } else {
      socialFriendCount.setVisibility(GONE);
    }

    isVerifiedText.setVisibility(user.isVerified() ? View.VISIBLE : View.GONE);
  }

  /**
   * relatedViews[0] must be the TextView that receives the text, followed by any views that share
   * its visibility. All of them become VISIBLE for non-empty text and GONE for null or empty text.
   * The text is written either way, so a hidden view is also cleared.
   */
  private void setTextOrHide(String text, View... relatedViews) {
    Preconditions.checkArgument(relatedViews.length > 0, "relatedViews.length should be a least 1");
    Preconditions.checkArgument(relatedViews[0] instanceof TextView, "relatedViews[0] should be a TextView");
    setViewsVisible(!TextUtils.isEmpty(text), relatedViews);
    ((TextView) relatedViews[0]).setText(text);
  }

  private void setViewsVisible(boolean visible, View... views) {
    for (View view : views) {
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Joins country names with a comma and a space: the names France and Peru give "France, Peru". A
   * null list returns null and an empty list returns an empty string.
   */
  private String joinCountries(List<Country> c) {
    String result;
    if (c == null) {
      result = null;
    } else {
      final StringBuilder sb = new StringBuilder();
      for (HasCodeName country: c) {
        sb.append(country.getName()).append(", ");
      }
      // Trims the trailing ", " left by the loop. The length check keeps an empty list from
      // calling setLength with -2, which would throw.
      if (sb.length() > 0) {
        sb.setLength(sb.length() - 2);
      }
      result = sb.toString();
    }
    return result;
  }

  /**
   * A null list hides the line. Any other list, empty included, shows it: the names are joined as
   * in joinCountries and passed as the single format argument of languagesLevelTitle. An empty
   * list therefore yields the title with an empty list part.
   */
  private void setLanguageList(TextView languagesTextView, List<Language> languages,
      int languagesLevelTitle) {
    if (languages == null) {
      languagesTextView.setVisibility(View.GONE);
    } else {
      languagesTextView.setVisibility(View.VISIBLE);
      final StringBuilder sb = new StringBuilder();
      if (!CollectionUtil.isNullOrEmpty(languages)) {
        for (Language language : languages) {
          sb.append(language.getName()).append(", ");
        }
        if (sb.length() > 0) {
          sb.setLength(sb.length() - 2);
        }
      }
      languagesTextView.setText(getContext().getString(languagesLevelTitle, sb.toString()));
    }
  }

  /**
   * Builds one paragraph per flag in the order children, pets, smoking, choosing each between a
   * positive and a negative string resource. Every paragraph, the last included, ends in a blank
   * line.
   */
  private String describeAboutMe(AboutMe aboutMe) {
    String result;

    if (aboutMe == null) {
      result = null;
    } else {
      final StringBuilder sb = new StringBuilder();
      final int childrenStringResourceId = aboutMe.hasChildren()
          ? R.string.profile_has_children : R.string.profile_has_no_children;
      appendStringResource(sb, childrenStringResourceId);
      final int petStringResourceId =
          aboutMe.hasPets() ? R.string.profile_has_pets : R.string.profile_has_no_pets;
      appendStringResource(sb, petStringResourceId);
      final int smokerStringResourceId = aboutMe.isSmoker() ? R.string.profile_is_smoker
          : R.string.profile_is_not_smoker;
      appendStringResource(sb, smokerStringResourceId);
      result = sb.toString();
    }
    return result;
  }

  /**
   * Each appended resource is followed by two newlines, so paragraphs are separated by one blank
   * line.
   */
  private void appendStringResource(StringBuilder stringBuilder, int stringRessourceId) {
    stringBuilder.append(getContext().getString(stringRessourceId)).append("\n\n");
  }
}
