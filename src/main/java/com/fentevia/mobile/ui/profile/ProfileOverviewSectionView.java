/*
 * A ConstraintLayout for the general about section of a profile, with rows for education,
 * languages, friend count, gender and age, hometown, member since and occupation. The constructor
 * pulls flowPath and args from the Mortar scope. onFinishInflate then locates the seven child
 * views, wraps them in a binding and wires the friend count button to open the friends list.
 * bindIconText fills or hides one row, and joinLanguageNames joins a language list into one
 * comma-separated string.
 */
package com.fentevia.mobile.ui.profile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.ui.profile.friends.ProfileFriendsScreen;
import com.fentevia.api.cs.model.Language;
import com.fentevia.mobile.R;
import com.fentevia.mobile.databinding.ItemProfileOverviewAboutGeneralBinding;
import com.fentevia.mobile.flow.FlowPath;
import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.util.CollectionUtils;
import com.fentevia.mobile.util.PlatformUtils;

import java.util.List;

public class ProfileOverviewSectionView
    extends ConstraintLayout {

  /**
   * Returns null for a null or empty list. Otherwise each name is followed by ", " and the final
   * two characters are cut: for example, [English, French] first gives "English, French, " and
   * then "English, French".
   */
  public static String joinLanguageNames(List<Language> languages) {
    if (CollectionUtils.isNullOrEmpty(languages)) return null;
    StringBuilder sb = new StringBuilder();
    if (!CollectionUtils.isNullOrEmpty(languages)) {
      for (Language language : languages) {
        sb.append(language.getName());
        sb.append(", ");
      }
      if (sb.length() > 0) {
        sb.setLength(sb.length() - 2);
      }
    }
    return sb.toString();
  }

  /**
   * The injector sets both of these during construction. They are read only when the friend count
   * is tapped.
   */
  public FlowPath flowPath;
  public ProfileScreen.Presenter.Args args;

  public ItemProfileOverviewAboutGeneralBinding binding;

  // The member's public name and id, for the friends list that the friend count opens.
  public String label;
  /**
   * summary and label are passed to ProfileFriendsScreen at click time, so they must be set before
   * the friend count is tapped.
   */
  public String summary;
  public int count;

  public ProfileOverviewSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Layout previews skip injection, which leaves flowPath and args null.
    if (isInEditMode()) return;
    Mortar.inject(getContext(), this);
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    // id always holds the child being looked up. When a lookup fails, control drops out of the
    // nested ifs with id naming the first missing view; for example, a layout without
    // fluent_languages_text throws with that view's resource name.
    int id = R.id.education_text;
    TextView educationText = (TextView) ViewBindings.findChildViewById(this, R.id.education_text);
    if (educationText != null) {
      id = R.id.fluent_languages_text;
      TextView fluentLanguagesText = (TextView) ViewBindings.findChildViewById(this, R.id.fluent_languages_text);
      if (fluentLanguagesText != null) {
        id = R.id.friend_count_text;
        Button friendCountText = (Button) ViewBindings.findChildViewById(this, R.id.friend_count_text);
        if (friendCountText != null) {
          id = R.id.gender_age_text;
          TextView genderAgeText = (TextView) ViewBindings.findChildViewById(this, R.id.gender_age_text);
          if (genderAgeText != null) {
            id = R.id.hometown_text;
            TextView hometownText = (TextView) ViewBindings.findChildViewById(this, R.id.hometown_text);
            if (hometownText != null) {
              id = R.id.member_since_text;
              TextView memberSinceText = (TextView) ViewBindings.findChildViewById(this, R.id.member_since_text);
              if (memberSinceText != null) {
                id = R.id.occupation_text;
                TextView occupationText = (TextView) ViewBindings.findChildViewById(this, R.id.occupation_text);
                if (occupationText != null) {
                  binding = new ItemProfileOverviewAboutGeneralBinding(educationText, fluentLanguagesText,
                      friendCountText, genderAgeText, hometownText, memberSinceText, occupationText);

                  // The lambda reads summary, label and args.searchContext when tapped, not when
                  // wired, so later changes to those fields are picked up.
                  friendCountText.setOnClickListener(v -> {
                    flowPath.goTo(new ProfileFriendsScreen(summary, label, args.searchContext));
                  });
                  return;
                }
              }
            }
          }
        }
      }
    }
    // This is reached only when some child lookup returned null. getResourceName gives the
    // package:type/entry form of the missing ID.
    String resourceName = getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void bindIconText(TextView textView, int drawableResId, String value) {
    // TextUtils.isEmpty treats null like an empty string, so a missing value hides the row with
    // GONE, which also frees its layout space.
    if (TextUtils.isEmpty(value)) {
      textView.setVisibility(GONE);
    } else {
      // Start-relative placement puts the icon on the leading side in both left-to-right and
      // right-to-left layouts.
      Drawable iconDrawable = PlatformUtils.getDrawable(getContext(), drawableResId);
      textView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconDrawable, null, null, null);
      textView.setText(value);
      // Visibility is reset to VISIBLE because an earlier call may have set GONE on the same view.
      textView.setVisibility(VISIBLE);
    }
  }
}
