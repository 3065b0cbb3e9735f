/*
 * Binds one chat request row by finding the name text, the round avatar and the accept and decline
 * buttons in the given root view. Only field references are set here, and no click handling is
 * attached to either button.
 */
package com.fentevia.mobile.ui.hangout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.CircleImageView;

public class ChatRequestView_ViewBinding implements Unbinder {
  @UiThread
  public ChatRequestView_ViewBinding(ChatRequestView target, View source) {
    target.nameField = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'nameField'"), R.id.name, "field 'nameField'", TextView.class);
    target.avatar = Utils.castView(Utils.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'", CircleImageView.class);
    // Both buttons are kept as plain View without a cast, so the layout may use any view class for
    // them.
    target.btnAccept = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept'");
    target.btnDecline = Utils.findRequiredView(source, R.id.btn_decline, "field 'btnDecline'");
  }

  @Override
  public void unbind() {
  }
}
