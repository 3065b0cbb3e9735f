/*
 * Shows the Google Play services error dialog from GoogleApiAvailability for the error code
 * carried in Args. One dialog is held at a time. show throws if one is already held. dismiss
 * closes it and clears the field so show can run again. isShowing reports whether the field is
 * set.
 */
package com.fentevia.mobile.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.mobile.mortar.Popup;
import com.fentevia.mobile.mortar.PopupPresenter;
import com.google.android.gms.common.GoogleApiAvailability;

public class GooglePlayServicesPopup implements Popup<GooglePlayServicesPopup.Args, Boolean> {
    public final Activity activity;
    public Dialog dialog;
    public final GoogleApiAvailability availability;

    public GooglePlayServicesPopup(Activity activity, GoogleApiAvailability availability) {
        this.activity = activity;
        this.availability = availability;
    }

    @Override
    public final void show(Args parcelable, boolean engine, PopupPresenter<Args, Boolean> presenter) {
        Args args = parcelable;
        // A second show before dismiss throws, so callers must dismiss first.
        if (dialog != null) {
            throw new IllegalStateException("Already showing, can't show " + args);
        }

        int errorCode = args.errorCode;
        // Tag 1, bound to this popup and the presenter, handles cancelling the dialog.
        DialogCancelListener cancelListener = new DialogCancelListener(1, this, presenter);

        // 9000 is passed as the request code for the dialog's resolution activity.
        dialog = availability
                .getErrorDialog(
                        activity,
                        errorCode,
                        9000,
                        cancelListener);
        dialog.show();
    }

    @Override
    public final boolean isShowing() {
        return dialog != null;
    }

    @Override
    public final void dismiss() {
        // Assumes a dialog is held; calling dismiss when none is held throws NullPointerException.
        dialog.dismiss();
        // Clearing the field lets the next show proceed.
        dialog = null;
    }

    @Override
    public final Context getContext() {
        return activity;
    }

    public static class Args implements Parcelable {
        public static final Creator<Args> CREATOR = new Creator<Args>() {
            @Override
            public final Args[] newArray(int size) {
                return new Args[size];
            }

            @Override
            public final Args createFromParcel(Parcel parcel) {
                return new Args(parcel);
            }
        };
        public final int errorCode;

        public Args(int errorCode) {
            this.errorCode = errorCode;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(errorCode);
        }

        public Args(Parcel parcel) {
            // Reads the single int written by writeToParcel.
            errorCode = parcel.readInt();
        }
    }
}
