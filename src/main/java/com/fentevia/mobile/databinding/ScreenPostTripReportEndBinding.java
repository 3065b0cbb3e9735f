package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the primary button, secondary button and message label. All are final once constructed.
 */
public final class ScreenPostTripReportEndBinding implements ViewBinding {
  public final Button primaryButton;
  public final TextView messageLabel;
  public final Button secondaryButton;

  public ScreenPostTripReportEndBinding(Button primaryButton, TextView messageLabel,
      Button secondaryButton, Button tertiaryButton) {
    this.primaryButton = primaryButton;
    this.messageLabel = messageLabel;
    this.secondaryButton = secondaryButton;
  }

  /** The outermost view of the layout, reached from primaryButton. */
  @Override
  public View getRoot() {
    return (View) primaryButton.getParent();
  }
}
