/*
 * Binds one hangout card in the explore list, writing three image slots, the text fields, the join
 * and profile buttons and the participants overlay into the target. All ten lookups are required,
 * so the layout must contain every id even if the item hides some of them. No listeners are
 * attached here; the fields only give the item view direct references.
 */
package com.fentevia.mobile.ui.hangout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.ParticipantsOverlayView;
import com.fentevia.mobile.ui.view.PicassoImageView;

public class ExploreHangoutItemView_ViewBinding implements Unbinder {
  @UiThread
  public ExploreHangoutItemView_ViewBinding(ExploreHangoutItemView target, View source) {
    // One full-size image and two half-size images are bound together, so the layout must provide
    // all three slots.
    target.imageFull = Utils.castView(Utils.findRequiredView(source, R.id.image_full, "field 'imageFull'"), R.id.image_full, "field 'imageFull'", PicassoImageView.class);
    target.imageHalf1 = Utils.castView(Utils.findRequiredView(source, R.id.image_half_1, "field 'imageHalf1'"), R.id.image_half_1, "field 'imageHalf1'", PicassoImageView.class);
    target.imageHalf2 = Utils.castView(Utils.findRequiredView(source, R.id.image_half_2, "field 'imageHalf2'"), R.id.image_half_2, "field 'imageHalf2'", PicassoImageView.class);
    target.other = Utils.castView(Utils.findRequiredView(source, R.id.others, "field 'other'"), R.id.others, "field 'other'", TextView.class);
    target.from = Utils.castView(Utils.findRequiredView(source, R.id.from, "field 'from'"), R.id.from, "field 'from'", TextView.class);
    target.distance = Utils.castView(Utils.findRequiredView(source, R.id.distance, "field 'distance'"), R.id.distance, "field 'distance'", TextView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    // The field is named joinButton but is looked up by the id action1, so renaming the id in the
    // layout breaks this line.
    target.joinButton = Utils.castView(Utils.findRequiredView(source, R.id.action1, "field 'joinButton'"), R.id.action1, "field 'joinButton'", Button.class);
    target.profileButton = Utils.castView(Utils.findRequiredView(source, R.id.profile, "field 'profileButton'"), R.id.profile, "field 'profileButton'", ImageButton.class);
    // The view with id participants_overlay must be a ParticipantsOverlayView or a subclass of it,
    // or the cast fails.
    target.participantsOverlayView = Utils.castView(Utils.findRequiredView(source, R.id.participants_overlay, "field 'participantsOverlayView'"), R.id.participants_overlay, "field 'participantsOverlayView'", ParticipantsOverlayView.class);
  }

  @Override
  public void unbind() {
  }
}
