/*
 * Holds the nine views of the profile about editing section as final fields. They are seven
 * TextInputEditText inputs, the interestsTagText autocomplete and the interestTagsLayout
 * container. getRoot returns aboutText's parent as the outer view.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A view binding for the {@code R.layout.view_edit_profile_about} layout.
 */
public final class ViewEditProfileAboutBinding implements ViewBinding {
  public final TextInputEditText aboutText;

  public final TextInputEditText amazingThingText;

  public final LinearLayout interestTagsLayout;

  public final AutoCompleteTextView interestsTagText;

  public final TextInputEditText interestsText;

  public final TextInputEditText mediaText;

  public final TextInputEditText offerHostsText;

  public final TextInputEditText surfReasonText;

  public final TextInputEditText teachText;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ViewEditProfileAboutBinding(
      TextInputEditText aboutText,
      TextInputEditText amazingThingText,
      LinearLayout interestTagsLayout,
      AutoCompleteTextView interestsTagText,
      TextInputEditText interestsText,
      TextInputEditText mediaText,
      TextInputEditText offerHostsText,
      TextInputEditText surfReasonText,
      TextInputEditText teachText) {
    // Seven of the arguments are TextInputEditText, so only their order maps each text to its
    // field. A swapped pair would compile and fill the wrong fields.
    this.aboutText = aboutText;
    this.amazingThingText = amazingThingText;
    this.interestTagsLayout = interestTagsLayout;
    this.interestsTagText = interestsTagText;
    this.interestsText = interestsText;
    this.mediaText = mediaText;
    this.offerHostsText = offerHostsText;
    this.surfReasonText = surfReasonText;
    this.teachText = teachText;
  }

  /** The outermost view of the layout, reached from aboutText. */
  @Override
  public View getRoot() {
    // getParent returns a ViewParent, so a cast is needed, and null comes back if aboutText has no
    // parent.
    return (View) aboutText.getParent();
  }
}
