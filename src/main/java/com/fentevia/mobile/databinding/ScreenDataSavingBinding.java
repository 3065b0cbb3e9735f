/*
 * Holds the data-saving switch and the toolbar of its screen, and uses the switch's parent as the
 * root view.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ScreenDataSavingBinding implements ViewBinding {
  public final SwitchCompat dataSavingSwitch;
  public final Toolbar toolbar;

  public ScreenDataSavingBinding(SwitchCompat dataSavingSwitch, Toolbar toolbar) {
    this.dataSavingSwitch = dataSavingSwitch;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from dataSavingSwitch. */
  @Override
  public View getRoot() {
    // Returns null before the switch is placed in a parent view.
    return (View) dataSavingSwitch.getParent();
  }
}
