package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_profile_overview_about_general} layout.
 */
public final class ItemProfileOverviewAboutGeneralBinding implements ViewBinding {
  public final TextView educationText;

  public final TextView fluentLanguagesText;

  public final Button friendCountText;

  public final TextView genderAgeText;

  public final TextView hometownText;

  public final TextView memberSinceText;

  public final TextView occupationText;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ItemProfileOverviewAboutGeneralBinding(
      TextView educationText,
      TextView fluentLanguagesText,
      Button friendCountText,
      TextView genderAgeText,
      TextView hometownText,
      TextView memberSinceText,
      TextView occupationText) {
    this.educationText = educationText;
    this.fluentLanguagesText = fluentLanguagesText;
    this.friendCountText = friendCountText;
    this.genderAgeText = genderAgeText;
    this.hometownText = hometownText;
    this.memberSinceText = memberSinceText;
    this.occupationText = occupationText;
  }

  /** The outermost view of the layout, reached from educationText. */
  @Override
  public View getRoot() {
    return (View) educationText.getParent();
  }
}
