/*
 * Looks up the reference-response screen's toolbar, user name, home and photo labels, the
 * reference text and the response input in an inflated layout, and stores each one on the matching
 * field of the view.
 */
package com.fentevia.mobile.ui.profile.reference.response;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.CircleImageView;

/**
 * All binding happens in the constructor, and an instance keeps no fields of its own afterward.
 */
public class CreateResponseView_ViewBinding implements Unbinder {
  @UiThread
  public CreateResponseView_ViewBinding(CreateResponseView target, View source) {
    // Each lookup throws an exception naming the field if its id is missing from the layout or its
    // view has the wrong class, so the layout must contain all six ids.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userNameText = Utils.castView(Utils.findRequiredView(source, R.id.user_name, "field 'userNameText'"), R.id.user_name, "field 'userNameText'", TextView.class);
    target.userHomeText = Utils.castView(Utils.findRequiredView(source, R.id.user_home, "field 'userHomeText'"), R.id.user_home, "field 'userHomeText'", TextView.class);
    target.userImage = Utils.castView(Utils.findRequiredView(source, R.id.user_image, "field 'userImage'"), R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.referenceText = Utils.castView(Utils.findRequiredView(source, R.id.reference_text, "field 'referenceText'"), R.id.reference_text, "field 'referenceText'", TextView.class);
    target.responseText = Utils.castView(Utils.findRequiredView(source, R.id.response_edit_text, "field 'responseText'"), R.id.response_edit_text, "field 'responseText'", EditText.class);
  }

  /**
   * Does nothing, so the target keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
