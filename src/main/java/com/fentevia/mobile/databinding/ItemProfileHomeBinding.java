package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.CircleImageView;

public final class ItemProfileHomeBinding implements ViewBinding {
  @NonNull
  public final Button action;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  /**
   * Argument order is avatar, action, name, location. Name and location are both TextViews and can
   * be swapped without a compile error.
   */
  public ItemProfileHomeBinding(@NonNull CircleImageView avatar, @NonNull Button action,
      @NonNull TextView name, @NonNull TextView location) {
    this.avatar = avatar;
    this.action = action;
    this.name = name;
    this.location = location;
  }

  /** The outermost view of the layout, reached from action. */
  @Override
  public View getRoot() {
    return (View) action.getParent();
  }
}
