package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_profile_experience_section} layout.
 */
public final class ItemProfileExperienceSectionBinding implements ViewBinding {
  public final TextView emptyExperienceView;

  public final TextView hosted;

  public final TextView positiveHosted;

  public final TextView positiveSurfed;

  public final Button readReferences;

  public final TextView stayed;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ItemProfileExperienceSectionBinding(
      TextView emptyExperienceView,
      TextView hosted,
      TextView positiveHosted,
      TextView positiveSurfed,
      Button readReferences,
      TextView stayed) {
    this.emptyExperienceView = emptyExperienceView;
    this.hosted = hosted;
    this.positiveHosted = positiveHosted;
    this.positiveSurfed = positiveSurfed;
    this.readReferences = readReferences;
    this.stayed = stayed;
  }

  /** The outermost view of the layout, reached from emptyExperienceView. */
  @Override
  public View getRoot() {
    return (View) emptyExperienceView.getParent();
  }
}
