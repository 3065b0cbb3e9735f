/*
 * Keeps typed references to the views of a joined hangout card, including a nested participants
 * overlay binding. The constructor only stores what it is given, and getRoot walks up from the
 * card view.
 */
package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.cardview.widget.CardView;

import com.fentevia.mobile.ui.view.PicassoImageView;

/**
 * A view binding for the {@code R.layout.item_joined_hangout} layout.
 */
public final class ItemJoinedHangoutBinding implements ViewBinding {
  /**
   * getRoot treats the parent of cardView as the layout root, so cardView must be a direct child
   * of that root.
   */
  public final CardView cardView;

  public final TextView commentCount;

  public final TextView distance;

  public final PicassoImageView imageFull;

  public final PicassoImageView imageHalf1;

  public final PicassoImageView imageHalf2;

  public final TextView inviteCount;

  public final TextView others;

  /**
   * This is a nested binding; the overlay's avatars are reached through it rather than through
   * fields here.
   */
  public final ViewParticipantsOverlayBinding participantsOverlay;

  public final TextView title;

  /**
   * JoinedHangoutItemView finds and checks the views in onFinishInflate and passes them here.
   */
  public ItemJoinedHangoutBinding(
      CardView cardView,
      TextView commentCount,
      TextView distance,
      PicassoImageView imageFull,
      PicassoImageView imageHalf1,
      PicassoImageView imageHalf2,
      TextView inviteCount,
      TextView others,
      ViewParticipantsOverlayBinding participantsOverlay,
      TextView title) {
    this.cardView = cardView;
    this.commentCount = commentCount;
    this.distance = distance;
    this.imageFull = imageFull;
    this.imageHalf1 = imageHalf1;
    this.imageHalf2 = imageHalf2;
    this.inviteCount = inviteCount;
    this.others = others;
    this.participantsOverlay = participantsOverlay;
    this.title = title;
  }

  /** The outermost view of the layout, reached from cardView. */
  @Override
  public View getRoot() {
    // If cardView is itself the outermost view, this returns whatever cardView was added to, not
    // the card.
    return (View) cardView.getParent();
  }
}
