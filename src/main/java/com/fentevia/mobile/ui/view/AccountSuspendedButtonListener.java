package com.fentevia.mobile.ui.view;

import android.content.DialogInterface;

import com.fentevia.mobile.mortar.PopupPresenter;

/**
 * The buttons of the AccountSuspendedPopup: button 0 (contact) answers ACTION_CONTACT, button 1
 * (exit) ACTION_EXIT. The dialog closes and the presenter hears the action.
 */
public class AccountSuspendedButtonListener implements DialogInterface.OnClickListener {
  public final AccountSuspendedPopup popup;
  public final PopupPresenter<AccountSuspendedPopup.EmptyParcelable, AccountSuspendedPopup.Action>
      presenter;
  public final int button;

  public AccountSuspendedButtonListener(AccountSuspendedPopup popup,
      PopupPresenter<AccountSuspendedPopup.EmptyParcelable, AccountSuspendedPopup.Action> presenter,
      int button) {
    this.popup = popup;
    this.presenter = presenter;
    this.button = button;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    presenter.onDismissed(button == 0 ? AccountSuspendedPopup.Action.ACTION_CONTACT
        : AccountSuspendedPopup.Action.ACTION_EXIT);
  }
}
