/*
 * Gives ButterKnife its bind entry for SendFeedbackView: target, finder and source go to
 * SendFeedbackView_ViewBinding, returned as the Unbinder.
 */
package com.fentevia.mobile.ui.settings;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendFeedbackView_ViewBinder implements ViewBinder<SendFeedbackView> {
  @Override
  public Unbinder bind(Finder finder, SendFeedbackView target, Object source) {
    return new SendFeedbackView_ViewBinding<>(target, finder, source);
  }
}
