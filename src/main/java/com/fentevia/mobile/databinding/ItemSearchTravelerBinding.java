/*
 * Holds the ten views of one traveler search result so a row can be filled by field access. The
 * constructor only stores them, and getRoot derives the root from the avatar's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.EllipsizingTextView;
import com.fentevia.mobile.ui.view.PicassoImageView;

/**
 * Holds the views of a traveler search result row (item_search_traveler).
 */
public final class ItemSearchTravelerBinding implements ViewBinding {
  @NonNull
  public final PicassoImageView avatar;

  @NonNull
  public final ImageButton bookmarkIcon;

  @NonNull
  public final TextView dates;

  @NonNull
  public final TextView home;

  @NonNull
  public final TextView mutualFriends;

  @NonNull
  public final TextView references;

  @NonNull
  public final TextView speaks;

  @NonNull
  public final EllipsizingTextView text;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView visiting;

  public ItemSearchTravelerBinding(@NonNull PicassoImageView avatar,
      @NonNull ImageButton bookmarkIcon, @NonNull TextView dates, @NonNull TextView home,
      @NonNull TextView mutualFriends, @NonNull TextView references, @NonNull TextView speaks,
      @NonNull EllipsizingTextView text, @NonNull TextView userName, @NonNull TextView visiting) {
    this.avatar = avatar;
    this.bookmarkIcon = bookmarkIcon;
    this.dates = dates;
    this.home = home;
    this.mutualFriends = mutualFriends;
    this.references = references;
    this.speaks = speaks;
    this.text = text;
    this.userName = userName;
    this.visiting = visiting;
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  @NonNull
  public View getRoot() {
    // Looked up per call, not stored, so it returns null when avatar has no parent.
    return (View) avatar.getParent();
  }
}
