/*
 * Binds an outgoing chat message row: the message text, the date text and the bubble triangle. It
 * uses the same ids as the incoming row but has no avatar.
 */
package com.fentevia.mobile.ui.hangout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class HangoutChatOutgoingItemView_ViewBinding implements Unbinder {
  @UiThread
  public HangoutChatOutgoingItemView_ViewBinding(HangoutChatOutgoingItemView target, View source) {
    target.messageField = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'messageField'"), R.id.message, "field 'messageField'", TextView.class);
    target.dateField = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'dateField'"), R.id.date, "field 'dateField'", TextView.class);
    // The triangle is stored uncast as a View, as in the incoming row.
    target.bubbleTriangle = Utils.findRequiredView(source, R.id.bubble_triangle, "field 'bubbleTriangle'");
  }

  @Override
  public void unbind() {
  }
}
