/*
 * Shows a non-cancelable alert with the kill message, offering an update button and an exit
 * button. Both buttons report through ApplicationKilledButtonListener together with the presenter.
 * The popup carries no data, so its argument is an empty Parcelable, and the dialog field is set
 * from show until dismiss.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.mortar.PopupPresenter;

public class ApplicationKilledPopup
    implements Popup<ApplicationKilledPopup.EmptyParcelable, ApplicationKilledPopup.Action> {

  public final Context context;
  public AlertDialog dialog;

  public ApplicationKilledPopup(Context context) {
    this.context = context;
  }

  @Override
  public final void show(EmptyParcelable emptyParcelable, boolean cancelable,
      PopupPresenter<EmptyParcelable, Action> presenter) {
    // Unlike BaseDialogPopup, a show while the dialog is set throws; dismiss clears it.
    if (dialog != null) {
      throw new IllegalStateException("Already showing, can't show " + emptyParcelable);
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(R.string.dialog_kill_content);
    builder.setCancelable(false);
    // The positive button passes index 0 and the negative button index 1 to the listener, along
    // with this popup and the presenter.
    builder.setPositiveButton(R.string.dialog_kill_button_update,
        new ApplicationKilledButtonListener(this, presenter, 0));
    builder.setNegativeButton(R.string.dialog_kill_button_exit,
        new ApplicationKilledButtonListener(this, presenter, 1));
    dialog = builder.create();
    dialog.show();
  }

  @Override
  public final Context getContext() {
    return context;
  }

  @Override
  public final boolean isShowing() {
    // Returns false both before the first show and after dismiss, since dismiss nulls the field.
    return dialog != null && dialog.isShowing();
  }

  @Override
  public final void dismiss() {
    // Clearing the field after dismissing is what lets show run again without throwing.
    dialog.dismiss();
    dialog = null;
  }

  public enum Action {
    ACTION_GOOGLE_PLAY,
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
