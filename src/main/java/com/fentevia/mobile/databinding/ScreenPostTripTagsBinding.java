/*
 * Holds the five views of the post-trip tags screen as final fields: two description texts, a
 * FlexboxLayout named tags, the submit button and the toolbar. getRoot returns description's
 * parent as the outer view.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds the views of the post-trip tags screen (screen_post_trip_tags).
 */
public final class ScreenPostTripTagsBinding implements ViewBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionSub;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FlexboxLayout tags;

  @NonNull
  public final Toolbar toolbar;

  public ScreenPostTripTagsBinding(@NonNull TextView description,
      @NonNull TextView descriptionSub, @NonNull Button submitButton,
      @NonNull FlexboxLayout tags, @NonNull Toolbar toolbar) {
    this.description = description;
    this.descriptionSub = descriptionSub;
    this.submitButton = submitButton;
    this.tags = tags;
    this.toolbar = toolbar;
  }

  /** The outermost view of the layout, reached from description. */
  @Override
  @NonNull
  public View getRoot() {
    // getParent gives a ViewParent, so the cast is required. The parent is read on every call, not
    // cached.
    return (View) description.getParent();
  }
}
