/*
 * Holds the block and done buttons and the description text of the screen that ends a post-trip
 * report; getRoot goes through the block button.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ScreenPostTripReportEndBinding implements ViewBinding {
  public final Button blockButton;
  public final TextView descriptionText;
  public final Button doneButton;

  public ScreenPostTripReportEndBinding(Button blockButton, TextView descriptionText,
      Button doneButton, Button referenceButton) {
    this.blockButton = blockButton;
    this.descriptionText = descriptionText;
    this.doneButton = doneButton;
  }

  /** The outermost view of the layout, reached from blockButton. */
  @Override
  public View getRoot() {
    // Returns null while blockButton has no parent.
    return (View) blockButton.getParent();
  }
}
