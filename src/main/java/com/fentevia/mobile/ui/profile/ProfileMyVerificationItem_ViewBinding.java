/*
 * Assigns the verification item's banner icon from the get_verified_banner_icon view, which must
 * exist and be an ImageView; unbind does nothing.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class ProfileMyVerificationItem_ViewBinding implements Unbinder {
  @UiThread
  public ProfileMyVerificationItem_ViewBinding(ProfileMyVerificationItem view, View source) {
    // Any ImageView subclass satisfies the type check.
    view.bannerVerifiedIcon= Utils.castView(
        Utils.findRequiredView(source, R.id.get_verified_banner_icon, "field 'bannerVerifiedIcon'"),
        R.id.get_verified_banner_icon,"field 'bannerVerifiedIcon'", ImageView.class);

  }

  @Override
  public void unbind() {
  }
}
