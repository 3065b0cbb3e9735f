/*
 * Shows a non-cancelable alert saying the account is suspended, with a contact button and an exit
 * button. Clicks on both buttons go to AccountSuspendedButtonListener together with the presenter.
 * The popup carries no data, so its argument type is an empty Parcelable, and the dialog field is
 * set from show until dismiss.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.mortar.PopupPresenter;

public class AccountSuspendedPopup
    implements Popup<AccountSuspendedPopup.EmptyParcelable, AccountSuspendedPopup.Action> {
  public final Context context;
  public AlertDialog dialog;

  public AccountSuspendedPopup(Context context) {
    this.context = context;
  }

  @Override
  public final void show(EmptyParcelable emptyParcelable, boolean cancelable,
      PopupPresenter<EmptyParcelable, Action> presenter) {
    // dismiss clears the dialog; showing again while it is still set throws.
    if (dialog != null) {
      throw new IllegalStateException("Already showing, can't show " + emptyParcelable);
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(R.string.suspended_account);
    // The back key and touches outside the dialog cannot close it, so the user must press one of
    // the two buttons.
    builder.setCancelable(false);
    // Each listener gets this popup, the presenter and an index: 0 for the positive button, 1 for
    // the negative one.
    builder.setPositiveButton(R.string.action_contact,
        new AccountSuspendedButtonListener(this, presenter, 0));
    builder.setNegativeButton(R.string.dialog_kill_button_exit,
        new AccountSuspendedButtonListener(this, presenter, 1));
    dialog = builder.create();
    dialog.show();
  }

  @Override
  public final Context getContext() {
    return context;
  }

  @Override
  public final boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }

  @Override
  public final void dismiss() {
    // Clearing the field after dismissing lets a later show build a fresh dialog and makes
    // isShowing report false.
    dialog.dismiss();
    dialog = null;
  }

  public enum Action {
    ACTION_CONTACT,
    ACTION_EXIT
  }

  public static class EmptyParcelable implements Parcelable {

    public static final Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
      @Override
      public EmptyParcelable createFromParcel(Parcel source) {
        return new EmptyParcelable();
      }

      @Override
      public EmptyParcelable[] newArray(int size) {
        return new EmptyParcelable[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
  }
}
