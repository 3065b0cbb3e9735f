/*
 * Looks up each child view of a joined hangout list item by resource id and stores it in the
 * matching field of the item view, so the item can fill them in later. All lookups run in the
 * constructor. findRequiredView throws an exception naming the field when the id is missing from
 * the layout, and castView throws when the found view is not of the expected class. The binding
 * attaches no listeners and keeps no state of its own.
 */
package com.fentevia.mobile.ui.hangout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.ParticipantsOverlayView;
import com.fentevia.mobile.ui.view.PicassoImageView;

public class JoinedHangoutItemView_ViewBinding implements Unbinder {

    @UiThread
    public JoinedHangoutItemView_ViewBinding(JoinedHangoutItemView target, View source) {
        // All ten fields are assigned before the constructor returns, so item view code that runs
        // after binding can read any of them without a null check.
        target.cardView = Utils.castView(Utils.findRequiredView(source, R.id.card_view, "field 'cardView'"),
                R.id.card_view, "field 'cardView'", CardView.class);
        // The full image and the two half images are three separate views bound from three ids,
        // and which of them are shown is left to the item view.
        target.imageFull = Utils.castView(Utils.findRequiredView(source, R.id.image_full, "field 'imageFull'"),
                R.id.image_full, "field 'imageFull'", PicassoImageView.class);
        target.imageHalf1 = Utils.castView(Utils.findRequiredView(source, R.id.image_half_1, "field 'imageHalf1'"),
                R.id.image_half_1, "field 'imageHalf1'", PicassoImageView.class);
        target.imageHalf2 = Utils.castView(Utils.findRequiredView(source, R.id.image_half_2, "field 'imageHalf2'"),
                R.id.image_half_2, "field 'imageHalf2'", PicassoImageView.class);
        target.other = Utils.castView(Utils.findRequiredView(source, R.id.others, "field 'other'"),
                R.id.others, "field 'other'", TextView.class);
        target.distance = Utils.castView(Utils.findRequiredView(source, R.id.distance, "field 'distance'"),
                R.id.distance, "field 'distance'", TextView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"),
                R.id.title, "field 'title'", TextView.class);
        target.inviteCount = Utils.castView(Utils.findRequiredView(source, R.id.invite_count, "field 'inviteCount'"),
                R.id.invite_count, "field 'inviteCount'", TextView.class);
        target.commentCount = Utils.castView(Utils.findRequiredView(source, R.id.comment_count, "field 'commentCount'"),
                R.id.comment_count, "field 'commentCount'", TextView.class);
        target.participantsOverlayView =
                Utils.castView(Utils.findRequiredView(source, R.id.participants_overlay, "field 'participantsOverlayView'"),
                        R.id.participants_overlay, "field 'participantsOverlayView'", ParticipantsOverlayView.class);
    }

  /**
   * Leaves the bound fields and the item view untouched, since the binding holds no references of
   * its own to release.
   */
  @Override
  public void unbind() {
  }
}
