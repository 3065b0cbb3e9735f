package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.item_profile_summary} layout.
 */
public final class ItemProfileSummaryBinding implements ViewBinding {
  public final ImageButton addPhotoButton;

  public final TextView ambassadorFlare;

  public final TextView home;

  public final Button referenceSummary;

  public final TextView responseLoginText;

  public final TextView userName;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ItemProfileSummaryBinding(
      ImageButton addPhotoButton,
      TextView ambassadorFlare,
      TextView home,
      Button referenceSummary,
      TextView responseLoginText,
      TextView userName) {
    this.addPhotoButton = addPhotoButton;
    this.ambassadorFlare = ambassadorFlare;
    this.home = home;
    this.referenceSummary = referenceSummary;
    this.responseLoginText = responseLoginText;
    this.userName = userName;
  }

  /** The outermost view of the layout, reached from addPhotoButton. */
  @Override
  public View getRoot() {
    return (View) addPhotoButton.getParent();
  }
}
