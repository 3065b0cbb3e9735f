/*
 * Binds the card used for a hangout that is out of range. It uses the same ids as the regular
 * explore card but binds fewer of them: there is no sender text, no join button and no
 * participants overlay. Each of the seven lookups is required and checked for its type.
 */
package com.fentevia.mobile.ui.hangout;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.PicassoImageView;

public class ExploreHangoutOutOfRangeItemView_ViewBinding implements Unbinder {
  @UiThread
  public ExploreHangoutOutOfRangeItemView_ViewBinding(ExploreHangoutOutOfRangeItemView target,
      View source) {
    // The three image slots share their ids with the regular explore card, so one layout can serve
    // both card types.
    target.imageFull = Utils.castView(Utils.findRequiredView(source, R.id.image_full, "field 'imageFull'"), R.id.image_full, "field 'imageFull'", PicassoImageView.class);
    target.imageHalf1 = Utils.castView(Utils.findRequiredView(source, R.id.image_half_1, "field 'imageHalf1'"), R.id.image_half_1, "field 'imageHalf1'", PicassoImageView.class);
    target.imageHalf2 = Utils.castView(Utils.findRequiredView(source, R.id.image_half_2, "field 'imageHalf2'"), R.id.image_half_2, "field 'imageHalf2'", PicassoImageView.class);
    target.other = Utils.castView(Utils.findRequiredView(source, R.id.others, "field 'other'"), R.id.others, "field 'other'", TextView.class);
    target.distance = Utils.castView(Utils.findRequiredView(source, R.id.distance, "field 'distance'"), R.id.distance, "field 'distance'", TextView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    // This profile button is the only button bound here, and no listener is set on it.
    target.profileButton = Utils.castView(Utils.findRequiredView(source, R.id.profile, "field 'profileButton'"), R.id.profile, "field 'profileButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
  }
}
