/*
 * Butter Knife binder that wraps the target, finder and source in a new
 * ChatRequestView_ViewBinding and returns it as the Unbinder.
 */
package com.fentevia.mobile.ui.hangout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatRequestView_ViewBinder implements ViewBinder<ChatRequestView> {
  @Override public Unbinder bind(Finder finder, ChatRequestView target, Object source) {
    return new ChatRequestView_ViewBinding<>(target, finder, source);
  }
}
