package com.fentevia.mobile.ui.view;

import android.content.DialogInterface;

import com.fentevia.mobile.mortar.PopupPresenter;

/**
 * The buttons of the ApplicationKilledPopup: button 0 (update) answers ACTION_GOOGLE_PLAY, button 1
 * (exit) ACTION_EXIT. The dialog closes and the presenter hears the action.
 */
public class ApplicationKilledButtonListener implements DialogInterface.OnClickListener {
  public final ApplicationKilledPopup popup;
  public final PopupPresenter<ApplicationKilledPopup.EmptyParcelable, ApplicationKilledPopup.Action>
      presenter;
  public final int button;

  public ApplicationKilledButtonListener(ApplicationKilledPopup popup,
      PopupPresenter<ApplicationKilledPopup.EmptyParcelable, ApplicationKilledPopup.Action> presenter,
      int button) {
    this.popup = popup;
    this.presenter = presenter;
    this.button = button;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    presenter.onDismissed(button == 0 ? ApplicationKilledPopup.Action.ACTION_GOOGLE_PLAY
        : ApplicationKilledPopup.Action.ACTION_EXIT);
  }
}
