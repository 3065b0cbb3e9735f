/*
 * Binds the two children of the avatar send button, its send ImageView and its circular avatar
 * image, into the button's fields by resource id. No click handling is attached here, so any
 * reaction to taps has to come from the button class itself.
 */
package com.fentevia.mobile.ui.messaging;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.CircleImageView;

public class AvatarSendButton_ViewBinding implements Unbinder {

    @UiThread
    public AvatarSendButton_ViewBinding(AvatarSendButton target, View source) {
        target.sendButton = Utils.castView(Utils.findRequiredView(source, R.id.send_button, "field 'sendButton'"),
                R.id.send_button, "field 'sendButton'", ImageView.class);
        target.avatar = Utils.castView(Utils.findRequiredView(source, R.id.avatar, "field 'avatar'"),
                R.id.avatar, "field 'avatar'", CircleImageView.class);
    }

  @Override
  public void unbind() {
  }
}
