/*
 * Watches the message field and recomputes the input state on every edit, except while the view is
 * rewriting its own inputs.
 */
package com.fentevia.mobile.ui.hangout;

import com.fentevia.mobile.util.TextChangeWatcher;

class HangoutChatView$7 extends TextChangeWatcher {
  private final HangoutChatView chatView;

  HangoutChatView$7(HangoutChatView chatView) {
    this.chatView = chatView;
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (chatView.updatingViews) return;
    chatView.updateInputState(true);
  }
}
