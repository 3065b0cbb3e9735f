/*
 * Keeps a checkbox and a day-name label for one day-of-week row; callers find both views and pass
 * them in, as no bind method exists here.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDayOfWeekBinding implements ViewBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView daysName;

  public ItemDayOfWeekBinding(@NonNull CheckBox checkbox, @NonNull TextView daysName) {
    this.checkbox = checkbox;
    this.daysName = daysName;
  }

  /** The outermost view of the layout, reached from checkbox. */
  @Override
  public View getRoot() {
    // A checkbox with no parent makes this return null.
    return (View) checkbox.getParent();
  }
}
