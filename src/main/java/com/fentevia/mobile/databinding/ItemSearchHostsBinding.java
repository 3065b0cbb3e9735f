/*
 * Gathers the ten child views of a search-host row into one object, so callers use fields instead
 * of repeated id lookups. bind searches the given SearchHostRow for each view by resource id, in a
 * fixed order, inside a labeled block. The first lookup that returns null breaks out of the block,
 * and the id still held in the shared local variable becomes the resource name in the
 * NullPointerException message. When all ten views are found they go to the constructor, and
 * getRoot later steps up from avatar.
 */
package com.fentevia.mobile.databinding;

import android.view.View;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.search.hosts.SearchHostRow;
import com.fentevia.mobile.ui.view.PicassoImageView;

/**
 * Every field is final and set once by the constructor, so an instance keeps the same ten views
 * for its whole life.
 */
public final class ItemSearchHostsBinding implements ViewBinding {
  public final PicassoImageView avatar;
  public final ImageButton bookmarkIcon;
  public final TextView home;
  public final TextView lastActivity;
  public final TextView mutualFriends;
  public final TextView references;
  public final TextView responseRate;
  public final TextView speaks;
  public final TextView status;
  public final TextView userName;

  public ItemSearchHostsBinding(PicassoImageView avatar, ImageButton bookmarkIcon, TextView home,
      TextView lastActivity, TextView mutualFriends, TextView references, TextView responseRate,
      TextView speaks, TextView status, TextView userName) {
    this.avatar = avatar;
    this.bookmarkIcon = bookmarkIcon;
    this.home = home;
    this.lastActivity = lastActivity;
    this.mutualFriends = mutualFriends;
    this.references = references;
    this.responseRate = responseRate;
    this.speaks = speaks;
    this.status = status;
    this.userName = userName;
  }

  public static ItemSearchHostsBinding bind(SearchHostRow rootView) {
    // Declared outside the block so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // A break skips the return and lands on the error code below. Lookup order decides what is
    // reported: if both avatar and home are absent, the message names avatar's id.
    missingId: {
      id = R.id.avatar;
      PicassoImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bookmark_icon;
      ImageButton bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.last_activity;
      TextView lastActivity = ViewBindings.findChildViewById(rootView, id);
      if (lastActivity == null) {
        break missingId;
      }

      id = R.id.mutual_friends;
      TextView mutualFriends = ViewBindings.findChildViewById(rootView, id);
      if (mutualFriends == null) {
        break missingId;
      }

      id = R.id.references;
      TextView references = ViewBindings.findChildViewById(rootView, id);
      if (references == null) {
        break missingId;
      }

      id = R.id.response_rate;
      TextView responseRate = ViewBindings.findChildViewById(rootView, id);
      if (responseRate == null) {
        break missingId;
      }

      id = R.id.speaks;
      TextView speaks = ViewBindings.findChildViewById(rootView, id);
      if (speaks == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ItemSearchHostsBinding(avatar, bookmarkIcon, home, lastActivity, mutualFriends,
          references, responseRate, speaks, status, userName);
    }
    // getResourceName gives the full package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    // Returns null while avatar has no parent, since casting null does not throw.
    return (View) avatar.getParent();
  }
}
