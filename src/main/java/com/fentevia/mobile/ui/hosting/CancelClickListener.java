package com.fentevia.mobile.ui.hosting;

import android.content.DialogInterface;

/**
 * The Cancel button of a warning dialog: closes the dialog and does nothing else. which names the
 * caller's button (the request composer passes 1).
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
  public final int which;

  public CancelClickListener(int which) {
    this.which = which;
  }

  @Override public void onClick(DialogInterface dialog, int button) {
    dialog.dismiss();
  }
}
