package com.fentevia.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fentevia.mobile.ui.view.PicassoImageView;

/**
 * Holds the views of a joined hangout row (item_joined_hangout). container is the row itself, the
 * parent of cardView, which takes the row clicks.
 */
public final class ItemJoinedHangoutBinding implements ViewBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView distance;

  @NonNull
  public final PicassoImageView imageFull;

  @NonNull
  public final PicassoImageView imageHalf1;

  @NonNull
  public final PicassoImageView imageHalf2;

  @NonNull
  public final TextView inviteCount;

  @NonNull
  public final TextView others;

  @NonNull
  public final ViewParticipantsOverlayBinding participantsOverlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final View container;

  /** container under the name the joined hangouts list reads. */
  @NonNull
  public final View itemContainer;

  public ItemJoinedHangoutBinding(@NonNull CardView cardView, @NonNull TextView commentCount,
      @NonNull TextView distance, @NonNull PicassoImageView imageFull,
      @NonNull PicassoImageView imageHalf1, @NonNull PicassoImageView imageHalf2,
      @NonNull TextView inviteCount, @NonNull TextView others,
      @NonNull ViewParticipantsOverlayBinding participantsOverlay, @NonNull TextView title) {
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
    this.container = (View) cardView.getParent();
    this.itemContainer = container;
  }

  /** The outermost view of the layout. */
  @Override
  @NonNull
  public View getRoot() {
    return container;
  }
}
