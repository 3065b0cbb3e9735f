/*
 * Holds the two text views of a layout, handed over already found; callers build it through the
 * constructor, and getRoot derives the root from the primary text's position.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ScreenReferenceEndNotVisibleBinding implements ViewBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  public ScreenReferenceEndNotVisibleBinding(final TextView primaryText, final Button divider,
      final TextView secondaryText) {
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /** The outermost view of the layout, reached from primaryText. */
  @Override
  public View getRoot() {
    // getParent returns null while primaryText is detached, so the root is null then.
    return (View) primaryText.getParent();
  }
}
