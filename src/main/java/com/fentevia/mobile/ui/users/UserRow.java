/*
 * List row that shows one BaseUser. Its four view fields are filled by UserRow$$ViewInjector, so
 * setItem may only run after that binding. setItem writes the public name and home text, then
 * loads the avatar through the Thumbor and Picasso instances it is given.
 */
package com.fentevia.mobile.ui.users;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentevia.api.cs.model.BaseUser;
import com.fentevia.mobile.ui.PaginatingListItem;
import com.fentevia.mobile.ui.view.CircleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.pollexor.Thumbor;

public class UserRow extends LinearLayout implements PaginatingListItem<BaseUser> {

  public CircleImageView photo;
  public TextView nameText;
  public TextView locationText;
  public View verifiedBadge;

  public UserRow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setItem(BaseUser user, Picasso picasso, Thumbor avatarThumbor) {
    nameText.setText(user.getPublicName());
    locationText.setText(user.getHome());
    photo.loadImage(avatarThumbor, picasso, user.getAvatarUrl());
    // GONE rather than INVISIBLE, so an unverified row leaves no empty space where the badge would
    // be.
    verifiedBadge.setVisibility(user.isVerified() ? VISIBLE : GONE);
  }
}
