/*
 * Wraps a single verification icon, fixed at construction; getRoot returns the icon's parent,
 * which is null while the icon has none.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProfileMeVerificationBinding implements ViewBinding {
  @NonNull
  public final ImageView icon;

  public ItemProfileMeVerificationBinding(@NonNull ImageView icon) {
    this.icon = icon;
  }

  /** The outermost view of the layout, reached from icon. */
  @Override
  public View getRoot() {
    return (View) icon.getParent();
  }
}
