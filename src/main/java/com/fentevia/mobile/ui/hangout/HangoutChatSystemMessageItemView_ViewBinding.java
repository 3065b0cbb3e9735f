/*
 * Binds the single text field of a system message row in the chat.
 */
package com.fentevia.mobile.ui.hangout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevia.mobile.R;

public class HangoutChatSystemMessageItemView_ViewBinding implements Unbinder {
  @UiThread
  public HangoutChatSystemMessageItemView_ViewBinding(HangoutChatSystemMessageItemView target,
      View source) {
    // This looks up message_text, not the message id used by the user message rows.
    target.messageField = Utils.castView(Utils.findRequiredView(source, R.id.message_text, "field 'messageField'"), R.id.message_text, "field 'messageField'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
