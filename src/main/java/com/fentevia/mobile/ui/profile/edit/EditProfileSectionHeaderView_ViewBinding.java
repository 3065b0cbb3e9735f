/*
 * Connects a profile section header to its layout, storing its title text, icon and expand icon in
 * the target's fields after checking each one's type.
 */
package com.fentevia.mobile.ui.profile.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class EditProfileSectionHeaderView_ViewBinding implements Unbinder {

  /**
   * Throws an IllegalStateException naming the field if title, icon_view or expand is missing or
   * has the wrong type.
   */
  @UiThread
  public EditProfileSectionHeaderView_ViewBinding(EditProfileSectionHeaderView target,
      View source) {
    target.titleText = Utils.castView(
        Utils.findRequiredView(source, R.id.title, "field 'titleText'"),
        R.id.title, "field 'titleText'", TextView.class);
    target.iconView = Utils.castView(
        Utils.findRequiredView(source, R.id.icon_view, "field 'iconView'"),
        R.id.icon_view, "field 'iconView'", ImageView.class);
    target.expandIcon = Utils.castView(
        Utils.findRequiredView(source, R.id.expand, "field 'expandIcon'"),
        R.id.expand, "field 'expandIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
