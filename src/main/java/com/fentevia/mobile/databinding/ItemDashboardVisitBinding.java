package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the icon and text views of one dashboard visit item. Both references are set once in the
 * constructor and never change.
 */
public final class ItemDashboardVisitBinding implements ViewBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public ItemDashboardVisitBinding(@NonNull ImageView icon, @NonNull TextView text) {
    this.icon = icon;
    this.text = text;
  }

  /** The outermost view of the layout, reached from icon. */
  @Override
  public View getRoot() {
    return (View) icon.getParent();
  }
}
