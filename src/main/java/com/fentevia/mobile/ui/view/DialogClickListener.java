package com.fentevia.mobile.ui.view;

import android.content.DialogInterface;

import com.fentevia.mobile.mortar.PopupPresenter;

/**
 * The buttons of the ClientVersionTooOldPopup: button 0 (Play Store) answers ACTION_PLAY_STORE,
 * button 1 (cancel) ACTION_CANCEL. The dialog closes and the presenter hears the action.
 */
public class DialogClickListener implements DialogInterface.OnClickListener {
  public final ClientVersionTooOldPopup popup;
  public final PopupPresenter<ClientVersionTooOldPopup.EmptyParcelable,
      ClientVersionTooOldPopup.Action> presenter;
  public final int button;

  public DialogClickListener(ClientVersionTooOldPopup popup,
      PopupPresenter<ClientVersionTooOldPopup.EmptyParcelable, ClientVersionTooOldPopup.Action>
          presenter, int button) {
    this.popup = popup;
    this.presenter = presenter;
    this.button = button;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    presenter.onDismissed(button == 0 ? ClientVersionTooOldPopup.Action.ACTION_PLAY_STORE
        : ClientVersionTooOldPopup.Action.ACTION_CANCEL);
  }
}
