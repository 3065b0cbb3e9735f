package com.fentevia.mobile.ui.profile.composer;

import android.view.View;

/**
 * Clicks on the request composer's rows; action 2 is the introductions-left row, which opens the
 * out-of-introductions FAQ popup (as the message composer's row does).
 */
public class SendClickListener implements View.OnClickListener {
  public final CreateRequestView view;
  public final int action;

  public SendClickListener(CreateRequestView view, int action) {
    this.view = view;
    this.action = action;
  }

  @Override public void onClick(View v) {
    if (action == 2) {
      view.popupPresenter.show(new OutOfIntroductionsFAQPopUp.EmptyParcelable());
    }
  }
}
