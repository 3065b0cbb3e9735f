/*
 * Groups two image views and a title for an edit-profile section header, each set once in the
 * constructor and read through public fields; the root is found through actionIcon's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemEditProfileSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView title;

  /**
   * actionIcon and leftIcon share the ImageView type, so swapping them still compiles.
   */
  public ItemEditProfileSectionHeaderBinding(@NonNull ImageView actionIcon,
      @NonNull ImageView leftIcon, @NonNull TextView title) {
    this.actionIcon = actionIcon;
    this.leftIcon = leftIcon;
    this.title = title;
  }

  /** The outermost view of the layout, reached from actionIcon. */
  @Override
  public View getRoot() {
    return (View) actionIcon.getParent();
  }
}
