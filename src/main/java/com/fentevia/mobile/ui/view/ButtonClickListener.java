package com.fentevia.mobile.ui.view;

import android.content.DialogInterface;

import com.fentevia.mobile.mortar.PopupPresenter;

/**
 * The two buttons of a BaseDialogPopup's dialog (AlertPopup, ConfirmerPopup): button 0 (positive)
 * answers true, button 1 (negative) false. The popup is closed first, so the dismissal that
 * follows the tap reports nothing more.
 */
public class ButtonClickListener implements DialogInterface.OnClickListener {
  public final BaseDialogPopup popup;
  public final PopupPresenter presenter;
  public final int button;

  public ButtonClickListener(BaseDialogPopup popup, PopupPresenter presenter, int button) {
    this.popup = popup;
    this.presenter = presenter;
    this.button = button;
  }

  @SuppressWarnings("unchecked")
  @Override public void onClick(DialogInterface dialog, int which) {
    popup.closed = true;
    popup.dialog = null;
    presenter.onDismissed(button == 0);
  }
}
