package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.EllipsizingTextView;
import com.fentevia.mobile.ui.view.PicassoImageView;

/**
 * Views of item_search_traveler, one traveler row. SearchTravelersView.Adapter.ViewHolder looks
 * them up itself and hands them to the constructor.
 */
public final class ItemSearchTravelerBinding implements ViewBinding {
  public final PicassoImageView avatar;
  public final ImageButton bookmarkIcon;
  public final TextView dates;
  public final TextView home;
  public final TextView mutualFriends;
  public final TextView references;
  public final TextView speaks;
  public final EllipsizingTextView text;
  public final TextView userName;
  public final TextView visiting;

  public ItemSearchTravelerBinding(PicassoImageView avatar, ImageButton bookmarkIcon,
      TextView dates, TextView home, TextView mutualFriends, TextView references, TextView speaks,
      EllipsizingTextView text, TextView userName, TextView visiting) {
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

  /** The row's root view, reached from avatar. */
  @Override
  public View getRoot() {
    return (View) avatar.getParent();
  }
}
