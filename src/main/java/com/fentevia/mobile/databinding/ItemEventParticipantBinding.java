package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.CircleImageView;

public final class ItemEventParticipantBinding implements ViewBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  /**
   * Takes avatar, then location, then name. Details and name are both TextViews, so swapping them
   * still compiles.
   */
  public ItemEventParticipantBinding(@NonNull CircleImageView avatar, @NonNull TextView location,
      @NonNull TextView name) {
    this.avatar = avatar;
    this.location = location;
    this.name = name;
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    return (View) avatar.getParent();
  }
}
