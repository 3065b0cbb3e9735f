package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a day's check box with its name label. Both fields are final, so a binding always refers
 * to the same two views.
 */
public final class ItemDayOfWeekBinding implements ViewBinding {
  @NonNull
  public final CheckBox dayCheckBox;

  @NonNull
  public final TextView dayName;

  public ItemDayOfWeekBinding(@NonNull CheckBox dayCheckBox, @NonNull TextView dayName) {
    this.dayCheckBox = dayCheckBox;
    this.dayName = dayName;
  }

  /** The outermost view of the layout, reached from dayCheckBox. */
  @Override
  public View getRoot() {
    return (View) dayCheckBox.getParent();
  }
}
