/*
 * Shows a two-button alert dialog described by an AlertInfo. Both buttons get a
 * ButtonClickListener bound to this popup and the presenter, tagged 0 for the positive button and
 * 1 for the negative one. AlertInfo is parcelable, so the message and button labels survive being
 * written to and read back from a Parcel. AlertInfo also gives value equality over its three
 * strings.
 */
package com.fentevia.mobile.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.mobile.mortar.PopupPresenter;
import com.fentevia.mobile.ui.util.CancelableDialog;

public class AlertPopup extends BaseDialogPopup<AlertPopup.AlertInfo, Boolean> {

    @Override
    public final Dialog createDialog(Parcelable parcelable, PopupPresenter presenter) {
        // The presenter must pass an AlertInfo; any other Parcelable throws ClassCastException
        // here.
        AlertInfo alertInfo = (AlertInfo) parcelable;
        // Uses the context held by the base class.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String message = alertInfo.message;
        builder.setMessage(message);
        builder.setPositiveButton(alertInfo.positiveText, new ButtonClickListener(this, presenter, 0));
        builder.setNegativeButton(alertInfo.negativeText, new ButtonClickListener(this, presenter, 1));
        return builder.create();
    }

    public AlertPopup(Context context) {
        super(context);
    }

    public static class AlertInfo implements Parcelable, CancelableDialog {
        /**
         * Reads the three strings in the order writeToParcel writes them (message, positive,
         * negative); changing one order without the other would swap the fields.
         */
        public static final Parcelable.Creator<AlertInfo> CREATOR = new Parcelable.Creator<AlertInfo>() {
            @Override
            public final AlertInfo[] newArray(int size) {
                return new AlertInfo[size];
            }

            @Override
            public final AlertInfo createFromParcel(Parcel parcel) {
                return new AlertInfo(parcel.readString(), parcel.readString(), parcel.readString());
            }
        };
        public final String message;
        public final String positiveText;
        public final String negativeText;

        public AlertInfo(String message, String positiveText, String negativeText) {
            this.message = message;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
        }

        @Override
        public final boolean handleBackPress() {
            // Answers false for every AlertInfo, whatever its contents.
            return false;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Requires the exact same class, so a subclass instance never equals an AlertInfo; a
            // null field matches only null.
            if (o != null && getClass() == o.getClass()) {
                AlertInfo alertInfo = (AlertInfo) o;
                String message = alertInfo.message;
                String thisMessage = this.message;
                if (thisMessage != null ? !thisMessage.equals(message) : message != null) {
                    return false;
                }
                String negativeText = alertInfo.negativeText;
                String thisNegativeText = this.negativeText;
                if (thisNegativeText != null ? !thisNegativeText.equals(negativeText) : negativeText != null) {
                    return false;
                }
                String positiveText = alertInfo.positiveText;
                String thisPositiveText = this.positiveText;
                if (thisPositiveText != null ? !thisPositiveText.equals(positiveText) : positiveText != null) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            String message = this.message;
            int thisMessageHash;
            if (message != null) {
                thisMessageHash = message.hashCode();
            } else {
                thisMessageHash = 0;
            }
            // Combines the three hashes with multiplier 31, a null field counting as 0. For
            // example, message "a" (hash 97) with both labels null gives (97*31+0)*31+0 = 93217.
            int hashcode = thisMessageHash * 31;
            String positiveText = this.positiveText;
            int thisPositiveTextHash;
            if (positiveText != null) {
                thisPositiveTextHash = positiveText.hashCode();
            } else {
                thisPositiveTextHash = 0;
            }
            int hashcode2 = (hashcode + thisPositiveTextHash) * 31;
            String negativeText = this.negativeText;
            int thisNegativeTextHash;
            if (negativeText != null) {
                thisNegativeTextHash = negativeText.hashCode();
            } else {
                thisNegativeTextHash = 0;
            }
            return hashcode2 + thisNegativeTextHash;
        }

        @Override
        public final int describeContents() {
            // Returns 0 because only strings are written, with no file descriptors.
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(message);
            parcel.writeString(positiveText);
            parcel.writeString(negativeText);
        }
    }
}
