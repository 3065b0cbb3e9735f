package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProfileAboutOldSchoolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout pioneerPanel;

  @NonNull
  public final LinearLayout vouchesPanel;

  @NonNull
  public final TextView vouchesLabel;

  /**
   * Container and vouchesPanel are both LinearLayouts, and vouchesLabel sits between them in the constructor.
   * Check the argument order.
   */
  public ItemProfileAboutOldSchoolBinding(@NonNull LinearLayout pioneerPanel,
      @NonNull TextView vouchesLabel, @NonNull LinearLayout vouchesPanel) {
    this.pioneerPanel = pioneerPanel;
    this.vouchesLabel = vouchesLabel;
    this.vouchesPanel = vouchesPanel;
  }

  /** The outermost view of the layout, reached from pioneerPanel. */
  @Override
  public View getRoot() {
    return (View) pioneerPanel.getParent();
  }
}
