/*
 * Keeps the presenter's draft message text in step with the input field, and marks the send button
 * active only while the input is non-empty; the two earlier callbacks do nothing.
 */
package com.fentevia.mobile.ui.messaging;

import android.text.Editable;
import android.text.TextWatcher;

class ConversationView$2 implements TextWatcher {
  public final ConversationView conversationView;

  public ConversationView$2(ConversationView conversationView) {
    this.conversationView = conversationView;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override public void afterTextChanged(Editable s) {
    // Typing "a" gives length 1 and an active button; clearing the field gives length 0 and turns
    // it inactive again.
    conversationView.presenter.messageText = s.toString();
    conversationView.binding.sendFlipButton.setActive(s.length() > 0);
  }
}
