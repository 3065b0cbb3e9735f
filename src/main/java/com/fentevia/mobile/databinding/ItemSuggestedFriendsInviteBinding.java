/*
 * Wraps the invite button of a suggested-friends item and reaches the item's root through the
 * button's parent.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ItemSuggestedFriendsInviteBinding implements ViewBinding {
  public final Button inviteButton;

  public ItemSuggestedFriendsInviteBinding(Button inviteButton) {
    this.inviteButton = inviteButton;
  }

  /** The outermost view of the layout, reached from inviteButton. */
  @Override
  public View getRoot() {
    // Yields null while the button is detached.
    return (View) inviteButton.getParent();
  }
}
