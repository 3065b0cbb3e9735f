/*
 * Shows a cancelable dialog with the client_version_too_old message, a store button and a cancel
 * button, as a Popup driven by a PopupPresenter. The dialog is built on the first show and then
 * reused, so the button listeners keep the presenter passed on that first call. EmptyParcelable is
 * the popup's data type and carries nothing; Action names the two choices.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.mobile.R;
import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.mortar.PopupPresenter;

public class ClientVersionTooOldPopup
        implements Popup<ClientVersionTooOldPopup.EmptyParcelable, ClientVersionTooOldPopup.Action> {

    public final Context context;
    public AlertDialog dialog;

    public ClientVersionTooOldPopup(Context context) {
        this.context = context;
    }

    /**
     * The data and modal arguments are not used.
     */
    @Override public void show(EmptyParcelable data, boolean modal, final PopupPresenter<EmptyParcelable, Action> presenter) {
        if (dialog == null) {
            // Each listener gets this popup, the presenter and an index, 0 for the positive button
            // and 1 for the negative one.
            dialog = new AlertDialog.Builder(context)
                    .setMessage(R.string.dialog_client_version_too_old)
                    .setCancelable(true)
                    .setPositiveButton(R.string.action_play_store, new DialogClickListener(this, presenter, 0))
                    .setNegativeButton(R.string.action_cancel, new DialogClickListener(this, presenter, 1))
                    .create();
        }
        // This check keeps a repeated show from opening the dialog twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override public Context getContext() {
        return context;
    }

    @Override public void dismiss() {
        // Requires an earlier show, because dialog is null before that.
        dialog.dismiss();
    }

    @Override public boolean isShowing() {
        // Returns false before the first show.
        return dialog != null && dialog.isShowing();
    }

    public enum Action {
        ACTION_CANCEL,
        ACTION_PLAY_STORE
    }

    /**
     * Writes no fields, so restoring from a parcel always yields a fresh empty instance.
     */
    public static class EmptyParcelable implements Parcelable {

        public EmptyParcelable() {
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
            @Override public EmptyParcelable createFromParcel(Parcel in) {
                return new EmptyParcelable();
            }

            @Override public EmptyParcelable[] newArray(int size) {
                return new EmptyParcelable[size];
            }
        };
    }
}
