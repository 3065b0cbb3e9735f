/*
 * Groups the text views of a profile home section so callers read them as fields instead of
 * looking each one up. The constructor only stores what it is given, and getRoot climbs one level
 * from the pets detail view. Four facts come as a detail and title pair, while sleeping
 * arrangements has a detail view only.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_profile_home_section: each home fact is a detail TextView and its title (label)
 * TextView, in the order that ProfileCouchHomeView passes them.
 */
public final class ItemProfileHomeSectionBinding implements ViewBinding {
  @NonNull
  public final TextView hasChildren;

  @NonNull
  public final TextView hasChildrenLabel;

  @NonNull
  public final TextView hasPets;

  @NonNull
  public final TextView hasPetsLabel;

  @NonNull
  public final TextView sleepingArrangements;

  @NonNull
  public final TextView smoker;

  @NonNull
  public final TextView smokerLabel;

  @NonNull
  public final TextView wheelchairAccessible;

  @NonNull
  public final TextView wheelchairAccessibleLabel;

  public ItemProfileHomeSectionBinding(@NonNull TextView hasPetsDetail, @NonNull TextView hasPetsTitle, @NonNull TextView kidsAtHomeDetail, @NonNull TextView kidsAtHomeTitle, @NonNull TextView sleepingArrangementsDetail, @NonNull TextView smokingAtHomeDetail, @NonNull TextView smokingAtHomeTitle, @NonNull TextView wheelchairAccessibleDetail, @NonNull TextView wheelchairAccessibleTitle) {
    this.hasPets = hasPetsDetail;
    this.hasPetsLabel = hasPetsTitle;
    this.hasChildren = kidsAtHomeDetail;
    this.hasChildrenLabel = kidsAtHomeTitle;
    this.sleepingArrangements = sleepingArrangementsDetail;
    this.smoker = smokingAtHomeDetail;
    this.smokerLabel = smokingAtHomeTitle;
    this.wheelchairAccessible = wheelchairAccessibleDetail;
    this.wheelchairAccessibleLabel = wheelchairAccessibleTitle;
  }

  /** The outermost view of the layout, the parent of the rows. */
  public View getRoot() {
    // Looked up on each call rather than stored, so it returns null whenever hasPets has no
    // parent.
    return (View) hasPets.getParent();
  }
}
