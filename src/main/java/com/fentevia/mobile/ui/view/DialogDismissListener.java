package com.fentevia.mobile.ui.view;

import android.content.DialogInterface;

/**
 * Hears the dismissal of a BaseDialogPopup's dialog, however it closed, and lets the popup close
 * once (it reports onDismissed to its presenter at most once per show).
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {
  public final BaseDialogPopup popup;

  public DialogDismissListener(BaseDialogPopup popup) {
    this.popup = popup;
  }

  @SuppressWarnings("unchecked")
  @Override public void onDismiss(DialogInterface dialog) {
    popup.onDialogDismissed(popup.presenter);
  }
}
