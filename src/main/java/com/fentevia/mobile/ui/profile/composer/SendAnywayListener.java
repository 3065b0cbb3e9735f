package com.fentevia.mobile.ui.profile.composer;

import android.content.DialogInterface;

/** "Send anyway" on the request composer's warning dialog: sends the request as the warning-free path does. */
public class SendAnywayListener implements DialogInterface.OnClickListener {
  public final CreateRequestView view;

  public SendAnywayListener(CreateRequestView view) {
    this.view = view;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    view.analytics.logSimpleEvent("couch_request_send");
    view.presenter.send();
  }
}
