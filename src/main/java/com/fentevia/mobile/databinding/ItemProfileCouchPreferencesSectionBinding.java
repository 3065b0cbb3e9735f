/*
 * Holds the text views of the couch preferences section, each preference as a detail view and a
 * label view. The constructor's parameters have different names and a different order from the
 * fields, so the assignments in its body are the only place that links the two. lastMinuteRequests
 * is the one preference with no label field.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_profile_couch_preferences_section: each preference is a detail TextView and its
 * title (label) TextView, in the order that ProfileCouchPreferencesView passes them.
 */
public final class ItemProfileCouchPreferencesSectionBinding implements ViewBinding {
  @NonNull
  public final TextView genderPreference;

  @NonNull
  public final TextView genderPreferenceLabel;

  @NonNull
  public final TextView lastMinuteRequests;

  @NonNull
  public final TextView maxSurfers;

  @NonNull
  public final TextView maxSurfersLabel;

  @NonNull
  public final TextView petsAllowed;

  @NonNull
  public final TextView petsAllowedLabel;

  @NonNull
  public final TextView smokingAllowed;

  @NonNull
  public final TextView smokingAllowedLabel;

  @NonNull
  public final TextView suitableForChildren;

  @NonNull
  public final TextView suitableForChildrenLabel;

  /**
   * The parameters run alphabetically by their own names: children, last minute, max surfers,
   * pets, gender, then smoking. A caller must therefore pass the views in that order, not in field
   * order. For example, the eighth argument becomes genderPreference and the first becomes
   * suitableForChildren.
   */
  public ItemProfileCouchPreferencesSectionBinding(@NonNull TextView childrenSuitableDetail, @NonNull TextView childrenSuitableTitle, @NonNull TextView lastMinuteRequestDetail, @NonNull TextView maxSurfersDetail, @NonNull TextView maxSurfersTitle, @NonNull TextView petsWelcomeDetail, @NonNull TextView petsWelcomeTitle, @NonNull TextView preferredGenderDetail, @NonNull TextView preferredGenderTitle, @NonNull TextView smokingAllowedDetail, @NonNull TextView smokingAllowedTitle) {
    this.suitableForChildren = childrenSuitableDetail;
    this.suitableForChildrenLabel = childrenSuitableTitle;
    this.lastMinuteRequests = lastMinuteRequestDetail;
    this.maxSurfers = maxSurfersDetail;
    this.maxSurfersLabel = maxSurfersTitle;
    this.petsAllowed = petsWelcomeDetail;
    this.petsAllowedLabel = petsWelcomeTitle;
    this.genderPreference = preferredGenderDetail;
    this.genderPreferenceLabel = preferredGenderTitle;
    this.smokingAllowed = smokingAllowedDetail;
    this.smokingAllowedLabel = smokingAllowedTitle;
  }

  /** The outermost view of the layout, the parent of the rows. */
  public View getRoot() {
    // This method has no @Override mark but still implements ViewBinding's getRoot. It walks up
    // from suitableForChildren, so that view must sit directly under the section's outermost view.
    return (View) suitableForChildren.getParent();
  }
}
