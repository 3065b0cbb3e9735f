/*
 * Binds an incoming hangout request card: one full image, the sender, distance and title texts,
 * the dismiss and accept buttons and the profile button. Every view is required, and none of them
 * gets a listener here.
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
import com.fentevia.mobile.ui.view.PicassoImageView;

public class ExploreRequestItemView_ViewBinding implements Unbinder {
  @UiThread
  public ExploreRequestItemView_ViewBinding(ExploreRequestItemView target, View source) {
    target.imageFull = Utils.castView(Utils.findRequiredView(source, R.id.image_full, "field 'imageFull'"), R.id.image_full, "field 'imageFull'", PicassoImageView.class);
    target.other = Utils.castView(Utils.findRequiredView(source, R.id.others, "field 'other'"), R.id.others, "field 'other'", TextView.class);
    target.from = Utils.castView(Utils.findRequiredView(source, R.id.from, "field 'from'"), R.id.from, "field 'from'", TextView.class);
    target.distance = Utils.castView(Utils.findRequiredView(source, R.id.distance, "field 'distance'"), R.id.distance, "field 'distance'", TextView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    // The dismiss and accept buttons use the ids actionDismiss and actionAccept, not action1 as
    // the join button on the explore card does, so the two card layouts are not interchangeable.
    target.dismissButton = Utils.castView(Utils.findRequiredView(source, R.id.actionDismiss, "field 'dismissButton'"), R.id.actionDismiss, "field 'dismissButton'", Button.class);
    target.acceptButton = Utils.castView(Utils.findRequiredView(source, R.id.actionAccept, "field 'acceptButton'"), R.id.actionAccept, "field 'acceptButton'", Button.class);
    // The profile button must be an ImageButton, unlike the two text buttons above it.
    target.profileButton = Utils.castView(Utils.findRequiredView(source, R.id.profile, "field 'profileButton'"), R.id.profile, "field 'profileButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
  }
}
