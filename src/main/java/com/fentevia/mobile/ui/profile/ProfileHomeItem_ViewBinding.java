/*
 * Fills a profile home item's image, status text, secondary text and read-more button from the
 * inflated layout, and throws at the first missing id or wrong type.
 */
package com.fentevia.mobile.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.CircleImageView;

public class ProfileHomeItem_ViewBinding implements Unbinder {
  @UiThread
  public ProfileHomeItem_ViewBinding(ProfileHomeItem view,
                                         View source) {
    // homeImage must be a CircleImageView and readMoreButton a Button; a plain ImageView or
    // TextView in the layout fails castView.
    view.homeImage = Utils.castView(
        Utils.findRequiredView(source, R.id.home_image, "field 'homeImage'"),
        R.id.home_image,"field 'homeImage'", CircleImageView.class);
    view.hostStatusText = Utils.castView(
        Utils.findRequiredView(source, R.id.host_status, "field 'hostStatusText'"),
        R.id.host_status,"field 'hostStatusText'", TextView.class);
    view.hostSecondaryText = Utils.castView(
        Utils.findRequiredView(source, R.id.host_secondary_text, "field 'hostSecondaryText'"),
        R.id.host_secondary_text,"field 'hostSecondaryText'", TextView.class);
    view.readMoreButton = Utils.castView(
        Utils.findRequiredView(source, R.id.home_more_button, "field 'readMoreButton'"),
        R.id.home_more_button,"field 'readMoreButton'", Button.class);
    Utils.findRequiredView(source, R.id.status_separator, "field 'statusSeparator'");

  }

  /**
   * Leaves the fields assigned; no listeners were set here, so nothing needs removing.
   */
  @Override
  public void unbind() {
  }
}
