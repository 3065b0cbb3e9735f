package com.fentevia.mobile.databinding;

import android.widget.Button;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the invite button, stored as passed in.
 */
public final class ItemSuggestedFriendsInviteBinding implements ViewBinding {
  public final Button inviteButton;

  public ItemSuggestedFriendsInviteBinding(Button inviteButton) {
    this.inviteButton = inviteButton;
  }

}
