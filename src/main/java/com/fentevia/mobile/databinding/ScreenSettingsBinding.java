/*
 * Holds the settings screen's root linear layout and its toolbar; unlike bindings that climb to a
 * parent, getRoot returns the stored rootLayout, so its result does not change with attachment.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ScreenSettingsBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final Toolbar toolbar;

  public ScreenSettingsBinding(final LinearLayout rootLayout, final Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from rootLayout. */
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
