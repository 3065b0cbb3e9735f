/*
 * Holds two buttons and a message text for a share-visit layout, all passed in already found; the
 * root is computed on each call from the primary button's parent rather than stored.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ScreenShareVisitBinding implements ViewBinding {
  public final Button primaryButton;

  public final TextView messageText;

  public final Button secondaryButton;

  public ScreenShareVisitBinding(final Button primaryButton, final TextView messageText,
      final Button secondaryButton) {
    this.primaryButton = primaryButton;
    this.messageText = messageText;
    this.secondaryButton = secondaryButton;
  }

  /** The outermost view of the layout, reached from primaryButton. */
  @Override
  public View getRoot() {
    // Null while primaryButton has no parent.
    return (View) primaryButton.getParent();
  }
}
