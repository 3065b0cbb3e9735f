/*
 * Bundles the eleven views of one reference row, including a separate response avatar, name, text
 * and panel, so an adapter can fill them by field. The constructor only stores them, and getRoot
 * derives the root from the avatar's parent at call time.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.fentevia.mobile.ui.util.HackyTextView;
import com.fentevia.mobile.ui.view.CircleImageView;

/**
 * A view binding for the {@code R.layout.item_reference} layout.
 */
public final class ItemReferenceBinding implements ViewBinding {
  public final CircleImageView avatar;

  public final TextView home;

  public final ImageButton moreButton;

  public final CircleImageView responseAvatar;

  public final TextView responseName;

  public final LinearLayout responsePanel;

  public final HackyTextView responseText;

  public final TextView status;

  public final HackyTextView text;

  public final TextView timestamp;

  public final TextView userName;

  /**
   * Stores the given views; no lookup or null check is done here.
   */
  public ItemReferenceBinding(
      CircleImageView avatar,
      TextView home,
      ImageButton moreButton,
      CircleImageView responseAvatar,
      TextView responseName,
      LinearLayout responsePanel,
      HackyTextView responseText,
      TextView status,
      HackyTextView text,
      TextView timestamp,
      TextView userName) {
    // Arguments are stored as passed, with no checks. Several share a type (two CircleImageViews,
    // two HackyTextViews, five TextViews), so swapping avatar and responseAvatar, for example,
    // still compiles and binds the wrong view.
    this.avatar = avatar;
    this.home = home;
    this.moreButton = moreButton;
    this.responseAvatar = responseAvatar;
    this.responseName = responseName;
    this.responsePanel = responsePanel;
    this.responseText = responseText;
    this.status = status;
    this.text = text;
    this.timestamp = timestamp;
    this.userName = userName;
  }

  /** The outermost view of the layout, reached from avatar. */
  @Override
  public View getRoot() {
    // Evaluated on every call rather than cached, so it follows avatar's current parent and yields
    // null if avatar has none.
    return (View) avatar.getParent();
  }
}
