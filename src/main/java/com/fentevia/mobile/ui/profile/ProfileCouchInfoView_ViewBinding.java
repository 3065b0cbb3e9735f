/*
 * Wires the couch info view's photo, accommodation type and city fields to their views in the
 * inflated layout and checks each view's type.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.PicassoImageView;

public class ProfileCouchInfoView_ViewBinding implements Unbinder {

  @UiThread
  public ProfileCouchInfoView_ViewBinding(ProfileCouchInfoView view, View source) {
    // couchPhoto must be a PicassoImageView, not just any ImageView, or castView throws.
    view.couchPhoto= Utils.castView(
    Utils.findRequiredView(source, R.id.couch_image, "field 'couchPhoto'"),
        R.id.couch_image,"field 'couchPhoto'", PicassoImageView.class);
    view.accommodationText= Utils.castView(
    Utils.findRequiredView(source, R.id.accommodation_type, "field 'accommodationText'"),
        R.id.accommodation_type,"field 'accommodationText'", TextView.class);
    view.cityText= Utils.castView(
    Utils.findRequiredView(source, R.id.city, "field 'cityText'"),
        R.id.city,"field 'cityText'", TextView.class);
  }

  /**
   * Leaves all three fields set; there is nothing to release.
   */
  @Override
  public void unbind() {
  }
}
