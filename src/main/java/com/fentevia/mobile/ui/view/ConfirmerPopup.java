/*
 * Shows a confirmation dialog built from a Confirmation, with an optional title and its message.
 * The confirm button uses the caller's label and a ButtonClickListener tagged 0. The cancel button
 * uses a fixed string resource and a listener tagged 1, both bound to this popup and the
 * presenter. Confirmation is parcelable through a constructor that reads the fields in write
 * order, and it compares and hashes by value.
 */
package com.fentevia.mobile.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AlertDialog;

import com.fentevia.mobile.mortar.PopupPresenter;

public class ConfirmerPopup extends BaseDialogPopup<ConfirmerPopup.Confirmation, Boolean> {

    @Override
    public final Dialog createDialog(Parcelable parcelable, PopupPresenter presenter) {
        // Any Parcelable other than a Confirmation throws ClassCastException.
        Confirmation confirmation = (Confirmation) parcelable;
        Context context = this.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String message = confirmation.message;
        builder.setMessage(message);
        ButtonClickListener buttonClickListener = new ButtonClickListener(this, presenter, 0);
        builder.setPositiveButton(confirmation.confirmText, buttonClickListener);
        ButtonClickListener cancelButtonClickListener = new ButtonClickListener(this, presenter, 1);
        // The cancel label always comes from resources, never from the Confirmation.
        builder.setNegativeButton(context.getString(com.fentevia.mobile.R.string.action_cancel), cancelButtonClickListener);
        String title = confirmation.title;
        // A null title leaves the dialog without a title bar text.
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    public ConfirmerPopup(Context context) {
        super(context);
    }

    public static class Confirmation implements Parcelable {
        /**
         * Delegates to the Parcel constructor, which must read in the order writeToParcel writes:
         * title, message, confirmText.
         */
        public static final Parcelable.Creator<Confirmation> CREATOR = new Parcelable.Creator<Confirmation>() {
            @Override
            public final Confirmation[] newArray(int size) {
                return new Confirmation[size];
            }

            @Override
            public final Confirmation createFromParcel(Parcel parcel) {
                return new Confirmation(parcel);
            }
        };
        public final String confirmText;
        public final String message;
        public final String title;

        public Confirmation(String title, String message, String confirmText) {
            this.title = title;
            this.message = message;
            this.confirmText = confirmText;
        }

        @Override
        public final boolean equals(Object o) {
            // Stays true unless confirmText differs; title and message return early on mismatch.
            boolean result = true;
            if (this == o) {
                return true;
            }
            if (o != null && getClass() == o.getClass()) {
                Confirmation confirmation = (Confirmation) o;
                String title = confirmation.title;
                String thisTitle = this.title;
                if (thisTitle != null ? !thisTitle.equals(title) : title != null) {
                    return false;
                }
                String message = confirmation.message;
                String thisMessage = this.message;
                if (thisMessage != null ? !thisMessage.equals(message) : message != null) {
                    return false;
                }
                String confirmText = confirmation.confirmText;
                String thisConfirmText = this.confirmText;
                if (thisConfirmText != null ? !thisConfirmText.equals(confirmText) : confirmText != null) {
                    result = false;
                }
                return result;
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            String title = this.title;
            int result = 0;
            // Uses multiplier 31 with null counting as 0. For example, title "a" (hash 97) with
            // the other fields null gives (97*31+0)*31+0 = 93217.
            int hashcode = (title != null ? title.hashCode() : 0) * 31;
            String message = this.message;
            int hashcode2 = (hashcode + (message != null ? message.hashCode() : 0)) * 31;
            String confirmText = this.confirmText;
            if (confirmText != null) {
                result = confirmText.hashCode();
            }

            return hashcode2 + result;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(title);
            parcel.writeString(message);
            parcel.writeString(confirmText);
        }

        /**
         * Read order matches writeToParcel, so a round trip restores each field to its place.
         */
        public Confirmation(Parcel parcel) {
            title = parcel.readString();
            message = parcel.readString();
            confirmText = parcel.readString();
        }
    }
}
