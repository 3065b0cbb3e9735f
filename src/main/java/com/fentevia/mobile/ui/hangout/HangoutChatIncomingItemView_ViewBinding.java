/*
 * Binds an incoming chat message row with its message text, date text, sender avatar and the
 * bubble's triangle tip. The avatar is what sets it apart from the outgoing row, which uses the
 * same ids but has no avatar.
 */
package com.fentevia.mobile.ui.hangout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;
import com.fentevia.mobile.ui.view.CircleImageView;

public class HangoutChatIncomingItemView_ViewBinding implements Unbinder {
  @UiThread
  public HangoutChatIncomingItemView_ViewBinding(HangoutChatIncomingItemView target, View source) {
    target.messageField = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'messageField'"), R.id.message, "field 'messageField'", TextView.class);
    target.dateField = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'dateField'"), R.id.date, "field 'dateField'", TextView.class);
    target.avatar = Utils.castView(Utils.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'", CircleImageView.class);
    // The triangle is stored as a plain View, so any view class drawn as the tip is accepted.
    target.bubbleTriangle = Utils.findRequiredView(source, R.id.bubble_triangle, "field 'bubbleTriangle'");
  }

  @Override
  public void unbind() {
  }
}
