package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds the two description lines, submit button, tag box and toolbar of screen_post_trip_tags.
 */
public final class ScreenPostTripTagsBinding implements ViewBinding {
  public final TextView descriptionText;
  public final TextView descriptionTextSub;
  public final Button submitButton;
  public final FlexboxLayout tags;
  public final Toolbar toolbar;

  /**
   * Arguments are stored in signature order, with no null checks.
   */
  public ScreenPostTripTagsBinding(TextView descriptionText, TextView descriptionTextSub,
      Button submitButton, FlexboxLayout tags, Toolbar toolbar) {
    this.descriptionText = descriptionText;
    this.descriptionTextSub = descriptionTextSub;
    this.submitButton = submitButton;
    this.tags = tags;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from descriptionText. */
  @Override
  public View getRoot() {
    return (View) descriptionText.getParent();
  }
}
