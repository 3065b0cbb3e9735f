/*
 * Holds the title label, report input and toolbar of the post-trip report screen, stored once by
 * the constructor; the root is the label's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ScreenPostTripReportBinding implements ViewBinding {
  public final TextView titleLabel;
  /**
   * An EditText, so getText returns its live editable text, not a copy.
   */
  public final EditText reportInput;
  public final Toolbar toolbar;

  public ScreenPostTripReportBinding(TextView titleLabel, EditText reportInput, Toolbar toolbar) {
    this.titleLabel = titleLabel;
    this.reportInput = reportInput;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from titleLabel. */
  @Override
  public View getRoot() {
    return (View) titleLabel.getParent();
  }
}
