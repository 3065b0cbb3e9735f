package com.fentevia.mobile.ui.view;

import android.content.DialogInterface;

import com.fentevia.mobile.mortar.PopupPresenter;

/**
 * Hears the cancel (back press, tap outside) of a popup's dialog and reports it to the presenter.
 * kind 0: a BaseDialogPopup, which closes once and reports no result; kind 1: the
 * GooglePlayServicesPopup, whose dialog is gone and which answers false (not resolved).
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
  public final int kind;
  public final Object popup;
  public final PopupPresenter presenter;

  public DialogCancelListener(int kind, Object popup, PopupPresenter presenter) {
    this.kind = kind;
    this.popup = popup;
    this.presenter = presenter;
  }

  @SuppressWarnings("unchecked")
  @Override public void onCancel(DialogInterface dialog) {
    switch (kind) {
      case 0:
        ((BaseDialogPopup) popup).onDialogDismissed(presenter);
        break;
      case 1:
        ((GooglePlayServicesPopup) popup).dialog = null;
        presenter.onDismissed(Boolean.FALSE);
        break;
      default:
        throw new IllegalArgumentException("Unknown kind " + kind);
    }
  }
}
